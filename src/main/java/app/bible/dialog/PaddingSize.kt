/*
 * Five padding steps from 2 to 10, rising by 2 each step.
 */
package app.bible.dialog

enum class PaddingSize(val size: Int) {
    T1(2),
    T2(4),
    T3(6),
    T4(8),
    T5(10),
}
