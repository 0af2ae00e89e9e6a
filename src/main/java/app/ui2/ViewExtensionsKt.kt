package app.ui2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.amen.AmenInsetsHandler
import app.callbacks2.DispatchCallback
import app.ui.BaseBindingActivity
import ad.InsetsHeightAdjuster
import kotlin.jvm.internal.Ref
import net.lucode.hackware.magicindicator.MagicIndicator

fun applyInsetsHandler(
    view: View,
    action: Function4<View, WindowInsetsCompat, ItemViewState, Int, Unit>
) {
    applyLayoutAction(view, TopInsetGetter(), action)
}

//记录view初始的高度、padding和margin，收到WindowInsets时调用action
fun applyLayoutAction(
    view: View?,
    insetGetter: Function3<View, WindowInsetsCompat, ItemViewState, Int>?,
    action: Function4<View, WindowInsetsCompat, ItemViewState, Int, Unit>?
) {
    // This value is shared with the listener and starts at -1, which no inset value equals.
    val lastValue = Ref.IntRef()
    lastValue.element = -1
    val listener = AdSdkListener(insetGetter, lastValue, action)
    view?.layoutParams
    view?.let { thisView ->
        val insetsListener =
            DispatchCallback(
                1, listener, ItemViewState(
                    thisView.layoutParams?.height,
                    thisView.paddingTop,
                    thisView.paddingBottom,
                    (thisView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    (thisView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
                )
            )
        // This replaces any insets listener already set on the view.
        ViewCompat.setOnApplyWindowInsetsListener(thisView, insetsListener)
        // Requests a fresh dispatch, so the listener runs even if insets were delivered before it
        // was set.
        ViewCompat.requestApplyInsets(thisView)
    }
}

fun applyDefaultPadding(view:AppCompatImageView){
    applyInsetsHandler(view, DefaultPaddingAction(false, null, 0))
}
    
    

//偏移状态栏距离
fun applyMargin(
    view: View,
    action: Function3<View, WindowInsetsCompat, ItemViewState, *>? = null
) {
    applyInsetsHandler(view,TopMarginAction(0, 0, false, action))
}

fun applyMarginWhen(
    view: View,
    whenTime: Boolean = false,
    handler: AmenInsetsHandler? = null
) {
    applyInsetsAction(view = view, action = MarginInsetsAction(0, 0, whenTime, handler))
}



fun applyTopPadding(
    view: View,
    action: Function3<View, WindowInsetsCompat, ItemViewState, *>? = null
) {
    applyInsetsAction(view, TopPaddingAction(false, action, 0))
}

fun applyInsetsAction(
    view: View,
    action: Function4<View, WindowInsetsCompat, ItemViewState, Int, Unit>
) {
    // Unlike applyInsetsHandler, the inset value here comes from InsetsHeightAdjuster and not from
    // the status bar getter.
    applyLayoutAction(view, InsetsHeightAdjuster(1), action)
}

fun ViewPager2.setupFragmentPager(
    activity: BaseBindingActivity,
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
    // Each event goes to the indicator's navigator first and then to callback. Either of them may
    // be null.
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
    // Each call registers another callback, so binding twice delivers every event twice.
    viewPager2.registerOnPageChangeCallback(listener)
}

/**
 * With isPost true, block runs later on the UI thread. Otherwise it runs at once on the calling
 * thread.
 */
fun View.postOrRun(isPost: Boolean, block: () -> Unit) {
    if (isPost) post {
        block()
    } else block.invoke()
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    // The color is resolved against the view's context theme. Context.getColor needs API 23 or
    // later.
    setTextColor(context.getColor(colorRes))
}
