/*
 * Builds an AppRequestManager directly, with a hand-made lifecycle and an empty request tree. It
 * loads a 4×4 bitmap into an ImageView through App-typed options and builder calls. It then checks
 * by reflection that the manager's stored default options were turned into AppRequestOptions.
 */
package app.di.modules

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.request.RequestOptions
import com.rx.handset.clever.AppTestCase
import com.rx.handset.clever.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class AppRequestManagerTest : AppTestCase() {

    private fun manager(activity: Activity): AppRequestManager {
        val lifecycle = object : Lifecycle {
            // Starting each listener as soon as it is added makes the manager active at once, so
            // requests run without a real lifecycle event.
            override fun addListener(listener: LifecycleListener) = listener.onStart()
            override fun removeListener(listener: LifecycleListener) {}
        }
        // No child request managers.
        val tree = RequestManagerTreeNode { emptySet() }
        return AppRequestManager(Glide.get(activity), lifecycle, tree, activity)
    }

    @Test
    fun aTypedRequestKeepsItsTypesAndLoadsIntoAnImageView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = manager(activity).setDefaultRequestOptions(RequestOptions().dontAnimate())
        val image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

        val options: AppRequestOptions = AppRequestOptions().placeholder(R.mipmap.icon_kaf).fitCenter()
        // The declared type compiles only if apply, override, centerCrop and skipMemoryCache each
        // return the App builder.
        val request: AppRequestBuilder<*> = manager.load(image).apply(options).override(4, 4).centerCrop().skipMemoryCache(true)
        val view = ImageView(activity)
        request.into(view)
        idleUntil { (view.drawable as? BitmapDrawable)?.bitmap?.width == 4 } // the image, not the 48 px placeholder
        // the plain default options were wrapped, so options merged from them keep the App type
        val defaults = RequestManager::class.java.getDeclaredField("requestOptions").apply { isAccessible = true }.get(manager)
        assertTrue(defaults is AppRequestOptions)
    }
}
