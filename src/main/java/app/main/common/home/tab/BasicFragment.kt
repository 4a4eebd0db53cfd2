package app.main.common.home.tab

import androidx.fragment.app.Fragment
import com.rx.handset.clever.R

/**
 * The basic calculator tab.
 */
class BasicFragment : Fragment(R.layout.fragment_tab_basic)
