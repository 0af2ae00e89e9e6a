/*
 * Five text-size steps from 16 to 24, rising by 2 each step.
 */
package app.bible.dialog

enum class TextSize(val size: Int) {
    T1(16),
    T2(18),
    T3(20),
    T4(22),
    T5(24),
    ;
}
