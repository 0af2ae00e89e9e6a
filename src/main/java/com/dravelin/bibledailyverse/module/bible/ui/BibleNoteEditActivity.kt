/*
 * Edits a verse note from the extras that BibleNoteEditLauncher.start sets. TITLE goes to the bar,
 * TEXT holds the verse lines shown above the editor, and NOTE is the existing note, whose content
 * pre-fills the editor. noteLiveData holds that note for SaveNoteAction, which Save runs with this
 * activity in its lifecycle coroutine.
 */
package com.dravelin.bibledailyverse.module.bible.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.bible.lists.SaveNoteAction
import app.ui.BaseBindingActivity
import com.dravelin.bibledailyverse.module.bible.databinding.ActivityBibleNoteEditBinding
import com.dravelin.bibledailyverse.module.bible.databinding.VNoteSaveBtnBinding
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import kotlinx.coroutines.launch

/**
 * Edits the text of a verse note (extras as BibleNoteDetailActivity's); Save stores it and closes.
 */
class BibleNoteEditActivity : BaseBindingActivity<ActivityBibleNoteEditBinding>() {

    /**
     * The note is null when the launcher passed none, and the editor then starts empty.
     */
    val noteLiveData = MutableLiveData<BibleNoteEntity?>()

    override fun setupContent(savedInstanceState: Bundle?) {
        noteLiveData.value = intent.getParcelableExtra("NOTE")
        binding.titleBar.title.text = intent.getStringExtra("TITLE")
        binding.titleBar.ivBack.setOnClickListener { finish() }
        // Each verse line gets its own row; with no TEXT extra, the view is given null.
        binding.tvContent.text = intent.getStringArrayListExtra("TEXT")?.joinToString("\n")
        binding.etNote.setText(noteLiveData.value?.content)
        // The Save button is inflated into the title bar's button container and attached to it at
        // once.
        val save = VNoteSaveBtnBinding.inflate(layoutInflater, binding.titleBar.buttonContainer, true)
        save.root.setOnClickListener { lifecycleScope.launch { SaveNoteAction(this@BibleNoteEditActivity).save() } }
    }

    class BibleNoteEditLauncher {
        companion object {
            fun start(context: Context, title: String, lines: ArrayList<String>?, note: BibleNoteEntity?) {
                context.startActivity(
                    Intent(context, BibleNoteEditActivity::class.java)
                        .putExtra("TITLE", title)
                        .putStringArrayListExtra("TEXT", lines)
                        .putExtra("NOTE", note)
                )
            }
        }
    }
}
