/*
 * Once the given view is attached, sets the search bar's top padding to the window's top system
 * inset and keeps its other padding. It removes itself on the first attach, so it runs once for
 * each registration.
 */
package app.search.topic

import android.view.View
import com.dravelin.bibledailyverse.search.SearchActivity
import com.dravelin.bibledailyverse.search.databinding.LayoutSearchBarBinding
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingListener(
    private val view: View,
    private val binding: LayoutSearchBarBinding,
    private val activity: SearchActivity
) : View.OnAttachStateChangeListener {

    override fun onViewDetachedFromWindow(v: View) {}
    override fun onViewAttachedToWindow(v: View) {
        val vm = view
        // It removes itself before doing the work, so a failure below still leaves it
        // unregistered.
        vm.removeOnAttachStateChangeListener(this)
        val binding = this.binding
        // Any exception thrown while reading the insets or setting the padding is swallowed, and
        // the padding stays as it was.
        runCatching {
            val win = activity.window
            val insets = WindowInsetsCompat.toWindowInsetsCompat(
                win.decorView.rootWindowInsets, null
            )
            val clSearchBar = binding.clSearchBar
            val v2 = clSearchBar.paddingLeft
            val v3 = insets.systemWindowInsetTop
            val v4 = clSearchBar.paddingRight
            val v5 = clSearchBar.paddingBottom
            clSearchBar.setPadding(v2, v3, v4, v5)
        }
    }
}
