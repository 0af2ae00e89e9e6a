// Stand-in for WheelPicker (com.aigestudio.wheelpicker, AigeStudio/WheelPicker), which Maven Central
// does not serve. Only what the view bindings need: a View inflatable from XML.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelPicker extends View {
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
