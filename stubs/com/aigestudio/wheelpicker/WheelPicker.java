// Stand-in for WheelPicker (com.aigestudio.wheelpicker, AigeStudio/WheelPicker), which Maven Central
// does not serve. Only the members the app calls: a wheel of items drawn around the selected one,
// dragged up or down to change the selection (wrapping when cyclic), reporting it on release.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = new ArrayList<>();
    private int selected;
    private int visibleItemCount = 7;
    private boolean cyclic;
    private OnItemSelectedListener listener;
    private float downY;
    private int downSelected;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List data) { this.data = data; setSelectedItemPosition(Math.min(selected, Math.max(data.size() - 1, 0))); }
    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; invalidate(); }
    public boolean isCyclic() { return cyclic; }
    public void setVisibleItemCount(int count) { visibleItemCount = count; requestLayout(); }
    public int getVisibleItemCount() { return visibleItemCount; }
    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }
    public int getSelectedItemPosition() { return selected; }

    /** Kept as given until data arrives (the app may set it first), then within the data. */
    public void setSelectedItemPosition(int position) {
        selected = data.isEmpty() ? Math.max(0, position) : Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    private float itemHeight() { return paint.getTextSize() * 2; }

    private int wrap(int position) {
        int n = data.size();
        if (cyclic) return ((position % n) + n) % n;
        return Math.max(0, Math.min(position, n - 1));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int h = resolveSize((int) (itemHeight() * visibleItemCount), heightSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) return;
        float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int i = -visibleItemCount / 2; i <= visibleItemCount / 2; i++) {
            int position = selected + i;
            if (!cyclic && (position < 0 || position >= data.size())) continue;
            paint.setAlpha(i == 0 ? 255 : 110);
            canvas.drawText(String.valueOf(data.get(wrap(position))), getWidth() / 2f, centerY + i * itemHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downSelected = selected;
                return true;
            case MotionEvent.ACTION_MOVE:
                selected = wrap(downSelected - Math.round((event.getY() - downY) / itemHeight()));
                invalidate();
                return true;
            // On release this stub reports the position the drag left at once, with no fling. The
            // library's WheelPicker keeps scrolling after a fling, settles on an item with a
            // scroll animation, and reports the selection only when scrolling stops.
            case MotionEvent.ACTION_UP:
                if (listener != null) listener.onItemSelected(this, data.get(selected), selected);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
