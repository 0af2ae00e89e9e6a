/*
 * Holds one reading plan and decides which of its days to show. parse turns each day's citation
 * text into PlanItem lists. findFirstUnfinishedDay and getLatestDay read the per-day finish map of
 * the attached planEntity, and both return null when no planEntity is attached.
 */
package app.plan.res

import com.dravelin.bibledailyverse.framework.bible.BibleCitation
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import android.text.format.DateUtils

data class PlanCategoryItem(
    val id: String,
    val category: String,
    val dayPlans: List<DayPlan>,
    val info: String,
    val title: String,
    val imageUrl: String,
    var planEntity: PlanEntity? = null
) {
    /**
     * Walks the days in list order and returns the first whose progress entry is missing or not
     * finished. For example, entries {1 finished, 2 missing} give day 2.
     */
    fun findFirstUnfinishedDay(): DayPlan? {
        planEntity?.let { entity ->
            if (entity.isAllFinished()) {
                return null
            }
            dayPlans.forEach { dayPlan ->
                val progress = entity.finish[dayPlan.day]
                if (progress == null || !progress.isFinished()) {
                    return dayPlan
                }
            }
            return null
        }
        return null
    }

    /**
     * If something was finished today, returns the last listed finished day so today's reading
     * stays shown, and otherwise the first unfinished day. With days 1–3 and days 1 and 2
     * finished, this gives day 2 on the same day and day 3 on a later date.
     */
    fun getLatestDay(): DayPlan? {
        planEntity?.let { entity ->
            return if (DateUtils.isToday(entity.lastFinishTime)) {
                //显示最后一次更新的数据
                dayPlans.reversed().forEach { dayPlan ->
                    val progress = entity.finish[dayPlan.day]
                    if (progress != null && progress.isFinished()) {
                        return dayPlan
                    }
                }
                null
            } else {
                if (entity.isAllFinished()) {
                    null
                } else {
                    findFirstUnfinishedDay()
                }
            }
        }
        return null
    }

    /**
     * Rebuilds every day's planItems from scratch, so repeated calls do not duplicate entries.
     * Null citations are dropped, and index records the day's position in dayPlans.
     */
    suspend fun parse() {
        dayPlans.forEachIndexed { index, dayPlan ->
            if (dayPlan.planItems == null) {
                dayPlan.planItems = ArrayList()
            }
            dayPlan.planItems?.clear()
            BibleCitation.createList(dayPlan.plan).forEach { bibleCitation ->
                if (bibleCitation != null) {
                    dayPlan.planItems?.add(
                        PlanItem(
                            bibleCitation.bookNumber,
                            bibleCitation.chapterNumber,
                            bibleCitation.verseNumbers,
                            dayPlan.day,
                            index,
                            bibleCitation.formatReference()
                        )
                    )
                }
            }
        }
    }
}
