package app.alarm

import android.content.DialogInterface
import android.view.View

import com.dravelin.bibledailyverse.framework.databinding.DialogAlarmBinding

import app.dialog.BaseDialog
import app.model.WeekData
import app.model.BooleanData
import app.util.ListBuilder

class AlarmDialog : BaseDialog<DialogAlarmBinding>(){

    var listener: OnTimeSetListener? = null

    /**
     * onTimeSet receives hour of day 0–23 and minute 0–59.
     */
    abstract class OnTimeSetListener {
        abstract fun onTimeSet(hour: Int, minute: Int)
    }

    override fun setupViews(view: View) {
        // requireArguments throws if the dialog was created without arguments.
        var currentContext = requireArguments()
        // Absent keys read as 0 for ints and false for the boolean.
        var hourState = WeekData().apply { value = currentContext.getInt("3b5d7f9h1j3l5n7p") }
        var minuteState = WeekData().apply { value = currentContext.getInt("8k0m2o4q6s8u0w2y") }
        var amPmState = BooleanData().apply { value = currentContext.getBoolean("4c6e8g0i2k4m6o8q") }
        var dialogBinding = binding
        // Without a binding, no view is wired.
        if (dialogBinding != null) {
            run {
                var frameLayout = dialogBinding.root
                // Tapping outside the content dismisses the dialog through the same 600 ms
                // debounce.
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
                var wheelPicker = dialogBinding.wvHour
                // Hours are stored as 1–12, so the position is hour − 1. For example, 12 maps to
                // position 11.
                var hourIndex = hourState.value - 1
                var hourList = mutableListOf<Int>().apply {
                    // Position i holds hour i + 1.
                    for (i in 0 until 12) {
                        add(i + 1)
                    }
                }
                var progressSetter = ProgressSetter(hourState)
                // Cyclic, so scrolling past 12 wraps to 1.
                wheelPicker.isCyclic = true
                wheelPicker.visibleItemCount = 3
                wheelPicker.selectedItemPosition = hourIndex
                wheelPicker.setData(hourList)
                wheelPicker.setOnItemSelectedListener(
                    DispatchListener(
                        0,
                        progressSetter,
                        hourList
                    )
                )
            }

            run {
                var wheelPicker = dialogBinding.wvMinute
                // Minutes 0–59 sit at their own value, so position equals minute.
                var minuteIndex = minuteState.value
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
                wheelPicker.setOnItemSelectedListener(
                    DispatchListener(
                        0,
                        selectionSetter,
                        minuteList
                    )
                )
            }

            run {
                var wheelPicker = dialogBinding.wvAm
                var amPmList = ListBuilder.listOf(arrayOf("AM", "PM"))
                // AM is position 0 and PM is position 1, matching AmPmSelectListener.
                var d = if (amPmState.value) 0 else 1
                var amPmSelectListener = AmPmSelectListener(amPmState)

                // Only two entries, so this wheel does not wrap.
                wheelPicker.isCyclic = false
                wheelPicker.visibleItemCount = 3
                wheelPicker.selectedItemPosition = d
                wheelPicker.setData(amPmList)
                wheelPicker.setOnItemSelectedListener(
                    DispatchListener(
                        0,
                        amPmSelectListener,
                        amPmList
                    )
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
