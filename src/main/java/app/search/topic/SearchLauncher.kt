/*
 * Starts the search screen with a plain intent from the given context, with no extras or flags
 * added.
 */
package app.search.topic

import android.content.Context
import android.content.Intent
import app.ids.ModuleBinder
import com.dravelin.bibledailyverse.search.SearchActivity

object SearchLauncher : ModuleBinder<TopicDataHost>() {

    fun launch(context: Context) {
        val intent = Intent(context, SearchActivity::class.java)
        context.startActivity(intent)
    }
}
