package app.push

import notification.msg.BasePushMsg
import java.util.Comparator

class SortComparator(@JvmField val index: Int) : Comparator<Any?> {

    /**
     * Index 0 compares push messages by subId; any other index compares by field a.
     */
    override fun compare(o: Any?, o1: Any?): Int {
        when (index) {
            0 -> return wk.a_2.a((o as BasePushMsg).subId, (o1 as BasePushMsg).subId)
            else -> return wk.a_2.a((o as p4.n_2.a_2).a, (o1 as p4.n_2.a_2).a)
        }
    }
}
