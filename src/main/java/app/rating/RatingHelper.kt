package app.rating

import androidx.fragment.app.FragmentActivity
import app.core.EventLogger
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Play in-app review after a five-star rating.
 */
object RatingHelper {
    fun launchReview(activity: FragmentActivity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            // The review flow is launched only with a ReviewInfo; otherwise the reason is logged.
            if (task.isSuccessful && task.result != null) {
                manager.launchReviewFlow(activity, task.result)
                    .addOnCompleteListener { AmenScopeHolder.release() }
                    .addOnFailureListener { EventLogger.logRateJumpFail(it.message ?: "rate fail unknown reason"); AmenScopeHolder.release() }
            } else {
                EventLogger.logRateJumpFail(task.exception?.message ?: "rate fail unknown reason")
                onReviewFlowFailed()
            }
        }
    }

    fun onReviewFlowFailed() {
        AmenScopeHolder.release()
    }
}
