/*
 * Provides a bottom-sheet base that inflates a view binding in onCreateView, hands the view to
 * setupViews and clears the binding in onDestroyView. Subclass hooks set the theme and the
 * system-bar icon shade, with null keeping the default. A sheet restored from saved state
 * dismisses itself in onCreate unless it is the one named class, and onStart opens sheets fully
 * expanded. For the content-selection class only, the window goes full width and the Material
 * parent views shrink to wrap content once the root is attached.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui2.inflateViewBinding

abstract class BaseBottomSheet<VB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; reading it outside that span gives
     * null.
     */
    var binding: VB? = null

    @StyleRes
    open fun getThemeResId(): Int? = null

    open fun getLightStatusBars(): Boolean? = null

    open fun getLightNavigationBars(): Boolean? = null

    abstract fun setupViews(view: View)

    fun showSafely(manager: FragmentManager?, tag: String?) {
        runCatching {
            if (manager == null || manager.isDestroyed) return
            // With a null tag one is built from class name and hash code, e.g. a class Foo with
            // hash 123 gets "Foo(123)".
            val resolvedTag = tag ?: "${this::class.simpleName}(${hashCode()})"
            val existing = manager.findFragmentByTag(resolvedTag)
            // Skips show when a fragment under this tag is already added, so a repeated call for
            // the same tag does not open a second copy.
            if (existing == null || !existing.isAdded) {
                show(manager, resolvedTag)
            }
        }
    }

    final override fun dismiss() {
        // Every dismissal goes through the state-loss variant and failures are swallowed, so
        // dismissing after the host saved its state does not throw.
        runCatching { dismissAllowingStateLoss() }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored sheet closes itself at once and skips setStyle; only the class with this
        // exact name survives recreation.
        if (savedInstanceState != null && javaClass.name != "app.bible.dialog.BibleFormatDialog") {
            dismiss()
            return
        }
        getThemeResId()?.let { themeResId ->
            setStyle(STYLE_NORMAL, themeResId)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.let { win ->
                val decorView = win.decorView
                val insetsController = WindowCompat.getInsetsController(win, decorView)

                getLightStatusBars()?.let { insetsController.isAppearanceLightStatusBars = it }
                getLightNavigationBars()?.let { insetsController.isAppearanceLightNavigationBars = it }
            }
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        @Suppress("UNCHECKED_CAST")
        binding = inflateViewBinding(inflater, container) as VB
        // The layout tweaks need the dialog window and the parent views, so they run now only if
        // the root is already attached; otherwise the listener runs them on first attach.
        binding?.root?.let { root ->
            if (root.isAttachedToWindow) {
                if (javaClass.name == "app.bible.dialog.BibleContentSelDialog") {
                    applyFullWidthLayout()
                    adjustContainerHeights(root)
                }
            } else {
                root.addOnAttachStateChangeListener(
                    SheetAttachListener(root, this)
                )
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onStart() {
        super.onStart()
        runCatching {
            val dialog = dialog as? BottomSheetDialog
            val bottomSheet = dialog?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                // Opening expanded with collapse skipped means a swipe down hides the sheet
                // instead of stopping at the peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    private fun BaseBottomSheet<*>.applyFullWidthLayout() {
        dialog?.window?.apply {
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            // Assigning attributes back makes the window apply the new size and gravity; the flag
            // then lets touches outside the sheet reach the windows behind it.
            attributes = params
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
    }

    // Walks up the parent chain, shrinking the sheet's container and coordinator to wrap content.
    private fun BaseBottomSheet<*>.adjustContainerHeights(view: View?) {
        val parent = view?.parent
        if (parent !is ViewGroup) return

        when (parent.id) {
            com.google.android.material.R.id.container -> {
                parent.layoutParams = parent.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                parent.setPadding(0, 0, 0, 0)
            }
            com.google.android.material.R.id.coordinator -> {
                parent.layoutParams = parent.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Collapsing the outside-touch view to zero height keeps it from stretching the
                // coordinator that now wraps content; the walk then goes on up.
                parent.findViewById<View>(com.google.android.material.R.id.touch_outside).apply {
                    layoutParams = layoutParams.apply { height = 0 }
                }
                adjustContainerHeights(parent)
            }
            else -> {
                adjustContainerHeights(parent)
            }
        }
    }

    private class SheetAttachListener<VB : ViewBinding>(
        private val anchor: View,
        private val sheet: BaseBottomSheet<VB>,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Removes itself first so the tweaks run on the first attach only; later re-attaches
            // do nothing.
            anchor.removeOnAttachStateChangeListener(this)
            if (sheet.javaClass.name == "app.bible.dialog.BibleContentSelDialog") {
                sheet.apply {
                    applyFullWidthLayout()
                    adjustContainerHeights(v)
                }
            }
        }

        override fun onViewDetachedFromWindow(v: View) = Unit
    }
}
