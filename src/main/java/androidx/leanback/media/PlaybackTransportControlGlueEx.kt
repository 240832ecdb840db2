/*
 * Builds this glue's default controls row once, giving primary buttons the
 * ControlButtonPresenterSelectorEx presenter and tertiary buttons the standard one. Subclasses
 * fill each adapter through the onCreatePrimaryActions and onCreateTertiaryActions hooks.
 */
package androidx.leanback.media

import android.content.Context

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ControlButtonPresenterSelector
import androidx.leanback.widget.ControlButtonPresenterSelectorEx
import androidx.leanback.widget.PlaybackControlsRowEx

/**
 * Extended media controller, which uses [ControlButtonPresenterSelectorEx] for main buttons
 */
open class PlaybackTransportControlGlueEx<T : PlayerAdapter>(context: Context?, impl: T) :
    PlaybackTransportControlGlue<T>(context, impl) {
    override fun onCreateDefaultControlsRow() {
        // A row that is already set is kept, so this never replaces it.
        if (mControlsRow == null) {
            val result = PlaybackControlsRowEx(this)
            // Each adapter is filled by its hook before it is assigned to the row.
            if (result.primaryActionsAdapter == null) {
                val primaryActionsAdapter = ArrayObjectAdapter(ControlButtonPresenterSelectorEx())
                onCreatePrimaryActions(primaryActionsAdapter)
                result.primaryActionsAdapter = primaryActionsAdapter
            }

            if (result.tertiaryActionsAdapter == null) {
                val tertiaryActionsAdapter =
                    ArrayObjectAdapter(ControlButtonPresenterSelector())
                onCreateTertiaryActions(tertiaryActionsAdapter)
                result.tertiaryActionsAdapter = tertiaryActionsAdapter
            }
            setControlsRow(result)
        }
    }

    /**
     * Adds nothing by default, which leaves the tertiary row empty; override it to add buttons.
     */
    protected open fun onCreateTertiaryActions(tertiaryActionsAdapter: ArrayObjectAdapter) {
        return
    }
}
