package com.cyleza.igo.ui.androidtv.playback

import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ListRow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.cyleza.igo.data.LiveAdvertTimeMarker
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.MediaTrack
import com.cyleza.igo.ui.androidtv.fragments.IFragmentWithBackgroundImage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

/**
 * Hilt injects dependencies through the generated base class, so the dependencies are ready once
 * that base class's onAttach has run.
 */
@AndroidEntryPoint
class PlaybackFragment : Hilt_PlaybackFragment(), IFragmentWithBackgroundImage {

    /**
     * The arguments are read lazily from the fragment's bundle on first access, which throws if
     * the fragment has no arguments.
     */
    private val args: PlaybackFragmentArgs by navArgs()
    private val assetViewModel by viewModels<AssetViewModel>()
    private val playbackViewModel by viewModels<PlaybackViewModel>()
    private val configurationViewModel by viewModels<ConfigurationViewModel>()
    /**
     * Activity-scoped view models are shared with other fragments of the host activity and outlive
     * this fragment; the fragment-scoped ones are cleared with it.
     */
    private val uiStateViewModel by activityViewModels<UiStateViewModel>()
    private val userProfileViewModel by viewModels<UserProfileViewModel>()
    private val youboraViewModel by viewModels<YouboraViewModel>()
    private val parentalControlViewModel by activityViewModels<ParentalControlViewModel>()

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var backgroundImageView: ImageView
    private var asset: Asset? = null
    private var channelAsset: Asset? = null
    private lateinit var nowOnTvListRow: ListRow
    private var exoplayer: ExoPlayer? = null
    private var isSwitchingChannel: Boolean = false
    private lateinit var playbackProgressManager: PlaybackProgressManager

    private var skipButton: Button? = null
    private var pausedState: VideoPlaybackState.Pause? = null
    private var progressTransportControlGlue: ProgressTransportControlGlue<ExtendedLeanbackPlayerAdapter>? =
        null
    private var trackSelector: DefaultTrackSelector? = null
    private var trackSelectionHelper: TrackSelectionHelper? = null
    private var tracks: Map<MediaTrack.Type, List<TrackSelectionHelper.TrackData>>? = null
    private var playbackPresenter: PlaybackDescriptionPresenter? = null
    private var isPlayingInStreamAd = false
    private var isPlayingSeparateAd = false
    private var returnFromHomescreen: Boolean = false
    private var lastPositionMarkerCheck: Int = 0
    private var timeMarkers: List<StandardizedTimeMarker>? = null
    private var nextEpisode: Asset? = null
    /**
     * Each countdown has its own Job so that one can be cancelled without stopping the others.
     */
    private var countdownJobBingeWatching: Job? = null
    private var countdownJobSkipIntro: Job? = null
    private var countdownJobSkipAd: Job? = null
    private var countdownJobAdBeginning: Job? = null
    private var countdownJobAdEnding: Job? = null
    private var countdownJob: Job? = null
    private var isPinConfirmed: Boolean = false
    private var mediaSession: MediaSessionCompat? = null
    private var mediaSessionConnector: MediaSessionConnector? = null
    private var adsLoader: AdsLoader? = null


    private var isTrackSelectionMenuOpened: MutableLiveData<Boolean>? = null

    private val uiPlaybackStateListener: UiPlaybackStateListener

    private val additionalKeyDownProcessor: (Int, KeyEvent) -> Boolean

    private val liveAdvertTimeMarkersObserver: Observer<List<LiveAdvertTimeMarker>>

    private val tileWithAssetDiffCallback: TileWithAssetDiffCallback

    private val onProgressUpdate: () -> Unit

}
