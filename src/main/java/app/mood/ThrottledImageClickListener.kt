/*
 * On a click at least 600 ms after the last accepted one, loads new text into the mood dialog and
 * animates it with the refresh button. The accepted click time is kept in the image view's tag.
 */
package app.mood

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.dravelin.bibledailyverse.module.mood.MoodDialogFragment as MoodDialog
import com.dravelin.bibledailyverse.module.mood.MoodManager
import kotlinx.coroutines.launch

class ThrottledImageClickListener(
    private val imageView: ImageView,
    private val dialog: MoodDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        // ---- 非破坏性防抖：用 View tag 长存上次点击时间 ----
        val key = app.ids.ClickTimeResIds.lastClickTime
        val last = (imageView.getTag(key) as? Long) ?: 0L
        val now = SystemClock.elapsedRealtime()
        // 点击间隔阈值 600ms
        if (now - last < 600L) return
        // ------------------------------------------

        val b = dialog.binding
        // Without a binding nothing loads or animates, but the click time is still stored below.
        if (b != null) {
            // The new text fades in from 0 while the refresh button turns once, both over one
            // second, once the text is there.
            val anim = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(b.contentText, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(b.refreshButton, "rotation", 0f, 360f)
                )
                duration = 1000
            }
            // The fetch suspends in the dialog's lifecycle scope, so if that scope is cancelled
            // first, the text update and animation never run.
            dialog.lifecycleScope.launch {
                b.contentText.text = MoodManager.fetchDidYouKnow()
                b.contentText.alpha = 0f
                anim.start()
            }
        }

        // ★ 仅在本次点击通过后更新时间
        imageView.setTag(key, SystemClock.elapsedRealtime())
    }
}
