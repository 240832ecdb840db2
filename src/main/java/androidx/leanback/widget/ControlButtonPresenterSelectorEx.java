/*
 * Selects control-button presenters that dim and unfocus disabled actions. Every item gets the
 * primary presenter, and only that one is listed; the secondary presenter is returned only on
 * direct request. At bind time, EnableableAction items take label alpha and focusability from
 * isEnabled before the base binding runs.
 */
package androidx.leanback.widget;

import androidx.leanback.R;

public class ControlButtonPresenterSelectorEx extends ControlButtonPresenterSelector {

    private final Presenter mPrimaryPresenter =
            new ControlButtonPresenterEx(R.layout.lb_control_button_primary);
    private final Presenter mSecondaryPresenter =
            new ControlButtonPresenterEx(R.layout.lb_control_button_secondary);
    /**
     * Lists only the primary presenter, matching getPresenter, which never picks another.
     */
    private final Presenter[] mPresenters =
            new Presenter[] {
                    mPrimaryPresenter
            };

    @Override
    public Presenter getPrimaryPresenter() {
        return mPrimaryPresenter;
    }

    @Override
    public Presenter getSecondaryPresenter() {
        return mSecondaryPresenter;
    }

    @Override
    public Presenter getPresenter(Object item) {
        return mPrimaryPresenter;
    }

    @Override
    public Presenter[] getPresenters() {
        return mPresenters;
    }

    static class ControlButtonPresenterEx extends ControlButtonPresenter {

        ControlButtonPresenterEx(int layoutResourceId) {
            super(layoutResourceId);
        }

        @Override
        public void onBindViewHolder(Presenter.ViewHolder vh, Object item) {
            if (item instanceof com.cyleza.igo.ui.androidtv.playback.PlaybackControlsRow.EnableableAction) {
                com.cyleza.igo.ui.androidtv.playback.PlaybackControlsRow.EnableableAction action =
                        (com.cyleza.igo.ui.androidtv.playback.PlaybackControlsRow.EnableableAction) item;
                ActionViewHolder avh = (ActionViewHolder) vh;

                // Disabled actions get a label at alpha 0.5 and cannot take focus; enabled ones
                // are reset to alpha 1 and made focusable, so a rebound view holder never keeps an
                // earlier disabled look.
                avh.mLabel.setAlpha(action.isEnabled() ? 1f : 0.5f);
                avh.mFocusableView.setFocusable(action.isEnabled());
            }

            super.onBindViewHolder(vh, item);
        }
    }

}
