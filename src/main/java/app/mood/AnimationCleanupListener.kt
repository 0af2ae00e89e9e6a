package app.mood

import android.animation.Animator
import com.dravelin.bibledailyverse.module.mood.MoodChooseFragment

/**
 * 动画生命周期清理监听器。
 *
 * 在动画取消或结束时，从宿主 Fragment 的 [animators] 中移除对应条目；
 * 结束时再调用 [onEnd]（若有）。
 *
 * @property owner 宿主 [MoodChooseFragment] 实例
 * @property key   动画的索引键
 */
class AnimationCleanupListener(
    private val owner: MoodChooseFragment,
    private val key: Int,
    private val onEnd: (() -> Unit)?
) : Animator.AnimatorListener {
    /**
     * Cancel also removes the entry, so a cancelled animation does not linger in animators.
     */
    override fun onAnimationCancel(animation: Animator) {
        owner.animators.remove(key)
    }

    /**
     * The key is removed before onEnd runs, so onEnd sees animators without it.
     */
    override fun onAnimationEnd(animation: Animator) {
        owner.animators.remove(key)
        onEnd?.invoke()
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
