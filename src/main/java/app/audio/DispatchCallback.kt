/*
 * Implements several unrelated callback interfaces in one class and casts its constructor values
 * to whatever each callback needs, so an instance serves only the callback that matches how it was
 * built. The database callback loads a batch of stored events, tops it up from the other
 * priorities, then attaches each event's metadata rows. The upload callback records events in a
 * store. The track callback marks which video formats fit the viewport. The click callbacks toggle
 * verse selection, open note dialogs, open or delete highlights, or start the archived verse
 * screen, and the type field picks the branch in the child-click and listener callbacks.
 */
package app.audio

import android.database.sqlite.SQLiteDatabase
import android.graphics.Point
import android.view.View
import androidx.lifecycle.lifecycleScope
import biblemodule.BibleNavigator
import biblemodule.R
import biblemodule.ReadingEntry
import app.bible.dialog.BibleContentSelDialog
import app.bible.dialog.NoteDialog
import app.bible.lists.BibleVerseLookup
import app.bible.lists.HighlightListFragment
import app.bible.lists.NoteDialogListener
import app.bible.lists.PlanNoteListener
import app.bible.lists.PlanVerseLookup
import collect.FrozenCollection
import collect.FrozenList
import com.dravelin.bibledailyverse.framework.bible.BibleVerse
import com.dravelin.bibledailyverse.module.amen.AmenActivity
import com.dravelin.bibledailyverse.module.amen.ArchivedAmenFragment
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment
import com.dravelin.bibledailyverse.module.bible.ui.MenuCallbacks
import com.dravelin.bibledailyverse.module.bible.ui.PlanBibleActivity
import com.maticoo.sdk.video.exo.analytics.a_2
import com.maticoo.sdk.video.exo.analytics.c_2
import com.maticoo.sdk.video.exo.analytics.e_2
import com.maticoo.sdk.video.exo.decoder.f_2
import com.maticoo.sdk.video.exo.j0_2
import com.maticoo.sdk.video.exo.source.T
import com.maticoo.sdk.video.exo.trackselection.h_2
import com.maticoo.sdk.video.exo.trackselection.m_2
import com.maticoo.sdk.video.exo.trackselection.p_2
import com.maticoo.sdk.video.exo.util.q_2
import com.maticoo.sdk.video.exo.w0_2
import eventpriority.Priority
import eventstore.EventStore
import eventstore.SimpleStoredEvent
import eventstore.StoredEvent
import guard.SyncGuard
import itemlistener.OnItemChildClickListener
import itemlistener.OnItemClickListener
import kotlinx.coroutines.launch
import mediautil.MediaUtil
import quickadapter.ItemAdapter
import timeformat.DateFormats
import trackselect.TrackChooser
import tracks.FormatGroup
import transport.PrioritizedContext
import upload.EventUploader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.HashSet

/**
 * type selects a branch only in onItemChildClick (9, 10, anything else) and in a(listener) (5, 6,
 * 7, anything else). fragment and model are untyped and every method casts them, so calling a
 * method whose casts don't match the values given here throws ClassCastException.
 */
class DispatchCallback(
    val type: Int,
    val fragment: Any,
    val model: Any
) : m_2,
    SyncGuard.CriticalSection,
    OnItemChildClickListener,
    EventStore.DbFunction,
    TrackChooser.TrackInfo.Factory,
    q_2,
    OnItemClickListener {

    override fun a(rendererIndex: Int, trackGroup: T, rendererFormatSupports: IntArray): List<*> {
        // Passes the renderer index, group and support flags through unchanged, with fragment cast
        // to h_2 and model to a String.
        return p_2.a(fragment as h_2, model as String, rendererIndex, trackGroup, rendererFormatSupports)
    }

    override fun apply(db: Any): Any {
        db as SQLiteDatabase
        fragment as EventStore
        // First loads up to the full batch size for the context's own priority; this list is grown
        // and edited in place below and is the value returned.
        val prevEvents = fragment.loadEvents(db, model as PrioritizedContext, fragment.config.loadBatchSize())
        // fill the rest of the batch with events of the other priorities
        for (category in Priority.values()) {
            // Skips the priority already loaded. Example: with batch size 100, 60 events from the
            // own priority leave 40; if the next priority yields 30, 10 remain for the one after;
            // once nothing is left the loop stops early.
            if (category !== model.priority) {
                val leftOver = fragment.config.loadBatchSize() - prevEvents.size
                if (leftOver <= 0) {
                    break
                } else {
                    prevEvents += fragment.loadEvents(db, model.withPriority(category), leftOver)
                }
            }
        }
        // Groups metadata rows by event id, creating a set the first time an id is seen.
        val eventMetadata: MutableMap<Long, MutableSet<EventStore.Metadata>> = HashMap()
        // Builds a selection such as event_id IN (3,7,12) from the loaded ids in list order, with
        // commas only between ids.
        val query = buildString {
            append("event_id IN (")
            for (i in 0 until prevEvents.size) {
                append(prevEvents[i].id())
                if (i < prevEvents.size - 1) {
                    append(',')
                }
            }
            append(')')
        }
        // Columns are read by index below, so their order here must stay id, name, value to match
        // getLong(0), getString(1) and getString(2).
        db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            query,
            null, null, null, null
        ).use {
            // use closes the cursor once all rows are read, even if reading throws.
            while (it.moveToNext()) {
                eventMetadata.getOrPut(it.getLong(0)) { HashSet() }
                    .add(EventStore.Metadata(it.getString(1), it.getString(2)))
            }
        }
        // attach the loaded metadata to the matching events
        prevEvents.listIterator().apply {
            while (hasNext()) {
                val e = next()
                // Events without metadata rows are left exactly as loaded.
                if (eventMetadata.containsKey(e.id())) {
                    // Rebuilds the event with its metadata added and swaps it in through the
                    // iterator, keeping id and context, so list order and size don't change.
                    val eventBuilder = e.event().toBuilder().apply {
                        // The containsKey check above guarantees this entry exists for the
                        // non-null assertion.
                        eventMetadata[e.id()]!!.forEach { meta ->
                            addMetadata(meta.key, meta.value)
                        }
                    }
                    set(SimpleStoredEvent(e.id(), e.context(), eventBuilder.build()))
                }
            }
        }
        return prevEvents
    }

    override fun onItemChildClick(adapter: ItemAdapter, view: View, position: Int) {
        val host = model
        when (type) {
            9 -> {  // BibleFragment
                fragment as BibleFragment.ContentAdapter
                host as BibleFragment
                // position indexes the adapter's data list directly, while notifyItemChanged below
                // adds one for a header row.
                val item = fragment.data[position]
                when (view.id) {
                    R.id.tag_note -> {
                        // A tap on the note tag assumes the item has a note; the dialog shows the
                        // verse range text produced by the lookup.
                        val verseId = item.note!!.verseId
                        val endVerseId = item.note!!.endVerseId
                        val r = BibleVerseLookup(fragment, host, verseId, endVerseId)
                        NoteDialog().let {
                            it.note = item.note
                            it.content = r()
                            it.listener = NoteDialogListener(host, it, item, endVerseId)
                            it.showDialog(host.parentFragmentManager, null)
                        }
                    }
                    R.id.tv_content -> {
                        // Toggles the verse and mirrors the change into the selection view model's
                        // position set.
                        item.selected = !item.selected
                        if (item.selected) {
                            host.selectionViewModel().selectedPositions.add(position)
                        } else {
                            host.selectionViewModel().selectedPositions.remove(position)
                        }
                        // Adapter positions count a header row when one is present, so data
                        // position 4 is refreshed as adapter position 5.
                        fragment.notifyItemChanged(position + (if (fragment.hasHeaderLayout()) 1 else 0))
                        if (fragment.selectedItems().isNotEmpty()) {
                            val current = host.contentSelDialog
                            // A new selection dialog is built only when none is stored or the
                            // stored one is not showing; an open one is kept.
                            if (current == null || current.dialog?.isShowing != true) {
                                val selDialog = BibleContentSelDialog()
                                selDialog.listener = MenuCallbacks(host, selDialog)
                                host.contentSelDialog = selDialog
                                if (selDialog.dialog?.isShowing != true) {
                                    host.resetSelectionUi()
                                    selDialog.showDialog(host.parentFragmentManager, null)
                                }
                            }
                            // Runs on every toggle while something stays selected, so the dialog's
                            // marks follow the current mark state.
                            host.contentSelDialog?.updateMarks(host.markViewModel().markState)
                        } else {
                            // Clearing the last selection resets the selection UI.
                            host.resetSelectionUi()
                        }
                    }
                }
            }
            10 -> {  // HighlightListFragment
                fragment as HighlightListFragment.HighlightAdapter
                val item = fragment.data[position]
                when (view.id) {
                    R.id.cl_item -> {
                        // Opens the highlight's first verse and tags the reading entry as coming
                        // from highlights.
                        val verse: BibleVerse = item.verses.first()
                        BibleNavigator.get().openVerse(
                            verse.bookNumber, verse.chapterNumber, verse.verseNumber,
                            ReadingEntry.Source.HIGHLIGHTS
                        )
                    }
                    R.id.iv_delete -> {
                        host as HighlightListFragment
                        // Deletion runs in a coroutine tied to the fragment's lifecycle.
                        host.lifecycleScope.launch {
                            host.deleteHighlight(item)
                        }
                    }
                }
            }
            else -> {  // PlanBibleActivity
                // Same flow as the BibleFragment branch, but it uses the activity's support
                // fragment manager and its single stored selection dialog.
                fragment as PlanBibleActivity.ContentAdapter
                host as PlanBibleActivity
                val item = fragment.data[position]
                when (view.id) {
                    R.id.tag_note -> {
                        val verseId = item.note!!.verseId
                        val endVerseId = item.note!!.endVerseId
                        val r = PlanVerseLookup(fragment, host, verseId, endVerseId)
                        NoteDialog().let {
                            it.note = item.note
                            it.content = r()
                            it.listener = PlanNoteListener(host, it, item, endVerseId)
                            it.showDialog(host.supportFragmentManager, null)
                        }
                    }
                    R.id.tv_content -> {
                        item.selected = !item.selected
                        if (item.selected) {
                            host.selectionViewModel().selectedPositions.add(position)
                        } else {
                            host.selectionViewModel().selectedPositions.remove(position)
                        }
                        fragment.notifyItemChanged(position + (if (fragment.hasHeaderLayout()) 1 else 0))
                        if (fragment.selectedItems().isNotEmpty()) {
                            val dialog = host.contentSelDialog
                            // The stored dialog is reused and shown again whenever it is not
                            // showing, instead of a new one being created.
                            if (dialog.dialog?.isShowing != true) {
                                host.resetSelectionUi()
                                dialog.showDialog(host.supportFragmentManager, null)
                            }
                            host.contentSelDialog.updateMarks(host.markViewModel().markState)
                        } else {
                            host.resetSelectionUi()
                        }
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: ItemAdapter, view: View, position: Int) {
        fragment as ArchivedAmenFragment.HistoryVerseAdapter
        // Only HistoryVerse rows react; other row types in the list are ignored.
        if (fragment.data[position] is ArchivedAmenFragment.HistoryVerse) {
            val item: ArchivedAmenFragment.HistoryVerse = fragment.data[position] as ArchivedAmenFragment.HistoryVerse
            val archiveData = item.verseData
            // today's date in the same format as the stored verse date
            val formats = DateFormats.formatCache.get()
            // Reuses a formatter cached under its pattern key, creating and storing one on first
            // use.
            var format = formats["yyyyMMdd"]
            if (format == null) {
                format = SimpleDateFormat("yyyyMMdd")
                formats["yyyyMMdd"] = format
            }
            val today = format.format(Date(System.currentTimeMillis()))
            // The stored date string is compared as text with today's yyyyMMdd string, so any
            // other date, or one in another format, gives Other.
            val entryPoint = if (archiveData.date == today) AmenActivity.EntryPoint.Normal else AmenActivity.EntryPoint.Other
            val context = (model as ArchivedAmenFragment).requireActivity()
            AmenActivity.start(context, archiveData, entryPoint, false)
        }
    }

    /**
     * Called as a SyncGuard critical section; records the model's events in the uploader's store
     * and returns nothing.
     */
    override fun execute(): Any? {
        val proc = fragment as EventUploader
        proc.eventStore.recordEvents(model as Iterable<StoredEvent>)
        return null
    }

    // forwards the analytics event to the listener, chosen by type
    override fun a(listener: Any?) {
        // Types 5 and 7 both call e_2.c and differ only in the model cast; any type outside 5 to 7
        // takes the last branch.
        when (type) {
            5 -> e_2.c(fragment as a_2, model as f_2, listener as c_2)
            6 -> e_2.a(fragment as a_2, model as w0_2, listener as c_2)
            7 -> e_2.c(fragment as a_2, model as Exception, listener as c_2)
            else -> e_2.a(fragment as a_2, model as j0_2, listener as c_2)
        }
    }

    override fun create(rendererIndex: Int, trackGroup: FormatGroup, rendererFormatSupports: IntArray): FrozenCollection {
        // model holds one mixed MIME type support value per renderer, indexed by rendererIndex.
        val mixedMimeTypeSupport = (model as IntArray)[rendererIndex]
        fragment as TrackChooser.Parameters
        val viewportWidth = fragment.viewportWidth
        val viewportHeight = fragment.viewportHeight
        // smallest pixel count among the formats that still fill the viewport (2% tolerance)
        var maxPixelCount = Int.MAX_VALUE
        // If either viewport side is Int.MAX_VALUE, no limit is computed and every format counts
        // as within the viewport.
        if (viewportWidth != Int.MAX_VALUE && viewportHeight != Int.MAX_VALUE) {
            for (index in 0 until trackGroup.length) {
                val format = trackGroup.formats[index]
                val width = format.width
                if (width > 0) {
                    val height = format.height
                    if (height > 0) {
                        val maxVideoWidth: Int
                        val maxVideoHeight: Int
                        // When orientation may change and the format's orientation differs from
                        // the viewport's, the sides are swapped: a 720x1280 format against a
                        // 1920x1080 viewport is measured against 1080x1920.
                        if (fragment.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            maxVideoWidth = viewportHeight
                            maxVideoHeight = viewportWidth
                        } else {
                            maxVideoWidth = viewportWidth
                            maxVideoHeight = viewportHeight
                        }
                        val scaledWidth = width * maxVideoHeight
                        val scaledHeight = height * maxVideoWidth
                        // Fits the format into the viewport keeping its aspect ratio, rounding up.
                        // For 1280x720 in 1920x1080 both products are 1382400, so the point is
                        // (1920, ceil(1382400/1280) = 1080).
                        val point = if (scaledWidth >= scaledHeight) {
                            Point(maxVideoWidth, MediaUtil.ceilDivide(scaledHeight, width))
                        } else {
                            Point(MediaUtil.ceilDivide(scaledWidth, height), maxVideoHeight)
                        }
                        val pixelCount = format.width * height
                        // A format counts if each side reaches 98% of the fitted size. With point
                        // (1920, 1080) the limits are 1881 and 1058, so 1920x1080 qualifies and
                        // 1280x720 does not. The smallest qualifying pixel count is kept, so
                        // 3840x2160 (8294400) does not replace 2073600.
                        if (format.width >= (point.x * 0.98f).toInt() && height >= (point.y * 0.98f).toInt() && pixelCount < maxPixelCount) {
                            maxPixelCount = pixelCount
                        }
                    }
                }
            }
        }
        val builder = FrozenList.Builder<TrackChooser.VideoTrackInfo>()
        // Adds one entry per format, in group order, each carrying its own support flags.
        for (index in 0 until trackGroup.length) {
            val pixelCount = trackGroup.formats[index].pixelCount
            // With a limit of 2073600, 1280x720 and 1920x1080 are within the viewport and
            // 3840x2160 is not. A pixel count of -1 is outside any limit, but every format is
            // within when no limit was found.
            val withinViewport = maxPixelCount == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixelCount
            builder.add(
                TrackChooser.VideoTrackInfo(
                    rendererIndex, trackGroup, index, fragment,
                    rendererFormatSupports[index], mixedMimeTypeSupport, withinViewport
                )
            )
        }
        return builder.build()
    }

}
