/*
 * Presents a playback transport row with a third control bar and an optional remaining-time
 * duration label. createRowViewHolder inflates playback_controls_view and runs leanback's private
 * initRow by reflection, which sets up the primary and secondary docks. It then puts one tertiary
 * bar into tertiary_controls_dock. Binding feeds a PlaybackControlsRowEx's tertiary adapter
 * through the holder's BoundData to one shared ControlBarPresenter, and that presenter's click
 * listener finds the row through the same BoundData.
 */
package androidx.leanback.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.R;

import java.lang.reflect.Method;

/**
 * Transport row of the app's controls layout (playback_controls_view): besides the primary and
 * secondary actions it shows the tertiary actions of a {@link PlaybackControlsRowEx} in the
 * tertiary_controls_dock, and it can show the duration as the time left to the end.
 */
public class PlaybackTransportRowPresenterEx extends PlaybackTransportRowPresenter {

    /**
     * One instance serves every row holder, and each holder's BoundData carries that row's state.
     */
    private final ControlBarPresenter mTertiaryControlsPresenter =
            new ControlBarPresenter(R.layout.lb_control_bar);

    public PlaybackTransportRowPresenterEx() {
        // A tertiary action is clicked like the others: the row's item listener, then the action
        // listener.
        mTertiaryControlsPresenter.setOnControlClickedListener((itemViewHolder, item, data) -> {
            // data is the holder's mTertiaryBoundData, whose mRowViewHolder is set in
            // onBindRowViewHolder before the bar is bound.
            PlaybackTransportRowPresenter.ViewHolder vh = ((BoundData) data).mRowViewHolder;
            if (vh.getOnItemViewClickedListener() != null) {
                vh.getOnItemViewClickedListener().onItemClicked(itemViewHolder, item, vh,
                        vh.getRow());
            }
            if (getOnActionClickedListener() != null && item instanceof Action) {
                getOnActionClickedListener().onActionClicked((Action) item);
            }
        });
    }

    /**
     * Holds the tertiary dock and bar, a BoundData that is refilled on each bind, and the
     * remaining-time flag, which is false by default.
     */
    public class ViewHolder extends PlaybackTransportRowPresenter.ViewHolder {
        final ViewGroup mTertiaryControlsDock;
        ControlBarPresenter.ViewHolder mTertiaryControlsVh;
        final BoundData mTertiaryBoundData = new BoundData();
        boolean mShowDurationAsTimeToEnd;

        public ViewHolder(View rootView, Presenter descriptionPresenter) {
            super(rootView, descriptionPresenter);
            mTertiaryControlsDock = rootView.findViewById(
                    com.cyleza.igo.ui.androidtv.R.id.tertiary_controls_dock);
        }

        /**
         * When set, the duration label shows the time left ("-m:ss") and follows the position.
         */
        public void setShowDurationAsTimeToEnd(boolean showDurationAsTimeToEnd) {
            mShowDurationAsTimeToEnd = showDurationAsTimeToEnd;
            // Redraws at once from the stored total, so the change shows before the next time
            // update.
            onSetDurationLabel(mTotalTimeInMs);
        }

        @Override
        protected void onSetDurationLabel(long totalTimeMs) {
            if (!mShowDurationAsTimeToEnd) {
                super.onSetDurationLabel(totalTimeMs);
            } else if (getDurationView() != null) {
                // A total of 600000 ms at position 150000 ms leaves 450000 ms, which is shown with
                // a leading minus. A position past the total gives 0, never a negative time.
                formatTime(Math.max(0, totalTimeMs - mCurrentTimeInMs), mTempBuilder);
                getDurationView().setText("-" + mTempBuilder);
            }
        }

        @Override
        protected void onSetCurrentPositionLabel(long currentTimeMs) {
            super.onSetCurrentPositionLabel(currentTimeMs);
            // While the flag is on, each position change also moves the remaining-time label.
            if (mShowDurationAsTimeToEnd) {
                onSetDurationLabel(mTotalTimeInMs);
            }
        }
    }

    @Override
    protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                com.cyleza.igo.ui.androidtv.R.layout.playback_controls_view, parent, false);
        ViewHolder vh = new ViewHolder(v, mDescriptionPresenter);
        // The primary and secondary docks are set up by leanback's private initRow.
        try {
            // The lookup is by name and parameter type. A NoSuchMethodException or a failed invoke
            // comes out of row creation as IllegalStateException.
            Method initRow = PlaybackTransportRowPresenter.class.getDeclaredMethod("initRow",
                    PlaybackTransportRowPresenter.ViewHolder.class);
            initRow.setAccessible(true);
            initRow.invoke(this, vh);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The view is created with the dock as parent and added to it once per holder; later binds
        // only change its data.
        vh.mTertiaryControlsVh = (ControlBarPresenter.ViewHolder)
                mTertiaryControlsPresenter.onCreateViewHolder(vh.mTertiaryControlsDock);
        vh.mTertiaryControlsDock.addView(vh.mTertiaryControlsVh.view);
        return vh;
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
        ViewHolder vh = (ViewHolder) holder;
        // Rows that are not PlaybackControlsRowEx, or that have no tertiary adapter, leave the
        // tertiary bar unbound.
        ObjectAdapter adapter = vh.getRow() instanceof PlaybackControlsRowEx
                ? ((PlaybackControlsRowEx) vh.getRow()).getTertiaryActionsAdapter() : null;
        if (adapter == null) {
            return;
        }
        vh.mTertiaryBoundData.adapter = adapter;
        // The bar uses a single presenter for all its items. That is the selector's secondary
        // presenter when the selector is a ControlButtonPresenterSelector; otherwise it is the
        // adapter's presenter for its first item, or for null when the adapter is empty.
        vh.mTertiaryBoundData.presenter =
                adapter.getPresenterSelector() instanceof ControlButtonPresenterSelector
                        ? ((ControlButtonPresenterSelector) adapter.getPresenterSelector())
                                .getSecondaryPresenter()
                        : adapter.getPresenter(adapter.size() > 0 ? adapter.get(0) : null);
        vh.mTertiaryBoundData.mRowViewHolder = vh;
        mTertiaryControlsPresenter.onBindViewHolder(vh.mTertiaryControlsVh,
                vh.mTertiaryBoundData);
    }

    @Override
    protected void onUnbindRowViewHolder(RowPresenter.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        // Only a bind that found a tertiary adapter sets this, and clearing it makes a repeated
        // unbind skip the bar.
        if (vh.mTertiaryBoundData.adapter != null) {
            mTertiaryControlsPresenter.onUnbindViewHolder(vh.mTertiaryControlsVh);
            vh.mTertiaryBoundData.adapter = null;
        }
        super.onUnbindRowViewHolder(holder);
    }
}
