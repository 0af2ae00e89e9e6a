/*
 * A settings screen with a back button and a morning-time row. Both listeners ignore taps that
 * come less than 600 ms after the last accepted one, using a timestamp kept as a tag on their own
 * view. Tapping the morning-time row opens an AlarmDialog with fixed arguments and an
 * AlarmDialogCallback as its listener.
 */
package com.dravelin.bibledailyverse.module.me

import app.alarm.AlarmDialog
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import app.ui.BaseBindingActivity
import com.dravelin.bibledailyverse.module.me.databinding.ActivitySettingBinding
import common.AlarmDialogCallback
import app.core.ColorRes
import app.ids.ClickTimeResIds
import app.ui2.applyMargin

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {

    companion object {
        /**
         * A view that has no click-time tag is treated as last clicked at time 0.
         */
        const val DEFAULT_FLAG = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding

        binding.titleBar.root.applyMargin()
        binding.titleBar.root.setBackgroundResource(ColorRes.c1)

        binding.titleBar.ivBack.setOnClickListener(SettingBackClickListener(binding.titleBar.ivBack, this))

        binding.morningTimeLayout.setOnClickListener(MorningTimeClickListener(binding.morningTimeLayout, this))
    }

    private class SettingBackClickListener(private val view: View, private val activity: SettingActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()
            val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: DEFAULT_FLAG.toLong()
            // Repeated taps within 600 ms cannot call finish more than once.
            if (currentTime - lastClickTime < 600) return

            activity.finish()
            // The timestamp is written only when a tap is accepted, so ignored taps do not extend
            // the window.
            view.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }
    }

    private class MorningTimeClickListener(private val layout: LinearLayout, private val activity: SettingActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()
            val lastClickTime = layout.getTag(ClickTimeResIds.lastClickTime) as? Long ?: DEFAULT_FLAG.toLong()
            if (currentTime - lastClickTime < 600) return

            // Open the dialog for the morning time
            val callback = AlarmDialogCallback()
            // The same arguments are built on every accepted tap, two int values and one boolean,
            // and are passed to the dialog through its arguments bundle.
            val bundle = Bundle()
            bundle.putInt("3b5d7f9h1j3l5n7p", 12)
            bundle.putInt("8k0m2o4q6s8u0w2y", 0)
            bundle.putBoolean("4c6e8g0i2k4m6o8q", true)
            val dialog = AlarmDialog()
            dialog.arguments = bundle
            dialog.listener = callback
            // The dialog is shown with a null tag, and each accepted tap creates and shows a new
            // dialog instance.
            dialog.show(activity.supportFragmentManager, null)
            // Recording the time after show means a second tap within 600 ms does not open another
            // dialog.
            layout.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }
    }
}
