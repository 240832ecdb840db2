package com.cyleza.igo.ui.androidtv

import android.app.Activity
import android.view.KeyEvent
import androidx.navigation.Navigation
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.net.URL
import java.time.Duration

/** The names of the destinations on the back stack, the current one last. */
fun Activity.destinations(): List<String> =
    Navigation.findNavController(this, R.id.fragment_container).currentBackStack.value
        .map { it.destination.id }.filter { it != R.id.nav_graph }.map { resources.getResourceEntryName(it) }

/**
 * The stub server on loopback that a screen test's class gives the app through its setting
 * (igo.apiUrl, read when the Application starts), and the URL it replaced, given back after.
 */
class BackEndOnLoopback {
    lateinit var server: StubServer
    private var apiUrl: String? = null

    fun start() {
        server = StubServer().start()
        apiUrl = System.getProperty(com.dallelio.Application.API_URL_PROPERTY)
        System.setProperty(com.dallelio.Application.API_URL_PROPERTY, server.url)
    }

    fun stop() {
        server.stop()
        System.setProperty(com.dallelio.Application.API_URL_PROPERTY, apiUrl.orEmpty())
    }
}

/** The program started as the launcher starts it, in com.dallelio.Application, the stub server on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class StartTest {

    @Test
    fun theLauncherShowsAGuestTheLandingPageOverTheMainScreenAndItsFirstRow() {
        val activity = TvStart.launch()
        TvStart.settle(Duration.ofSeconds(10))

        assertEquals(listOf("main_fragment", "landing_page_fragment"), activity.destinations())

        TvStart.press(activity, KeyEvent.KEYCODE_BACK)
        TvStart.settle(Duration.ofSeconds(5))

        assertEquals(listOf("main_fragment"), activity.destinations())
        // The stub's home page: its first row, and the menu of its pages.
        val screen = TvStart.screen(activity)
        assertTrue(screen, "\"Highlights\"" in screen && "\"The Long Road\"" in screen && "\"TV guide\"" in screen)
        // Down the rows to Now on TV: the programmes on air, from the app's background sync.
        listOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)
            .forEach { TvStart.press(activity, it) }
        val nowOnTv = TvStart.screen(activity).substringAfter("\"Now on TV\"", "")
        assertTrue(nowOnTv, "\"Now\"" in nowOnTv)
    }

    @Test
    fun aProgrammeCardOnTheHomeScreenOpensItsAssetPage() {
        val activity = TvStart.launch()
        TvStart.settleUntil { "landing_page_fragment" in activity.destinations() }
        // Anna logs in by code, confirmed on the portal (a key lets the app see it), and accepts the agreements.
        TvStart.press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        TvStart.press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val code = Regex("\"([A-Z0-9]{6})\"")
        TvStart.settleUntil { code.find(TvStart.screen(activity)) != null }
        URL(backEnd.server.url + "portal?login=anna&password=anna-secret&code=${code.find(TvStart.screen(activity))!!.groupValues[1]}").readText()
        TvStart.press(activity, KeyEvent.KEYCODE_DPAD_UP)
        TvStart.settleUntil { "agreements_fragment" in activity.destinations() }
        listOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
            .forEach { TvStart.press(activity, it) }
        TvStart.settleUntil { activity.destinations() == listOf("main_fragment") }

        // The home-screen channel holds the programmes on air once the app has synced them; the first card chosen.
        var card: Activity? = null
        TvStart.settleUntil { TvStart.openCard()?.also { card = it } != null }
        TvStart.settleUntil { "\"on One\"" in TvStart.screen(card!!) }

        assertEquals(listOf("main_fragment", "asset_fragment"), card!!.destinations())
        // The first card is channel One's: its programme on air.
        val screen = TvStart.screen(card!!)
        assertTrue(screen, "\"on One\"" in screen && "\"Now\"" in screen)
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

/** With the back end unreachable, the start ends on the error screen. */
@RunWith(RobolectricTestRunner::class)
class StartWithoutServerTest {

    @Test
    fun anUnreachableServerEndsTheStartOnTheErrorScreen() {
        val activity = TvStart.launch()
        TvStart.settle(Duration.ofSeconds(10))

        assertEquals("error_fragment", activity.destinations().last())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun pointAtAStoppedServer() {
            apiUrl = System.getProperty(com.dallelio.Application.API_URL_PROPERTY)
            val server = StubServer().start()
            server.stop()
            System.setProperty(com.dallelio.Application.API_URL_PROPERTY, server.url)
        }

        @JvmStatic
        @AfterClass
        fun restore() {
            System.setProperty(com.dallelio.Application.API_URL_PROPERTY, apiUrl.orEmpty())
        }

        private var apiUrl: String? = null
    }
}
