/*
 * Sets the shared AM flag to true when the AM/PM wheel reports position 0, otherwise false.
 */
package app.alarm

import kotlin.jvm.internal.Ref.BooleanRef as BooleanData

class AmPmSelectListener(val amPmState: BooleanData) : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        amPmState.element = p1 == 0
    }
}
