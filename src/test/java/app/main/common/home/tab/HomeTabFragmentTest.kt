/*
 * Drives HomeActivity under Robolectric with a paused main looper. Tapping ll_two opens the
 * calculator tab, and tv_basic and tv_science switch which child shows in fl_basic. Two tests
 * check the switch, its styling and the home log tag. The rest press keys on the science keypad
 * pages and read back the expression and title. Messages run only when the test idles or moves the
 * clock, so later() is what lets the delayed title timer fire.
 */
package app.main.common.home.tab

import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.calc.main.scientific.ui.FunctionButtonFragment
import app.calc.main.scientific.ui.ScienceFragment
import app.calc.module.scientific.ui.ScienceButtonFragment
import com.lorlaza.home.HomeActivity
import com.rx.handset.clever.AppTestCase
import com.rx.handset.clever.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

class HomeTabFragmentTest : AppTestCase() {

    private lateinit var activity: HomeActivity

    /**
     * Runs only tasks already due; delayed messages such as the title timer stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun calculatorTab(): HomeTabFragment {
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.findViewById<LinearLayout>(R.id.ll_two).performClick()
        // Lets the fragment transaction started by the tap run before the fragments are read.
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
    }

    private fun shownChild(): Fragment =
        activity.supportFragmentManager.fragments.single { it.id == R.id.fl_basic && !it.isHidden }

    private fun scienceTab(): ScienceFragment {
        val tab = calculatorTab()
        tab.requireView().findViewById<TextView>(R.id.tv_science).performClick()
        idle()
        return shownChild() as ScienceFragment
    }

    private fun ScienceFragment.press(page: Class<out Fragment>, key: Int) {
        // The pager keeps the page beside the current one alive, so both keypad pages have views.
        childFragmentManager.fragments.single { page.isInstance(it) }.requireView().findViewById<TextView>(key).performClick()
        idle()
    }

    private fun ScienceFragment.expression() = requireView().findViewById<TextView>(R.id.tv_expression).text.toString()

    private fun ScienceFragment.state() = requireView().findViewById<TextView>(R.id.tv_state).text.toString()

    /**
     * Moves the looper clock forward, running each message that falls due, such as a queued timer.
     */
    private fun later(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun theBasicTabComesFirstAndTheScienceTabTakesOverWhenTapped() {
        val tab = calculatorTab()
        val basic = tab.requireView().findViewById<TextView>(R.id.tv_basic)
        val science = tab.requireView().findViewById<TextView>(R.id.tv_science)
        assertTrue(shownChild() is BasicFragment)
        assertTrue(basic.isSelected)

        science.performClick()
        idle()
        assertTrue(shownChild() is ScienceFragment)
        assertTrue(science.isSelected)
        assertFalse(basic.isSelected)
        // The chosen tab gets size 16, bold and the main colour; the other gets 14 and the sub
        // colour.
        assertEquals(16f, science.textSize, 0.01f)
        assertEquals(Typeface.BOLD, science.typeface.style)
        assertEquals(activity.getColor(R.color.colorMainText), science.currentTextColor)
        assertEquals(14f, basic.textSize, 0.01f)
        assertEquals(activity.getColor(R.color.colorSubText), basic.currentTextColor)
        assertEquals(View.VISIBLE, tab.requireView().findViewById<ImageView>(R.id.iv_science).visibility)
        assertEquals(View.INVISIBLE, tab.requireView().findViewById<ImageView>(R.id.iv_basic).visibility)

        basic.performClick()
        idle()
        // The tab shows its kept basicFragment again rather than a new one.
        assertTrue(shownChild() === tab.basicFragment)
    }

    @Test
    fun tappingTheChosenTabDoesNothing() {
        val tab = calculatorTab()
        // Clears earlier logs so only these three taps count.
        ShadowLog.clear()
        tab.requireView().findViewById<TextView>(R.id.tv_basic).performClick()
        tab.requireView().findViewById<TextView>(R.id.tv_science).performClick()
        tab.requireView().findViewById<TextView>(R.id.tv_science).performClick()
        // Three taps give four messages. The already chosen basic logs tv_basic, the switch to
        // science logs tv_science then tv_science111, and the repeat tap logs only tv_science.
        assertEquals(listOf("tv_basic", "tv_science", "tv_science111", "tv_science"),
            ShadowLog.getLogsForTag("home").map { it.msg })
    }

    @Test
    fun scientificKeysBuildTheExpressionAndRestartTheTimer() {
        val science = scienceTab()
        val keys = listOf(R.id.calc_btn_sin to "sin", R.id.calc_btn_cos to "cos", R.id.calc_btn_tan to "tan",
            R.id.calc_btn_cot to "cot", R.id.calc_btn_lg to "lg", R.id.calc_btn_power to "^",
            R.id.calc_btn_prescribe to "√", R.id.calc_btn_brackets_left to "(", R.id.calc_btn_brackets_right to ")")
        for ((key, _) in keys) science.press(ScienceButtonFragment::class.java, key)
        // Tokens join without separators, giving "sincostancotlg^√()".
        assertEquals(keys.joinToString("") { it.second }, science.expression())
        assertEquals("计算", science.state())

        // the last key dropped the earlier timer messages and queued its own
        later(299_000)
        // The closing bracket posted 300000 ms; had the 100000 ms timers from sin to √ stayed
        // queued, the title would be blank by 299 s.
        assertEquals("计算", science.state())
        later(2_000)
        // At 301 s the bracket's timer has run, cleared the flag and blanked the title.
        assertEquals("", science.state())
    }

    @Test
    fun theCapitalKeyAppendsAndLeavesThePendingTimerQueued() {
        val science = scienceTab()
        science.press(ScienceButtonFragment::class.java, R.id.calc_btn_sin)
        // sin queued a timer due at 100 s; the capital key comes at 60 s.
        later(60_000)
        science.press(ScienceButtonFragment::class.java, R.id.calc_btn_capital)
        assertEquals("sin大写", science.expression())
        later(50_000) // sin's timer, 100 s after it, still runs
        // 60 + 50 = 110 s passes sin's 100 s timer, so the title is blank; the capital key neither
        // removed it nor queued another.
        assertEquals("", science.state())
    }

    @Test
    fun functionKeysAppendTheirFunctions() {
        val science = scienceTab()
        val keys = listOf(R.id.calc_btn_mod to "mod", R.id.calc_btn_X_2 to "x2", R.id.calc_btn_X_3 to "x3",
            R.id.calc_btn_sin_1 to "sin-1", R.id.calc_btn_cos_1 to "cos-1", R.id.calc_btn_tan_1 to "tan-1",
            R.id.calc_btn_cot_1 to "cot-1", R.id.calc_btn_prescribe_2 to "2√", R.id.calc_btn_prescribe_3 to "3√",
            R.id.calc_btn_ln to "ln")
        for ((key, _) in keys) science.press(FunctionButtonFragment::class.java, key)
        // Expects "modx2x3sin-1cos-1tan-1cot-12√3√ln", the labels joined with no separator.
        assertEquals(keys.joinToString("") { it.second }, science.expression())
        assertEquals("计算", science.state())
        // The title must clear within 100 s plus 1 ms of the last function key.
        later(100_001)
        assertEquals("", science.state())
    }
}
