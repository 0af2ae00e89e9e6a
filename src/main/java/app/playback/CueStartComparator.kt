/*
 * Orders two cues by start time in microseconds, returning negative, zero or positive as compareTo
 * does.
 */
package app.playback

import kotlin.jvm.functions.Function2
import androidx.media3.extractor.text.webvtt.WebvttCueInfo

class CueStartComparator : Function2<WebvttCueInfo, WebvttCueInfo, Int> {
    override fun invoke(info: WebvttCueInfo, info2: WebvttCueInfo): Int {
        return info.startTimeUs.compareTo(info2.startTimeUs)
    }
}
