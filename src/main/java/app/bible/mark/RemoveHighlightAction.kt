package app.bible.mark

import com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity

internal class RemoveHighlightAction(
    private val vm: BibleVM,
    private val highlights: ArrayList<BibleHighlightEntity>
) {
    /**
     * Writes every held highlight through one vararg insert call; an empty list passes no
     * entities.
     */
    suspend fun invoke() {
        vm.getRepository().getHighlightDao().insert(*highlights.toTypedArray())
    }
}
