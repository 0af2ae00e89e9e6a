/*
 * Answers playback timing queries from three fields that the decoder fills before any call. cues
 * holds the cue list, cueTimes holds each cue's start and end at indices 2i and 2i+1, and
 * eventTimes holds the same values sorted. Event lookups search only the sorted array, while
 * getCues walks cues alongside cueTimes, so both must stay index-aligned.
 */
package app.playback

import androidx.media3.common.text.Cue
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.webvtt.WebvttCueInfo
import java.util.Collections

class CueSubtitle : Subtitle {

    var cues: List<WebvttCueInfo>? = null
    lateinit var cueTimes: LongArray
    lateinit var eventTimes: LongArray


    override fun getNextEventTimeIndex(timeUs: Long): Int {
        // Without inclusive or stayInBounds this finds the first time strictly after timeUs, or
        // size when none is, e.g. times [0,2,5] with timeUs 2 give index 2.
        val index = Util.binarySearchCeil(eventTimes, timeUs, false, false)
        return if (index < eventTimes.size) index else -1
    }

    override fun getEventTimeCount(): Int {
        return eventTimes.size
    }

    override fun getEventTime(index: Int): Long {
        Assertions.checkArgument(index >= 0)
        Assertions.checkArgument(index < eventTimes.size)
        return eventTimes[index]
    }


    override fun getCues(timeUs: Long): List<Cue> {
        val list = mutableListOf<Cue>()

        val list1 = mutableListOf<WebvttCueInfo>()

        // A cue counts as active when start <= timeUs < end, so one ending exactly at timeUs is
        // left out.
        cues!!.forEachIndexed { index, info ->
            if (cueTimes[index * 2] > timeUs || timeUs >= cueTimes[index * 2 + 1]) return@forEachIndexed

            val cue = info.cue

            // Cues that already have a line keep it unchanged; the rest are collected for
            // numbering below.
            if (cue.line != Cue.DIMEN_UNSET) {
                list.add(cue)
                return@forEachIndexed
            }
            list1.add(info)
        }

        // Cues without a line position get consecutive negative line numbers in start-time order.
        Collections.sort(list1, FunctionComparator(CueStartComparator()))
        list1.forEachIndexed { i, info ->
            val cue = info.cue
            // The earliest unplaced cue gets line -1, the next -2, and so on.
            val repositioned = cue.buildUpon()
                .setLine((-1 - i).toFloat(), Cue.LINE_TYPE_NUMBER).build()

            list.add(repositioned)
        }

        return list
    }

}
