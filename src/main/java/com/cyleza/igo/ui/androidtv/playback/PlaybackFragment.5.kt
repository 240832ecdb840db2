package com.cyleza.igo.ui.androidtv.playback

import android.net.Uri
import android.support.v4.media.session.MediaSessionCompat
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.cyleza.igo.data.DrmLicenseRequestInfo
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.data.model.extensions.isBroadcast
import com.cyleza.igo.ui.androidtv.MainActivity
import com.cyleza.igo.ui.androidtv.fragments.IFragmentWithBackgroundImage
import com.cyleza.igo.utils.DrmScheme
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PlaybackFragment : Hilt_PlaybackFragment(), IFragmentWithBackgroundImage {
    private var playbackPresenter: PlaybackDescriptionPresenter? = null

    private var progressTransportControlGlue: ProgressTransportControlGlue<ExtendedLeanbackPlayerAdapter>? = null

    lateinit var asset: Asset

    private var isTrackSelectionMenuOpened = MutableLiveData(false)

    // Leanback media session.
    private var mediaSession: MediaSessionCompat? = null
    private var mediaSessionConnector: MediaSessionConnector? = null

    private var trackSelectionHelper: TrackSelectionHelper? = null

    private var trackSelector: DefaultTrackSelector? = null

    var exoplayer: ExoPlayer? = null

    var isSwitchingChannel = false

    override fun onDestroy() {
        Timber.d("onDestroy 0x%08X", hashCode())

        super.onDestroy()

        (activity as? MainActivity)?.setAdditionalOnKeyDownProcessor(null)

        mediaSession?.release()
        releaseAdsLoader()
        // Popping by name with POP_BACK_STACK_INCLUSIVE removes that entry and every entry above
        // it.
        if (isTrackSelectionMenuOpened.value == true) {
            activity?.supportFragmentManager?.popBackStack(
                "TrackSettingsFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE,
            )
        }
    }

    private fun initializePlayer(drmLicenseRequestInfo: DrmLicenseRequestInfo?) {
        // This fails with UninitializedPropertyAccessException if asset has not been set. Outside
        // Trailer mode it holds videoUri.
        val trailerUrl = if (args.playbackMode == PlaybackMode.Trailer) {
            asset.trailerUri
        } else {
            asset.videoUri
        }

        Timber.d("Prepare playback for: %s", trailerUrl)

        Timber.d("DrmLicenseRequestInfo: %s", drmLicenseRequestInfo)

        // Only Widevine gets a DRM configuration. A null info or any other scheme gives an item
        // with no DRM configuration.
        val drmConfiguration = drmLicenseRequestInfo?.run {
            when (drmScheme) {
                DrmScheme.Widevine -> {
                    MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                        .setLicenseUri(this.licenseServerUri)
                        .build()
                }
                else -> null
            }
        }

        val contentMediaItemBuilder = MediaItem.Builder()
            .setUri(trailerUrl)

        if (drmConfiguration != null) {
            contentMediaItemBuilder.setDrmConfiguration(drmConfiguration)
        }

        // Ads are only attached outside Trailer mode, and only when the asset has a vmapUri.
        if (args.playbackMode != PlaybackMode.Trailer) {
            asset.vmapUri?.let {
                contentMediaItemBuilder.setAdsConfiguration(
                    MediaItem.AdsConfiguration.Builder(Uri.parse(it)).build(),
                )
            }
        }

        val mediaItem = contentMediaItemBuilder.build()

        val mediaSourceFactory = DefaultMediaSourceFactory(requireContext())
            .setAdsLoaderProvider { getAdsLoader(it) }
            .setAdViewProvider { FrameLayout(requireContext()) }

        // Track selector
        trackSelector = DefaultTrackSelector(requireContext(), AdaptiveTrackSelection.Factory())

        val trackRendererFactory = DefaultRenderersFactory(requireContext())

        // release() waits at most 1000 ms for the playback thread before giving up.
        val localExoplayer = ExoPlayer.Builder(requireContext(), trackRendererFactory)
            .setTrackSelector(trackSelector!!)
            .setMediaSourceFactory(mediaSourceFactory)
            .setReleaseTimeoutMs(1000L)
            .build()

        localExoplayer.setMediaItem(mediaItem)
        // The IMA loader has to be given its player before prepare(). setMediaItem() has already
        // built the media source, so a loader exists here whenever the item carries an ads
        // configuration.
        adsLoader?.setPlayer(localExoplayer)

        localExoplayer.prepare()
        localExoplayer.addListener(PlayerEventListener())

        prepareGlue(localExoplayer)

        mediaSessionConnector?.setPlayer(localExoplayer)
        mediaSession?.isActive = true

        exoplayer = localExoplayer

        trackSelectionHelper = TrackSelectionHelper(exoplayer!!, trackSelector!!)

        if (args.playbackMode != PlaybackMode.Trailer) {
            youboraViewModel.startPluginAdapter(exoplayer!!)
        }

        // These observers are bound to the view lifecycle. Calling initializePlayer again on the
        // same view adds a second observer of each kind.
        playbackViewModel.subtitlesLiveData.observe(
            viewLifecycleOwner,
        ) {
            selectSubtitles()
        }

        playbackViewModel.audioTrackLiveData.observe(
            viewLifecycleOwner,
        ) {
            selectAudio()
        }

        playbackViewModel.onStateChange(VideoPlaybackState.Load(asset))
    }

    private var adsLoader: AdsLoader? = null

    /**
     * Creates one loader on first request and returns that same instance for every later ads
     * configuration. After releaseAdsLoader() the next request builds a new one.
     */
    private fun getAdsLoader(adsConfiguration: MediaItem.AdsConfiguration): AdsLoader? {
        if (adsLoader == null) {
            adsLoader = ImaAdsLoader.Builder(requireContext())
                .setAdEventListener { adEvent -> onAdEvent(adEvent) }
                .build()
        }
        return adsLoader
    }

    private fun releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader!!.release()
            adsLoader = null
        }
    }

    private var isPlayingSeparateAd = false

    private fun onAdEvent(adEvent: AdEvent) {
        // AD_PROGRESS fires repeatedly during an ad, so it is left out of the log.
        if (adEvent.type != AdEvent.AdEventType.AD_PROGRESS) {
            Timber.v("onAdEvent" + adEvent.type)
        }
        if (adEvent.type == AdEvent.AdEventType.LOADED) {
            if (adEvent.ad.adPodInfo.podIndex == -1) {
                // The `podIndex` is `-1` for post-roll ads.
                progressTransportControlGlue?.playerAdapter?.setIsEndSeekMarginEnabled(true)
            }
        }

        playbackPresenter?.updateAdPlaybackUi(adEvent)
        // contentDuration is null when there is no player.
        progressTransportControlGlue?.updateAdPlaybackUi(adEvent, exoplayer?.contentDuration)

        if (adEvent.type == AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED) {
            // AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED is fired immediately before a video
            // ad is played.
            isPlayingSeparateAd = true
            // The reported position is the content position, not the ad position, and is 0 when
            // there is no player.
            playbackViewModel.onStateChange(
                VideoPlaybackState.Pause(
                    asset,
                    exoplayer?.contentPosition ?: 0L,
                    uiStateViewModel.currentTime,
                ),
            )

            // The track settings screen is closed when an ad starts.
            if (isTrackSelectionMenuOpened.value == true) {
                activity?.supportFragmentManager?.popBackStack(
                    "TrackSettingsFragment",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE,
                )
            }
        } else if (adEvent.type == AdEvent.AdEventType.CONTENT_RESUME_REQUESTED) {
            isPlayingSeparateAd = false

            progressTransportControlGlue?.playerAdapter?.let {
                // When ad finished we resume playback, we reset flag responsible for UI
                // update, although glue does not update UI, so we need to invoke it manually
                it.callback.onDurationChanged(it)
            }
        }
    }

    var nowOnTvListRow: ListRow? = null

    /**
     * Non-broadcast assets get no Now on TV row and no click listener.
     */
    private suspend fun setupAdditionalRows() {
        if (!asset.isBroadcast(uiStateViewModel.currentMinute)) {
            return
        }

        // Tiles are collected off the main thread. setupNowOnTvRow is relaunched on
        // lifecycleScope's default dispatcher, and the row is built only once. collectLatest
        // cancels an unfinished showTiles call when newer paged data arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            val nowOnTvSection = playbackViewModel.nowOnTvSection() ?: return@launch

            if (nowOnTvListRow == null) {
                lifecycleScope.launch { setupNowOnTvRow(nowOnTvSection) }
            }

            configurationViewModel
                .tilesForSection(nowOnTvSection)
                .collectLatest { pagedData ->
                    showTiles(nowOnTvSection, pagedData)
                }
        }

        // Clicks on the asset already playing are ignored, as are clicks while a switch is in
        // progress. isSwitchingChannel is set before changePlayingAsset and is never cleared here.
        setOnItemViewClickedListener(OnItemViewClickedListener { _, item, _, _ ->
            if (item is TileWithAsset) {
                if (item.asset.id != asset.id && !isSwitchingChannel) {
                    if (uiStateViewModel.canPlay(item.asset)) {
                        val newAsset = item.asset
                        isSwitchingChannel = true

                        changePlayingAsset(newAsset) {
                            onPlayingAssetChanged(newAsset, it)
                        }
                    } else {
                        uiStateViewModel.displayToastMessage(
                            ResourceUtils.getString(
                                requireContext(),
                                if (item.asset.blackouted == true) {
                                    "atv.channelIsBlackouted"
                                } else {
                                    "atv.packageChannelIsUnavailable"
                                },
                            ),
                        )
                    }
                }
            }
        })
    }
}
