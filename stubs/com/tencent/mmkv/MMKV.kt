// Stand-in for MMKV (its served AAR holds Android-only native code that cannot load on a JVM):
// an in-process key-value store.
package com.tencent.mmkv

class MMKV private constructor() {
    private val values = HashMap<String, Int>()

    fun encode(key: String, value: Int): Boolean {
        values[key] = value
        return true
    }

    fun getInt(key: String, defaultValue: Int): Int = values[key] ?: defaultValue

    companion object {
        private val default = MMKV()

        @JvmStatic
        fun defaultMMKV(): MMKV = default
    }
}
