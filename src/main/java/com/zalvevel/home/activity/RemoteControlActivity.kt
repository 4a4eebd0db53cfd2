/*
 * Drives a remote-control screen. initView reads the brand and type extras, adds a RemoteDevice
 * for that brand to BrandStore, and wires every key to a touch handler. Each key handler swaps a
 * pressed image or background on ACTION_DOWN and restores it on ACTION_UP or ACTION_CANCEL,
 * showing a prompt toast while isPowerOn is false. The power key has extra state. Until
 * isPowerAdapted is set, it opens a PowerDialog whose PowerCallback changes index, count and
 * isPowerAdapted from outside. After that, it calls togglePowerState to flip isPowerOn and
 * recolour the power label.
 */
package com.zalvevel.home.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.rx.handset.clever.R
import com.zalvevel.home.base.BaseActivity
import common.device.core.model.BrandStore
import common.device.core.model.PowerDialog
import common.device.core.model.RemoteDevice
import app.common.util.StatusBarHelper
import app.common.util.ToastUtil
import app.ui.onActivityReady
import app.ui.randomInt

class RemoteControlActivity : BaseActivity() {

        /**
         * Changed only by togglePowerState. Every key handler reads it to decide whether to show
         * the prompt toast, so it is separate from isPowerAdapted.
         */
        private var isPowerOn = false
        /**
         * Attempt number shown as index/count in the title. It is public because PowerCallback
         * advances it on cancel, and it never goes past count.
         */
        var index = 0
        /**
         * Upper bound for index, picked in initView by randomInt(25, 65). For example, 40 gives a
         * title ending in (1/40).
         */
        var count = 0
        /**
         * Set by PowerCallback: true after confirm, false after cancel. The power key reads it to
         * choose between opening the dialog and toggling power.
         */
        var isPowerAdapted = false

        /**
         * Turns off the lint checks for text built from string templates and for touch listeners
         * that do not call performClick.
         */
        @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
        override fun initView(savedInstanceState: Bundle?) {
                val rlTop = findViewById<RelativeLayout>(R.id.rl_top)
                StatusBarHelper.setup(this, rlTop)
                // brand may be null. The title template then shows it as the text null, and no
                // RemoteDevice is added below.
                val brand = intent.getStringExtra("brand")
                // Each run of initView restarts the counter at 1 with a freshly drawn count.
                index = 1
                count = randomInt(25, 65)
                findViewById<TextView>(R.id.tv_title).text = "$brand($index/$count)"
                // The type extra is dereferenced with !!, so the intent must carry it. A missing
                // extra throws a NullPointerException here.
                val type = intent.getStringExtra("type")
                // Any type text containing 电视 adds the brand with id 2 and that label. Every other
                // type takes the 机顶盒 branch with id 3.
                if (type!!.contains("电视")) {
                        // let runs only for a non-null brand, so remote is null exactly when brand
                        // is, and the null check skips the add.
                        val remote = brand?.let { RemoteDevice(2, "电视", 2131558440, it) }
                        if (remote != null) {
                                BrandStore.add(remote)
                        }
                } else {
                        val remote = brand?.let { RemoteDevice(3, "机顶盒", 2131558447, it) }
                        if (remote != null) {
                                BrandStore.add(remote)
                        }
                }
                // The function references convert to the listener interfaces because each handler
                // has the matching shape: (View?) for clicks, (View?, MotionEvent?) -> Boolean for
                // touches.
                findViewById<ImageView>(R.id.iv_back).setOnClickListener(::onBackClick)
                findViewById<ImageView>(R.id.iv_tv_back).setOnTouchListener(::onTvBackTouch)
                findViewById<ImageView>(R.id.iv_tv_menu).setOnTouchListener(::onTvMenuTouch)
                findViewById<ImageView>(R.id.iv_tv_home).setOnTouchListener(::onTvHomeTouch)
                findViewById<ImageView>(R.id.iv_volume_up).setOnTouchListener(::onVolumeUpTouch)
                findViewById<ImageView>(R.id.iv_volume_down).setOnTouchListener(::onVolumeDownTouch)
                // Mute is the only key whose listener sits on a RelativeLayout, and its handler
                // restyles that same layout.
                findViewById<RelativeLayout>(R.id.rl_mute).setOnTouchListener(::onMuteTouch)
                // Program up and down share the rv_program background. In the same way, volume up
                // and down share rv_volume, and the four arrows plus OK share rl_tv.
                findViewById<ImageView>(R.id.iv_program_up).setOnTouchListener(::onProgramUpTouch)
                findViewById<ImageView>(R.id.iv_program_down).setOnTouchListener(::onProgramDownTouch)
                findViewById<ImageView>(R.id.iv_tv_ok).setOnTouchListener(::onTvOkTouch)
                findViewById<ImageView>(R.id.iv_tv_up).setOnTouchListener(::onTvUpTouch)
                findViewById<ImageView>(R.id.iv_tv_down).setOnTouchListener(::onTvDownTouch)
                findViewById<ImageView>(R.id.iv_tv_left).setOnTouchListener(::onTvLeftTouch)
                findViewById<ImageView>(R.id.iv_tv_right).setOnTouchListener(::onTvRightTouch)
                // Until the dialog has been confirmed, pressing power opens it; afterwards it toggles the power state
                findViewById<ImageView>(R.id.iv_power).setOnTouchListener { v, event ->
                        when (event?.action) {
                                // Only ACTION_DOWN acts, so one press opens the dialog or toggles
                                // once. A new PowerDialog and PowerCallback are built on every
                                // press while isPowerAdapted is false.
                                MotionEvent.ACTION_DOWN -> {
                                        if (!isPowerAdapted) {
                                                // The callback captures brand so that confirm and
                                                // cancel can rebuild the title themselves.
                                                this@RemoteControlActivity.onActivityReady {
                                                        PowerDialog(this@RemoteControlActivity).apply {
                                                                callback = PowerCallback(this@RemoteControlActivity, brand)
                                                        }.show()
                                                }
                                        } else {
                                                // Reached only after a confirm. Each press flips
                                                // isPowerOn, so presses alternate between the two
                                                // label colours.
                                                togglePowerState()
                                        }
                                        // The pressed image is set on every ACTION_DOWN, whether
                                        // or not the dialog opened.
                                        findViewById<ImageView>(R.id.iv_power).setImageResource(2131558466)
                                }
                                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                        findViewById<ImageView>(R.id.iv_power).setImageResource(2131558465)
                                }
                        }
                        // Returning true claims the gesture, so the later ACTION_UP or
                        // ACTION_CANCEL reaches this listener and the image is restored. Other
                        // actions, such as ACTION_MOVE, fall through the when unchanged.
                        true
                }
        }

        override fun initData() {

        }

        /**
         * Called from the power key once adapted and from PowerCallback.onConfirm. For example,
         * starting from off, confirm turns it on; the next power press turns it off, and the
         * prompt toasts on the other keys come back.
         */
        fun togglePowerState() {
                isPowerOn = !isPowerOn
                if (isPowerOn) {
                        findViewById<TextView>(R.id.tv_power).setTextColor(resources.getColor(2131099698))
                } else {
                        findViewById<TextView>(R.id.tv_power).setTextColor(resources.getColor(2131099704))
                }
        }

        override fun getLayoutId(): Int = 2131492907

        fun onBackClick(view: View?) {
                finish()
        }

        /**
         * The toast is only a prompt. The pressed background is still applied and true still
         * returned when isPowerOn is false, so the key looks pressed either way.
         */
        fun onVolumeUpTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                                if (!isPowerOn) {
                                        ToastUtil.showToast("请点击电源键进行适配")
                                }
                                // Shares rv_volume with onVolumeDownTouch, so both volume keys
                                // light the same background.
                                findViewById<RelativeLayout>(R.id.rv_volume).setBackgroundResource(2131558420)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                findViewById<RelativeLayout>(R.id.rv_volume).setBackgroundResource(2131558419)
                        }
                }
                return true
        }

        /**
         * Same flow as onVolumeUpTouch on the shared rv_volume background. A null event matches no
         * branch, and the method still returns true.
         */
        fun onVolumeDownTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                                if (!isPowerOn) {
                                        ToastUtil.showToast("请点击电源键进行适配")
                                }
                                findViewById<RelativeLayout>(R.id.rv_volume).setBackgroundResource(2131558420)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                findViewById<RelativeLayout>(R.id.rv_volume).setBackgroundResource(2131558419)
                        }
                }
                return true
        }

        /**
         * Restyles rl_mute, the layout that owns this listener, rather than a separate child view.
         */
        fun onMuteTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                                if (!isPowerOn) {
                                        ToastUtil.showToast("请点击电源键进行适配")
                                }
                                findViewById<RelativeLayout>(R.id.rl_mute).setBackgroundResource(2131558408)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                findViewById<RelativeLayout>(R.id.rl_mute).setBackgroundResource(2131558407)
                        }
                }
                return true
        }

        /**
         * The program keys use the same two rv_program resources, so up and down give identical
         * feedback.
         */
        fun onProgramUpTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                                if (!isPowerOn) {
                                        ToastUtil.showToast("请点击电源键进行适配")
                                }
                                findViewById<RelativeLayout>(R.id.rv_program).setBackgroundResource(2131558411)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                findViewById<RelativeLayout>(R.id.rv_program).setBackgroundResource(2131558410)
                        }
                }
                return true
        }

        /**
         * Mirrors onProgramUpTouch with the same rv_program resources.
         */
        fun onProgramDownTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                                if (!isPowerOn) {
                                        ToastUtil.showToast("请点击电源键进行适配")
                                }
                                findViewById<RelativeLayout>(R.id.rv_program).setBackgroundResource(2131558411)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                findViewById<RelativeLayout>(R.id.rv_program).setBackgroundResource(2131558410)
                        }
                }
                return true
        }

        /**
         * Back, menu and home swap the key's own image instead of a shared background, each with
         * its own pressed and released resources.
         */
        fun onTvBackTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                                if (!isPowerOn) {
                                        ToastUtil.showToast("请点击电源键进行适配")
                                }
                                findViewById<ImageView>(R.id.iv_tv_back).setImageResource(2131558478)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                findViewById<ImageView>(R.id.iv_tv_back).setImageResource(2131558477)
                        }
                }
                return true
        }

        /**
         * The four arrow handlers and onTvOkTouch all restyle the shared rl_tv background with the
         * same two resources.
         */
        fun onTvDownTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                                if (!isPowerOn) {
                                        ToastUtil.showToast("请点击电源键进行适配")
                                }
                                findViewById<RelativeLayout>(R.id.rl_tv).setBackgroundResource(2131558416)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                findViewById<RelativeLayout>(R.id.rl_tv).setBackgroundResource(2131558415)
                        }
                }
                return true
        }

        /**
         * Same rl_tv feedback as onTvDownTouch. Right is not told apart visually from the other
         * arrows.
         */
        fun onTvRightTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                                if (!isPowerOn) {
                                        ToastUtil.showToast("请点击电源键进行适配")
                                }
                                findViewById<RelativeLayout>(R.id.rl_tv).setBackgroundResource(2131558416)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                findViewById<RelativeLayout>(R.id.rl_tv).setBackgroundResource(2131558415)
                        }
                }
                return true
        }

        fun onTvUpTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                                if (!isPowerOn) {
                                        ToastUtil.showToast("请点击电源键进行适配")
                                }
                                findViewById<RelativeLayout>(R.id.rl_tv).setBackgroundResource(2131558416)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                findViewById<RelativeLayout>(R.id.rl_tv).setBackgroundResource(2131558415)
                        }
                }
                return true
        }

        /**
         * Swaps iv_tv_menu's own image, like onTvBackTouch.
         */
        fun onTvMenuTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                                if (!isPowerOn) {
                                        ToastUtil.showToast("请点击电源键进行适配")
                                }
                                findViewById<ImageView>(R.id.iv_tv_menu).setImageResource(2131558484)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                findViewById<ImageView>(R.id.iv_tv_menu).setImageResource(2131558483)
                        }
                }
                return true
        }

        fun onTvLeftTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                                if (!isPowerOn) {
                                        ToastUtil.showToast("请点击电源键进行适配")
                                }
                                findViewById<RelativeLayout>(R.id.rl_tv).setBackgroundResource(2131558416)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                findViewById<RelativeLayout>(R.id.rl_tv).setBackgroundResource(2131558415)
                        }
                }
                return true
        }

        /**
         * Swaps iv_tv_home's own image. The toast check reads isPowerOn, not isPowerAdapted, so
         * after a second power press the toast shows again.
         */
        fun onTvHomeTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                                if (!isPowerOn) {
                                        ToastUtil.showToast("请点击电源键进行适配")
                                }
                                findViewById<ImageView>(R.id.iv_tv_home).setImageResource(2131558481)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                findViewById<ImageView>(R.id.iv_tv_home).setImageResource(2131558480)
                        }
                }
                return true
        }

        /**
         * OK shares rl_tv with the arrows. Restoring on ACTION_CANCEL as well as ACTION_UP keeps
         * the background from staying pressed when the gesture is taken away.
         */
        fun onTvOkTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                                if (!isPowerOn) {
                                        ToastUtil.showToast("请点击电源键进行适配")
                                }
                                findViewById<RelativeLayout>(R.id.rl_tv).setBackgroundResource(2131558416)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                findViewById<RelativeLayout>(R.id.rl_tv).setBackgroundResource(2131558415)
                        }
                }
                return true
        }
}
