package com.cyleza.igo.ui.androidtv.fragments

import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import com.cyleza.igo.ui.androidtv.BackEndOnLoopback
import com.cyleza.igo.ui.androidtv.TvStart
import com.cyleza.igo.ui.androidtv.destinations
import com.dratarel.androidtvprogramguide.ProgramGuideGridView
import com.dratarel.androidtvprogramguide.item.ProgramGuideItemView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

/** The TV guide of the main screen, as a guest reaches it in the start, the stub server on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class GridEpgFragmentTest {

    @Test
    fun theTvGuideShowsAGuestTheChannelsAndTheirProgrammes() {
        val activity = TvStart.launch()
        TvStart.settle(Duration.ofSeconds(10))
        TvStart.press(activity, KeyEvent.KEYCODE_BACK)
        TvStart.press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        TvStart.settle(Duration.ofSeconds(5))

        // The rows laid out on the screen: the channel's name, then its programmes' cells.
        val grid = activity.findViewById<ProgramGuideGridView<*>>(com.dratarel.androidtvprogramguide.R.id.programguide_grid)
        val rows = (0 until grid.childCount).map { grid.getChildAt(it) as ViewGroup }
        assertEquals(listOf("One", "Sport", "Kids", "Nature"), rows.map { ((it.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString() })
        rows.forEach { row -> assertTrue((row.getChildAt(1) as ViewGroup).getChildAt(0) is ProgramGuideItemView) }

        // Right from the menu: the guide's focus catcher hands the focus to a programme; enter opens its asset page.
        TvStart.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(TvStart.screen(activity), activity.window.decorView.findFocus() is ProgramGuideItemView)
        TvStart.press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("asset_fragment", activity.destinations().last())
    }

    @Test
    fun downAndUpGoPastTheRowsOnScreenToTheNeighbouringChannelsProgrammeOnAtTheTimeTheUserLooksAt() {
        val activity = TvStart.launch()
        TvStart.settle(Duration.ofSeconds(10))
        listOf(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_DOWN).forEach { TvStart.press(activity, it) }
        TvStart.settle(Duration.ofSeconds(5))
        val grid = activity.findViewById<ProgramGuideGridView<*>>(com.dratarel.androidtvprogramguide.R.id.programguide_grid)
        // Into the guide at the programme on now, then down to Music (below the four rows on screen) and up to One again.
        TvStart.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        val now = System.currentTimeMillis()
        val window = grid.windowStartMillis
        val focused = listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP).flatMap { key ->
            (1..4).map {
                TvStart.press(activity, key)
                val cell = activity.window.decorView.findFocus() as? ProgramGuideItemView
                val channel = (cell?.parent?.parent as? ViewGroup)?.let { ((it.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString() }
                channel to (cell?.schedule?.let { now >= it.startsAtMillis && now < it.endsAtMillis } == true)
            }
        }
        assertEquals(listOf("Sport", "Kids", "Nature", "Music", "Nature", "Kids", "Sport", "One").map { it to true }, focused)
        assertEquals(window, grid.windowStartMillis)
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
