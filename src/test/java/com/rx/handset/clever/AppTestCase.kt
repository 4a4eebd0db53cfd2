package com.rx.handset.clever

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric makes a new BaseApplication, which starts Koin, for every test: Koin is stopped
 * after each one.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestCase {

    @After
    fun stopAppKoin() {
        stopKoin()
    }

    /** Runs the main looper until condition holds, for work that other threads hand back to it. */
    fun idleUntil(condition: () -> Boolean) {
        val deadline = System.nanoTime() + 15_000_000_000L
        while (!condition()) {
            assertTrue("timed out", System.nanoTime() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
    }
}
