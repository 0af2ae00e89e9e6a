// Stand-in for CalendarView (com.haibin.calendarview, huanghaibin-dev/CalendarView), which Maven
// Central does not serve. Works as the library's week-only mode: the week bar (XML attribute
// week_bar_view) above one week (week_view, a WeekView subclass), days marked from setSchemeDate,
// paging a week at a time within setRange, a selected day reported to the listeners. Only the
// members the app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private static final String NS = "http://schemas.android.com/apk/res-auto";

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final WeekBar weekBar;
    private final WeekView weekView;
    private final int weekStart;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final java.util.Calendar weekFirstDay = java.util.Calendar.getInstance();
    private String minDay = "00000101";
    private String maxDay = "99991231";
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int start = attrs == null ? 1 : attrs.getAttributeIntValue(NS, "week_start_with", 1);
        weekStart = start == 2 || start == 7 ? start : 1;
        WeekBar bar = create(attrs, "week_bar_view", WeekBar.class, context);
        weekBar = bar != null ? bar : new WeekBar(context);
        WeekView view = create(attrs, "week_view", WeekView.class, context);
        weekView = view != null ? view : new PlainWeekView(context);
        weekView.owner = this;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(weekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(weekView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekBar.onWeekStartChange(weekStart);
        showWeekOf(java.util.Calendar.getInstance());
    }

    private static <T> T create(AttributeSet attrs, String name, Class<T> type, Context context) {
        String className = attrs == null ? null : attrs.getAttributeValue(NS, name);
        if (className == null || className.isEmpty()) return null;
        try {
            return type.cast(Class.forName(className).getConstructor(Context.class).newInstance(context));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minDay = day(minYear, minMonth, minDay).toString();
        this.maxDay = day(maxYear, maxMonth, maxDay).toString();
    }

    /** Marks the days whose key (Calendar.toString) is in the map with that entry's scheme. */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) schemes.putAll(map);
        showWeekOf(weekFirstDay);
    }

    public void scrollToCurrent() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        showWeekOf(now);
        select(day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH)), false);
    }

    /**
     * The smoothScroll flag is ignored in this stub, and so is it in scrollToNext: the week is
     * replaced at once, whereas the library animates the page change when the flag is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        page(-7);
    }

    public void scrollToNext(boolean smoothScroll) {
        page(7);
    }

    private void page(int days) {
        java.util.Calendar target = (java.util.Calendar) weekFirstDay.clone();
        target.add(java.util.Calendar.DAY_OF_MONTH, days);
        java.util.Calendar last = (java.util.Calendar) target.clone();
        last.add(java.util.Calendar.DAY_OF_MONTH, 6);
        if (of(last).toString().compareTo(minDay) < 0 || of(target).toString().compareTo(maxDay) > 0) return;
        int index = weekView.currentItem < 0 ? 0 : weekView.currentItem;
        showWeekOf(target);
        Calendar pick = weekView.items.get(index);
        if (!inRange(pick)) {
            for (Calendar c : weekView.items) {
                if (inRange(c)) {
                    pick = c;
                    break;
                }
            }
        }
        select(pick, false);
    }

    private boolean inRange(Calendar c) {
        return c.toString().compareTo(minDay) >= 0 && c.toString().compareTo(maxDay) <= 0;
    }

    void select(Calendar calendar, boolean isClick) {
        if (!inRange(calendar)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(calendar);
            return;
        }
        selected = calendar;
        weekView.currentItem = weekView.items.indexOf(calendar);
        weekView.invalidate();
        if (calendar.getYear() != shownYear || calendar.getMonth() != shownMonth) {
            shownYear = calendar.getYear();
            shownMonth = calendar.getMonth();
            if (monthChangeListener != null) monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
        weekBar.onDateSelected(calendar, weekStart, isClick);
        if (selectListener != null) selectListener.onCalendarSelect(calendar, isClick);
    }

    private void showWeekOf(java.util.Calendar any) {
        java.util.Calendar first = (java.util.Calendar) any.clone();
        int firstDow = weekStart == 2 ? java.util.Calendar.MONDAY
                : weekStart == 7 ? java.util.Calendar.SATURDAY : java.util.Calendar.SUNDAY;
        while (first.get(java.util.Calendar.DAY_OF_WEEK) != firstDow) {
            first.add(java.util.Calendar.DAY_OF_MONTH, -1);
        }
        weekFirstDay.setTimeInMillis(first.getTimeInMillis());
        weekView.items.clear();
        for (int i = 0; i < 7; i++) {
            Calendar c = of(first);
            Calendar marked = schemes.get(c.toString());
            if (marked != null) c.setScheme(marked.getScheme());
            weekView.items.add(c);
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        weekView.currentItem = selected == null ? -1 : weekView.items.indexOf(selected);
        weekView.invalidate();
    }

    private static Calendar of(java.util.Calendar c) {
        Calendar day = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
        day.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        return day;
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(dayOfMonth);
        return c;
    }

    /** Used when the layout names no week_view: the day numbers only. */
    private static final class PlainWeekView extends WeekView {
        PlainWeekView(Context context) {
            super(context);
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, mItemWidth / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mItemHeight / 2f, mCurMonthTextPaint);
        }
    }
}
