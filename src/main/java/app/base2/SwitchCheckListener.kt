/*
 * Passes a switch's checked state to a callback, but only while the button is attached to a
 * window.
 */
package app.base2

import android.widget.CompoundButton

public class SwitchCheckListener(private val listener: (Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {
    public override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isAttachedToWindow) {
            listener.invoke(isChecked)
        }
    }
}
