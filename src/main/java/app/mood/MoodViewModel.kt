/*
 * Gives mood screens the MoodDao, fetched from the shared database instance only on the first read
 * of repository and reused afterwards.
 */
package app.mood

import androidx.lifecycle.ViewModel
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl

class MoodViewModel : ViewModel() {
    @JvmField
    @Suppress("PropertyName")
    val MoodViewModel_repository_delegate = lazy { (DatabaseHolder.instance as DefDB_Impl).getMoodDao() }

    val repository: MoodDao
        get() = MoodViewModel_repository_delegate.value as MoodDao
}
