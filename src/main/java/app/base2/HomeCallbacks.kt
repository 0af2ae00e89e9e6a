/*
 * Declares the contract a host implements: lifecycle hooks that take a Context or FragmentManager,
 * access to the DefDB database, suspend lookups that return lists of ints or int pairs, a
 * start/end range setter and a LatestReadProgressFlow, on top of ConfigProvider.
 */
package app.base2

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.bridge2.LatestReadProgressFlow
import app.ids.ConfigProvider
import com.dravelin.bibledailyverse.bible.db.DefDB
import java.io.Serializable

interface HomeCallbacks : ConfigProvider {

    fun attachFragment(fragment: FragmentManager)

    fun attachContext(context: Context)

    fun loadContext(context: Context)

    fun resumeContext(context: Context)

    fun onStart()

    fun bindContext(context: Context)

    fun releaseContext(context: Context)

    fun getDatabase(): DefDB

    suspend fun getSerializableAt(index: Int): List<Int>

    fun setRange(start: Int, end: Int)

    suspend fun getSerializable(): List<Pair<Int, Int>>

    fun getViewModel(): LatestReadProgressFlow
}
