package com.cyleza.igo.ui.androidtv.fragments

import android.view.KeyEvent
import com.cyleza.igo.ui.androidtv.BackEndOnLoopback
import com.cyleza.igo.ui.androidtv.TvStart
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

/** The home page's rows, as a guest reaches them in the start, the stub server on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ListOfListsFragmentTest {

    @Test
    fun theHomePageRowsShowAllTheirTilesWithoutAShowAllTile() {
        val activity = TvStart.launch()
        TvStart.settle(Duration.ofSeconds(10))
        TvStart.press(activity, KeyEvent.KEYCODE_BACK)
        listOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN).forEach { TvStart.press(activity, it) }

        // The rows of films and of series: each shorter than a page, so whole.
        val screen = TvStart.screen(activity)
        assertTrue(screen, "\"Laugh Lines\"" in screen && "\"Harbour Town\"" in screen && "Show all" !in screen)
    }

    companion object {
        private val backEnd = BackEndOnLoopback()

        @JvmStatic
        @BeforeClass
        fun startServer() = backEnd.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = backEnd.stop()
    }
}
