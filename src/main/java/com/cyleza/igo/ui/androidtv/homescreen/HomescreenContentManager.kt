package com.cyleza.igo.ui.androidtv.homescreen

import android.content.Context
import android.content.Intent

import com.cyleza.igo.data.IRecommendationRepository
import com.cyleza.igo.data.model.RecommendationList
import com.cyleza.igo.ui.androidtv.MainActivity
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Keeps the Default recommendation list mirrored as programs in its homescreen channel, and
 * creates that channel when the list type is enabled.
 */
class HomescreenContentManager(
    private val recommendationRepository: IRecommendationRepository,
    private val applicationScope: CoroutineScope,
    private val context: Context,
    private val settings: Settings,
    private val programManager: HomescreenProgramManager,
    private val channelManager: HomescreenChannelManager
) {

    /**
     * Non-null while a refresh is waiting, which blocks further scheduling.
     */
    private var scheduledRefresh: Job? = null

    fun scheduleRefreshChannelContents(delayMillis: Long) {
        // Calls made while a refresh is pending are dropped, so the first delay wins. For example,
        // scheduling 5000 ms and then 1000 ms one second later still refreshes at 5 s.
        if (scheduledRefresh == null) {
            scheduledRefresh = applicationScope.launch {
                delay(delayMillis)
                // This launches a separate job and returns at once, so the field is cleared before
                // the refresh itself completes.
                refreshChannelContents()
                scheduledRefresh = null
            }
        }
    }

    /**
     * Synchronizes the programs in the homescreen channels with the recommended list
     * Programs that are no longer in the recommended list will be removed from the channel
     * New programs that are not yet in the channel will be added to the channel
     * Programs that are already in the channel will be updated with the values from the recommended list entry
     */
    private fun refreshChannelContents(): Job = applicationScope.launch {

        // Retrieves the recommended items of the default list type
        val homescreenRecommendations = recommendationRepository.fetchListContentsForType(RecommendationList.Type.Default)

        // Retrieves the list information of the default recommendations list
        val homeScreenRecommendationsListData =
            recommendationRepository.listDetailsForType(RecommendationList.Type.Default) ?: return@launch

        // Retrieves all the current programs in the homescreen channels
        val currentPrograms = programManager.getCurrentHomescreenPrograms()

        // Check the validity of the existing programs. The programs that are no longer available in the recommendations
        // will be removed from the channel
        // The rest of the programs will be updated
        for (program in currentPrograms) {
            // A program matches only when both the asset id and the list type stored as internal
            // provider data agree. The same asset in another list type counts as a different
            // program.
            val matchingRecommendation = homescreenRecommendations.find {
                it.assetId == program.content_id && it.homescreenListType.toString() == program.internal_provider_data?.toByteArray()?.decodeToString()
            }
            if (matchingRecommendation != null) {
                programManager.updateProgram(matchingRecommendation, program._id)
            } else {
                programManager.deleteProgram(program._id)
            }
        }

        // Adds recommendations that are not yet in the channels as new programs
        for (recommendation in homescreenRecommendations) {
            // Checks against the snapshot taken before deletions. Deleted programs had no matching
            // recommendation, so they never suppress an add.
            if (currentPrograms.count {
                it.content_id == recommendation.assetId && it.internal_provider_data?.toByteArray()?.decodeToString() == recommendation.homescreenListType.toString()
            } == 0
            ) {
                // The channel id comes from the stored list details. Without those details the
                // refresh has already returned and nothing is changed.
                programManager.addProgram(recommendation, homeScreenRecommendationsListData.channelId)
            }
        }
    }

    /**
     * Checks if the default homescreen channel has been added when the default list type is enabled
     * The channel is added if it has not been added before
     */
    fun createChannelsIfNotPresent(): Job = applicationScope.launch {
        val existingChannels = channelManager.getCurrentHomescreenChannels()

        // The channels couldn't be enumerated correctly, aborting attempt
        if (existingChannels == null) {
            Timber.e("Could not read homescreen channels. Aborting check. ")
            return@launch
        }

        // If the default list type is enabled and no channel for it exists, it will be created
        // If the channel was successfully created, the list details information is updated
        if (settings.homescreenRecommendationListTypes.contains("Default")) {

            // Checks if a channel exists for the list type
            if (existingChannels.none {
                // A channel belongs to a list type when its internal provider data holds the type
                // name, which is what createHomescreenChannel writes.
                it.internalProviderData?.toByteArray()?.decodeToString() == RecommendationList.Type.Default.toString()
            }
            ) {
                // Retrieves the list information from the configuration
                val listInfo = generateDefaultChannelParameters()

                // Creates the channel
                val channelCreationResult = channelManager.createHomescreenChannel(listInfo)
                // A negative id means no usable channel, so the list details are left unchanged.
                if (channelCreationResult == null || channelCreationResult.channelId < 0) return@launch

                // Update list details information with the new channel id
                recommendationRepository.addListDetails(channelCreationResult)
            }
        }
    }

    /**
     * The -1 id is a placeholder replaced by the id from channel creation. The app link is
     * MainActivity as an intent: URI.
     */
    private fun generateDefaultChannelParameters(): RecommendationList {
        val intent = Intent(context, MainActivity::class.java)
        return RecommendationList(
            -1L,
            ResourceUtils.getString(context, "atv.androidtvHubFavChannelsTitle"),
            null,
            intent.toUri(Intent.URI_INTENT_SCHEME),
            settings.homescreenInternalProviderId,
            "",
            R.mipmap.ic_launcher,
            RecommendationList.Type.Default
        )
    }
}
