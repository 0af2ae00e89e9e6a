/*
 * Binds a settings row whose switch mirrors a boolean and reports the user's toggles. If the
 * switch already has a settled layout, setSwitchItem applies the checked state and listener at
 * once. Otherwise it hands the binding, the state and the callback to a layout-change listener.
 * setSwitchChecked and setTitle later update the same bound views.
 */
package com.dravelin.bibledailyverse.module.me

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.base2.SwitchCheckListener
import app.base2.SwitchLayoutListener
import app.ui2.ViewBindingDelegate
import com.dravelin.bibledailyverse.module.me.databinding.SettingSwitchItemViewBinding

class SettingSwitchItemView : ConstraintLayout {
    private val binding by ViewBindingDelegate(SettingSwitchItemViewBinding::class.java, this)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    fun setSwitchItem(icon: Int, title: Int, isChecked: Boolean, onCheckedChanged: (Boolean) -> Unit) {
        with(binding) itemBinding@{
            this.icon.setImageResource(icon)
            this.title.setText(title)
            with(this.itemSwitch) {
                if (isLaidOut && !isLayoutRequested) {
                    // The state is set before the new listener is attached, so this initial value
                    // does not reach onCheckedChanged.
                    this.isChecked = isChecked
                    setOnCheckedChangeListener(
                        SwitchCheckListener(onCheckedChanged)
                    )
                } else {
                    this.addOnLayoutChangeListener(
                        SwitchLayoutListener(this@itemBinding, isChecked, onCheckedChanged)
                    )
                }
            }
        }
    }

    fun setSwitchChecked(isChecked: Boolean) {
        // This goes through the switch's normal setter, so an attached checked-change listener
        // fires when the state really changes.
        binding.itemSwitch.isChecked = isChecked
    }

    fun setTitle(title: Int) {
        binding.title.setText(title)
    }
}
