/*
 * Wraps the preference list inside a leanback layout with a header title and summary, filled from
 * the preference screen once the view exists. onCreateView builds the hierarchy, and onViewCreated
 * then copies the screen's title and summary through setTitle and setSummary, which look up the
 * header views in the fragment's root.
 */
package androidx.leanback.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.R;

public abstract class LeanbackPreferenceFragmentCompatEx extends BaseLeanbackPreferenceFragmentCompatEx {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (container != null) {
            container.setElevation(getResources().getDimension(R.dimen.preferences_fragment_elevation));
        }
        View mainFrame = super.onCreateView(inflater, container, savedInstanceState);
        // The header layout is inflated from the list view's context and left unattached, since
        // the returned root is what the fragment adds to container.
        View browseRoot = LayoutInflater.from(mainFrame.getContext()).inflate(
                R.layout.leanback_preference_fragment_ex, container, false);
        ViewGroup contentFrame = (ViewGroup) browseRoot.findViewById(R.id.main_frame);
        if (mainFrame != null) {
            contentFrame.addView(mainFrame);
        }
        TextView title = browseRoot == null ? null : (TextView) browseRoot.findViewById(R.id.decor_title);
        if (title != null) {
            title.setTextAppearance(R.style.PreferenceHeaderTitleTheme);
        }
        return browseRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so getView() already returns this root; called earlier, setTitle and
        // setSummary would find no views and do nothing.
        setTitle(getPreferenceScreen().getTitle());
        setSummary(getPreferenceScreen().getSummary());
    }

    public void setTitle(CharSequence title) {
        View root = getView();
        TextView headerTitle = root == null ? null : (TextView) root.findViewById(R.id.decor_title);
        if (headerTitle != null) {
            headerTitle.setText(title);
        }
    }

    public void setSummary(CharSequence info) {
        View root = getView();
        TextView summaryTextView = root == null ? null : (TextView) root.findViewById(R.id.decor_summary);
        if (summaryTextView != null) {
            // A null summary hides the view; a later non-null value sets the text but does not
            // make the view visible again.
            if (info == null) {
                summaryTextView.setVisibility(View.GONE);
            } else {
                summaryTextView.setText(info);
            }
        }
    }

}
