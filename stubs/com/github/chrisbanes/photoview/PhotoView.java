// Stand-in for PhotoView (com.github.chrisbanes.photoview, chrisbanes/PhotoView), which Maven Central
// does not serve: an ImageView that zooms with a pinch, from 1x (fit) to 3x around the pinch.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Zooms by pinch only, clamped to 1x–3x around the pinch; unlike PhotoView, double-tap zoom and
 * drag-to-pan do nothing.
 */
public class PhotoView extends AppCompatImageView {
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                setScale(Math.max(1f, Math.min(3f, scale * d.getScaleFactor())), d.getFocusX(), d.getFocusY(), false);
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    /**
     * Ignores animate, which PhotoView honours.
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        this.scale = scale;
        zoom.setScale(scale, scale, focalX, focalY);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(zoom);
        super.onDraw(canvas);
        canvas.restore();
    }
}
