/*
 * Receives the per-chunk results of one day's program guide request and turns each successful
 * chunk into grid data for GridEpgFragment. For each channel asset it builds a SimpleChannel with
 * a resized logo and a list of time-sorted schedules keyed by channel codename. It may set the
 * fragment's default background from a program that is airing now. It then passes both to
 * onChunkLoaded on the main thread. Failed chunks still use up a chunk number but otherwise do
 * nothing. The running index lives in the instance, and requestingProgramGuideFor creates a new
 * collector for each request, so numbering restarts at 0.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.net.Uri
import android.text.SpannedString
import com.dratarel.androidtvprogramguide.entity.ProgramGuideSchedule
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.ui.androidtv.utils.background
import com.cyleza.igo.ui.androidtv.utils.formatTitle
import com.cyleza.igo.ui.androidtv.utils.photo
import com.cyleza.igo.ui.androidtv.utils.resize
import com.cyleza.igo.utils.Result
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

/**
 * requestBegin is the request start in epoch milliseconds and chunksLimit is the number of channel
 * chunks the request was split into; both, like localDate and shouldDownloadOnlyRemainingData, are
 * forwarded unchanged to onChunkLoaded.
 */
@Suppress("UNCHECKED_CAST")
class ChunkCollector(
    val requestBegin: Long,
    val fragment: GridEpgFragment,
    val shouldDownloadOnlyRemainingData: Boolean,
    val localDate: LocalDate,
    val chunksLimit: Int
) : FlowCollector<Result<Map<Asset, List<Asset>?>>> {
    /**
     * Counts every emission, failures included; the value before the increment becomes the chunk
     * number, so chunks are numbered 0, 1, 2 in arrival order.
     */
    private var index = 0

    override suspend fun emit(value: Result<Map<Asset, List<Asset>?>>) {
        // the chunk counter must not overflow Int
        val chunkNumber = index++
        if (chunkNumber < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        // Elapsed time is measured from the start of the whole request, not the previous chunk, so
        // later chunks log larger values.
        val chunkLoadingTime = System.currentTimeMillis()
        Timber.d("Chunk $chunkNumber was loaded after ${chunkLoadingTime - requestBegin}ms")

        when (value) {
            is Result.Failure -> {
                // on failure, do nothing
            }
            is Result.Success -> {
                val data = value.value

                // Channels keep the map's iteration order; a channel without a logo gets a null
                // imageUrl.
                val channels = data.map { (channel, _) ->
                    var logo: String? = null
                    if (channel.logo != null) {
                        val logoUri = Uri.parse(channel.logo)
                        // channel logo size: 92 x 46
                        logo = logoUri.resize(92, 46)
                            .toString()
                    }
                    GridEpgFragment.SimpleChannel(
                        channel.codename,
                        SpannedString(channel.title),
                        logo,
                    )
                }

                val programsByChannel: MutableMap<String, List<ProgramGuideSchedule<GridEpgFragment.SimpleProgram>>> =
                    mutableMapOf()

                data.forEach { (channel, programs) ->
                    val schedules: MutableList<ProgramGuideSchedule<GridEpgFragment.SimpleProgram>> = ArrayList()

                    // Programs are sorted by start time before conversion; those missing a start
                    // or an end time are skipped, so a null list or an all-incomplete list yields
                    // an empty schedule.
                    for (asset in programs.orEmpty().sortedBy { it.broadcastStartTime }) {
                        val begin = asset.broadcastStartTime ?: continue
                        val end = asset.broadcastEndTime ?: continue

                        // The schedule id keeps only the digits of the asset id, for example
                        // "ab-12c3" becomes 123.
                        schedules += ProgramGuideSchedule.createScheduleWithProgram(
                            asset.id.filter(Char::isDigit).toLong(),
                            ZonedDateTime.of(
                                begin.year,
                                begin.monthValue,
                                begin.dayOfMonth,
                                begin.hour,
                                begin.minute,
                                begin.second,
                                0,
                                fragment.DISPLAY_TIMEZONE
                            ).toInstant(),
                            ZonedDateTime.of(
                                end.year,
                                end.monthValue,
                                end.dayOfMonth,
                                end.hour,
                                end.minute,
                                end.second,
                                0,
                                fragment.DISPLAY_TIMEZONE
                            ).toInstant(),
                            true,
                            asset.formatTitle(fragment.requireContext()),
                            GridEpgFragment.SimpleProgram(asset)
                        )
                    }
                    // Keyed by codename, so a later channel with the same codename replaces the
                    // earlier schedules.
                    programsByChannel[channel.codename] = schedules

                    // Load default background only if it isn't set yet
                    if (fragment.defaultBackgroundImage == null) {
                        val activeProgram = schedules.find(ProgramGuideSchedule<*>::isCurrentProgram)

                        fragment.defaultBackgroundImage =
                            activeProgram?.program?.asset?.let { asset ->
                                background(asset, fragment.backgroundImageWidth, fragment.backgroundImageHeight)
                                    ?: photo(asset, fragment.backgroundImageWidth, fragment.backgroundImageHeight)
                            }

                        // resetBackgroundImage touches views, so it is switched to the main
                        // dispatcher.
                        withContext(Dispatchers.Main) {
                            fragment.resetBackgroundImage()
                        }
                    }
                }

                // Runs once per successful chunk, after every channel in it has been converted.
                withContext(Dispatchers.Main) {
                    fragment.onChunkLoaded(
                        chunkNumber,
                        shouldDownloadOnlyRemainingData,
                        channels,
                        programsByChannel,
                        localDate,
                        requestBegin,
                        chunksLimit
                    )
                }
            }
        }
    }
}
