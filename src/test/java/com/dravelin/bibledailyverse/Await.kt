package com.dravelin.bibledailyverse

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until cond holds (database work runs on background threads), at most 20 s. */
fun awaitUntil(cond: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!cond() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A user's tap (AppHost.tap: shown, at least 32 dp a side) a second after the last, as the app ignores taps within 600 ms of another. */
fun View.tap() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    AppHost.tap(this)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lays the list out and taps the row at adapterPosition (headers count), or a child of it. */
fun RecyclerView.tapRow(adapterPosition: Int, childId: Int = 0) {
    // The second between taps first, so that a layout it brings (an image loaded meanwhile) cannot unbind the row before the tap.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    measure(0, 0); layout(0, 0, 1080, 20000)
    val row = findViewHolderForAdapterPosition(adapterPosition)!!.itemView
    (if (childId == 0) row else row.findViewById(childId)).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
