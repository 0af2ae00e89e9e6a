/*
 * Replaces BaseFragment's layout inflation with a view binding whose root becomes the fragment
 * view, and drops the binding when the view is destroyed so it exists only while the view does.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui2.inflateViewBinding

abstract class BaseViewBindingFragment<VB : ViewBinding> : BaseFragment() {

    var binding: VB? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        @Suppress("UNCHECKED_CAST")
        binding = inflateViewBinding(inflater, container) as VB
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
