/*
 * Reports each controls-overlay show to isUIControlsVisible through postValue, using the
 * runAnimation flag, before the base fragment shows the overlay.
 */
package androidx.leanback.app;

import androidx.lifecycle.MutableLiveData;

public class PlaybackSupportFragmentEx extends PlaybackSupportFragment {

    protected MutableLiveData<Boolean> isUIControlsVisible = new MutableLiveData<>(false);

    @Override
    void showControlsOverlay(boolean runAnimation, boolean autoHide) {
        isUIControlsVisible.postValue(runAnimation);
        super.showControlsOverlay(runAnimation, autoHide);
    }

}
