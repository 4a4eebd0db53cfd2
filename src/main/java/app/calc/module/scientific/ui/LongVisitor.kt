package app.calc.module.scientific.ui

import android.os.Handler
import android.view.View
import android.widget.TextView

import com.rx.handset.clever.R

import app.calc.module.base.BaseFragment
import app.calc.module.scientific.logic.KeyDelay
import app.ui.UiHelpers
import app.util.ext.afterActivity

/**
 * Scientific keypad: each key appends its token through presenter; every key except the capital
 * key first clears pending messages on mHandler.
 */
class LongVisitor(private val presenter: UiHelpers, private val mHandler: Handler) : BaseFragment(),View.OnClickListener{
    /**
     * requireView() throws before the view exists, so this must run only once the layout is
     * created.
     */
    override fun bindListeners() {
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

    override fun layoutId() = R.layout.fragment_calculator_science
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * v!! throws on a null view. Any id other than those bound above only clears the pending
     * message.
     */
    override fun onClick(v: View?) {
        // Every key except the capital key cancels the pending handler message
        if(v!!.id != R.id.calc_btn_capital) {
            mHandler.removeMessages(ScienceFragment.messageKey())
            ScienceFragment.setPending(true)
        }
        when(v.id){
            R.id.calc_btn_brackets_left -> {
                // Bracket keys set 300000; the function and operator keys set 100000.
                KeyDelay.set(300000)
                presenter.append("(")
            }
            R.id.calc_btn_brackets_right -> {
                KeyDelay.set(300000)
                presenter.append(")")
            }
            R.id.calc_btn_sin -> {
                KeyDelay.set(100000)
                presenter.append("sin")
            }
            R.id.calc_btn_cos -> {
                KeyDelay.set(100000)
                presenter.append("cos")
            }
            R.id.calc_btn_tan -> {
                KeyDelay.set(100000)
                presenter.append("tan")
            }
            R.id.calc_btn_cot -> {
                KeyDelay.set(100000)
                presenter.append("cot")
            }
            R.id.calc_btn_lg -> {
                KeyDelay.set(100000)
                presenter.append("lg")
            }
            R.id.calc_btn_power -> {
                KeyDelay.set(100000)
                presenter.append("^")
            }
            R.id.calc_btn_prescribe -> {
                KeyDelay.set(100000)
                presenter.append("√")
            }
            R.id.calc_btn_capital -> {
                // The capital key leaves pending messages queued and appends only when
                // afterActivity runs this block.
                requireActivity().afterActivity {
                    presenter.append("大写")
                }
            }
        }
    }
}
