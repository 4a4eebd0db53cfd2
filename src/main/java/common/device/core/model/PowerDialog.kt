package common.device.core.model

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import com.rx.handset.clever.R

/**
 * Asks whether the device answered the power key. Each button hands the answer to callback and
 * closes the dialog.
 */
class PowerDialog(activity: Activity) : Dialog(activity) {

    var callback: Callback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_power)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            callback?.onConfirm()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            callback?.cancel()
            dismiss()
        }
    }

    interface Callback {
        fun onConfirm()
        fun cancel()
    }
}
