/*
 * Wraps the privacy sandbox TopicsManager for callers that need futures. createTopicsManager picks
 * an implementation from the AdServices extension version or returns null. getTopicsAsync starts
 * the suspend getTopics call as a coroutine and bridges its outcome to a ListenableFuture through
 * CallbackToFutureAdapter.
 */
package topics

import android.content.Context
import android.os.Build
import android.os.ext.SdkExtensions
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext4Impl
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext5Impl
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsManagerFactory {

    class TopicsFuturesImpl(val mTopicsManager: TopicsManager) : TopicsManagerFactory() {
        fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // Runs on the main dispatcher in a fresh scope; cancelling the returned future
            // cancels the request.
            val future = CoroutineScope(Dispatchers.Main).async { mTopicsManager.getTopics(request) }
            return CallbackToFutureAdapter.getFuture { completer ->
                completer.addCancellationListener({ future.cancel() }, { it.run() })
                future.invokeOnCompletion {
                    // A null cause means normal completion, which getCompleted requires; a
                    // CancellationException cancels the future and any other throwable fails it.
                    if (it == null) completer.set(future.getCompleted())
                    else if (it is CancellationException) completer.setCancelled()
                    else completer.setException(it)
                }
                "Deferred.asListenableFuture"
            }
        }
    }

    companion object {
        @JvmStatic
        fun createTopicsManager(context: Context): TopicsFuturesImpl? {
            // The implementation depends on the AdServices extension version (5 and up, or exactly 4).
            val topicsManager = (if (Build.VERSION.SDK_INT >= 30) SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES) else 0).let {
                // For example, extension version 6 takes this branch, while version 4 falls
                // through to the check below.
                if (it >= 5) {
                    TopicsManagerApi33Ext5Impl(context)
                } else {
                    // This reads the same extension version again, so it2 equals it.
                    val it2 = if (Build.VERSION.SDK_INT >= 30) SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES) else 0
                    // Extension version 4 gets TopicsManagerApi33Ext4Impl and anything below 4 gets null.
                    // Below SDK 30 the version counts as 0.
                    if (it2 != 4) null else TopicsManagerApi33Ext4Impl(context)
                }
            }
            // A null implementation yields null, which callers must handle.
            return topicsManager?.let { TopicsFuturesImpl(it) }
        }
    }
}
