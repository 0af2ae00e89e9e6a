/*
 * Re-exposes drawable ids from the generated R class under app.quiz, so quiz screens can name
 * their icons here.
 */
package app.quiz;

import com.dravelin.bibledailyverse.R;

/**
 * Drawables of the quiz screens.
 */
public final class QuizRes {
    public static final int svg_trophy = R.drawable.svg_trophy;
    public static final int svg_puzzle_pieces = R.drawable.svg_puzzle_pieces;
    public static final int lock_ic = R.drawable.lock_ic;
    public static final int quiz_correct = R.drawable.quiz_correct;
    public static final int svg_quiz_pop_wrong = R.drawable.svg_quiz_pop_wrong;
}
