/*
 * Callback that enables the glue's seek-to-live action while playback is timeshifted and disables
 * it otherwise.
 */
package com.cyleza.igo.ui.androidtv.playback

internal class PlaybackFragmentPrepareGlueSeekToLive(
    private val glue: ProgressTransportControlGlue<ExtendedLeanbackPlayerAdapter>
) : (Boolean) -> Unit {
    override fun invoke(isTimeshifted: Boolean) {
        glue.setSeekToLiveActionEnabled(isTimeshifted)
    }
}
