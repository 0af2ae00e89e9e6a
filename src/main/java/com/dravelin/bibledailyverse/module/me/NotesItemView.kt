/*
 * Shows one icon-and-title row; bindItem sets both from resource ids and runs the given action
 * when the row is clicked, debounced.
 */
package com.dravelin.bibledailyverse.module.me

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravelin.bibledailyverse.module.me.databinding.NotesItemViewBinding
import app.ui2.ViewBindingDelegate

class NotesItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding: NotesItemViewBinding by ViewBindingDelegate(NotesItemViewBinding::class.java, this)

    fun bindItem(icon: Int, title: Int, click: () -> Unit) {
        binding.icon.setImageResource(icon)
        binding.title.setText(title)
        // The time tag lives on the root, so binding the row again keeps the current debounce
        // window.
        binding.root.setOnClickListener(DebouncedClickListener(binding.root, click))
    }
}
