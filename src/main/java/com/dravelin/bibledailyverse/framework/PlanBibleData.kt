package com.dravelin.bibledailyverse.framework

import java.io.Serializable

/**
 * One day of a reading plan handed to the plan reader: the passages of that day and how far the
 * reader has got (finishIndex). Only a first reading of the day reports progress (canFinish).
 */
data class PlanBibleData(
    val planId: String,
    val planTitle: String,
    val day: Int,
    val items: ArrayList<Item>,
    val firstReading: Boolean = true,
    val fromDialog: Boolean = false,
    val isRestart: Boolean = false,
    var finishIndex: Int = 0,
) : Serializable {
    val canFinish: Boolean get() = firstReading

    data class Item(val bookId: Int, val chapterIndex: Int, val verseIndexes: ArrayList<Int>?) : Serializable
}
