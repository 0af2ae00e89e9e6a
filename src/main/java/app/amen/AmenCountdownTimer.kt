/*
 * Counts down in one-second ticks and writes the time left into the view's countdown title as
 * HH:MM:SS. On finish it calls the view's optional finish callback first, then shows 00:00:00.
 */
package app.amen

import android.annotation.SuppressLint
import android.os.CountDownTimer
import com.dravelin.bibledailyverse.module.amen.AmenCountdownView
import java.util.concurrent.TimeUnit

@SuppressLint("SetTextI18n")
class AmenCountdownTimer(millisInFuture: Long, val view:AmenCountdownView) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millis: Long) {
        // Hours are not wrapped, so 90061000 ms shows as 25:01:01.
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        val string = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        view.binding.countdownTitle.text = string
    }

    override fun onFinish() {
        view.onCountdownFinish?.invoke()
        view.binding.countdownTitle.text = "00:00:00"
    }
}
