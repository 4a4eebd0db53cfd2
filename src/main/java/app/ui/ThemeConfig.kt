/*
 * Reads the saved theme style from default MMKV and exposes one lazily created Gson.
 */
package app.ui

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

fun getTheme(): Int {
    val mmkv = MMKV.defaultMMKV()
    // 默认主题的样式资源ID
    return mmkv.getInt("theme", 2131820552)
}

val gson: Gson by lazy { Gson() }
