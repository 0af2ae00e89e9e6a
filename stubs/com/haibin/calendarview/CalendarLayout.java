// Stand-in for CalendarLayout (com.haibin.calendarview, huanghaibin-dev/CalendarView), which Maven
// Central does not serve. Only what the view bindings need: a LinearLayout inflatable from XML.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
