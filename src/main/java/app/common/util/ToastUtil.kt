package app.common.util

import android.widget.Toast
import com.app.base.BaseApplication

object ToastUtil {
    /**
     * Shows a short toast with the application context.
     */
    fun showToast(text: String) {
        Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT).show()
    }
}
