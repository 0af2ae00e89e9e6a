/*
 * Turns a plain-text timing file into line-numbered cues and emits them through a CueSubtitle. A
 * first pass reads up to the first blank line and takes a total from the first field of the last
 * line before it. A second pass restarts at the offset and turns every line with at least four
 * space-separated fields into a cue labelled with its number over that total. The cues then fill
 * the subtitle's paired and sorted time arrays before conversion to timed output.
 */
package app.playback

import android.text.Layout
import java.util.ArrayList
import java.util.Collections
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.LegacySubtitleUtil
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.webvtt.WebvttCueInfo
import androidx.media3.extractor.text.webvtt.WebvttParserUtil

class CueTextDecoder : SubtitleParser {
    val buffer = ParsableByteArray()


    override fun getCueReplacementBehavior(): Int {
        return 1
    }


    override fun parse(
        data: ByteArray,
        offset: Int,
        length: Int,
        outputOptions: SubtitleParser.OutputOptions,
        output: Consumer<CuesWithTiming>
    ) {
        // The limit becomes offset+length, and the position moves to offset so that both passes
        // start there.
        buffer.reset(data, offset + length)
        buffer.position = offset
        val lastPosition = buffer.position

        // The last non-blank line before the first blank one; its first field is the total shown after each line number.
        var maxTime: String? = null
        var line: String?
        while (true) {
            line = buffer.readLine(Charsets.UTF_8)
            if (line != null && line.isNotBlank()) {
                maxTime = line
            }
            if (line == null || line.isBlank()) break
        }

        // With no non-blank line before the first blank one, the total is 0. A first field that is
        // not an integer makes parseInt throw.
        val maxTimeStr = maxTime?.split(" ")?.getOrNull(0) ?: "0"
        val maxTimeInt = Integer.parseInt(maxTimeStr)

        // Rewinding to the offset means lines of the first block are also tried as cues.
        buffer.position = lastPosition

        val cueInfos: MutableList<WebvttCueInfo> = ArrayList()
        while (true) {
            var lastPosition = -1
            var lineType = -1
            while (lineType == -1) {
                lastPosition = buffer.position
                val line = buffer.readLine(Charsets.UTF_8)
                lineType = when {
                    line == null -> 0
                    line.isBlank() -> -1
                    else -> 3
                }
            }
            // Rewinds to the start of the non-blank line found, so the next read returns it whole.
            buffer.position = lastPosition
            if (lineType == 0) break
            if (lineType != 3) continue
            // Field 0 is the line number, fields 1 and 3 the start and end timestamps.
            val fields = buffer.readLine(Charsets.UTF_8)?.split(" ") ?: continue
            // Lines with fewer than four fields are skipped. Field 2 is ignored.
            if (fields.size < 4) continue
            val lineNumber = fields[0]

            val cue = Cue.Builder()
                .setTextAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLine(lineNumber.toFloat(), Cue.LINE_TYPE_NUMBER)
                .setLineAnchor(Cue.ANCHOR_TYPE_START)
                .setPosition(Cue.DIMEN_UNSET)
                .setPositionAnchor(Cue.TYPE_UNSET)
                .setSize(1f)
                .setText("$lineNumber/$maxTimeInt")
                .build()
            // For example, 00:00:01.000 parses to 1,000,000 microseconds.
            val start = WebvttParserUtil.parseTimestampUs(fields[1])
            val end = WebvttParserUtil.parseTimestampUs(fields[3])

            cueInfos.add(WebvttCueInfo(cue, start, end))
        }
        val subtitle = CueSubtitle()
        subtitle.cues = Collections.unmodifiableList(ArrayList(cueInfos))
        subtitle.cueTimes = LongArray(cueInfos.size * 2)
        for (i in cueInfos.indices) {
            val cue = cueInfos[i]
            val eventTimeIndex = i * 2
            subtitle.cueTimes[eventTimeIndex] = cue.startTimeUs
            subtitle.cueTimes[eventTimeIndex + 1] = cue.endTimeUs
        }
        // The sorted copy serves the binary search, while cueTimes stays aligned with cue indices.
        subtitle.eventTimes = subtitle.cueTimes.copyOf(subtitle.cueTimes.size)
        subtitle.eventTimes.sort()
        // Emits timed cues from the subtitle's events to output according to outputOptions.
        LegacySubtitleUtil.toCuesWithTiming(subtitle, outputOptions, output)
    }
}
