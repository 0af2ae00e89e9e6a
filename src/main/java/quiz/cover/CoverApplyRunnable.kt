/*
 * Runnable posted onto the cover view that pushes the puzzle stage and reveal flag into the cover,
 * shows the loading animation, and starts a Glide load of the entity's real image with FitCenter
 * into the cover. CoverLoadListener handles the outcome and hides the animation again on both
 * success and failure.
 */
package quiz.cover

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyImgInfoResEntity
import com.dravelin.bibledailyverse.module.quiz.databinding.FragmentQuizBinding
import com.dravelin.bibledailyverse.module.quiz.ui.QuizFragment
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

class CoverApplyRunnable(
    private val binding: FragmentQuizBinding,
    private val imgState: Ref.IntRef,
    private val reveal: Boolean,
    private val entity: QuizDailyImgInfoResEntity,
    private val fragment: QuizFragment
) : Runnable {
    override fun run() {
        val cv = binding.qipCover
        // Clamps the stage into 0..4, so 7 becomes 4 and -1 becomes 0.
        cv.stage = min(max(imgState.element, 0), 4)
        cv.completed = reveal

        val manager = Glide.with(cv)
        // The spinner is shown before the load starts and stays visible until the listener reports
        // a result.
        binding.lottie.visibility = View.VISIBLE

        val img1 = entity.realImg

        //构建RequestBuilder
        val build1 = manager.asDrawable()
            .load(img1)
            .listener(CoverLoadListener(binding, fragment))

        val optionArray = arrayOf(FitCenter())
        val list = optionArray.asList()
        // The transformation list is wrapped in MultiTransformation only when it is non-empty.
        val build2 = if (!list.isEmpty()) {
            build1.transform(MultiTransformation(list))
        } else {
            build1
        }

        //开始加载并展示
        build2.into(cv)
    }
}
