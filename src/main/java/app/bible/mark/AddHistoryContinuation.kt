package app.bible.mark

import app.bible.dao.BibleHistoryEntry

suspend fun addHistoryContinuation(historyId: Int, viewModel: BibleViewModel) {
    // id equals verseId, so one history id per verse, stamped with the current wall-clock time.
    viewModel.repository.historyDao.insert(
        BibleHistoryEntry(
            id = historyId,
            verseId = historyId,
            timestamp = System.currentTimeMillis()
        )
    )
}
