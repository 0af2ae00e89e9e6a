/*
 * Provides an AppCompat dialog base that inflates a view binding, runs setupViews once the view
 * exists and clears the binding on destroy. Restored instances close themselves in onCreate unless
 * canRestoreState allows them; otherwise the common dialog style is applied. onCreateDialog draws
 * the window edge to edge with transparent bars and picks the bar icon shade from the theme's
 * background colour.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.color.MaterialColors
import app.ids.DialogResIds
import app.ui2.inflateViewBinding

abstract class BaseDialog<VB : ViewBinding> : AppCompatDialogFragment() {

    /**
     * Holds the inflated binding from onCreateView until onDestroyView, null outside that span.
     */
    var binding: VB? = null

    abstract fun setupViews(view: View)

    /**
     * By default only the class with this exact name keeps a restored instance; subclasses may
     * override.
     */
    open fun canRestoreState(): Boolean = javaClass.name == "app.rating.RatingDialog"

    fun removeDimBackground() {
        // Has an effect only once the dialog and its window exist; before that the call does
        // nothing.
        dialog?.window?.setDimAmount(0f)
    }

    fun showSafely(manager: FragmentManager?, tag: String?) {
        runCatching {
            if (manager == null || manager.isDestroyed) return
            val resolvedTag = tag ?: "${this::class.simpleName}(${hashCode()})"
            val existing = manager.findFragmentByTag(resolvedTag)
            if (existing == null || !existing.isAdded) {
                show(manager, resolvedTag)
            }
        }
    }

    final override fun dismiss() {
        // Failures are swallowed so dismissing after the host saved its state does not throw.
        runCatching { super.dismissAllowingStateLoss() }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && !canRestoreState()) {
            dismiss()
            return
        }
        setStyle(STYLE_NORMAL, DialogResIds.CommonDialogStyle)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.let { win ->
                val sdk = Build.VERSION.SDK_INT

                val colorId = android.R.attr.colorBackground
                val defaultColor = Color.BLACK
                // Falls back to black when the theme leaves colorBackground unresolved.
                val background = MaterialColors.getColor(win.context, colorId, defaultColor)
                // Lets the window draw behind the system bars, which is why both bar colours are
                // then set transparent.
                WindowCompat.setDecorFitsSystemWindows(win, false)
                val defaultNavigationBarColor = Color.BLACK
                if (sdk < Build.VERSION_CODES.O_MR1) {
                    // Result unused; the navigation bar is made transparent below.
                    MaterialColors.getColor(win.context, android.R.attr.navigationBarColor, defaultNavigationBarColor)
                }

                win.statusBarColor = Color.TRANSPARENT
                win.navigationBarColor = Color.TRANSPARENT

                WindowCompat.getInsetsController(win, win.decorView).apply {
                    isAppearanceLightStatusBars =
                        MaterialColors.isColorLight(background) || MaterialColors.isColorLight(Color.TRANSPARENT)
                }

                WindowCompat.getInsetsController(win, win.decorView).apply {
                    isAppearanceLightNavigationBars =
                        MaterialColors.isColorLight(background) || MaterialColors.isColorLight(Color.TRANSPARENT)
                }

                // Runs last, so both bars end with the icon shade the background
                // checks above decided.
                WindowCompat.getInsetsController(win, win.decorView).apply {
                    // A light background such as white sets both flags true so the bars get dark
                    // icons; black sets them false for light icons.
                    isAppearanceLightStatusBars = MaterialColors.isColorLight(background)
                    isAppearanceLightNavigationBars = MaterialColors.isColorLight(background)
                }
            }
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        @Suppress("UNCHECKED_CAST")
        binding = inflateViewBinding(inflater, container) as VB
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }
}
