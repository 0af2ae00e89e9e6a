/*
 * Provides two loaders for the devotion screens. loadDevotions builds an adapter from the view
 * model's devotion list and gives the list a linear layout. loadDetail writes a read record,
 * stamped with the current time, before it asks for related devotions of the same type, then adds
 * one DevotionItemView for each result to the related section.
 */
package com.dravelin.bibledailyverse.module.me

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.ProgressTracker
import app.devotion.DevotionReadEntity
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import com.dravelin.bibledailyverse.module.me.databinding.ActivityDevotionBinding
import com.dravelin.bibledailyverse.module.me.databinding.ActivityDevotionDetailBinding
import devotion.DevotionItemView
import devotion.DevotionViewModel
import devotion.GetDevotionDetailLambda

/** Fills the devotion list (unread first); a row opens its detail screen. */
suspend fun loadDevotions(binding: ActivityDevotionBinding) {
    val adapter = DevotionActivity.DevotionAdapter(ArrayList(DevotionViewModel().getDevotionList()))
    adapter.setOnItemClickListener { _, view, position ->
        DevotionDetailActivity.Launcher.start(view.context, adapter.data[position], 2)
    }
    binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
    binding.recyclerView.adapter = adapter
}

/** Marks the shown devotion as read and lists other unread devotions of its type below it. */
suspend fun loadDetail(activity: DevotionDetailActivity, binding: ActivityDevotionDetailBinding) {
    // With no devotion, nothing is recorded and nothing is added.
    val devotion = activity.devotion ?: return
    (ProgressTracker.moduleBinder.getDatabase() as DefDB_Impl).getNoteDao()
        .insert(DevotionReadEntity(devotion.id, devotion.type, System.currentTimeMillis()))
    // The related items use the devotion's type and are limited by the activity's relatedCount.
    val related = DevotionViewModel().assembleData(GetDevotionDetailLambda(devotion.type, activity.relatedCount)::invoke)
    // Views are appended, so calling this twice on one binding would list the related items twice.
    related.forEach { item ->
        binding.relatedSection.addView(DevotionItemView(activity).apply {
            bind(item) {
                // A related devotion opens a new detail screen with a related count of 4.
                activity.startActivity(Intent(activity, DevotionDetailActivity::class.java)
                    .putExtra(DevotionDetailActivity.Launcher.KEY_DEVOTION, it)
                    .putExtra(DevotionDetailActivity.Launcher.KEY_RELATED_COUNT, 4))
            }
        })
    }
}
