/*
 * A Boolean callback that opens AmenResultActivity, ignoring the Boolean value.
 */
package com.dravelin.bibledailyverse.module.amen

import android.content.Intent

/**
 * 结果页启动器
 */
class AmenResultLauncher(activity: AmenActivity) : ((Boolean) -> Unit) {
    private val activity = activity
    override fun invoke(value: Boolean) {
        activity.startActivity(Intent(activity, AmenResultActivity::class.java))
    }
}
