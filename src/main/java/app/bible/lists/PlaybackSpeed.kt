/*
 * Pairs each playback label with its rate multiplier.
 */
package app.bible.lists

enum class PlaybackSpeed(val str: String, val value: Float) {
    X0_5("0.5X", 0.5f),
    X0_75("0.75X", 0.75f),
    X1_0("1.0X", 1.0f),
    X1_25("1.25X", 1.25f),
    X1_5("1.5X", 1.5f),
    X2_0("2.0X", 2.0f);
}
