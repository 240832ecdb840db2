package com.cyleza.igo.ui.androidtv.playback

import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.utils.Settings
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The player's description row during an ad break (ad notices). */
@RunWith(RobolectricTestRunner::class)
class PlaybackDescriptionPresenterTest {
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun adEvent(type: AdEventType, position: Int = 0, total: Int = 0): AdEvent {
        val podInfo = proxy<AdPodInfo> { if (it == "getAdPosition") position else if (it == "getTotalAds") total else null }
        val ad = proxy<Ad> { if (it == "getAdPodInfo") podInfo else null }
        return proxy { if (it == "getType") type else if (it == "getAd") ad else null }
    }

    @Test
    fun anAdBreakCountsItsAdsInPlaceOfTheDetailsWhichReturnAfterIt() {
        val context = RuntimeEnvironment.getApplication()
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        val presenter = PlaybackDescriptionPresenter(
            Asset("1", "film", Asset.Type.Vod, title = "A film"), MutableLiveData(), Settings(context), owner
        )
        val holder = presenter.onCreateViewHolder(FrameLayout(context))
        presenter.onBindViewHolder(holder, null)

        presenter.updateAdPlaybackUi(adEvent(AdEventType.CONTENT_PAUSE_REQUESTED, 1, 3))
        assertEquals("Ad 1 of 3", holder.counter.text.toString())
        assertTrue(holder.counter.isVisible)
        assertFalse(holder.title.isVisible)

        presenter.updateAdPlaybackUi(adEvent(AdEventType.STARTED, 2, 3))
        assertEquals("Ad 2 of 3", holder.counter.text.toString())

        presenter.updateAdPlaybackUi(adEvent(AdEventType.CONTENT_RESUME_REQUESTED))
        assertFalse(holder.counter.isVisible)
        assertTrue(holder.title.isVisible)
        assertEquals("A film", holder.title.text.toString())
    }
}
