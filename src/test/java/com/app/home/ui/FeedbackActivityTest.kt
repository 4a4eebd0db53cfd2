/*
 * Drives FeedbackActivity through its views: text is typed, the commit button tapped, and the main
 * looper idled so posted work and toasts settle. Sent feedback is read back from the "storage"
 * shared preferences under Storage.FEEDBACK as a JSON array of objects, and a missing entry counts
 * as an empty array. The tests cover the stored fields, the type code for each radio choice,
 * refusal of a bad phone or blank content, the length warning and the customer-service dialog.
 */
package com.app.home.ui

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.data.repository.local.Storage
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.rx.handset.clever.AppTestCase
import com.rx.handset.clever.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class FeedbackActivityTest : AppTestCase() {

    private fun feedback(): FeedbackActivity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()

    private fun FeedbackActivity.send(content: String, phone: String) {
        findViewById<EditText>(R.id.et_idea).setText(content)
        findViewById<EditText>(R.id.et_phone).setText(phone)
        // Resetting first ensures the latest toast comes from this send and not from an earlier
        // one.
        ShadowToast.reset()
        findViewById<TextView>(R.id.tv_commit).performClick()
        // Idling runs any work the commit posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A missing key gives an empty array, so a fresh activity starts with a count of zero.
     */
    private fun stored(activity: FeedbackActivity): JsonArray =
        activity.getSharedPreferences("storage", Context.MODE_PRIVATE).getString(Storage.FEEDBACK, null)
            ?.let { JsonParser.parseString(it).asJsonArray } ?: JsonArray()

    @Test
    fun goodFeedbackIsKeptThenTheResultShowsAndTheScreenCloses() {
        val activity = feedback()
        activity.findViewById<RadioGroup>(R.id.rg_feedback).check(R.id.rb_gz)
        // The spaces around the content are trimmed before storing, as the content check below
        // shows.
        activity.send("  遥控器很好用  ", "13812345678")

        val saved = stored(activity).single().asJsonObject
        assertEquals("ykqwyjljw", saved.get("appSource").asString)
        assertEquals("1.0.0", saved.get("appVersion").asString)
        assertEquals("遥控器很好用", saved.get("content").asString)
        assertEquals("13812345678", saved.get("contactInformation").asString)
        // The rb_gz choice is stored as type code 3.
        assertEquals(3, saved.get("feedbackType").asInt)
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachChoiceSendsItsTypeCodeAndIsHighlighted() {
        // The codes are not consecutive: the last choice sends 99, not 4.
        val choices = mapOf(R.id.rb_jy to 1, R.id.rb_ts to 2, R.id.rb_gz to 3, R.id.rb_qt to 99)
        for ((choice, code) in choices) {
            val activity = feedback()
            activity.findViewById<RadioGroup>(R.id.rg_feedback).check(choice)
            for (button in choices.keys) {
                // Only the checked button takes the first colour, and every other button keeps the
                // second.
                val colour = activity.getColor(if (button == choice) 2131099699 else 2131099702)
                assertEquals(colour, activity.findViewById<RadioButton>(button).currentTextColor)
            }
            activity.send("好", "13912345678")
            // last() reads the newest entry, since each send appends to the stored array.
            assertEquals(code, stored(activity).last().asJsonObject.get("feedbackType").asInt)
        }
    }

    @Test
    fun aBadPhoneOrBlankContentIsRefusedAndNothingIsSent() {
        val activity = feedback()
        // Here the phone fails because its second digit is 2.
        activity.send("", "12345678901") // the phone is checked first
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        activity.send("内容", "1381234567")
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        // Whitespace-only content counts as blank even when the phone is valid.
        activity.send(" \n ", "13812345678")
        assertEquals("反馈内容或者联系人不能为空", ShadowToast.getTextOfLatestToast())
        // None of the refused sends stored anything, and the screen stays open.
        assertEquals(0, stored(activity).size())
        assertFalse(activity.isFinishing)

        // Typing alone raises the limit toast at 200 characters, with no commit needed.
        activity.findViewById<EditText>(R.id.et_idea).setText("字".repeat(200))
        assertEquals("已达到最大输入限制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun customerServiceCopiesTheNumberAndCloses() {
        val activity = feedback()
        activity.findViewById<TextView>(R.id.tv_lxkf).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        // The number is copied to the clipboard and confirmed with a toast.
        dialog.findViewById<TextView>(R.id.tv_qkf).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("123456789", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        // The close area dismisses the dialog, which can also be cancelled by touching outside it.
        dialog.findViewById<android.view.View>(R.id.ll_giveup_success).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside)
    }
}
