package app.amen

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import app.imgshare.ShareDialog

class AmenViewModel : ViewModel() {
    /** Opens the picture share dialog for one verse: its reference as title, its text as content. */
    fun showShareDialog(fragmentManager: FragmentManager, reference: String, content: String) {
        ShareDialog().apply { setContent(reference, listOf(content)) }.showSafely(fragmentManager, null)
    }
}
