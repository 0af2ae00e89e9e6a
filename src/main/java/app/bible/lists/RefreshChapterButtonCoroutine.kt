package app.bible.lists

import com.dravelin.bibledailyverse.module.bible.databinding.ActivityBibleAudioBinding
import com.dravelin.bibledailyverse.module.bible.ui.BibleAudioActivity

internal class RefreshChapterButtonCoroutine(private val activity: BibleAudioActivity) {

    fun refresh() {
        // Only reads the binding; no button state is changed here.
        val binding: ActivityBibleAudioBinding = activity.binding
    }
}
