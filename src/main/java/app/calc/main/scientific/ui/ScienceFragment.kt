/*
 * Presenter for the two keypad pages, which receive this fragment and a main-looper handler. A
 * keypad sets the companion flag and posts a delay to titleState. The observer here shows the
 * title and queues a TIMER_WHAT message after that delay. When the message arrives, the flag is
 * cleared and the title blanked. Keypads remove pending messages by id, so only the newest delay
 * counts.
 */
package app.calc.main.scientific.ui

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.calc.main.base.BaseFragment
import app.calc.main.scientific.ScienceContract
import app.calc.module.scientific.ui.FragmentsPagerAdapter
import app.calc.module.scientific.ui.ScienceButtonFragment
import com.rx.handset.clever.R

/**
 * The science tab: the two keypad pages in a ViewPager and the expression their keys build. After
 * a key the title reads "计算" until the timer message runs out.
 */
class ScienceFragment : BaseFragment(), ScienceContract.Presenter {

    private val expression = StringBuilder()

    /**
     * Every message is consumed. The flag is cleared before showTitle so that the title reads
     * empty.
     */
    private val handler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == TIMER_WHAT) {
            setCalculating(false)
            showTitle()
        }
        true
    }

    override fun getLayoutId(): Int = R.layout.fragment_science

    override fun initView() {
        requireView().findViewById<ViewPager>(R.id.vp_keypad).adapter = FragmentsPagerAdapter(
            requireContext(),
            childFragmentManager,
            listOf(ScienceButtonFragment(this, handler), FunctionButtonFragment(this, handler))
        )
        // Bound to the view lifecycle. Each delay shows the title now and queues one more timer,
        // and removing older timers is left to the keypads. For example, a post of 300000 keeps
        // the title for 300 s.
        ScienceContract.Events.titleState.observe(viewLifecycleOwner) { delay ->
            showTitle()
            handler.sendEmptyMessageDelayed(TIMER_WHAT, delay.toLong())
        }
    }

    override fun initData() {
    }

    /**
     * Tokens join with no separator, so sin then ( gives "sin(". The builder belongs to the
     * fragment, not its view.
     */
    override fun appendFunction(function: String) {
        expression.append(function)
        requireView().findViewById<TextView>(R.id.tv_expression).text = expression
    }

    private fun showTitle() {
        requireView().findViewById<TextView>(R.id.tv_state).text = if (calculating) "计算" else ""
    }

    companion object {
        private const val TIMER_WHAT = 1
        /**
         * One flag, shared by every ScienceFragment and read by showTitle.
         */
        private var calculating = false

        /**
         * Exposes the private message id so keypads can remove pending timers.
         */
        fun timerWhat(): Int = TIMER_WHAT

        fun setCalculating(calculating: Boolean) {
            this.calculating = calculating
        }
    }
}
