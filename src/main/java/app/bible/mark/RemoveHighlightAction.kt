package app.bible.mark

import com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity

internal class RemoveHighlightAction(
    private val vm: BibleViewModel,
    private val highlights: ArrayList<BibleHighlightEntity>
) {
    /**
     * Deletes every held highlight through one vararg delete call; an empty list passes no
     * entities.
     */
    suspend fun invoke() {
        vm.repository.bibleHighlightDao.delete(*highlights.toTypedArray())
    }
}
