// Stand-in for CalendarView (com.haibin.calendarview, huanghaibin-dev/CalendarView), which Maven
// Central does not serve. Only what the view bindings need: a FrameLayout inflatable from XML.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
