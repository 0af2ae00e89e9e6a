/*
 * Runs once after the scroll view's first layout change and hides the activity's top bar when the
 * content is short.
 */
package com.dravelin.bibledailyverse.module.amen

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dravelin.bibledailyverse.module.amen.databinding.AmenActivityBinding
import kotlinx.coroutines.launch
import app.ui2.ColorMapper

class LayoutChangeListener(private val activity:AmenActivity,private val binding: AmenActivityBinding):View.OnLayoutChangeListener{

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

        // Removing itself first keeps this one-shot; the child height minus ColorMapper.dp(132) is
        // then compared with the screen height plus ColorMapper.dp(40).
        view.removeOnLayoutChangeListener(this)
        val contentHeight = binding.scrollView.getChildAt(0).height-ColorMapper.dp(132)


        // content fits on screen, so the top bar is hidden right away
        if (contentHeight<=activity.resources.displayMetrics.heightPixels+ColorMapper.dp(40)){
            activity.lifecycleScope.launch {
                activity.hideBar()
            }
        }

    }

}
