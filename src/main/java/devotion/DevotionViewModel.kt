/*
 * Builds Devotion items for display from devotion database entities, pairing each with an image of
 * its category. typeMap links each category's mapValue to its value in declaration order.
 * assembleData loads the images for every mapped value, shuffles them and groups them by type. It
 * then converts the entities supplied by its lambda and keeps only valid results. getDevotionList
 * supplies all devotions, moving those that have notes to the end.
 */
package devotion

import app.base.BaseViewModel
import app.imgres.ResourceCategory
import com.dravelin.bibledailyverse.framework.resource.resdb.DevotionResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.ImagesResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import com.dravelin.bibledailyverse.module.me.Devotion
import app.base2.ProgressTracker

class DevotionViewModel : BaseViewModel() {

    private val typeMap = listOf(
        ResourceCategory.DEVOTION_LEADERSHIP,
        ResourceCategory.DEVOTION_CHRISTIAN_LIVING,
        ResourceCategory.DEVOTION_FAITH,
        ResourceCategory.DEVOTION_FINANCES,
        ResourceCategory.DEVOTION_HOPE,
        ResourceCategory.DEVOTION_LOVE,
        ResourceCategory.DEVOTION_TRUST,
        ResourceCategory.DEVOTION_WISDOM,
        ResourceCategory.DEVOTION_FORGIVENESS,
        ResourceCategory.DEVOTION_SUFFERING,
    )
        .associateTo(LinkedHashMap()) { it.mapValue to it.value }

    suspend fun assembleData(list: suspend () -> List<DevotionResEntity>): List<Devotion> {
        val images = (ResDB.getInstance() as ResDB_Impl).imagesDao.value.updateGospelPsalms(typeMap.values.toList())
        val imageMap = LinkedHashMap<String, MutableList<ImagesResEntity>>()
        // Shuffling before grouping makes each type's list order random, so the first unused image
        // picked for a devotion is random too.
        images.shuffled().forEach {
            imageMap.getOrPut(it.type) { mutableListOf() }.add(it)
        }
        return mutableListOf<Devotion>().also {
            // item.type is looked up as a mapValue to find the image type. A type missing from
            // typeMap, or one with no images, yields null and an empty image url. Marking the pick
            // used means an image repeats only after every image of that type has been taken.
            list().forEach { item ->
                // Prefer an unused image of the devotion's type, else any random one of that type
                val imageBean = imageMap[typeMap[item.type]]?.let { list ->
                    list.firstOrNull { !it.used } ?: list.randomOrNull()
                }?.apply { used = true }
                imageBean?.url
                // The content holds the verse, inspiration and prayer in that order, and the image
                // path is appended to the CDN base.
                val devotion = Devotion(
                    item.id,
                    item.title,
                    listOf(item.verse, item.inspiration, item.prayer),
                    item.tag,
                    item.type,
                    imageBean?.url?.let { url -> "https://cdn.example/$url" } ?: "",
                    item.viewCount,
                    item.likeCount
                )
                // Entities that give an invalid Devotion are dropped, so the result can be shorter
                // than list().
                if (devotion.isValid) it.add(devotion)
            }
        }
    }

    suspend fun getDevotionList(): List<Devotion> {
        return assembleData {
            // The ids of all notes are gathered, and a devotion whose id matches one is sorted
            // after the rest.
            val noteDao = (ProgressTracker.moduleBinder.getDatabase() as DefDB_Impl).getNoteDao()
            val noteList = noteDao.getAll()
            val noteIdList = noteList.map { it.id }

            (ResDB.getInstance() as ResDB_Impl).devotionDao.value
                .queryOne().toMutableList().apply {
                    // sortedWith is stable, so the shuffle fixes the order within each group. With
                    // devotions a, b and c and a note for b, the result is a and c in random
                    // order, then b.
                    shuffle()
                }.sortedWith(IdOrderComparator(noteIdList))
        }.toMutableList()
    }
}
