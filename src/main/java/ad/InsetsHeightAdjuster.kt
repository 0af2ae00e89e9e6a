package ad

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ui2.ItemViewState
import app.util.function.n_2
import t0.p0_2

/**
 * 用屏幕实际高度减去状态栏和导航栏高度来设置视图高度
 */
class InsetsHeightAdjuster(val kind: Int) : n_2<View, p0_2, ItemViewState, Any> {

    override fun h(view: View, windowInsetsCompat: p0_2, oriViewInfo: ItemViewState): Any {
        // Kind 0 sets the view height and returns Unit. Any other kind only returns the navigation
        // bar inset.
        if (kind == 0) {
            val lp = view.layoutParams as ViewGroup.LayoutParams
            val height = (com.blankj.utilcode.util.g_2.a().getSystemService("window") as WindowManager?)?.let {
                val p = Point()
                it.defaultDisplay.getRealSize(p)
                p.y
            } ?: -1
            // 插图类型 1 为状态栏，2 为导航栏
            val top = windowInsetsCompat.a.f(1).b
            // E.g. real height 2400, status bar 80, navigation bar 120 gives 2200.
            lp.height = height - top - windowInsetsCompat.a.f(2).d
            view.layoutParams = lp
            return Unit
        } else {
            return windowInsetsCompat.a.f(2).d
        }
    }
}
