package com.cyleza.igo.ui.androidtv.homescreen

import android.content.ContentUris
import android.content.Context
import android.net.Uri

import androidx.core.graphics.drawable.toBitmap
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.ChannelLogoUtils
import androidx.tvprovider.media.tv.TvContractCompat

import com.cyleza.igo.data.model.RecommendationList
import com.cyleza.igo.ui.androidtv.utils.UiUtils
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Settings

import timber.log.Timber

/**
 * Reads and creates this app's preview channels in the TV provider. Only rows whose package name
 * contains this app's package and whose internal provider id equals the one in settings are
 * treated as its channels.
 */
class HomescreenChannelManager(
    private val context: Context,
    private val settings: Settings
) {

    /**
     * Queries the homescreen channels from TvContractCompat and generates a list of HomescreenChannels
     * @return A list of the homescreen channels, the channels read so far if the attempt fails
     */
    fun getCurrentHomescreenChannels(): List<ResolverQueryChannelEntity> {

        // Declared outside the try so rows read before a failure are still returned.
        val channelList = mutableListOf<ResolverQueryChannelEntity>()

        try {
            // All columns of all visible channels are requested and filtered in code. A null
            // cursor skips the block and yields an empty list.
            context.contentResolver.query(
                TvContractCompat.Channels.CONTENT_URI,
                null,
                null,
                null,
                null
            )
                ?.use { channelsCursor ->
                    if (channelsCursor.moveToNext()) {
                        // The first moveToNext positions on row one. An empty cursor returns
                        // false, so the loop never runs and the list stays empty.
                        while (!channelsCursor.isAfterLast) {

                            // Loads channel object from the cursor
                            val channel = Channel.fromCursor(channelsCursor)

                            // Filters out channels created by other apps and channels that doesn't have populated with igo content
                            if (channel.packageName.contains(context.packageName) &&
                                channel.internalProviderId == settings.homescreenInternalProviderId
                            ) {

                                // Creates a ResolverQueryChannelEntity object from the channel properties and adds it to the list of channels
                                channelList.add(
                                    ResolverQueryChannelEntity(
                                        channel.description,
                                        channel.type,
                                        channel.internalProviderDataByteArray?.decodeToString(),
                                        channel.internalProviderId,
                                        channel.displayName,
                                        channel.packageName,
                                        channel.id
                                    )
                                )
                            }
                            // Move to next row in cursor
                            channelsCursor.moveToNext()
                        }
                        channelsCursor.close()
                    }
                }
        } catch (e: java.lang.Exception) {
            // Any exception is swallowed, so callers always receive a list, never null, possibly
            // only partly filled.
            e.printStackTrace()
            Timber.e("Error occured when reading homescreen channels from cursor.")
            return channelList
        }
        return channelList
    }

    /**
     * Creates a homescreen channel in TvContractCompat from a RecommendationList object
     * @param recommendationList A RecommendationList object contaning the information on the list type to be added in a channel
     * @return The data from the parameter RecommendationList object including the channel id, null if the channel creation fails
     */
    fun createHomescreenChannel(recommendationList: RecommendationList): RecommendationList? {

        // Creates a Channel object with the information from a RecommendationList
        val channelValuesBuilder = Channel.Builder()
            .setType(TvContractCompat.Channels.TYPE_PREVIEW)
            .setDisplayName(recommendationList.displayName)
            .setDescription(recommendationList.description ?: "")
            .setAppLinkIntentUri(Uri.parse(recommendationList.appLinkIntentUri))
            .setInternalProviderId(recommendationList.internalProviderId)
            .setInternalProviderData(recommendationList.listType.toString().toByteArray())

        // Creates the channel and retrieves the ID
        val channelUri = context.contentResolver?.insert(
            TvContractCompat.Channels.CONTENT_URI,
            channelValuesBuilder.build().toContentValues()
        ) ?: return null
        // The row id from the inserted URI is the key for both the logo and the browsable request
        // below.
        val channelId = ContentUris.parseId(channelUri)

        // Sets the channel logo
        val channelLogoDrawable = ResourceUtils.getDrawable(context, recommendationList.imageResource)
        // The drawable is rendered at the pixel sizes UiUtils returns for the 80 dp constants.
        val channelLogoBitmap = channelLogoDrawable?.toBitmap(
            UiUtils.convertDpToPixels(context, CHANNEL_LOGO_WIDTH_IN_DP),
            UiUtils.convertDpToPixels(context, CHANNEL_LOGO_HEIGHT_IN_DP)
        )
        // A missing image resource only skips the logo. The channel still exists and is still
        // requested as browsable.
        if (channelLogoBitmap != null) {
            ChannelLogoUtils.storeChannelLogo(
                context,
                channelId,
                channelLogoBitmap
            )
        }

        // Requests the channel to be made browsable
        TvContractCompat.requestChannelBrowsable(context, channelId)
        Timber.d("Homescreen channel created with id $channelId")

        // Return recommendationlist object from which the channel was created
        return RecommendationList(
            channelId,
            recommendationList.displayName,
            recommendationList.description,
            recommendationList.appLinkIntentUri,
            recommendationList.internalProviderId,
            recommendationList.channelUri,
            recommendationList.imageResource,
            recommendationList.listType
        )
    }

    /**
     * Logo size in dp, square.
     */
    companion object Constants {
        private const val CHANNEL_LOGO_HEIGHT_IN_DP = 80f
        private const val CHANNEL_LOGO_WIDTH_IN_DP = 80f
    }
}
