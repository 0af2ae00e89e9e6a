/*
 * Inserts one mood record, then refreshes the bound MoodStore once the insert has finished.
 */
package app.mood

import com.dravelin.bibledailyverse.module.mood.MoodEntity

suspend fun saveMoodJob(viewModel: MoodViewModel, moodEntity: MoodEntity) {
    viewModel.repository.saveMoods(moodEntity)
    MoodStoreHolder.instance.moduleBinder.refresh()
}
