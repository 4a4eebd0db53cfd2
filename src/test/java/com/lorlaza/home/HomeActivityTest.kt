/*
 * Checks HomeActivity's bottom tabs, its double-back exit and its restart after process death. A
 * tap clicks a tab layout and idles the main looper so the fragment transaction commits. The shown
 * fragment is the one in fr_main that is added and not hidden, so tabs that are kept but hidden
 * are not counted. Analytics events are read from MobclickAgent.events, where the last entry is
 * the most recent event.
 */
package com.lorlaza.home

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.main.common.home.tab.HomeTabFragment
import app.pet.ui.PetListFragment
import com.app.home.launch.LaunchActivity
import com.rx.handset.clever.AppTestCase
import com.rx.handset.clever.R
import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ui.main.tabs.fifth.FifthFragment
import ui.main.tabs.first.FirstFragment
import ui.main.tabs.third.content.ThirdFragment

class HomeActivityTest : AppTestCase() {

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun shown(activity: HomeActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.filter { it.id == R.id.fr_main && it.isAdded && !it.isHidden }

    private fun tap(activity: HomeActivity, id: Int) {
        activity.findViewById<LinearLayout>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun switchingTabsShowsOnlyTheChosenTabAndKeepsTheOthers() {
        val activity = home()
        tap(activity, R.id.ll_two)
        // Tab two shows a HomeTabFragment, and the selection and text colours move from tab one to
        // tab two.
        assertTrue(shown(activity).single() is HomeTabFragment)
        assertTrue(activity.findViewById<LinearLayout>(R.id.ll_two).isSelected)
        assertFalse(activity.findViewById<LinearLayout>(R.id.ll_one).isSelected)
        assertEquals(activity.getColor(R.color.gullGrey), activity.findViewById<TextView>(R.id.tv_one).currentTextColor)
        assertEquals(activity.getColor(R.color.flat_blue), activity.findViewById<TextView>(R.id.tv_two).currentTextColor)
        // Switching to tab two records "home".
        assertEquals("home", MobclickAgent.events.last())

        tap(activity, R.id.ll_three)
        assertTrue(shown(activity).single() is ThirdFragment)
        tap(activity, R.id.ll_four)
        assertTrue(shown(activity).single() is PetListFragment)
        // Tab four records "alarm".
        assertEquals("alarm", MobclickAgent.events.last())
        tap(activity, R.id.ll_five)
        assertTrue(shown(activity).single() is FifthFragment)
        assertEquals(R.mipmap.ic_line_star, shadowOf(activity.findViewById<ImageView>(R.id.iv_five).drawable).createdFromResId)
        // a tab visited before comes back as the same, kept fragment
        val second = activity.supportFragmentManager.fragments.single { it is HomeTabFragment }
        // Switching back shows the same instance, so tabs are hidden and shown, not rebuilt.
        tap(activity, R.id.ll_two)
        assertTrue(shown(activity).single() === second)
        tap(activity, R.id.ll_one)
        assertTrue(shown(activity).single() is FirstFragment)
        // Returning to tab one records "diary".
        assertEquals("diary", MobclickAgent.events.last())
    }

    @Test
    fun tappingTheCurrentTabChangesNothing() {
        val activity = home()
        // Tapping the tab already shown records no event and leaves the selection as it was.
        val events = MobclickAgent.events.size
        tap(activity, R.id.ll_one)
        assertEquals(events, MobclickAgent.events.size)
        assertTrue(shown(activity).single() is FirstFragment)
        assertTrue(activity.findViewById<LinearLayout>(R.id.ll_one).isSelected)
    }

    @Test
    fun backTwiceWithinTwoSecondsLeaves() {
        val activity = home()
        activity.onBackPressed()
        assertEquals("请再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // A second back press within the window finishes the activity instead of warning again.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSecondBackAfterTwoSecondsWarnsAgain() {
        val activity = home()
        activity.onBackPressed()
        Thread.sleep(2100) // the window is measured in wall-clock time
        // Resetting the toast makes the assertion below see a new warning, not the first one.
        ShadowToast.reset()
        activity.onBackPressed()
        assertEquals("请再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun recreatedAfterProcessDeathRestartsFromLaunchInANewTask() {
        // Passing a Bundle makes setup act as a restore from saved state.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup(Bundle()).get()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, started.component!!.className)
        // LaunchActivity is started with both clear-task and new-task flags, so the old task is
        // replaced.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)
    }
}
