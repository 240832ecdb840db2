/*
 * Supplies a preference context wrapped in the activity's PreferenceTheme attribute, or the
 * default PreferenceTheme style when that attribute resolves to no resource; it is built lazily
 * once an activity is attached, then cached.
 */
package androidx.leanback.app;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.preference.PreferenceFragmentCompat;

import androidx.leanback.R;

public abstract class BaseLeanbackPreferenceFragmentCompatEx extends PreferenceFragmentCompat {

    private Context mThemedContext;

    @Override
    public Context getContext() {
        // Returns null until an activity is attached; once built, the wrapper is reused for every
        // later call.
        if (mThemedContext == null && getActivity() != null) {
            TypedValue v = new TypedValue();
            getActivity().getTheme().resolveAttribute(R.attr.PreferenceTheme, v, true);
            int themeResId = v.resourceId;
            if (themeResId == 0) {
                // Fallback to default theme.
                themeResId = R.style.PreferenceTheme;
            }
            mThemedContext = new ContextThemeWrapper(super.getContext(), themeResId);
        }
        return mThemedContext;
    }

}
