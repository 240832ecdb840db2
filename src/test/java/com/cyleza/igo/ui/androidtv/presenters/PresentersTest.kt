/*
 * Each test builds one of the presenters on a Robolectric context, lets it create a view holder,
 * binds the holder to one kind of asset, unbinds it and binds it again to another kind, then
 * checks the views the second asset governs. The fixture is shared by both tests and rebuilt for
 * each test instance. It holds a Backend that is closed after every test and a UIStateViewModel
 * over the backend's repositories and settings. It also holds a lifecycle owner fixed at RESUMED
 * and a programme that is on air at the time `now`.
 */
package com.cyleza.igo.ui.androidtv.presenters

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.cyleza.igo.data.Backend
import com.cyleza.igo.data.GeolocationAllowedOperations
import com.cyleza.igo.data.GeolocationRepository
import com.cyleza.igo.data.Repositories
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Tile
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import java.time.LocalDateTime
import java.util.EnumSet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A holder that the list recycles from one item to another shows only what the new item has. */
@RunWith(RobolectricTestRunner::class)
class PresentersTest {
    private val backend = Backend()
    /**
     * The views are built on the backend's context wrapped in the app theme Theme_Igo, so themed
     * attributes in the presenters' layouts resolve.
     */
    private val context = ContextThemeWrapper(backend.context, R.style.Theme_Igo)
    private val geolocation = GeolocationRepository().apply {
        allowedOperations = EnumSet.allOf(GeolocationAllowedOperations::class.java)
        regions = listOf()
    }
    private val viewModel = UIStateViewModel(geolocation, Repositories(backend).userProfileRepository,
        backend.uiStateRepository, backend.settings)
    /**
     * This owner is set to RESUMED once and never moves on. LiveData observed with it is therefore
     * active at once and receives values set later, such as the timer tick in the first test.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }
    /**
     * The programme started 10 minutes before `now` and ends 50 minutes after it, so it counts as
     * airing at `now`.
     */
    private val now = LocalDateTime.now()
    private val programme = Asset("prg.1", "news", Asset.Type.Prg, title = "News", broadcastChannel = "One",
        broadcastStartTime = now.minusMinutes(10), broadcastEndTime = now.plusMinutes(50))

    @After
    fun tearDown() = backend.close()

    @Test
    fun aDetailsHolderReboundToAFilmNoLongerShowsTheProgrammesChannel() {
        // The timer stays empty until after the rebind. Its first tick is the moment any observer
        // left from the programme's bind would act.
        val timer = MutableLiveData<LocalDateTime>()
        val presenter = DetailsPresenter(viewModel, timer, owner, context = context, settings = backend.settings,
            currentAsset = MutableLiveData())
        val holder = presenter.onCreateViewHolder(FrameLayout(context)) as DetailsPresenter.ViewHolder
        presenter.onBindViewHolder(holder, programme)
        presenter.onUnbindViewHolder(holder)
        // The film has no broadcast channel or times, so after this bind both broadcast views must
        // be hidden.
        presenter.onBindViewHolder(holder, Asset("vod.1", "film", Asset.Type.Vod, title = "A film"))

        // Ticking the timer to `now`, inside the programme's airing window, is what could bring
        // the broadcast views back if the first bind still drove them.
        timer.value = now
        assertFalse(holder.broadcastChannel.isVisible)
        assertFalse(holder.broadcastNow.isVisible)
    }

    @Test
    fun aChannelTilesHolderReboundToAProgrammeCropsItsImageAndShowsTheStartTime() {
        // The tile presenter gets no owner of its own. The parent view therefore carries the
        // RESUMED owner in its view tree before the holder is created from it.
        val presenter = TilePresenter(viewModel, MutableLiveData(), sectionTileSize = TileSize.PhotoM)
        val parent = FrameLayout(context).apply { setViewTreeLifecycleOwner(owner) }
        val holder = presenter.onCreateViewHolder(parent) as TilePresenter.ViewHolderTileStandard
        // A channel tile binds first. The checks below show that its image scale type, image
        // padding and time visibility do not carry over to the programme.
        presenter.onBindViewHolder(holder, TileWithAsset(Tile(1, "chn.1", TileSize.PhotoM), Asset("chn.1", "one", Asset.Type.Chn, title = "One")))
        presenter.onUnbindViewHolder(holder)
        presenter.onBindViewHolder(holder, TileWithAsset(Tile(1, "prg.1", TileSize.PhotoM), programme))

        assertEquals(ImageView.ScaleType.CENTER_CROP, holder.image.scaleType)
        assertEquals(0, holder.image.paddingLeft)
        assertTrue(holder.time.isVisible)
    }
}
