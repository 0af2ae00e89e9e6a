/*
 * A Lottie result callback that hides the given animation view and then runs onComplete.
 */
package quiz.cover;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationHider implements LottieListener {
    public final LottieAnimationView animationView;
    public final Function0<Unit> onComplete;

    public AnimationHider(LottieAnimationView animationView, Function0<Unit> onComplete) {
        this.animationView = animationView;
        this.onComplete = onComplete;
    }

    @Override
    public final void onResult(Object o) {
        Throwable it = (Throwable) o;

        // 8 is View.GONE, so the view stops taking layout space. Because of the cast above, a
        // result that is not a Throwable throws ClassCastException instead.
        animationView.setVisibility(8);
        onComplete.invoke();
    }
}
