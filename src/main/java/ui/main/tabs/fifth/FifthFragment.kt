/*
 * A fragment that only inflates its layout, given through the Fragment constructor.
 */
package ui.main.tabs.fifth

import androidx.fragment.app.Fragment
import com.rx.handset.clever.R

class FifthFragment : Fragment(R.layout.fragment_fifth)
