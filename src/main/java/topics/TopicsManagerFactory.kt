package topics

import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import c4.c_2
import g4.a_2
import g4.d_2
import g4.f_2
import g4.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import xa.p_2

abstract class TopicsManagerFactory {

    class TopicsFuturesImpl(val mTopicsManager: g_2) : TopicsManagerFactory() {
        fun getTopicsAsync(request: a_2): p_2<g4.b_2> {
            // Runs on the main dispatcher in a fresh scope that nothing cancels, so the request
            // keeps running after the caller stops caring.
            val future = CoroutineScope(Dispatchers.Main).async { mTopicsManager.g(request) }
            return c_2.a(future)
        }
    }

    companion object {
        @JvmStatic
        fun createTopicsManager(context: Context): TopicsFuturesImpl? {
            // The implementation depends on the AdServices extension version (5 and up, or exactly 4).
            val topicsManager = (if (Build.VERSION.SDK_INT >= 30) b4.b_2.a.a() else 0).let {
                if (it >= 5) {
                    f_2(context.getSystemService(TopicsManager::class.java))
                } else {
                    val it2 = if (Build.VERSION.SDK_INT >= 30) b4.b_2.a.a() else 0
                    // Extension version 4 gets the d_2 wrapper and anything below 4 gets null.
                    // Below SDK 30 the version counts as 0.
                    if (it2 != 4) null else d_2(context.getSystemService(TopicsManager::class.java))
                }
            }
            // Null when neither wrapper applies.
            return topicsManager?.let { TopicsFuturesImpl(it) }
        }
    }
}
