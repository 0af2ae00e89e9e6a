/*
 * Re-exposes the generated CustomProgressBar styleable array and its attribute indexes as
 * constants of this package, so the quiz progress view can read its XML attributes without
 * referring to R directly.
 */
package app.quiz;

import com.dravelin.bibledailyverse.R;

/**
 * Attributes of QuizProgressView (declare-styleable CustomProgressBar).
 */
public final class ProgressBarStyleable {
    public static final int[] CustomProgressBar = R.styleable.CustomProgressBar;
    /**
     * Each index is a position inside the CustomProgressBar array above, not an attribute id, so
     * the two must come from the same R.
     */
    public static final int CustomProgressBar_maxCount = R.styleable.CustomProgressBar_maxCount;
    public static final int CustomProgressBar_currentProgress = R.styleable.CustomProgressBar_currentProgress;
    public static final int CustomProgressBar_segmentWidth = R.styleable.CustomProgressBar_segmentWidth;
    public static final int CustomProgressBar_segmentSpacing = R.styleable.CustomProgressBar_segmentSpacing;
    public static final int CustomProgressBar_progressColor = R.styleable.CustomProgressBar_progressColor;
    public static final int CustomProgressBar_backgroundColor = R.styleable.CustomProgressBar_backgroundColor;
}
