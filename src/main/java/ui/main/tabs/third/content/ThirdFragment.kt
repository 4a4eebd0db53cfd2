/*
 * A fragment that only inflates its layout, given through the Fragment constructor.
 */
package ui.main.tabs.third.content

import androidx.fragment.app.Fragment
import com.rx.handset.clever.R

class ThirdFragment : Fragment(R.layout.fragment_third)
