/*
 * Tests the shared UI helpers under Robolectric: phone and text checks, the logged-out rule,
 * random ranges, brand lists, view and colour extensions, activity callbacks, toasts posted from
 * another thread, the stored theme and the agreement flag. Values are read back through the same
 * helpers that wrote them, and the theme test assumes nothing has yet been stored under the
 * "theme" key.
 */
package app.ui

import android.app.Activity
import android.os.Looper
import android.util.TypedValue
import android.widget.TextView
import app.settings.AppSettings
import com.app.base.BaseApplication
import com.rx.handset.clever.AppTestCase
import com.rx.handset.clever.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class UiHelpersTest : AppTestCase() {

    @Test
    fun phoneNumbersAreElevenDigitsFrom13To19() {
        // The second digit may run from 3 to 9, so 3 and 9 both pass as the two ends of that
        // range.
        assertTrue(isValidPhone("13812345678"))
        assertTrue(isValidPhone("19912345678"))
        // A second digit of 2 is outside that range, so the number fails even though it has eleven
        // digits.
        assertFalse(isValidPhone("12812345678"))
        // Ten digits fail here and twelve fail on the next line, so the length must be exactly
        // eleven.
        assertFalse(isValidPhone("1381234567"))
        assertFalse(isValidPhone("138123456789"))
        assertFalse(isValidPhone("1381234567a"))
        // Null is rejected with false rather than an exception.
        assertFalse(isValidPhone(null))
    }

    @Test
    fun chineseTextOrATrailingN() {
        assertTrue(hasChineseText("remote遥控"))
        // "LGN" has no Chinese character but passes because it ends in N, while "LG" with neither
        // fails.
        assertTrue(hasChineseText("LGN"))
        assertFalse(hasChineseText("LG"))
    }

    @Test
    fun onlyCode501WithItsExactMessageMeansLoggedOut() {
        // Both the code and the whole message must match: a shorter message or code 500 is not
        // treated as logged out.
        assertTrue(isNotLoggedIn(501, "请先登录"))
        assertFalse(isNotLoggedIn(501, "请登录"))
        assertFalse(isNotLoggedIn(500, "请先登录"))
    }

    @Test
    fun randomIntCoversBothEnds() {
        // With 500 draws from three values, missing one is vanishingly unlikely, so getting
        // exactly {3, 4, 5} shows that both bounds are inclusive.
        val seen = (1..500).map { randomInt(3, 5) }.toSet()
        assertEquals(setOf(3, 4, 5), seen)
    }

    @Test
    fun brandListsAreNewEachCall() {
        for (brands in listOf(::getTvBrands, ::getPhoneBrands, ::getApplianceBrands, ::getBoxBrands, ::getTvBoxBrands, ::getTvBrandsExtended)) {
            val first = brands()
            // Clearing the first result must not empty a later one, so each call has to build its
            // own list.
            first.clear()
            assertTrue(brands().isNotEmpty())
        }
        assertEquals("格力", getTvBrands().first())
        assertEquals(31, getTvBoxBrands().size)
    }

    @Test
    fun viewsColoursAndThemeAttributes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TextView(activity)
        var clicked: TextView? = null
        // The click block runs with the view as its receiver, which is why `this` is the clicked
        // view.
        view.click { clicked = this }
        view.performClick()
        assertSame(view, clicked)

        assertEquals(0xFF2F80ED.toInt(), view.getViewColor(R.color.flat_blue))
        assertEquals(0xFF222222.toInt(), activity.getCompatColor(R.color.colorMainText))
        // the theme's text colour is a reference to a colour resource, which is followed
        val value = TypedValue()
        // The call both returns the resolved id and fills value.resourceId, and the two must
        // agree.
        val id = value.resolveThemeResourceId(android.R.attr.textColorPrimary, activity.theme)
        assertEquals(id, value.resourceId)
        assertEquals("color", activity.resources.getResourceTypeName(id))
    }

    @Test
    fun callbacksRunWhenGivenAndToastsReachTheMainThread() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ran = mutableListOf<String>()
        activity.afterActivity { ran += "after" }
        activity.onActivityReady { ran += "ready" }
        activity.onActivityResumed { ran += "resumed" }
        // A null callback is ignored, so the list still holds only three entries.
        activity.afterActivity(null)
        assertEquals(listOf("after", "ready", "resumed"), ran)

        val worker = Thread { showToastAsync("已保存") }
        worker.start()
        worker.join()
        // The worker only posts the toast to the main looper, so nothing appears until that looper
        // is idled.
        assertNull(ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theStoredThemeOrTheDefault() {
        // This is the default theme id, returned when nothing is stored under "theme".
        assertEquals(2131820552, getTheme())
        MMKV.defaultMMKV().encode("theme", R.style.ServiceDialog)
        assertEquals(R.style.ServiceDialog, getTheme())
    }

    @Test
    fun agreementStatusReadsFalseUntilSet() {
        assertFalse(AppSettings.getAgreementStatus())
        AppSettings.setAgreementStatus(true)
        assertTrue(AppSettings.getAgreementStatus())
        // The flag lives in the "app_config" shared preferences under "agreement_status".
        assertTrue(BaseApplication.getAppContext().getSharedPreferences("app_config", 0).getBoolean("agreement_status", false))
        AppSettings.setAgreementStatus(false)
        assertFalse(AppSettings.getAgreementStatus())
    }
}
