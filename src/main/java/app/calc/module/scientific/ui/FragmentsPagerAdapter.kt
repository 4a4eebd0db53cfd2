/*
 * Serves a fixed, caller-supplied list of fragments as pager pages: getItem returns the fragment
 * at the page index and getCount the list size, so valid positions are 0 until fragments.size.
 */
package app.calc.module.scientific.ui

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentsPagerAdapter(
    mContext: Context,
    fm: FragmentManager,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

}
