/*
 * A callback over a view and its window insets. Depending on kind, it either resizes the view to
 * fit between the system bars or returns the bottom navigation inset.
 */
package ad

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import app.ui2.ItemViewState
import com.blankj.utilcode.util.Utils

/**
 * 用屏幕实际高度减去状态栏和导航栏高度来设置视图高度
 */
class InsetsHeightAdjuster(val kind: Int) : (View, WindowInsetsCompat, ItemViewState) -> Any {

    override fun invoke(view: View, windowInsetsCompat: WindowInsetsCompat, oriViewInfo: ItemViewState): Any {
        if (kind == 0) {
            val lp = view.layoutParams as ViewGroup.LayoutParams
            // The real display size includes the system bars, which is why they are subtracted
            // below.
            val height = (Utils.getApp().getSystemService("window") as WindowManager?)?.let {
                val p = Point()
                it.defaultDisplay.getRealSize(p)
                p.y
            } ?: -1
            // 插图类型 1 为状态栏，2 为导航栏
            val top = windowInsetsCompat.getInsets(1).top
            // For example, a real height of 2400 with a top inset of 80 and a bottom inset of 120
            // gives 2200.
            lp.height = height - top - windowInsetsCompat.getInsets(2).bottom
            view.layoutParams = lp
            return Unit
        } else {
            // Any kind other than 0 only reads the bottom inset.
            return windowInsetsCompat.getInsets(2).bottom
        }
    }
}
