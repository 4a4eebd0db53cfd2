/*
 * Reacts to the power dialog's answer by updating the hosting RemoteControlActivity: on confirm it
 * marks power as adapted, shows only the brand as the title, and toggles power.
 */
package com.zalvevel.home.activity

import android.widget.TextView
import com.rx.handset.clever.R
import common.device.core.model.PowerDialog

class PowerCallback(private val activity: RemoteControlActivity, private val brand: String?) : PowerDialog.Callback {

        override fun onConfirm() {
                activity.isPowerAdapted = true
                activity.findViewById<TextView>(R.id.tv_title).text = "$brand"
                activity.togglePowerState()
        }

        /**
         * Declining advances the attempt counter, stopping at count, and restores the
         * brand(index/count) title.
         */
        override fun cancel() {
                activity.isPowerAdapted = false
                if (activity.index < activity.count) {
                        activity.index += 1
                }
                activity.findViewById<TextView>(R.id.tv_title).text = "$brand(${activity.index}/${activity.count})"
        }
}
