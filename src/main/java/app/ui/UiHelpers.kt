/*
 * Top-level helpers for views, colors, phone validation, random numbers, toasts and fixed brand
 * name lists. The Activity extensions only run a nullable callback inline, with no lifecycle
 * check. getViewColor delegates to getCompatColor, which goes through ContextCompat. Each brand
 * list is built new on every call, so callers may change their copy.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.app.base.BaseApplication

import java.util.Random
import java.util.regex.Pattern

import app.util.MainThread

/**
 * 回调不为空时执行回调
 */
fun Activity.afterActivity(after: (() -> Unit)?) {
    // Runs at once on the caller's thread; a null callback is skipped.
    after?.invoke()
}

/**
 * 判断字符串里有没有中文字符，或是否以"N"结尾
 */
fun hasChineseText(str: String?): Boolean {
    // True if any single character lies in U+4E00 to U+9FA5, otherwise if the text ends with N;
    // e.g. "ABN" is true through the suffix.
    return Pattern.compile("[\u4E00-\u9FA5]").matcher(str).find() || str!!.endsWith("N")
}

/**
 * 是否未登录（code=501 且消息为"请先登录"）
 */
fun isNotLoggedIn(code: Int, msg: String): Boolean {
    // Both the code 501 and the exact message must match; an empty message fails.
    return code == 501 && msg.isNotEmpty() && msg == "请先登录"
}

/**
 * 点击监听辅助
 */
fun <T : View> T.click(block: T.() -> Unit) {
    setOnClickListener {
        // The listener receives a plain View, so it is cast back to T for the typed block.
        @Suppress("UNCHECKED_CAST")
        block.invoke(it as T)
    }
}

/**
 * 目前不做任何处理
 */
fun Activity.bindViewGroup(viewGroup: ViewGroup, deep: Int = 0) {
}


/**
 *  获取品牌列表
 */
fun getTvBrands(): ArrayList<String> {
    return arrayListOf(
        "格力", "美的", "海尔", "志高", "奥克斯", "彩星", "海信", "创维", "TCL", "春兰",
        "小米", "京东", "苏宁", "国美", "华为", "三星", "飞利浦", "松下", "东芝", "大金",
        "三菱", "日立", "科龙", "华凌", "HITACHI", "格兰仕", "LG", "开利", "特灵", "富士通将军",
        "扬子", "新科", "荣事达", "澳柯玛", "月兔", "伊莱克斯"
    )
}

/**
 *  获取品牌列表
 */
fun getPhoneBrands(): ArrayList<String> {
    val branchs = arrayListOf<String>()
    branchs.add("索尼")
    branchs.add("创维")
    branchs.add("TCL")
    branchs.add("康佳")
    branchs.add("步步高")
    branchs.add("三星")
    branchs.add("夏普")
    branchs.add("小米")
    return branchs
}

/**
 *  获取品牌列表
 */
fun getApplianceBrands(): ArrayList<String> {
    return arrayListOf(
        "格力", "美的", "海尔", "志高", "奥克斯", "彩星", "海信", "创维"
    )
}

/**
 *  获取盒子品牌
 */
fun getBoxBrands(): ArrayList<String> {
    return arrayListOf(
        "小米", "当贝", "赛米尼", "魔百盒", "天诚", "华为", "鲸威", "爱华"
    )
}

/**
 * 获取品牌列表
 */
fun getTvBoxBrands(): ArrayList<String> {
    val branchs = arrayListOf<String>()
    branchs.add("索尼")
    branchs.add("创维")
    branchs.add("TCL")
    branchs.add("康佳")
    branchs.add("步步高")
    branchs.add("三星")
    branchs.add("夏普")
    branchs.add("小米")
    branchs.add("LG")
    branchs.add("厦华XOCECO")
    branchs.add("东芝")
    branchs.add("乐视")
    branchs.add("上广电")
    branchs.add("熊猫")
    branchs.add("清华同方")
    branchs.add("荣耀")
    branchs.add("华为")
    branchs.add("松下")
    branchs.add("高路华")
    branchs.add("创佳")
    branchs.add("海信")
    branchs.add("酷开")
    branchs.add("金凤")
    branchs.add("飞跃")
    branchs.add("上海")
    branchs.add("红梅")
    branchs.add("日立")
    branchs.add("戴尔")
    branchs.add("海尔")
    branchs.add("三菱")
    branchs.add("飞利浦")
    return branchs
}

fun getTvBrandsExtended(): ArrayList<String> {
    val branchs = arrayListOf<String>()
    branchs.add("创维Skyworth")
    branchs.add("中兴ZTE")
    branchs.add("烽火FiberHome")
    branchs.add("Jezetek九洲")
    branchs.add("同洲COSHIP")
    branchs.add("高斯贝尔GOSPELL")
    branchs.add("安卓盒子")
    branchs.add("Newland新大陆")
    branchs.add("东方广视")
    branchs.add("捷赫ZINWELL")
    branchs.add("小米")
    branchs.add("腾讯极光")
    branchs.add("当贝")
    branchs.add("鲸威")
    branchs.add("爱华")
    branchs.add("爱奇艺电视果")
    branchs.add("SUAMSNIG")
    branchs.add("赛米尼")
    branchs.add("魔百盒")
    branchs.add("天诚")
    branchs.add("泰捷WEBOX")
    branchs.add("华为")
    branchs.add("Apple TV")
    branchs.add("海美迪HIMEDIA")
    branchs.add("荣耀")
    branchs.add("天猫魔盒")
    return branchs
}

/**
 * 通过View的context获取颜色
 */
fun View.getViewColor(colorRes: Int): Int {
    // Delegates to getCompatColor with this view's context.
    return context.getCompatColor(colorRes)
}

/**
 * 通过Resources.Theme拿到属性ID
 */
fun TypedValue.resolveThemeResourceId(id: Int, theme: Resources.Theme): Int {
    // Fills this TypedValue in place, following references to the final resource, then returns its
    // resourceId.
    theme.resolveAttribute(id, this, true)
    return resourceId
}

/**
 * 获得color
 */
fun Context.getCompatColor(@ColorRes colorRes: Int) =
    ContextCompat.getColor(this, colorRes)

/**
 * 判断是否有效号码
 */
fun isValidPhone(mobiles: String?): Boolean {
    var valid = false
    try {
        // Eleven digits, starting with 1 and a second digit from 3 to 9; e.g. 13812345678 matches,
        // 12812345678 does not.
        val p = Pattern.compile("^1[3-9]\\d{9}$")
        // A null input makes matcher throw; the catch leaves valid false.
        val phoneMatcher = p.matcher(mobiles)
        valid = phoneMatcher.matches()
    } catch (e: Exception) {

    }
    return valid
}

/**
 * 生成一个范围内的随机int
 */
fun randomInt(minInt: Int, maxInt: Int): Int {
    // Both bounds are inclusive: randomInt(3, 5) takes nextInt(3) in 0..2 and adds 3, giving 3..5;
    // if maxInt is below minInt the bound is not positive and nextInt throws.
    return Random().nextInt(maxInt - minInt + 1) + minInt
}

/**
 * 异步显示toast
 */
fun showToastAsync(str: String) {
    // The toast is built and shown inside the block given to MainThread.execute, using the
    // application context and the long duration.
    MainThread.execute {
        Toast.makeText(
            BaseApplication.getAppContext(), str, Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * 回调不为空时执行回调
 */
fun Activity.onActivityReady(action: (() -> Unit)?) {
    // Same as afterActivity: invokes the callback immediately if it is not null.
    action?.invoke()
}

/**
 * 回调不为空时执行回调
 */
fun Activity.onActivityResumed(action: (() -> Unit)?) {
    // Also runs immediately; nothing here waits for the Activity to resume.
    action?.invoke()
}
