/*
 * Stand-in for leanback-preference's LeanbackSettingsFragmentCompat (library not served), written
 * from this app's subclasses. A fragment holding one settings container; the subclass puts its
 * first screen there in onPreferenceStartInitialScreen, and startPreferenceFragment replaces it
 * with later screens, each on the child back stack. The preference fragments inside reach the
 * subclass's onPreferenceStartFragment/onPreferenceStartScreen as their parent fragment.
 * The container takes the app's id resource settings_preference_fragment_container, which the
 * subclasses look up; it is found by name, so this class needs no R of its own.
 */
package androidx.leanback.preference;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;

public abstract class LeanbackSettingsFragmentCompat extends Fragment
        implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback,
        PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    private int containerId = View.NO_ID;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        FrameLayout settingsContainer = new FrameLayout(context);
        settingsContainer.setId(containerId(context));
        root.addView(settingsContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a restore the child fragment manager already holds the screens.
        if (savedInstanceState == null) {
            onPreferenceStartInitialScreen();
        }
    }

    /** Called once the view exists; the subclass starts its first screen here. */
    public abstract void onPreferenceStartInitialScreen();

    /**
     * Shows the fragment in the settings container. The first one is simply added; each later
     * one replaces the shown screen and goes on the child back stack.
     */
    public void startPreferenceFragment(@NonNull Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragmentManager.findFragmentById(containerId) == null) {
            transaction.add(containerId, fragment);
        } else {
            transaction.replace(containerId, fragment).addToBackStack(null);
        }
        transaction.commit();
    }

    private int containerId(Context context) {
        if (containerId == View.NO_ID) {
            int id = context.getResources().getIdentifier(
                    "settings_preference_fragment_container", "id", context.getPackageName());
            containerId = id != 0 ? id : View.generateViewId();
        }
        return containerId;
    }
}
