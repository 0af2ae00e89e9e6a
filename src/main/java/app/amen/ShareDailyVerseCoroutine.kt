/*
 * Opens the view model's share dialog with the daily verse's reference and text. An empty string
 * is passed when the verse or either of its fields is null.
 */
package app.amen

import androidx.fragment.app.FragmentManager
import com.dravelin.bibledailyverse.module.amen.DailyVerseData2

class ShareDailyVerseCoroutine(
  private val data: DailyVerseData2,
  private val viewModel: AmenViewModel,
  private val fragmentManager: FragmentManager
) {
  suspend fun invoke() {
    val verseRes = data.getVerseRes()
    var reference = ""
    var content = ""
    verseRes?.let { res ->
      reference = res.getReadableReference() ?: ""
      content = res.content() ?: ""
    }
    viewModel.showShareDialog(fragmentManager, reference, content)
  }
}
