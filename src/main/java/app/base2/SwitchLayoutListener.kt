/*
 * Applies a setting switch's initial state once, on the first layout of the view this is
 * registered on. It then unregisters itself, so later layouts never reset the switch.
 */
package app.base2

import android.view.View
import android.widget.Switch
import com.dravelin.bibledailyverse.module.me.databinding.SettingSwitchItemViewBinding

public class SwitchLayoutListener(
    private val binding: SettingSwitchItemViewBinding,
    private val checked: Boolean,
    private val listener: (Boolean) -> Unit,
) : View.OnLayoutChangeListener {
    public override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        val itemSwitch: Switch = binding.itemSwitch
        // The state is set before the listener is attached, so this programmatic change never
        // reaches the callback.
        itemSwitch.setChecked(checked)
        itemSwitch.setOnCheckedChangeListener(SwitchCheckListener(listener))
    }
}
