package com.cyleza.igo.ui.androidtv

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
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
import stubserver.AccountArea
import stubserver.BootstrapArea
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

    /**
     * A fresh back end on the same port (the Application keeps the URL it started with), as if for another TV. It
     * answers once started: started as the activity starts, the app's first requests wait, as in TvStart's start.
     */
    fun renew() {
        val port = server.port
        server.stop()
        server = StubServer(port)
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
        TvStart.settleUntil { "agreements_fragment" in activity.destinations() || activity.destinations() == listOf("main_fragment") }
        TvStart.settle()
        // The agreements show at her first log-in on this back end only.
        if (activity.destinations().last() == "agreements_fragment")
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

    @Test
    @Config(qualifiers = "+pl")
    fun aTvInPolishShowsTheLandingPageInPolish() {
        val activity = TvStart.launch()
        TvStart.settle(Duration.ofSeconds(10))

        val screen = TvStart.screen(activity)
        assertTrue(screen, "[Zaloguj się]" in screen && "\"Nie masz jeszcze konta?\"" in screen)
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

    @Test
    fun anExpiredSessionThatCannotBeRefreshedShowsItsMessageOverTheLandingPage() {
        val activity = TvStart.launch()
        TvStart.settle(Duration.ofSeconds(10))
        // Anna logs in with the remote (a log-in by name and password keeps no refresh token), then the agreements.
        fun keys(vararg codes: Int) = codes.forEach { TvStart.press(activity, it) }
        fun type(text: String) = (activity.window.decorView.findFocus() as TextView)
            .run { setText(text); onEditorAction(EditorInfo.IME_ACTION_NEXT); TvStart.settle() }
        keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_CENTER)
        type("anna")
        type("anna-secret")
        keys(KeyEvent.KEYCODE_DPAD_CENTER)
        TvStart.settle(Duration.ofSeconds(4))
        // The agreements show at her first log-in on this back end only.
        if (activity.destinations().last() == "agreements_fragment")
            keys(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        TvStart.settle(Duration.ofSeconds(6))
        assertEquals(listOf("main_fragment"), activity.destinations())

        // Her token expires; the films' page sends it.
        val token = SQLiteDatabase.openDatabase(activity.getDatabasePath("Database").path, null, SQLiteDatabase.OPEN_READWRITE)
            .use { db -> db.rawQuery("SELECT token FROM User", null).use { it.moveToFirst(); it.getString(0) } }
        backEnd.server.area<AccountArea>().expire(token)
        keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)
        TvStart.settle(Duration.ofSeconds(20))

        // The message stays (the guest's landing page, opened as it came, under it or after it).
        assertEquals("dialog_bottom_fragment", activity.destinations().last())
        val screen = TvStart.screen(activity)
        assertTrue(screen, "\"Your session has expired. Please log in again.\"" in screen)
    }

    @Test
    fun backLeavesAnAssetPageOpenedFromSearchForTheResults() {
        val activity = TvStart.launch()
        TvStart.settle(Duration.ofSeconds(10))
        // Past the landing page, up to Search, into its field: "road", then the keyboard's Next.
        TvStart.press(activity, KeyEvent.KEYCODE_BACK)
        TvStart.settle(Duration.ofSeconds(5))
        listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER).forEach { TvStart.press(activity, it) }
        TvStart.settle(Duration.ofSeconds(5))
        TvStart.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        "road".forEach { TvStart.typeText(activity, it) }
        (activity.window.decorView.findFocus() as TextView).onEditorAction(EditorInfo.IME_ACTION_NEXT)
        TvStart.settle()
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER).forEach { TvStart.press(activity, it) }
        assertEquals("asset_fragment", activity.destinations().last())

        TvStart.press(activity, KeyEvent.KEYCODE_BACK)
        assertEquals("search_fragment", activity.destinations().last())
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
