/*
 * Runs the pet tab of HomeActivity against a local PetServer. The server starts before each test
 * on the port of the pet_api_base_url setting, so the app's client reaches it, and stops after.
 * Helpers open the tab through ll_four and read the adapter's names and SmartRefreshLayout's
 * private load-more flag. The tests wait with idleUntil where rows are expected, and with fixed
 * idle loops where nothing should arrive.
 */
package app.pet.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.SpUtil
import com.app.base.BaseApplication
import com.lorlaza.home.HomeActivity
import com.petapp.home.detail.PetDetailActivity
import com.rx.handset.clever.AppTestCase
import com.rx.handset.clever.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import petserver.PetServer

class PetListFragmentTest : AppTestCase() {
    private lateinit var server: HttpServer
    private lateinit var home: ActivityController<HomeActivity>

    /** The mm pets of stubs/petserver/pets.json, pages 1 and 2, with the repeated 可可 once. */
    private val firstTwoPages = listOf("咪咪", "糖糖", "豆豆", "球球", "可可", "奶茶", "布丁", "团子", "花花", "妞妞",
        "乐乐", "朵朵", "年糕", "芝麻", "甜甜", "果冻", "小雪", "贝贝", "毛毛")

    @Before
    fun startPetServer() {
        val base = Uri.parse(BaseApplication.getAppContext().getString(R.string.pet_api_base_url))
        server = PetServer.start(base.port)
    }

    @After
    fun stopPetServer() {
        // stop(0) closes the server without waiting for open exchanges.
        server.stop(0)
    }

    private fun petTab(): PetListFragment {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val activity = home.get()
        activity.findViewById<LinearLayout>(R.id.ll_four).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the tab is missing or doubled.
        return activity.supportFragmentManager.fragments.filterIsInstance<PetListFragment>().single()
    }

    private fun PetListFragment.names() =
        (requireView().findViewById<RecyclerView>(R.id.rv_pet_list).adapter as PetAdapter).data.map { it.name }

    private fun PetListFragment.refreshLayout() = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)

    private fun PetListFragment.loadMoreEnabled() =
        SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore").apply { isAccessible = true }.getBoolean(refreshLayout())

    @Test
    fun theTabFetchesTheKeyThenShowsTwoPagesWithoutRepeatedNames() {
        val fragment = petTab()
        // The key the server hands out is already stored under "appkey" once the tab has opened.
        assertEquals(PetServer.appKey(), SpUtil.get("appkey"))
        // Two pages of 10 give 20 rows; dropping the second 可可 leaves 19.
        idleUntil { fragment.names().size == firstTwoPages.size }
        assertEquals(firstTwoPages, fragment.names())
        assertTrue(fragment.loadMoreEnabled()) // 2 pages of 10 <= 25 mm pets

        // The guide overlay starts visible, a tap hides it, and pause then resume must not show it
        // again.
        val overlay = fragment.requireView().findViewById<FrameLayout>(R.id.fy_pet_na)
        assertEquals(View.VISIBLE, overlay.visibility)
        overlay.performClick()
        assertEquals(View.GONE, overlay.visibility)
        home.pause().resume() // as on coming back from a pet's detail
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun switchingTypeReloadsForThatType() {
        val fragment = petTab()
        idleUntil { fragment.names().size == firstTwoPages.size }
        fragment.requireView().findViewById<LinearLayout>(R.id.ll_gg).performClick()
        // All 12 gg pets fit in two pages, with 旺财 first.
        idleUntil { fragment.names().size == 12 }
        assertEquals("旺财", fragment.names().first())
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.view_gg).visibility)
        assertEquals(View.INVISIBLE, fragment.requireView().findViewById<View>(R.id.view_mm).visibility)
        // Load more stays on while the rows asked for, pages × 10, do not exceed the total: 20 ≤
        // 25 is on, 20 > 12 is off.
        assertFalse(fragment.loadMoreEnabled()) // 20 > 12 gg pets

        fragment.requireView().findViewById<LinearLayout>(R.id.ll_mm).performClick()
        // Switching back reloads mm from page 1, replacing the gg rows.
        idleUntil { fragment.names() == firstTwoPages }
    }

    @Test
    fun aLoadStillRunningAddsNothingOnceANewOneStarts() {
        val fragment = petTab()
        idleUntil { fragment.names().size == firstTwoPages.size }
        fragment.requireView().findViewById<LinearLayout>(R.id.ll_gg).performClick()
        fragment.requireView().findViewById<LinearLayout>(R.id.ll_mm).performClick()
        // gg and mm are tapped with no idle between, so the gg request is still out when mm
        // starts. About a second of idles gives its response time to arrive, and none of its rows
        // may show.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(firstTwoPages, fragment.names())
    }

    @Test
    fun loadMoreAppendsUntilTheTotalAndRefreshStartsOver() {
        val fragment = petTab()
        idleUntil { fragment.names().size == firstTwoPages.size }
        // Calls the load-more callback directly instead of a swipe.
        fragment.onLoadMore(fragment.refreshLayout())
        // Page 3 holds the last 5 of 25 mm pets, so 19 + 5 = 24 rows, ending with 小七.
        idleUntil { fragment.names().size == 24 }
        assertEquals("小七", fragment.names().last())
        assertFalse(fragment.loadMoreEnabled()) // 30 > 25

        // Refresh starts over at page 1: the 19 names return, and at 20 ≤ 25 load more is on
        // again.
        fragment.onRefresh(fragment.refreshLayout())
        idleUntil { fragment.names() == firstTwoPages }
        assertTrue(fragment.loadMoreEnabled())
    }

    @Test
    fun aWrongKeyGetsNoPets() {
        // Stored before the tab opens; the server returns no pets for this key.
        SpUtil.put("appkey", "not-the-key")
        val fragment = petTab()
        // A fixed number of idles, because nothing is expected to arrive.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(fragment.names().isEmpty())

        SpUtil.put("appkey", PetServer.appKey())
        // With the right key stored, a refresh loads normally, so the failed load does not block a
        // retry.
        fragment.onRefresh(fragment.refreshLayout())
        idleUntil { fragment.names() == firstTwoPages }
    }

    @Test
    fun noNetworkIsToldToTheUser() {
        val connectivity = BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network becomes null, which NetworkUtil.isNetworkAvailable reports as false.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        petTab()
        assertEquals("当前网络错误，请检查网络", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tappingAPetOpensItsDetail() {
        val fragment = petTab()
        idleUntil { fragment.names().size == firstTwoPages.size }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_pet_list)
        // Row 2 has no holder until the list lays it out, and !! would then throw.
        idleUntil { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        // Robolectric records the started intent; building the detail activity from it carries its
        // extras over.
        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(PetDetailActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(PetDetailActivity::class.java, started).setup().get()
        // 豆豆 is the name at position 2, so the tapped row's name arrived as the petName extra.
        assertEquals("豆豆", detail.findViewById<TextView>(R.id.tv_pet_name).text.toString())
    }
}
