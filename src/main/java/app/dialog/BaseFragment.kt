/*
 * Adds to Fragment a one-shot onFirstResume hook and calls initViews with the saved state once the
 * view has been created.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    private val initialized by lazy { true }

    var hasResumedOnce = false

    abstract fun initViews(savedInstanceState: Bundle?)

    open fun onFirstResume() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(0, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The flag lives on the instance, so onFirstResume fires on the first onResume only, not
        // after later pauses.
        if (!hasResumedOnce) {
            hasResumedOnce = true
            onFirstResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
    }
}
