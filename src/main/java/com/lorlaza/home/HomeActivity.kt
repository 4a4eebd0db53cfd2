/*
 * Hosts a five-tab bottom navigation screen that swaps fragments inside the R.id.fr_main
 * container. initView first shows tab one by replacing the container's contents, then wires each
 * tab layout to its click handler. Each handler returns early if its tab is already selected.
 * Otherwise it hides every fragment created so far, resets all tabs to grey, logs an analytics
 * event, and adds or shows its own fragment in a single transaction. Fragment instances live in
 * five nullable fields, so each is created at most once per activity instance and kept alive while
 * hidden, and the LinearLayouts' isSelected flags are the only record of the current tab.
 */
package com.lorlaza.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import com.gyf.immersionbar.ImmersionBar
import com.rx.handset.clever.R
import com.zalvevel.home.base.BaseActivity
import com.app.home.launch.LaunchActivity
import com.umeng.analytics.MobclickAgent
import ui.main.tabs.first.FirstFragment
import ui.main.tabs.third.content.ThirdFragment
import app.main.common.home.tab.HomeTabFragment
import app.pet.ui.PetListFragment
import ui.main.tabs.fifth.FifthFragment

class HomeActivity : BaseActivity() {
    /**
     * Each field stays null until its tab is first opened, except firstFragment, which initView
     * creates before the default tab is shown; hideFragments skips the null ones.
     */
    private var firstFragment: FirstFragment? = null
    private var secondFragment: HomeTabFragment? = null
    private var thirdFragment: ThirdFragment? = null
    private var fourthFragment: PetListFragment? = null
    private var fifthFragment: FifthFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_main
    override fun initData() {}

    /**
     * Time of the last back press that showed the toast; starting at 0 means the first press
     * always shows it, since the current time is far above 2000.
     */
    private var lastBackPressTime: Long = 0
    override fun onBackPressed() {
        // Example: a press at t=10000 shows the toast and stores 10000; a press at 11500 differs
        // by 1500, not over 2000, so finish runs; a press at 12500 would differ by 2500, show the
        // toast again and restart the window.
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressTime > 2000) { // 2秒内连续点击两次
            Toast.makeText(this, "请再按一次退出程序", Toast.LENGTH_SHORT).show()
            lastBackPressTime = currentTime
        } else {
            finish() // 退出应用
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Recreated from saved state: restart from the launch screen in a fresh task
        if (savedInstanceState != null) { val intent = Intent(this, LaunchActivity::class.java).apply {
            // CLEAR_TASK combined with NEW_TASK clears every activity in the current task, this
            // one included, before LaunchActivity starts.
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK} 
        // Execution continues after startActivity, so the rest of initView still runs on this
        // instance.
        startActivity(intent) }

            // showDefaultTab dereferences firstFragment with !!, so it must be non-null before
            // that call.
            if (firstFragment == null) {
                firstFragment = FirstFragment()
            }
        showDefaultTab()

        // Each listener passes the clicked view on, but the handlers never read it.
        findViewById<LinearLayout>(R.id.ll_one).setOnClickListener {
            onOneTabClick(it)
        }
        findViewById<LinearLayout>(R.id.ll_two).setOnClickListener {
            onTwoTabClick(it)
        }
        findViewById<LinearLayout>(R.id.ll_three).setOnClickListener {
            onThreeTabClick(it)
        }
        findViewById<LinearLayout>(R.id.ll_four).setOnClickListener {
            onFourTabClick(it)
        }
        findViewById<LinearLayout>(R.id.ll_five).setOnClickListener {
            onFiveTabClick(it)
        }
    }

    private fun onOneTabClick(view: View) {
        // The selected flag marks the current tab, so a repeat click on the active tab does
        // nothing and no transaction is begun.
        if (findViewById<LinearLayout>(R.id.ll_one).isSelected) {
            return
        }

        val transaction = supportFragmentManager.beginTransaction()
        // Hiding first and then adding or showing this tab's fragment leaves only this one visible
        // among the five fields; resetTabs clears all tabs so only the tab set below stays
        // highlighted.
        hideFragments(transaction)
        resetTabs()

        // Each tab logs its own event id when switched to; tabs four and five both send "alarm".
        MobclickAgent.onEvent(this, "diary")

        // The dark status bar font is reapplied on every switch.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // On the first visit the fragment is created and added to the container beside the hidden
        // ones. On later visits the kept instance is shown again.
        if (firstFragment == null) {
            firstFragment = FirstFragment()
            transaction.add(R.id.fr_main, firstFragment!!)
        } else {
            transaction.show(firstFragment!!)
        }

        findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(R.color.flat_blue))

        findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.ic_thilhl)
        findViewById<LinearLayout>(R.id.ll_one).isSelected = true

        // The hides and the add or show are queued in one transaction and take effect together on
        // commit.
        transaction.commit()
    }

    /**
     * Same steps as onOneTabClick, for tab two with HomeTabFragment.
     */
    private fun onTwoTabClick(view: View) {
        if (findViewById<LinearLayout>(R.id.ll_two).isSelected) {
            return
        }

        val transaction = supportFragmentManager.beginTransaction()
        hideFragments(transaction)
        resetTabs()

        MobclickAgent.onEvent(this, "home")

        ImmersionBar.with(this).statusBarDarkFont(true).init()
        if (secondFragment == null) {
            secondFragment = HomeTabFragment()
            transaction.add(R.id.fr_main, secondFragment!!)
        } else {
            transaction.show(secondFragment!!)
        }

        findViewById<TextView>(R.id.tv_two).setTextColor(resources.getColor(R.color.flat_blue))
        findViewById<ImageView>(R.id.iv_two).setImageResource(R.mipmap.home2)
        findViewById<LinearLayout>(R.id.ll_two).isSelected = true

        transaction.commit()
    }

    /**
     * Same steps as onOneTabClick, for tab three with ThirdFragment.
     */
    private fun onThreeTabClick(view: View) {
        if (findViewById<LinearLayout>(R.id.ll_three).isSelected) {
            return
        }

        val transaction = supportFragmentManager.beginTransaction()
        hideFragments(transaction)
        resetTabs()

        MobclickAgent.onEvent(this, "faxian")

        ImmersionBar.with(this).statusBarDarkFont(true).init()
        if (thirdFragment == null) {
            thirdFragment = ThirdFragment()
            transaction.add(R.id.fr_main, thirdFragment!!)
        } else {
            transaction.show(thirdFragment!!)
        }

        findViewById<TextView>(R.id.tv_three).setTextColor(resources.getColor(R.color.flat_blue))
        findViewById<ImageView>(R.id.iv_three).setImageResource(R.mipmap.long_lxild)
        findViewById<LinearLayout>(R.id.ll_three).isSelected = true


        transaction.commit()
    }

    /**
     * Same steps as onOneTabClick, for tab four with PetListFragment.
     */
    private fun onFourTabClick(view: View) {
        if (findViewById<LinearLayout>(R.id.ll_four).isSelected) {
            return
        }

        val transaction = supportFragmentManager.beginTransaction()
        hideFragments(transaction)
        resetTabs()

        MobclickAgent.onEvent(this, "alarm")

        ImmersionBar.with(this).statusBarDarkFont(true).init()
        if (fourthFragment == null) {
            fourthFragment = PetListFragment()
            transaction.add(R.id.fr_main, fourthFragment!!)
        } else {
            transaction.show(fourthFragment!!)
        }

        findViewById<TextView>(R.id.tv_four).setTextColor(resources.getColor(R.color.flat_blue))
        findViewById<ImageView>(R.id.iv_four).setImageResource(R.mipmap.ic_menu_gallery)
        findViewById<LinearLayout>(R.id.ll_four).isSelected = true


        transaction.commit()
    }

    /**
     * Same steps as onOneTabClick, for tab five with FifthFragment.
     */
    private fun onFiveTabClick(view: View) {
        if (findViewById<LinearLayout>(R.id.ll_five).isSelected) {
            return
        }

        val transaction = supportFragmentManager.beginTransaction()
        hideFragments(transaction)
        resetTabs()

        MobclickAgent.onEvent(this, "alarm")

        ImmersionBar.with(this).statusBarDarkFont(true).init()
        if (fifthFragment == null) {
            fifthFragment = FifthFragment()
            transaction.add(R.id.fr_main, fifthFragment!!)
        } else {
            transaction.show(fifthFragment!!)
        }

        findViewById<TextView>(R.id.tv_five).setTextColor(resources.getColor(R.color.flat_blue))
        findViewById<ImageView>(R.id.iv_five).setImageResource(R.mipmap.ic_line_star)
        findViewById<LinearLayout>(R.id.ll_five).isSelected = true


        transaction.commit()
    }

    /**
     * Only queues hide operations on the caller's transaction; nothing happens until the caller
     * commits. For example, after only tab one has been opened, only firstFragment is hidden.
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        firstFragment?.let { transaction.hide(it) }
        secondFragment?.let { transaction.hide(it) }
        thirdFragment?.let { transaction.hide(it) }
        fourthFragment?.let { transaction.hide(it) }
        fifthFragment?.let { transaction.hide(it) }
    }

    /**
     * Puts all five tabs into the unselected look: flag cleared, grey text and the plain icon; the
     * caller then restores the highlight for the chosen tab.
     */
    private fun resetTabs() {
        findViewById<LinearLayout>(R.id.ll_one).isSelected = false
        findViewById<LinearLayout>(R.id.ll_two).isSelected = false
        findViewById<LinearLayout>(R.id.ll_three).isSelected = false
        findViewById<LinearLayout>(R.id.ll_four).isSelected = false
        findViewById<LinearLayout>(R.id.ll_five).isSelected = false

        findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(R.color.gullGrey))
        findViewById<TextView>(R.id.tv_two).setTextColor(resources.getColor(R.color.gullGrey))
        findViewById<TextView>(R.id.tv_three).setTextColor(resources.getColor(R.color.gullGrey))
        findViewById<TextView>(R.id.tv_four).setTextColor(resources.getColor(R.color.gullGrey))
        findViewById<TextView>(R.id.tv_five).setTextColor(resources.getColor(R.color.gullGrey))

        findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.icon_aois)
        findViewById<ImageView>(R.id.iv_two).setImageResource(R.mipmap.icon_fokas)
        findViewById<ImageView>(R.id.iv_three).setImageResource(R.mipmap.icon_lst)
        findViewById<ImageView>(R.id.iv_four).setImageResource(R.mipmap.icon_kaf)
        findViewById<ImageView>(R.id.iv_five).setImageResource(R.mipmap.icon_fmy)
    }

    /**
     * Uses replace rather than add, so any fragments already in fr_main are removed before
     * firstFragment is added; the other four fields are left untouched.
     */
    private fun showDefaultTab() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fr_main, firstFragment!!)
        transaction.commit()

        findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(R.color.flat_blue))
        findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.ic_thilhl)
        // Marking tab one selected here makes a click on it right after launch return early
        // instead of adding firstFragment a second time.
        findViewById<LinearLayout>(R.id.ll_one).isSelected = true
    }
}
