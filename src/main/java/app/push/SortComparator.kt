package app.push

import notification.msg.BasePushMsg
import java.util.Comparator
import androidx.room.util.TableInfo

class SortComparator(@JvmField val index: Int) : Comparator<Any?> {

    /**
     * Index 0 compares push messages by subId; any other index compares table columns by name.
     */
    override fun compare(o: Any?, o1: Any?): Int {
        when (index) {
            0 -> return compareValues((o as BasePushMsg).subId, (o1 as BasePushMsg).subId)
            else -> return compareValues((o as TableInfo.Column).name, (o1 as TableInfo.Column).name)
        }
    }
}
