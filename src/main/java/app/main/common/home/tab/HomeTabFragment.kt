/*
 * Switches a home screen between a basic and a scientific tab whose child fragments share one
 * container. A tab click passes a guard on that tab's selected state and then calls showBasic or
 * showScience. Each of these builds one transaction that hides any existing child, resets both
 * headers to the unselected style, adds or shows the chosen fragment and restyles its header. The
 * selected flags of tv_basic and tv_science record which tab is current, and the two nullable
 * fragment fields keep each child across switches.
 */
package app.main.common.home.tab

import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.rx.handset.clever.R

import androidx.fragment.app.FragmentTransaction

import app.calc.main.base.BaseFragment
import app.calc.main.scientific.ui.ScienceFragment
import app.common.util.StatusBarHelper
import app.config.common.AppConfig
import app.ui.afterActivity

/**
 * Hosts two tabs whose child fragments share the container fl_basic. Each child is built at most
 * once and then kept in basicFragment or scienceFragment for reuse.
 */
class HomeTabFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_home_tab

    override fun initView() {
        StatusBarHelper.setup(requireActivity(), requireView().findViewById<LinearLayout>(R.id.ll_basic_top))
        // selectTab runs before the click listeners are attached, so one tab is already marked
        // selected when the first click arrives.
        selectTab()
        requireView().findViewById<TextView>(R.id.tv_basic).setOnClickListener{
            onBasicClick(it)
        }
        requireView().findViewById<TextView>(R.id.tv_science).setOnClickListener{
            onScienceClick(it)
        }
    }

    override fun initData() {
    }

    private fun onBasicClick(view: View) {
        Log.e("home", "tv_basic")
        // A click on the tab that is already selected returns here, so no transaction is committed
        // and no second fragment is added.
        if (requireView().findViewById<TextView>(R.id.tv_basic).isSelected) return
        Log.e("home", "tv_basic111")
        requireActivity().afterActivity {
        }
        showBasic()
    }

    private fun onScienceClick(view: View) {
        Log.e("home", "tv_science")
        if (requireView().findViewById<TextView>(R.id.tv_science).isSelected) return
        Log.e("home", "tv_science111")
        requireActivity().afterActivity {
        }
        showScience()
    }

    /**
     * Stays null until its tab is first shown. After that the same instance is hidden and shown
     * again instead of being rebuilt.
     */
    var basicFragment: BasicFragment? = null
    var scienceFragment: ScienceFragment? = null

    fun selectTab() {
        AppConfig.getInstance().setScienceSelected(false)
        if (AppConfig.getInstance().isScienceSelected()) showScience()
        else showBasic()
    }

    fun showBasic() {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // Both existing children are hidden first, so whichever one was showing before, only the
        // one shown below stays visible after the commit.
        hideFragments(transaction)
        // Both headers drop back to the 14dp normal subtext style and lose their selected flag, so
        // only the header restyled below ends up selected.
        resetTabs()

        // On the first show the new fragment is added to fl_basic in this same transaction. Later
        // calls only show the kept instance, whose hide was queued just above, and the later show
        // leaves it visible.
        if (basicFragment == null) {
            basicFragment = BasicFragment().also {
                transaction.add(R.id.fl_basic, it)
            }
        } else {
            transaction.show(basicFragment!!)
        }

        requireView().findViewById<TextView>(R.id.tv_basic).setTextColor(resources.getColor(R.color.colorMainText))
        requireView().findViewById<TextView>(R.id.tv_basic).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            16f
        )
        requireView().findViewById<TextView>(R.id.tv_basic).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        requireView().findViewById<ImageView>(R.id.iv_basic).setVisibility(View.VISIBLE)

        // onBasicClick reads this flag to ignore repeat clicks on this tab.
        requireView().findViewById<TextView>(R.id.tv_basic).setSelected(true)

        // The header changes above take effect at once. The hide, add and show steps apply only
        // when this committed transaction runs.
        transaction.commit()

    }

    fun showScience() {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        hideFragments(transaction)
        resetTabs()

        // Follows the same lazy add-or-show rule as showBasic, applied to the scientific fragment.
        if (scienceFragment == null) {
            scienceFragment = ScienceFragment().also {
                transaction.add(R.id.fl_basic, it)
            }
        } else {
            transaction.show(scienceFragment!!)
        }

        requireView().findViewById<TextView>(R.id.tv_science).setTextColor(resources.getColor(R.color.colorMainText))
        requireView().findViewById<TextView>(R.id.tv_science).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            16f
        )
        requireView().findViewById<TextView>(R.id.tv_science).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        requireView().findViewById<ImageView>(R.id.iv_science).setVisibility(View.VISIBLE)

        // onScienceClick reads this flag to ignore repeat clicks on this tab.
        requireView().findViewById<TextView>(R.id.tv_science).setSelected(true)

        transaction.commit()
    }

    fun resetTabs() {
        requireView().findViewById<TextView>(R.id.tv_basic).setSelected(false)
        requireView().findViewById<TextView>(R.id.tv_science).setSelected(false)

        requireView().findViewById<TextView>(R.id.tv_basic).setTextColor(resources.getColor(R.color.colorSubText))
        requireView().findViewById<TextView>(R.id.tv_basic).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        requireView().findViewById<TextView>(R.id.tv_basic).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        requireView().findViewById<ImageView>(R.id.iv_basic).setVisibility(View.INVISIBLE)

        requireView().findViewById<TextView>(R.id.tv_science).setTextColor(resources.getColor(R.color.colorSubText))
        requireView().findViewById<TextView>(R.id.tv_science).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            14f
        )
        requireView().findViewById<TextView>(R.id.tv_science).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        requireView().findViewById<ImageView>(R.id.iv_science).setVisibility(View.INVISIBLE)
    }

    /**
     * Either field may still be null here, and only children that have already been created are
     * queued for hiding.
     */
    fun hideFragments(transaction: FragmentTransaction) {
        basicFragment?.let { transaction.hide(it) }
        scienceFragment?.let { transaction.hide(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
