/*
 * Turns JSON change records for resource modules into writes on a local resource database, with
 * one ResourceSyncer subclass per entity type. collectItem sorts each record into either a list of
 * ids to delete or a list of parsed entities, both held on the syncer instance. syncAndCount later
 * passes those same lists to applyChanges and then persistChanges, and reports their sizes. Each
 * applyChanges gets its own DAO from the ResDB singleton. Some first pass deleted ids to
 * RequestCancelController.moduleBinder, and three subclasses also clear image cache rows in the
 * moduleBinder database.
 */
package app.imgres

import app.core.RequestCancelController
import app.json.JsonHelper
import app.reflect.EntityTypeToken
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import com.dravelin.bibledailyverse.framework.resource.resdb.DevotionResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.DidYouKnowResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.GospelPsalmResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.ImagesResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.MarkAsReadResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.MoodResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.PlanResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.PushVerseResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyImgInfoResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizLevelResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizPushResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDbInitializer
import com.dravelin.bibledailyverse.framework.resource.resdb.TopicResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.VerseDayResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.VerseNightResEntity
import imgcache.ResourceDao
import org.json.JSONObject

/**
 * Base class for syncing resource type data.
 * Collects list items (upserts + deleted IDs) from a JSONObject, provides
 * a generic no-op DB write, and exposes a [syncAndCount] convenience method.
 * Subclasses override [getEntityClass] to specify the concrete resource entity type.
 */
abstract class ResourceSyncer<T>(
    val type: ResModuleType
) {
    /**
     * Holds the entities parsed by collectItem, in arrival order. syncAndCount hands this same
     * list to applyChanges and persistChanges, so it must be filled on the same instance before
     * the sync call.
     */
    val upserts = ArrayList<T>()
    /**
     * Holds the raw id strings of records whose deleted field is 1. Duplicates are not filtered,
     * so an id that arrives twice is also counted twice by syncAndCount.
     */
    val deletedIds = ArrayList<String>()

    companion object {
        // Builds one instance per module when the companion object initializes, so every user of
        // this list shares the upserts and deletedIds of each entry. Four syncers fix their
        // ResModuleType in their own constructor, and the rest take it as an argument.
        val SYNCERS: List<ResourceSyncer<*>> = listOf(
            MarkAsReadSyncer(ResModuleType.READING),
            PlanSyncer(),
            DevotionSyncer(ResModuleType.DEVOTION),
            VerseDaySyncer(),
            VerseNightSyncer(),
            GospelPsalmSyncer(),
            QuizLevelSyncer(ResModuleType.QUIZ_LEVEL),
            QuizDailySyncer(ResModuleType.QUIZ_DAILY),
            DidYouKnowSyncer(ResModuleType.FUN_FACTS),
            ImagesSyncer(ResModuleType.IMAGES),
            TopicSyncer(ResModuleType.TOPIC),
            MoodSyncer(ResModuleType.MOOD),
            QuizPushSyncer(ResModuleType.QUIZ_PUSH),
            PushVerseSyncer(ResModuleType.PUSH_VERSE),
            QuizDailyImgInfoSyncer(ResModuleType.QUIZ_DAILY_IMG_INFO)
        )

        // Every applyChanges calls this and casts the result to ResDB_Impl to reach its DAO. Any
        // other ResDB implementation would fail those casts with ClassCastException.
        fun getResDb(): ResDB {
            // Touches the initializer so its static setup has run before the instance is taken
            ResDbInitializer.initState
            return ResDB.getInstance()
        }
    }

    /** Returns the concrete entity class for this syncer. */
    abstract fun getEntityClass(): Class<T>

    /**
     * Parse one item.
     * Items with deleted=1 are collected for removal; others are upserts.
     */
    fun collectItem(item: JSONObject) {
        // org.json getInt throws JSONException when deleted is missing or cannot be read as a
        // number, so such a record stops collection. Only the exact value 1 marks a deletion; 0 or
        // any other number takes the upsert path.
        if (item.getInt("deleted") == 1) {
            // getString throws when id is missing, so a delete record without an id is never added
            // to the list.
            deletedIds.add(item.getString("id"))
        } else {
            // The whole record, deleted field included, goes to JsonHelper with a type token built
            // from getEntityClass. That one method is how each subclass chooses the target type.
            val entity = item.toString().takeIf { it.isNotBlank() }?.let {
                JsonHelper.getInstance().fromJson(it, EntityTypeToken<T>(getEntityClass()))
            }
            // A null result from fromJson drops the record: it is neither stored nor counted.
            entity?.let { upserts.add(it) }
        }
    }

    /**
     * Runs after [applyChanges]; does nothing by default.
     * Subclasses override it when extra persistence is needed.
     */
    open suspend fun persistChanges(deletedIds: ArrayList<String>?, upserts: ArrayList<T>?) {
        // no-op by default
    }

    /**
     * Calls [applyChanges] then [persistChanges] with the collected items,
     * returning the count of deleted and updated items processed.
     */
    suspend fun syncAndCount(): Pair<Int, Int> {
        // The subclass write runs first and the follow-up second. Because the non-null fields are
        // passed here, the null checks inside the subclasses never skip a step on this path.
        applyChanges(deletedIds, upserts)
        persistChanges(deletedIds, upserts)
        // The counts are list sizes, not rows changed in the database. For example, 3 delete
        // records and 2 parsed entities give (3, 2) even if some of those ids had no row.
        return deletedIds.size to upserts.size
    }

    /**
     * Both lists are nullable, so a caller can pass null to skip a step. Every implementation
     * below guards each call with ?.let and handles deleted ids before entities.
     */
    abstract suspend fun applyChanges(deletedIds: ArrayList<String>?, upserts: ArrayList<T>?)

    // ──────────────────────────────────────────────
    //  Concrete subclass implementations
    // ──────────────────────────────────────────────

    class MarkAsReadSyncer(type: ResModuleType) : ResourceSyncer<MarkAsReadResEntity>(type) {
        override fun getEntityClass() = MarkAsReadResEntity::class.java
        override suspend fun applyChanges(deletedIds: ArrayList<String>?, upserts: ArrayList<MarkAsReadResEntity>?) {
            val dao = (getResDb() as ResDB_Impl).markAsReadDao.value
            deletedIds?.let { dao.deleteMarkAsReadByIds(it) }
            upserts?.let { dao.insertMarkAsRead(it) }
        }
    }

    /**
     * Deleted plan ids are handled in three places in order: moduleBinder.queryItems, the plan
     * rows, and then the image cache in persistChanges.
     */
    class PlanSyncer : ResourceSyncer<PlanResEntity>(ResModuleType.PLAN) {
        override fun getEntityClass() = PlanResEntity::class.java
        override suspend fun applyChanges(deletedIds: ArrayList<String>?, upserts: ArrayList<PlanResEntity>?) {
            // Runs before the DAO delete below, so the plan rows for these ids are still in the
            // database when the binder gets them.
            deletedIds?.let { RequestCancelController.moduleBinder.queryItems(it) }
            val dao = (getResDb() as ResDB_Impl).planDao.value
            // Deletes come before inserts, so an id in both lists is removed first and then
            // written again from the parsed entity.
            deletedIds?.let { dao.deleteAll(it) }
            upserts?.let { dao.insertList(it) }
        }

        override suspend fun persistChanges(
            deletedIds: ArrayList<String>?,
            upserts: ArrayList<PlanResEntity>?
        ) {
            super.persistChanges(deletedIds, upserts)
            // Deleted and upserted ids both leave the image cache, and distinct() keeps first-seen
            // order. Example: deleted [a, b] with upsert ids [b, c] gives [a, b, c].
            val allIds = (deletedIds.orEmpty() + upserts?.map { it.id }.orEmpty()).distinct()
            // The image cache is in the database exposed by moduleBinder, not in ResDB. The cast
            // to DefDB_Impl is what reaches getImgCacheDao, and it throws ClassCastException for
            // any other type.
            val db = RequestCancelController.moduleBinder.database
            val imgCacheDao: ResourceDao = (db as DefDB_Impl).getImgCacheDao()
            imgCacheDao.deleteImgCaches(allIds)
        }
    }

    class DevotionSyncer(type: ResModuleType) : ResourceSyncer<DevotionResEntity>(type) {
        override fun getEntityClass() = DevotionResEntity::class.java
        override suspend fun applyChanges(deletedIds: ArrayList<String>?, upserts: ArrayList<DevotionResEntity>?) {
            // Devotion has no binder call and no persistChanges override, so after these two DAO
            // calls only the empty base hook runs.
            val dao = (getResDb() as ResDB_Impl).devotionDao.value
            deletedIds?.let { dao.deleteIds(it) }
            upserts?.let { dao.insertAll(it) }
        }
    }

    class VerseDaySyncer : ResourceSyncer<VerseDayResEntity>(ResModuleType.DAILY_VERSE_DAY) {
        override fun getEntityClass() = VerseDayResEntity::class.java
        override suspend fun applyChanges(deletedIds: ArrayList<String>?, upserts: ArrayList<VerseDayResEntity>?) {
            // The day syncer passes true here and the night syncer passes false; this flag is the
            // only difference between their binder calls.
            deletedIds?.let { RequestCancelController.moduleBinder.syncItems(it, true) }
            val dao = (getResDb() as ResDB_Impl).verseDayDao.value
            // The binder call above finishes before the verse rows are removed, matching the order
            // used by PlanSyncer.
            deletedIds?.let { dao.deleteVerses(it) }
            upserts?.let { dao.insertVerses(it) }
        }
    }

    class VerseNightSyncer : ResourceSyncer<VerseNightResEntity>(ResModuleType.DAILY_VERSE_NIGHT) {
        override fun getEntityClass() = VerseNightResEntity::class.java
        override suspend fun applyChanges(deletedIds: ArrayList<String>?, upserts: ArrayList<VerseNightResEntity>?) {
            deletedIds?.let { RequestCancelController.moduleBinder.syncItems(it, false) }
            val dao = (getResDb() as ResDB_Impl).verseNightDao.value
            deletedIds?.let { dao.deleteByIds(it) }
            upserts?.let { dao.insertAll(it) }
        }
    }

    class GospelPsalmSyncer : ResourceSyncer<GospelPsalmResEntity>(ResModuleType.GOSPEL_PSALM) {
        override fun getEntityClass() = GospelPsalmResEntity::class.java
        override suspend fun applyChanges(deletedIds: ArrayList<String>?, upserts: ArrayList<GospelPsalmResEntity>?) {
            // Gospel psalm deletes also go to moduleBinder.fetchPage before the DAO removes the
            // rows.
            deletedIds?.let { RequestCancelController.moduleBinder.fetchPage(it) }
            val dao = (getResDb() as ResDB_Impl).gospelPsalmDao.value
            deletedIds?.let { dao.deleteByIds(it) }
            upserts?.let { dao.getByIds(it) }
        }
    }

    class QuizLevelSyncer(type: ResModuleType) : ResourceSyncer<QuizLevelResEntity>(type) {
        override fun getEntityClass() = QuizLevelResEntity::class.java
        override suspend fun applyChanges(deletedIds: ArrayList<String>?, upserts: ArrayList<QuizLevelResEntity>?) {
            // Quiz level records touch only ResDB, with no image cache or binder step.
            val dao = (getResDb() as ResDB_Impl).quizLevelDao.value
            deletedIds?.let { dao.deleteQuizDaily(it) }
            upserts?.let { dao.insertQuizDaily(it) }
        }
    }

    /**
     * Another plain syncer: there is no binder call and no persistChanges override, so the base
     * no-op runs after these writes.
     */
    class QuizDailySyncer(type: ResModuleType) : ResourceSyncer<QuizDailyResEntity>(type) {
        override fun getEntityClass() = QuizDailyResEntity::class.java
        override suspend fun applyChanges(deletedIds: ArrayList<String>?, upserts: ArrayList<QuizDailyResEntity>?) {
            val dao = (getResDb() as ResDB_Impl).quizDailyDao.value
            deletedIds?.let { dao.deleteAll(it) }
            upserts?.let { dao.insertAll(it) }
        }
    }

    class DidYouKnowSyncer(type: ResModuleType) : ResourceSyncer<DidYouKnowResEntity>(type) {
        override fun getEntityClass() = DidYouKnowResEntity::class.java
        override suspend fun applyChanges(deletedIds: ArrayList<String>?, upserts: ArrayList<DidYouKnowResEntity>?) {
            // Fun fact records touch only ResDB. Deleted ids are handled first, as in every other
            // syncer.
            val dao = (getResDb() as ResDB_Impl).didYouKnowDao.value
            deletedIds?.let { dao.deleteByIds(it) }
            upserts?.let { dao.getByIds(it) }
        }
    }

    class ImagesSyncer(type: ResModuleType) : ResourceSyncer<ImagesResEntity>(type) {
        override fun getEntityClass() = ImagesResEntity::class.java
        override suspend fun applyChanges(deletedIds: ArrayList<String>?, upserts: ArrayList<ImagesResEntity>?) {
            val dao = (getResDb() as ResDB_Impl).imagesDao.value
            deletedIds?.let { dao.deleteGospelPsalms(it) }
            upserts?.let { dao.insertGospelPsalms(it) }
        }

        override suspend fun persistChanges(
            deletedIds: ArrayList<String>?,
            upserts: ArrayList<ImagesResEntity>?
        ) {
            // Runs after applyChanges has already written the image rows, so cache entries are
            // dropped only for ids that were just deleted or sent again.
            super.persistChanges(deletedIds, upserts)
            // Same id merge as PlanSyncer. For example, deleted [x] with upsert ids [x, y] removes
            // [x, y].
            val allIds = (deletedIds.orEmpty() + upserts?.map { it.id }.orEmpty()).distinct()
            // Uses the same moduleBinder database and DefDB_Impl cast as PlanSyncer, with the same
            // ClassCastException risk if the type differs.
            val db = RequestCancelController.moduleBinder.database
            val imgCacheDao: ResourceDao = (db as DefDB_Impl).getImgCacheDao()
            imgCacheDao.deleteImgCaches(allIds)
        }
    }

    class TopicSyncer(type: ResModuleType) : ResourceSyncer<TopicResEntity>(type) {
        override fun getEntityClass() = TopicResEntity::class.java
        override suspend fun applyChanges(deletedIds: ArrayList<String>?, upserts: ArrayList<TopicResEntity>?) {
            // Topic records use only their ResDB DAO, with no cache or binder step.
            val dao = (getResDb() as ResDB_Impl).topicDao.value
            deletedIds?.let { dao.deleteVerses(it) }
            upserts?.let { dao.queryVerses(it) }
        }
    }

    class MoodSyncer(type: ResModuleType) : ResourceSyncer<MoodResEntity>(type) {
        override fun getEntityClass() = MoodResEntity::class.java
        override suspend fun applyChanges(deletedIds: ArrayList<String>?, upserts: ArrayList<MoodResEntity>?) {
            // Mood records follow the plain pattern: delete by id, then write the parsed list.
            val dao = (getResDb() as ResDB_Impl).moodDao.value
            deletedIds?.let { dao.deleteIds(it) }
            upserts?.let { dao.insertAll(it) }
        }
    }

    class QuizPushSyncer(type: ResModuleType) : ResourceSyncer<QuizPushResEntity>(type) {
        override fun getEntityClass() = QuizPushResEntity::class.java
        override suspend fun applyChanges(deletedIds: ArrayList<String>?, upserts: ArrayList<QuizPushResEntity>?) {
            val dao = (getResDb() as ResDB_Impl).quizPushDao.value
            // Quiz push ids are deleted before entities are written, and the base no-op follows.
            deletedIds?.let { dao.deleteQuizPush(it) }
            upserts?.let { dao.insertQuizPush(it) }
        }
    }

    class PushVerseSyncer(type: ResModuleType) : ResourceSyncer<PushVerseResEntity>(type) {
        override fun getEntityClass() = PushVerseResEntity::class.java
        override suspend fun applyChanges(deletedIds: ArrayList<String>?, upserts: ArrayList<PushVerseResEntity>?) {
            // Push verse records use only their ResDB DAO, with no cache or binder step.
            val dao = (getResDb() as ResDB_Impl).pushVerseDao.value
            deletedIds?.let { dao.queryByIds(it) }
            upserts?.let { dao.deleteByIds(it) }
        }
    }

    class QuizDailyImgInfoSyncer(type: ResModuleType) : ResourceSyncer<QuizDailyImgInfoResEntity>(type) {
        override fun getEntityClass() = QuizDailyImgInfoResEntity::class.java
        override suspend fun applyChanges(deletedIds: ArrayList<String>?, upserts: ArrayList<QuizDailyImgInfoResEntity>?) {
            // Like every subclass, this relies on the ResDB_Impl cast to reach its DAO.
            val dao = (getResDb() as ResDB_Impl).quizDailyImgInfoDao.value
            deletedIds?.let { dao.deleteByIds(it) }
            upserts?.let { dao.runStatements(it) }
        }

        override suspend fun persistChanges(
            deletedIds: ArrayList<String>?,
            upserts: ArrayList<QuizDailyImgInfoResEntity>?
        ) {
            super.persistChanges(deletedIds, upserts)
            // Same id merge as PlanSyncer. Empty or null lists produce an empty id list, which is
            // still passed to deleteImgCaches.
            val allIds = (deletedIds.orEmpty() + upserts?.map { it.id }.orEmpty()).distinct()
            // This cleanup runs once per syncAndCount call on this instance, after the quiz image
            // rows have been written in applyChanges.
            val db = RequestCancelController.moduleBinder.database
            val imgCacheDao: ResourceDao = (db as DefDB_Impl).getImgCacheDao()
            imgCacheDao.deleteImgCaches(allIds)
        }
    }
}
