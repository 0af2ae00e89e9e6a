package devotion

import com.dravelin.bibledailyverse.framework.resource.resdb.DevotionResEntity

// Puts entities whose id is not in idList before those whose id is.
class IdOrderComparator(private val idList: List<String>) : Comparator<DevotionResEntity> {
    override fun compare(o1: DevotionResEntity, o2: DevotionResEntity): Int {
        // False sorts before true. A stable sort keeps the incoming order inside each group.
        return compareValues(idList.contains(o1.id), idList.contains(o2.id))
    }
}
