/*
 * Day or night look of a verse, used to choose the button tint colors.
 */
package app.amen

enum class ThemeMode {
    Day, Night
}
