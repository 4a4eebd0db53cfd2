package ui.main.tabs.fifth

import androidx.fragment.app.Fragment
import com.rx.handset.clever.R

class LongVisitor : Fragment(R.layout.fragment_fifth)
