package com.app.home.base

import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * The plain base activity with a presenter: created by createPresenter() on first use, and
 * observed through observeData() once the views are set up.
 */
abstract class BaseActivity<P : ViewModel> : com.zalvevel.home.base.BaseActivity() {

    protected val presenter: P by lazy { createPresenter() }

    abstract fun createPresenter(): P

    abstract fun observeData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeData()
    }
}
