package com.cyleza.igo.ui.androidtv

import android.app.Activity
import android.view.KeyEvent
import androidx.navigation.Navigation
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.BootstrapArea
import stubserver.StubServer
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
    }

    @Test
    fun theMaintenanceScreenShowsOnceWhileTheSwitchIsOnAndLeavesWhenTheCheckFindsItOff() {
        val bootstrap = backEnd.server.area<BootstrapArea>()
        bootstrap.maintenance = true
        val activity = TvStart.launch()
        // Shown once: a screen opened again on every maintenance update keeps the main thread busy.
        var shown = 0
        Navigation.findNavController(activity, R.id.fragment_container).addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.maintenance_fragment) check(++shown == 1) { "the maintenance screen opened again" }
        }
        TvStart.settle(Duration.ofSeconds(10))
        assertEquals("maintenance_fragment", activity.destinations().last())

        // The switch goes off; the check runs again, as its worker runs it.
        bootstrap.maintenance = false
        runBlocking { (activity as MainActivity).configurationViewModel.checkMaintenanceMode() }
        TvStart.settle(Duration.ofSeconds(5))
        assertEquals(listOf("main_fragment"), activity.destinations())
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
        val screen = TvStart.screen(activity)
        assertTrue(screen, "\"No connection to the server. Check your network.\"" in screen)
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
