/*
 * Attaches window-insets handlers that record a view's starting height, paddings and margins once
 * and, on each change, reapply those starting values plus the new inset. applyLayoutAction is the
 * core: a getter reduces the insets to one number, and the action runs only when that number
 * changes. The apply* helpers pick the getter and build layout actions that run at once or are
 * posted. Also wires ViewPager2 pages and a MagicIndicator.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.ui.BaseBindingActivity
import ad.InsetsHeightAdjuster
import kotlin.jvm.internal.Ref
import net.lucode.hackware.magicindicator.MagicIndicator

fun View.applyInsetsHandler(
    action: Function4<View, WindowInsetsCompat, ItemViewState, Int, *>
) {
    // The action's last argument is the status-bar top inset.
    applyLayoutAction(this, TopInsetGetter(), action)
}

//记录view初始的高度、padding和margin，收到WindowInsets时调用action
fun applyLayoutAction(
    view: View?,
    insetGetter: Function3<View, WindowInsetsCompat, ItemViewState, *>?,
    action: Function4<View, WindowInsetsCompat, ItemViewState, Int, *>?
) {
    val lastValue = Ref.IntRef()
    // Starting at -1 lets the first dispatch run the action even when the inset is 0.
    lastValue.element = -1
    // The action runs only when the inset value differs from the last one it was given.
    val listener = { v: View, insets: WindowInsetsCompat, state: ItemViewState ->
        val value = insetGetter?.invoke(v, insets, state) as? Int ?: 0
        if (value != lastValue.element) {
            lastValue.element = value
            action?.invoke(v, insets, state, value)
        }
    }
    view?.layoutParams
    // The state is captured once, before any inset arrives; actions build from these originals, so
    // repeated dispatches replace the offset rather than stack it.
    view?.let { thisView ->
        val insetsListener =
            ItemViewState(
                    thisView.layoutParams?.height,
                    thisView.paddingTop,
                    thisView.paddingBottom,
                    (thisView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    (thisView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
                ).let { state -> OnApplyWindowInsetsListener { v, insets -> listener(v, insets, state); insets } }
        // Replaces any earlier insets listener on this view, so only the last helper applied to it
        // stays active.
        ViewCompat.setOnApplyWindowInsetsListener(thisView, insetsListener)
        // Requests a fresh dispatch so the handler runs even if insets already arrived.
        ViewCompat.requestApplyInsets(thisView)
    }
}

// The status bar is added to the view's top padding, and to its height where that is fixed.
fun View.applyDefaultPadding(){
    // Only a positive recorded height is changed, so match_parent and wrap_content keep their
    // size; example: height 56, padding 0 and inset 24 give height 80 and top padding 24.
    applyInsetsHandler { v, insets, state, offset ->
        v.postOrRun(false, LayoutSizeAction(state.height?.takeIf { it > 0 }, v, offset, state.paddingTop, null, insets, state)::invoke)
    }
}
    
    

//偏移状态栏距离
fun View.applyMargin(
    action: Function3<View, WindowInsetsCompat, ItemViewState, *>? = null
) {
    // A topMargin of 0 makes MarginAction use the recorded top margin.
    applyInsetsHandler { v, insets, state, offset -> v.postOrRun(false, MarginAction(v, action, insets, state, 0, offset)::invoke) }
}

// The navigation bar is added to the view's bottom margin (later on the UI thread when whenTime).
fun View.applyMarginWhen(
    whenTime: Boolean = false,
    handler: Function3<View, WindowInsetsCompat, ItemViewState, *>? = null
) {
    applyInsetsAction { v, insets, state, offset ->
        v.postOrRun(whenTime) {
            (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Example: a recorded bottom margin of 16 and offset 48 give 64 however often
                // insets arrive.
                it.bottomMargin = state.marginBottom + offset
                v.layoutParams = it
            }
            handler?.invoke(v, insets, state)
        }
    }
}



// The navigation bar is added to the view's bottom padding, and to its height where that is fixed.
fun View.applyTopPadding(
    action: Function3<View, WindowInsetsCompat, ItemViewState, *>? = null
) {
    applyInsetsAction { v, insets, state, offset ->
        v.postOrRun(false, LayoutSizeBottomAction(state.height?.takeIf { it > 0 }, v, offset, state.paddingBottom, action, insets, state)::invoke)
    }
}

fun View.applyInsetsAction(
    action: Function4<View, WindowInsetsCompat, ItemViewState, Int, *>
) {
    // A non-Int result from the adjuster becomes an offset of 0.
    applyLayoutAction(this, InsetsHeightAdjuster(1), action)
}

fun ViewPager2.setupFragmentPager(
    activity: BaseBindingActivity<*>,
    fragments: List<Fragment>
) {
    isUserInputEnabled = true
    adapter = FragmentListAdapter(activity, fragments)
}

//将 MagicIndicator 与 ViewPager2 进行绑定，并且保留对原有回调的调用！onPageChangeCallback
fun MagicIndicator.bindMagicIndicator(
    viewPager2: ViewPager2,
    callback: ViewPager2.OnPageChangeCallback?
) {
    // Each event goes to the indicator's navigator first, then to the optional callback.
    val listener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            navigator?.onPageSelected(position)
            callback?.onPageSelected(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            callback?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            navigator?.onPageScrollStateChanged(state)
            callback?.onPageScrollStateChanged(state)
        }
    }
    viewPager2.registerOnPageChangeCallback(listener)
}

fun View.postOrRun(isPost: Boolean, block: () -> Unit) {
    // True defers block to the view's message queue; false runs it at once on the calling thread.
    if (isPost) post {
        block()
    } else block.invoke()
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(context.getColor(colorRes))
}
