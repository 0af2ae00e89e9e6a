package app.bible.mark

import app.bible.dao.BibleHistoryEntity

suspend fun addHistoryContinuation(historyId: Int, viewModel: BibleViewModel) {
    // endVerseId equals verseId, so one history row per verse, stamped with the current wall-clock time.
    viewModel.repository.bibleHistoryDao.insert(
        BibleHistoryEntity(
            endVerseId = historyId,
            verseId = historyId,
            timestamp = System.currentTimeMillis()
        )
    )
}
