/*
 * Starts the app through its launch intent while the local pet server listens on the port taken
 * from pet_api_base_url. It follows the launch activity into HomeActivity, checks that tab one is
 * selected and shows FirstFragment, and prints the tab labels and the shown fragment. The server
 * is stopped in finally, so the port is freed even when an assertion fails.
 */
package com.app.home.launch

import android.net.Uri
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.base.BaseApplication
import com.lorlaza.home.HomeActivity
import com.rx.handset.clever.AppTestCase
import com.rx.handset.clever.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import petserver.PetServer
import ui.main.tabs.first.FirstFragment

/**
 * Starts the app as the launcher does, with the pet server stand-in running, and prints the first
 * screen (the README's start command runs this test alone).
 */
class AppStartTest : AppTestCase() {

    @Test
    fun theLauncherOpensHomeWithTabOneSelected() {
        val context = BaseApplication.getAppContext()
        // The port comes from the configured base URL, so the app's requests reach this server.
        val server = PetServer.start(Uri.parse(context.getString(R.string.pet_api_base_url)).port)
        try {
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            val launcher = Robolectric.buildActivity(LaunchActivity::class.java, launch).setup().get()
            // The launch activity finishes once it has started the next screen; that screen's
            // intent, read from nextStartedActivity, is what builds the home activity.
            assertTrue(launcher.isFinishing)
            val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()

            assertTrue(home.findViewById<LinearLayout>(R.id.ll_one).isSelected)
            assertEquals(home.getColor(R.color.flat_blue), home.findViewById<TextView>(R.id.tv_one).currentTextColor)
            assertEquals(R.mipmap.ic_thilhl, shadowOf(home.findViewById<ImageView>(R.id.iv_one).drawable).createdFromResId)
            val shown = home.supportFragmentManager.findFragmentById(R.id.fr_main)
            assertTrue(shown is FirstFragment)

            // Each tab's label is its second child, and the selected tab is bracketed, so the
            // output reads like "[label1] label2 ...".
            val tabs = listOf(R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five).joinToString(" ") {
                val tab = home.findViewById<LinearLayout>(it)
                val label = (tab.getChildAt(1) as TextView).text
                if (tab.isSelected) "[$label]" else "$label"
            }
            println("${home.javaClass.simpleName} (pets from ${context.getString(R.string.pet_api_base_url)})")
            println("  tabs: $tabs")
            // The cast only holds while the shown fragment's root view is a TextView.
            println("  shown: ${shown!!.javaClass.simpleName} \"${(shown.view as TextView).text}\"")
        } finally {
            server.stop(0)
        }
    }
}
