package com.app.home.launch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lorlaza.home.HomeActivity

/**
 * The launcher's entry: opens HomeActivity and leaves the back stack.
 */
class LaunchActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
