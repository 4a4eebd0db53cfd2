/*
 * A fragment that only inflates its layout, given through the Fragment constructor.
 */
package ui.main.tabs.first

import androidx.fragment.app.Fragment
import com.rx.handset.clever.R

class FirstFragment : Fragment(R.layout.fragment_first)
