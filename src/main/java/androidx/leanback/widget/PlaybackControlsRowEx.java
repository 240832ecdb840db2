package androidx.leanback.widget;

/**
 * The controls row with a third set of actions (tertiary), which
 * {@link PlaybackTransportRowPresenterEx} shows in its own dock beside the secondary actions.
 */
public class PlaybackControlsRowEx extends PlaybackControlsRow {

    private ObjectAdapter mTertiaryActionsAdapter;

    public PlaybackControlsRowEx(Object item) {
        super(item);
    }

    public PlaybackControlsRowEx() {
        super();
    }

    public final void setTertiaryActionsAdapter(ObjectAdapter adapter) {
        mTertiaryActionsAdapter = adapter;
    }

    public final ObjectAdapter getTertiaryActionsAdapter() {
        return mTertiaryActionsAdapter;
    }
}
