/*
 * The base activity sets the layout before initView, so tv_pet_name exists there; a missing extra
 * gives null, which the TextView shows as empty.
 */
package com.petapp.home.detail

import android.os.Bundle
import android.widget.TextView
import com.rx.handset.clever.R
import com.zalvevel.home.base.BaseActivity

/**
 * Shows the pet named by the "petName" extra.
 */
class PetDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_pet_detail

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_pet_name).text = intent.getStringExtra("petName")
    }

    override fun initData() {
    }
}
