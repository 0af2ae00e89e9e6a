/*
 * Shows a time picker dialog with three wheels: a 12-hour hour, a minute and AM/PM, each seeded
 * from the fragment arguments. The three values live in mutable Ref holders. The wheel listeners
 * are handed these holders and the confirm listener reads them, so the selection is shared by
 * reference rather than read back from the wheels. Tapping the confirm text turns the choice into
 * a 24-hour time and reports it through listener. Tapping the root view dismisses the dialog, and
 * both taps are debounced.
 */
package app.alarm

import android.content.DialogInterface
import android.view.View

import com.dravelin.bibledailyverse.framework.databinding.DialogAlarmBinding

import app.dialog.BaseDialog
import kotlin.jvm.internal.Ref.IntRef as WeekData
import kotlin.jvm.internal.Ref.BooleanRef as BooleanData

class AlarmDialog : BaseDialog<DialogAlarmBinding>(){

    /**
     * Receives the confirmed time; if it is left null, confirming still dismisses the dialog but
     * reports nothing.
     */
    var listener: OnTimeSetListener? = null

    abstract class OnTimeSetListener {
        /**
         * After the AM/PM conversion hour is 0 to 23, and minute is 0 to 59 as listed on the
         * minute wheel.
         */
        abstract fun onTimeSet(hour: Int, minute: Int)
    }

    override fun setupViews(view: View) {
        // requireArguments throws when the dialog has no arguments; a missing key reads as 0 or
        // false.
        var currentContext = requireArguments()
        var hourState = WeekData().apply { element = currentContext.getInt("3b5d7f9h1j3l5n7p") }
        var minuteState = WeekData().apply { element = currentContext.getInt("8k0m2o4q6s8u0w2y") }
        var amPmState = BooleanData().apply { element = currentContext.getBoolean("4c6e8g0i2k4m6o8q") }
        var dialogBinding = binding
        // Without a binding, no wheel or click listener is set up at all.
        if (dialogBinding != null) {
            run {
                var frameLayout = dialogBinding.rootView
                frameLayout.setOnClickListener(DebouncedDismissListener(frameLayout, this))
            }

            run {
                var textView = dialogBinding.tvConfirm
                textView.setOnClickListener(
                    DebouncedConfirmListener(
                        textView,
                        amPmState,
                        hourState,
                        this,
                        minuteState
                    )
                )
            }

            run {
                var wheelPicker = dialogBinding.hourPicker
                // Wheel positions start at 0 while hours run 1 to 12, so hour 7 sits at position
                // 6.
                var hourIndex = hourState.element - 1
                var hourList = mutableListOf<Int>().apply {
                    for (i in 0 until 12) {
                        add(i + 1)
                    }
                }
                var progressSetter = ProgressSetter(hourState)
                wheelPicker.isCyclic = true
                wheelPicker.visibleItemCount = 3
                wheelPicker.selectedItemPosition = hourIndex
                wheelPicker.setData(hourList)
                // The listener receives the item at the reported position, so position 6 yields
                // hour 7.
                wheelPicker.setOnItemSelectedListener { _, _, position -> progressSetter.invoke(position, hourList[position]) }
            }

            run {
                var wheelPicker = dialogBinding.minutePicker
                // Minutes 0 to 59 are listed in order, so each minute is its own position.
                var minuteIndex = minuteState.element
                var minuteList = mutableListOf<Int>().apply {
                    for (i in 0 until 60) {
                        add(i)
                    }
                }
                var selectionSetter = SelectionSetter(minuteState)
                wheelPicker.isCyclic = true
                wheelPicker.visibleItemCount = 3
                wheelPicker.selectedItemPosition = minuteIndex
                wheelPicker.setData(minuteList)
                wheelPicker.setOnItemSelectedListener { _, _, position -> selectionSetter.invoke(position, minuteList[position]) }
            }

            run {
                var wheelPicker = dialogBinding.amPicker
                var amPmList = listOf("AM", "PM")
                // AM is position 0 and PM is position 1. This matches AmPmSelectListener, which
                // sets the flag to true only for position 0.
                var d = if (amPmState.element) 0 else 1
                var amPmSelectListener = AmPmSelectListener(amPmState)

                // Unlike the hour and minute wheels, this one does not wrap around.
                wheelPicker.isCyclic = false
                wheelPicker.visibleItemCount = 3
                wheelPicker.selectedItemPosition = d
                wheelPicker.setData(amPmList)
                wheelPicker.setOnItemSelectedListener { _, _, position -> amPmSelectListener.invoke(position, amPmList[position]) }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
