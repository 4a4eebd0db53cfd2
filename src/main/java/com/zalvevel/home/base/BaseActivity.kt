package com.zalvevel.home.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Sets getLayoutId() as content, then calls initView and initData in that order.
 */
abstract class BaseActivity : FragmentActivity() {

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView(savedInstanceState)
        initData()
    }
}
