/*
 * Opens RemoteControlActivity with brand and type extras, then checks how it records the remote in
 * BrandStore.remotes, titles itself and reacts to key touches. Until the power key is confirmed in
 * the PowerDialog, each key press shows a prompt to press power first, while its view still
 * switches to the pressed image. The title counts through candidates as "brand(index/count)".
 * Touches are sent as raw MotionEvents through AppTestCase.touch, and looks are compared by the
 * resource each drawable was created from.
 */
package com.zalvevel.home.activity

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.base.BaseApplication
import com.rx.handset.clever.AppTestCase
import com.rx.handset.clever.R
import common.device.core.model.BrandStore
import common.device.core.model.PowerDialog
import common.device.core.model.RemoteDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class RemoteControlActivityTest : AppTestCase() {

    private fun remote(brand: String?, type: String): RemoteControlActivity {
        val intent = Intent(BaseApplication.getAppContext(), RemoteControlActivity::class.java)
            .putExtra("brand", brand).putExtra("type", type)
        // The brand and type reach the activity only through these intent extras.
        return Robolectric.buildActivity(RemoteControlActivity::class.java, intent).setup().get()
    }

    private fun RemoteControlActivity.title() = findViewById<TextView>(R.id.tv_title).text.toString()

    /** The image of an ImageView, else the background: the resource it was made from. */
    private fun look(view: View) = shadowOf(if (view is ImageView) view.drawable else view.background).createdFromResId

    /**
     * Checks the power key's pressed look on down and its normal look on up, then returns the
     * latest dialog, or null if none was shown.
     */
    private fun RemoteControlActivity.pressPower(): PowerDialog? {
        val power = findViewById<ImageView>(R.id.iv_power)
        touch(power, MotionEvent.ACTION_DOWN)
        assertEquals(2131558466, look(power))
        touch(power, MotionEvent.ACTION_UP)
        assertEquals(2131558465, look(power))
        // The latest dialog may be left over from an earlier press, so the caller must reset
        // ShadowDialog first for null to mean that this press opened none.
        return ShadowDialog.getLatestDialog() as PowerDialog?
    }

    @Test
    fun aTvRemoteIsRecordedAndEveryKeyAsksForThePowerKeyFirst() {
        val activity = remote("小米", "电视")
        // The title starts at candidate 1, and the total must lie between 25 and 65.
        val title = Regex("小米\\(1/(\\d+)\\)").matchEntire(activity.title())!!
        assertTrue(title.groupValues[1].toInt() in 25..65)
        // A TV is recorded with type code 2 and the brand name given.
        assertEquals(RemoteDevice(2, "电视", 2131558440, "小米"), BrandStore.remotes.last())

        // each key: the view that shows the press, its pressed and its normal look
        val keys = listOf(
            listOf(R.id.iv_tv_back, R.id.iv_tv_back, 2131558478, 2131558477),
            listOf(R.id.iv_tv_menu, R.id.iv_tv_menu, 2131558484, 2131558483),
            listOf(R.id.iv_tv_home, R.id.iv_tv_home, 2131558481, 2131558480),
            listOf(R.id.iv_volume_up, R.id.rv_volume, 2131558420, 2131558419),
            listOf(R.id.iv_volume_down, R.id.rv_volume, 2131558420, 2131558419),
            listOf(R.id.rl_mute, R.id.rl_mute, 2131558408, 2131558407),
            listOf(R.id.iv_program_up, R.id.rv_program, 2131558411, 2131558410),
            listOf(R.id.iv_program_down, R.id.rv_program, 2131558411, 2131558410),
            listOf(R.id.iv_tv_ok, R.id.rl_tv, 2131558416, 2131558415),
            listOf(R.id.iv_tv_up, R.id.rl_tv, 2131558416, 2131558415),
            listOf(R.id.iv_tv_down, R.id.rl_tv, 2131558416, 2131558415),
            listOf(R.id.iv_tv_left, R.id.rl_tv, 2131558416, 2131558415),
            listOf(R.id.iv_tv_right, R.id.rl_tv, 2131558416, 2131558415))
        // Each row is split into the touched key, the view that changes, and its pressed and
        // normal resources.
        for ((keyId, shownId, pressed, normal) in keys) {
            val key = activity.findViewById<View>(keyId)
            // Some keys share one container: volume up and down both change rv_volume, and the
            // direction keys and OK all change rl_tv.
            val shown = activity.findViewById<View>(shownId)
            ShadowToast.reset()
            touch(key, MotionEvent.ACTION_DOWN)
            assertEquals("请点击电源键进行适配", ShadowToast.getTextOfLatestToast())
            assertEquals(pressed, look(shown))
            // A cancel restores the normal look just as a release would.
            touch(key, MotionEvent.ACTION_CANCEL)
            assertEquals(normal, look(shown))
        }
        activity.findViewById<ImageView>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aBoxRemoteIsRecordedAsABox() {
        remote("当贝", "机顶盒")
        // A set-top box is recorded with type code 3.
        assertEquals(RemoteDevice(3, "机顶盒", 2131558447, "当贝"), BrandStore.remotes.last())
        val count = BrandStore.remotes.size
        remote(null, "机顶盒")
        // A null brand adds no entry to the list.
        assertEquals(count, BrandStore.remotes.size)
    }

    @Test
    fun cancellingThePowerDialogCountsUpButNeverPastTheTotal() {
        val activity = remote("海信", "电视")
        val dialog = activity.pressPower()!!
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.tv_cancel).performClick()
        assertFalse(dialog.isShowing)
        // A cancel moves the candidate index from 1 to 2.
        assertEquals("海信(2/${activity.count})", activity.title())

        // With the index already at the total, cancelling leaves it there instead of going past
        // it.
        activity.index = activity.count
        activity.pressPower()!!.findViewById<TextView>(R.id.tv_cancel).performClick()
        assertEquals("海信(${activity.count}/${activity.count})", activity.title())
    }

    @Test
    fun confirmingTurnsThePowerOnAndLaterPressesToggleIt() {
        val activity = remote("创维", "电视")
        activity.pressPower()!!.findViewById<TextView>(R.id.tv_confirm).performClick()
        val power = activity.findViewById<TextView>(R.id.tv_power)
        // Confirming drops the counter from the title and changes the power label's colour.
        assertEquals("创维", activity.title())
        assertEquals(activity.getColor(2131099698), power.currentTextColor)

        ShadowToast.reset()
        touch(activity.findViewById(R.id.iv_tv_home), MotionEvent.ACTION_DOWN)
        // Once power is confirmed, keys no longer show the prompt.
        assertNull(ShadowToast.getTextOfLatestToast())

        ShadowDialog.reset()
        // A later power press opens no dialog; it turns the power back off, changes the colour
        // again and brings the key prompt back.
        assertNull(activity.pressPower())
        assertEquals(activity.getColor(2131099704), power.currentTextColor)
        touch(activity.findViewById(R.id.iv_tv_home), MotionEvent.ACTION_DOWN)
        assertEquals("请点击电源键进行适配", ShadowToast.getTextOfLatestToast())
    }
}
