/*
 * Uses the subclass's ViewBinding type argument, inflated reflectively, as the content view.
 * binding is set before BaseActivity's setup hooks run.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui2.getGenericBinding

abstract class BaseBindingActivity<VB : ViewBinding> : BaseActivity() {

    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    final override fun createContentView(): View? {
        binding = getGenericBinding<VB> { it.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB }
        return binding.root
    }
}
