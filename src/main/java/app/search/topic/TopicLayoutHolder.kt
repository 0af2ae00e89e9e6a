/*
 * Holds a context, a topic list and a ResourceTransactionFn callback, and makes an inflater from
 * the context the first time it is accessed.
 */
package app.search.topic

import android.content.Context
import android.view.LayoutInflater
import app.resource.dao.ResourceTransactionFn
import com.dravelin.bibledailyverse.search.TopicModel

class TopicLayoutHolder(
    val context: Context,
    val topics: List<TopicModel>,
    val onClick: ResourceTransactionFn
) {

    val inflater by lazy { LayoutInflater.from(context) }
}
