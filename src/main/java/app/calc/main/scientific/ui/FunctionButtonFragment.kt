/*
 * Shows the scientific function buttons and forwards each tap to the presenter as a fixed text
 * token. initView looks up ten buttons and registers this fragment as their single click listener,
 * so every tap lands in onClick. Before dispatching, onClick cancels the timer message queued on
 * the shared main-thread handler and sets the calculating flag on ScienceFragment. Each branch
 * then posts the same title-state value and appends its token. Views must exist before initView
 * runs, since it uses requireView.
 */
package app.calc.main.scientific.ui

import android.os.Handler
import android.view.View
import android.widget.TextView

import com.rx.handset.clever.R

import app.calc.main.base.BaseFragment
import app.calc.main.scientific.ScienceContract

/**
 * "计算" 函数按钮
 */
class FunctionButtonFragment(
    presenter: ScienceContract.Presenter,
    mHandler: Handler
) : BaseFragment(), View.OnClickListener {
    /**
     * Receives every appended token, and JvmField exposes it as a public field, so reassigning it
     * redirects all later clicks.
     */
    @JvmField
    var presenter: ScienceContract.Presenter = presenter
    /**
     * Shared with the code that queues timer messages; onClick removes messages by
     * ScienceFragment.timerWhat() from this handler.
     */
    @JvmField
    var mHandler /* 主线程消息处理器 */: Handler = mHandler

    override fun initData() {
    }

    /**
     * requireView throws IllegalStateException if this runs before the fragment's view is created.
     */
    override fun initView() {
        // If an id is missing from the layout, findViewById returns null and setOnClickListener
        // throws a NullPointerException.
        requireView().findViewById<TextView>(R.id.calc_btn_sin_1).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.calc_btn_cos_1).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.calc_btn_tan_1).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.calc_btn_cot_1).setOnClickListener(this)

        // "mod“函数按钮
        requireView().findViewById<TextView>(R.id.calc_btn_mod).setOnClickListener(this)
        // "x2"函数按钮
        requireView().findViewById<TextView>(R.id.calc_btn_X_2).setOnClickListener(this)
        // "x3"函数按钮
        requireView().findViewById<TextView>(R.id.calc_btn_X_3).setOnClickListener(this)
        // "2√"函数按钮
        requireView().findViewById<TextView>(R.id.calc_btn_prescribe_2).setOnClickListener(this)
        // "3√"函数按钮
        requireView().findViewById<TextView>(R.id.calc_btn_prescribe_3).setOnClickListener(this)
        // "ln"函数按钮
        requireView().findViewById<TextView>(R.id.calc_btn_ln).setOnClickListener(this)
    }

    /**
     * This layout must contain all ten ids that initView looks up.
     */
    override fun getLayoutId(): Int = R.layout.calc_activity_sci_fun_btn_fragment

    /**
     * Every click, even on an id not listed below, first drops pending timer messages on mHandler
     * and sets the calculating state, so no queued timer message runs after a function is chosen.
     */
    override fun onClick(view: View?) {
        // 删除定时器消息
        mHandler.removeMessages(ScienceFragment.timerWhat())
        // 把标题栏状态改为“计算”
        ScienceFragment.setCalculating(true)
        // The non-null assertion throws if the view is null; an id with no matching branch does
        // nothing beyond the steps above.
        when (view!!.id) {
            // 1、"mod"函数按钮
            R.id.calc_btn_mod -> {
                // 通知标题栏改变状态
                ScienceContract.Events.titleState.post(100000)
                // The presenter must recognize these exact strings; for example, the x2 button
                // sends the plain text "x2", not a superscript.
                presenter.appendFunction("mod")
            }
            // 2、"x2"函数按钮
            R.id.calc_btn_X_2 -> {
                // 通知标题栏改变状态
                ScienceContract.Events.titleState.post(100000)
                presenter.appendFunction("x2")
            }
            // 3、"x3"函数按钮
            R.id.calc_btn_X_3 -> {
                // 通知标题栏改变状态
                ScienceContract.Events.titleState.post(100000)
                presenter.appendFunction("x3")
            }
            // 6、"sin-1"函数按钮
            R.id.calc_btn_sin_1 -> {
                // 通知标题栏改变状态
                ScienceContract.Events.titleState.post(100000)
                // Each trigonometric button passes its own token, such as "sin-1", unchanged to
                // the presenter.
                presenter.appendFunction("sin-1")
            }
            // 7、"cos-1"函数按钮
            R.id.calc_btn_cos_1 -> {
                // 通知标题栏改变状态
                ScienceContract.Events.titleState.post(100000)
                presenter.appendFunction("cos-1")
            }
            // 8、"tan-1"函数按钮
            R.id.calc_btn_tan_1 -> {
                // 通知标题栏改变状态
                ScienceContract.Events.titleState.post(100000)
                presenter.appendFunction("tan-1")
            }
            // 9、"cot-1"函数按钮
            R.id.calc_btn_cot_1 -> {
                // 通知标题栏改变状态
                ScienceContract.Events.titleState.post(100000)
                presenter.appendFunction("cot-1")
            }
            // 10、"2√"函数按钮
            R.id.calc_btn_prescribe_2 -> {
                // 通知标题栏改变状态
                ScienceContract.Events.titleState.post(100000)
                // The root tokens include the √ character, so the presenter must match that exact
                // character.
                presenter.appendFunction("2√")
            }
            // 11、"3√"函数按钮
            R.id.calc_btn_prescribe_3 -> {
                // 通知标题栏改变状态
                ScienceContract.Events.titleState.post(100000)
                presenter.appendFunction("3√")
            }
            // 12、"ln"函数按钮
            R.id.calc_btn_ln -> {
                // 通知标题栏改变状态
                ScienceContract.Events.titleState.post(100000)
                presenter.appendFunction("ln")
            }
        }
    }

    /**
     * Only delegates to the base class; the click listeners set in initView are not cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
