/*
 * Reads, inserts, updates and deletes this app's rows in the Android TV provider's preview-program
 * table, and inserts rows into its Watch Next table, all through the context's content resolver.
 * Recommendation tiles become provider rows: their enums are mapped onto TvContractCompat
 * constants, and each row gets an intent URI that reopens MainActivity with the tile's asset id.
 * addProgram returns the new row id, which updateProgram and deleteProgram later take to address
 * that single row. getCurrentHomescreenPrograms reports existing rows along with the list-type tag
 * that addProgram stored in internal provider data. A null result from the resolver is reported as
 * -1 or false, and only the read path catches exceptions.
 */
package com.cyleza.igo.ui.androidtv.homescreen

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.tvprovider.media.tv.WatchNextProgram
import com.cyleza.igo.data.model.RecommendationTile
import com.cyleza.igo.ui.androidtv.MainActivity
import com.cyleza.igo.utils.Settings
import timber.log.Timber

class HomescreenProgramManager(

    private val context: Context,
    private val settings: Settings
) {

    /**
     * Returns a new list of this app's preview programs across all channels, converted to
     * ResolverQueryProgramEntity. The channel id is turned into a string, and the internal
     * provider data bytes are decoded back to text. If the query yields no cursor, the list comes
     * back empty.
     */
    fun getCurrentHomescreenPrograms(): MutableList<ResolverQueryProgramEntity> {
        val list = mutableListOf<ResolverQueryProgramEntity>()
        try {
            val cursor = context.contentResolver?.query(
                TvContractCompat.PreviewPrograms.CONTENT_URI,
                null,
                null,
                null,
                null
            )
            cursor?.use {
                // The first moveToNext places the cursor on row one, and the loop then advances
                // until it is past the last row. An empty cursor skips the loop entirely.
                if (it.moveToNext()) {
                    while (!it.isAfterLast) {
                        val program = PreviewProgram.fromCursor(it)
                        // Keeps only rows whose package name contains this app's package name.
                        if (program.packageName.contains(context.packageName))
                            list.add(
                                ResolverQueryProgramEntity(
                                    _id = program.id,
                                    content_id = program.contentId,
                                    channel_id = program.channelId.toString(),
                                    title = program.title,
                                    internal_provider_data = program.internalProviderDataByteArray?.decodeToString()
                                )
                            )
                        it.moveToNext()
                    }
                    it.close()
                }
            }
        } catch (e: Exception) {
            // Any exception ends the reading, and the rows already added are still returned.
            e.printStackTrace()
            Timber.e("Error occured when reading homescreen programs from cursor.")
        }
        return list
    }

    /**
     * Inserts a tile as a preview program in the given channel and returns the new row id. It
     * returns -1 when the resolver is null or the insert yields no URI. The returned id is what
     * updateProgram and deleteProgram expect.
     */
    fun addProgram(
        program: RecommendationTile,
        channelId: Long
    ): Long {
        val previewProgramBuilder = PreviewProgram.Builder()

        val programType = previewProgramType(program.programType)

        // This when is exhaustive over the tile's aspect-ratio enum, so adding an enum value will
        // not compile until that value is mapped to a provider constant here.
        val aspectRatio = when (program.aspectRatio) {
            RecommendationTile.AspectRatio.ASPECT_RATIO_16_9 -> {
                TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_16_9
            }
            RecommendationTile.AspectRatio.ASPECT_RATIO_3_2 -> {
                TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_3_2
            }
            RecommendationTile.AspectRatio.ASPECT_RATIO_4_3 -> {
                TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_4_3
            }
            RecommendationTile.AspectRatio.ASPECT_RATIO_1_1 -> {
                TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_1_1
            }
            RecommendationTile.AspectRatio.ASPECT_RATIO_2_3 -> {
                TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_2_3
            }
            RecommendationTile.AspectRatio.ASPECT_RATIO_MOVIE_POSTER -> {
                TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_MOVIE_POSTER
            }
        }

        // The launcher fires this intent when the tile is chosen. The assetId extra tells
        // MainActivity what to open. CLEAR_TOP reuses an existing MainActivity instead of stacking
        // another, and NEW_TASK lets it start in its own task.
        val programIntent = Intent(context, MainActivity::class.java)
            .putExtra(
                "assetId",
                program.assetId
            )
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

        previewProgramBuilder.apply {
            setChannelId(channelId)
            setType(programType)
            setTitle(program.title)
            // A null description is stored as an empty string here, whereas updateProgram passes
            // it through unchanged.
            setDescription(program.description ?: "")
            setPosterArtAspectRatio(aspectRatio)
            // The intent is serialized with the intent: scheme so the provider can store it as a
            // URI and the same intent, with its extras and flags, can be rebuilt from it.
            setIntentUri(Uri.parse(programIntent.toUri(Intent.URI_INTENT_SCHEME)))
            setInternalProviderId(program.internalProviderId)
            setContentId(program.assetId)
            // The list type's toString text is stored as bytes, and getCurrentHomescreenPrograms
            // decodes it back into internal_provider_data.
            setInternalProviderData(
                program.homescreenListType.toString().toByteArray()
            ) // to keep track of where this program is.
        }
        // Poster art is set only when the tile has an image, so a null URI is never passed to the
        // builder here.
        if (program.imageUri != null) {
            previewProgramBuilder.setPosterArtUri(program.imageUri)
        }
        val programUri =
            context?.contentResolver?.insert(
                TvContractCompat.PreviewPrograms.CONTENT_URI,
                previewProgramBuilder.build().toContentValues()
            )
        // parseId reads the numeric last path segment of the returned row URI, which is the new
        // program id.
        val programId = programUri?.let(ContentUris::parseId)
       
        return if (programId != null) {
            Timber.d("Program with assetId ${program.assetId} inserted to content provider")
            programId
        } else {
            -1
        }
    }

    /**
     * Sets type, title, description, poster art, intent and internal provider id on the row with
     * programId; this builder does not set the channel, aspect ratio, content id or list-type
     * data. It returns true only when exactly one row changed. A missing row, a null resolver
     * (null is unequal to 1) or a multi-row result gives false.
     */
    fun updateProgram(
        program: RecommendationTile,
        programId: Long
    ): Boolean {
        val programIntent = Intent(context, MainActivity::class.java)
            .putExtra(
                "assetId",
                program.assetId
            )
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

        val previewProgramBuilder = PreviewProgram.Builder().apply {
            setType(previewProgramType(program.programType))
            setTitle(program.title)
            setDescription(program.description)
            setPosterArtUri(program.imageUri)
            setIntentUri(Uri.parse(programIntent.toUri(Intent.URI_INTENT_SCHEME)))
            setInternalProviderId(program.internalProviderId)
        }
        val rowsUpdates = context.contentResolver?.update(
            TvContractCompat.buildPreviewProgramUri(programId),
            previewProgramBuilder.build().toContentValues(),
            null,
            null
        )
        var isUpdated = rowsUpdates == 1
        if (!isUpdated) {
            return false
        }

        

        Timber.d("Program with programId: $programId, assetId: ${program.assetId} updated in content provider.")
        return true
    }

    /**
     * Deletes the single preview program with programId. It returns true only when exactly one row
     * was deleted, and false when no row matched or the resolver is null.
     */
    fun deleteProgram(programId: Long): Boolean {
        val rowsDeleted = context?.contentResolver?.delete(
            TvContractCompat.buildPreviewProgramUri(programId),
            null,
            null
        )

        var isDeleted = rowsDeleted == 1

        if (!isDeleted) {
            return false
        }

        

        Timber.d("Program with programId: $programId deleted from content provider.")
        return true
    }

    /**
     * Inserts the tile into Watch Next and returns the new row id. It returns -1 without touching
     * the provider when the tile has no last engagement time or no watch-next type, and also -1
     * when the insert yields no URI.
     */
    fun addWatchNextProgram(program: RecommendationTile): Long {
        val lastEngagementTime = program.assetLastEngagementTime ?: return -1
        val watchNextContentType =
            program.watchNextContentType ?: return -1
        // Exhaustive mapping of the tile's watch-next category onto the provider's WATCH_NEXT_TYPE
        // constants.
        val watchNextTypeValue = when (watchNextContentType) {
            RecommendationTile.WatchNextContentType.WATCH_NEXT_TYPE_WATCHLIST -> {
                TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_WATCHLIST
            }
            RecommendationTile.WatchNextContentType.WATCH_NEXT_TYPE_NEW -> {
                TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_NEW
            }
            RecommendationTile.WatchNextContentType.WATCH_NEXT_TYPE_CONTINUE -> {
                TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE
            }
            RecommendationTile.WatchNextContentType.WATCH_NEXT_TYPE_NEXT -> {
                TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_NEXT
            }
        }

        val programType = previewProgramType(program.programType)

        val programIntent = Intent(context, MainActivity::class.java)
            .putExtra("assetId", program.assetId)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

        val watchNextProgramBuilder = WatchNextProgram.Builder().apply {
            setType(programType)
            setWatchNextType(watchNextTypeValue)
            setLastEngagementTimeUtcMillis(lastEngagementTime)
            setTitle(program.title)
            setDescription(program.description)
            setPosterArtUri(program.imageUri)
            setIntentUri(Uri.parse(programIntent.toUri(Intent.URI_INTENT_SCHEME)))
            // Preview programs carry the tile's own internal provider id, but Watch Next rows take
            // the id stored in settings.
            setInternalProviderId(settings.homescreenInternalProviderId)
        }

        val watchNextUri =
            context.contentResolver?.insert(TvContractCompat.WatchNextPrograms.CONTENT_URI, watchNextProgramBuilder.build().toContentValues())

        if (watchNextUri != null) {
            val watchNextId = ContentUris.parseId(watchNextUri)
            Timber.d("Watch Next Program inserted with id: $watchNextId")
            return watchNextId
        }

        return -1
    }

    fun updateWatchNextProgram(programId: Long) {
    }

    /**
     * Maps the tile's program type to the provider's TYPE_ constants. addWatchNextProgram reuses
     * the result for Watch Next rows, so both tables get the same type values.
     */
    private fun previewProgramType(programType: RecommendationTile.ProgramType): Int = when (programType) {
        RecommendationTile.ProgramType.TYPE_MOVIE -> {
            TvContractCompat.PreviewProgramColumns.TYPE_MOVIE
        }
        RecommendationTile.ProgramType.TYPE_TV_SERIES -> {
            TvContractCompat.PreviewProgramColumns.TYPE_TV_SERIES
        }
        RecommendationTile.ProgramType.TYPE_TV_EPISODE -> {
            TvContractCompat.PreviewProgramColumns.TYPE_TV_EPISODE
        }
        RecommendationTile.ProgramType.TYPE_CLIP -> {
            TvContractCompat.PreviewProgramColumns.TYPE_CLIP
        }
        RecommendationTile.ProgramType.TYPE_CHANNEL -> {
            TvContractCompat.PreviewProgramColumns.TYPE_CHANNEL
        }
    }
}
