/*
 * Click handler for the cover that ignores taps within 600 ms of the last accepted one, captures
 * the cover as an ARGB_8888 bitmap and hands it to the detail activity through a static field
 * before starting that activity. The time of the last accepted click is kept as a view tag on the
 * puzzle, keyed by a resource id.
 */
package quiz.cover

import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import app.ids.ClickTimeResIds
import com.dravelin.bibledailyverse.module.quiz.databinding.FragmentQuizBinding
import com.dravelin.bibledailyverse.module.quiz.ui.QuizFragment
import com.dravelin.bibledailyverse.module.quiz.ui.QuizImgDetailActivity
import com.dravelin.bibledailyverse.module.quiz.ui.QuizImgPuzzle
import androidx.core.view.drawToBitmap

internal class CoverClickListener(
    private val puzzle: QuizImgPuzzle,
    private val fragment: QuizFragment,
    private val binding: FragmentQuizBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val realClickTimeTag = ClickTimeResIds.lastClickTime
        //防抖动
        val tag = puzzle.getTag(realClickTimeTag)
        var lastClickTime = 0L
        // A missing or non-Long tag leaves the last click at 0, so the first tap is compared
        // against 0.
        if (tag is Long) {
            lastClickTime = tag
        }
        val curTime = SystemClock.elapsedRealtime()
        if (curTime - lastClickTime < 600) return

        //打开大图界面
        val context = fragment.requireContext()

        val puzzleView = binding.qipCover
        // drawToBitmap requires the view to be laid out; this listener is attached only after a
        // successful image load.
        val img = puzzleView.drawToBitmap(Bitmap.Config.ARGB_8888)

        val cara = Intent(context, QuizImgDetailActivity::class.java)
        // The bitmap is stored before startActivity so the activity can read it when it starts.
        QuizImgDetailActivity.imageModel = img

        context.startActivity(cara)

        // Only accepted taps update the tag, so the 600 ms window counts from the last tap that
        // opened the screen.
        puzzle.setTag(realClickTimeTag, SystemClock.elapsedRealtime())
    }
}
