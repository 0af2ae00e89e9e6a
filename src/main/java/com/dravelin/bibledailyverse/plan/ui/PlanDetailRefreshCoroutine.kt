/*
 * Rebuilds the plan detail screen from planItem. The header shows either a completion percentage
 * or a fixed minutes-per-day text. Each reading item is tagged with its day, position, first/last
 * flags and book name. All days are then flattened into one adapter list.
 */
package com.dravelin.bibledailyverse.plan.ui

import app.core.StringIds
import com.dravelin.bibledailyverse.framework.bible.BibleBook

suspend fun PlanDetailActivity.refreshDataCoroutine(){
    val data = planItem?:return
    // 时间
    val msg = headerBinding.run {
        tvPlanTime
    }
    msg.text = if (isPlanStarted()) {
        val finishCount = data.planEntity?.curFinishItemCount?:0
        val totalCount = data.run { dayPlans.sumOf { it.planItems?.size ?: 0 } }
        // Capped at 100; e.g. 3 finished of 12 items gives 3/12*100 = 25, shown as "25%".
        val finishRatio = minOf(finishCount.toFloat()/totalCount*100, 100f)
        getString( StringIds.plan_detail_finish_plan,
            "${finishRatio.toInt()}%")
    } else {
        getString( StringIds.plan_detail_minutes_per_day, "15")
    }
    // 记录day
    data.dayPlans.forEach { plan ->
        val allBooks = BibleBook.books()
        plan.planItems?.forEachIndexed { index, item ->
            item.day =plan.day
            item.index = index
            if(index==0){
                item.isFirst = true
            }
            if((plan.planItems?.size ?: 0)-1==index){
                item.isLast = true
            }
            // Stays null when no book in BibleBook.books() has a matching bookNumber.
            item.bookName = allBooks.firstOrNull { it.bookNumber==item.bookId }?.bookName
        }
    }
    // refresh rv
    val newData = data.run { dayPlans.flatMap { it.planItems.orEmpty() } }
    adapter.run {

        setList(newData)
    }
}
