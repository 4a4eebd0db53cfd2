/*
 * Handles the scientific keypad: initView makes this fragment the click listener for ten key
 * views, and onClick turns each press into a presenter.appendFunction call. Most keys first remove
 * the pending timer message from the constructor-supplied Handler, set ScienceFragment's
 * calculating flag and post a code to ScienceContract.Events.titleState before appending their
 * token. The removed message id comes from ScienceFragment.timerWhat(), so this class and
 * ScienceFragment must agree on it.
 */
package app.calc.module.scientific.ui

import android.os.Handler
import android.view.View
import android.widget.TextView

import com.rx.handset.clever.R

import app.calc.main.base.BaseFragment
import app.calc.main.scientific.ScienceContract
import app.calc.main.scientific.ui.ScienceFragment
import app.ui.afterActivity

class ScienceButtonFragment(private val presenter: ScienceContract.Presenter, private val mHandler: Handler) : BaseFragment(),View.OnClickListener{
    /**
     * requireView() throws unless the fragment's view already exists, so this must run after the
     * layout from getLayoutId is inflated, and every id below must be present in that layout.
     */
    override fun initView() {
        requireView().findViewById<TextView>(R.id.calc_btn_sin).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.calc_btn_cos).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.calc_btn_tan).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.calc_btn_cot).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.calc_btn_capital).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.calc_btn_lg).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.calc_btn_power).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.calc_btn_prescribe).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.calc_btn_brackets_left).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.calc_btn_brackets_right).setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun getLayoutId() = R.layout.fragment_calculator_science
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        // Every key except the capital key cancels the pending handler message
        if(v!!.id != R.id.calc_btn_capital) {
            mHandler.removeMessages(ScienceFragment.timerWhat())
            ScienceFragment.setCalculating(true)
        }
        // A view id not matched here appends nothing, yet unless it is the capital key it still
        // cancels the timer and sets the calculating flag above.
        when(v.id){
            R.id.calc_btn_brackets_left -> {
                // Bracket keys post 300000 while the function keys below post 100000, so
                // titleState observers can tell the two groups apart; the post happens before the
                // token is appended.
                ScienceContract.Events.titleState.post(300000)
                presenter.appendFunction("(")
            }
            R.id.calc_btn_brackets_right -> {
                ScienceContract.Events.titleState.post(300000)
                presenter.appendFunction(")")
            }
            R.id.calc_btn_sin -> {
                ScienceContract.Events.titleState.post(100000)
                presenter.appendFunction("sin")
            }
            R.id.calc_btn_cos -> {
                ScienceContract.Events.titleState.post(100000)
                presenter.appendFunction("cos")
            }
            R.id.calc_btn_tan -> {
                ScienceContract.Events.titleState.post(100000)
                presenter.appendFunction("tan")
            }
            R.id.calc_btn_cot -> {
                ScienceContract.Events.titleState.post(100000)
                presenter.appendFunction("cot")
            }
            R.id.calc_btn_lg -> {
                ScienceContract.Events.titleState.post(100000)
                presenter.appendFunction("lg")
            }
            R.id.calc_btn_power -> {
                ScienceContract.Events.titleState.post(100000)
                // Symbol tokens such as "^" and "√" take the same path as named functions like
                // "sin".
                presenter.appendFunction("^")
            }
            R.id.calc_btn_prescribe -> {
                ScienceContract.Events.titleState.post(100000)
                presenter.appendFunction("√")
            }
            // Unlike every other key, this one posts no titleState code, and its append runs only
            // inside the lambda handed to afterActivity; requireActivity() throws if the fragment
            // is not attached.
            R.id.calc_btn_capital -> {
                requireActivity().afterActivity {
                    presenter.appendFunction("大写")
                }
            }
        }
    }
}
