package app.base2

import android.widget.CompoundButton
import app.resource.dao.MiscQueryBlock

public class SwitchCheckListener(private val listener: MiscQueryBlock) : CompoundButton.OnCheckedChangeListener {
    public override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Changes made while detached are not forwarded to the listener.
        if (buttonView.isAttachedToWindow) {
            listener.invoke(isChecked)
        }
    }
}
