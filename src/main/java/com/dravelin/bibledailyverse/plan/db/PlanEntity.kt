/*
 * Holds one reading plan's stored fields and its per-day progress, and converts that progress
 * between a day-to-Progress map and a flat string. The map is filled only by parse() from
 * finishData and written back by map2FinishData(), so callers parse after loading or unparceling
 * and serialize before saving. The completion checks all read that map, and once every day is
 * complete each day counts as finished.
 */
package com.dravelin.bibledailyverse.plan.db

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils

data class PlanEntity(
    var id: String,
    var allDay: Int,
    var finishData: String,
    var alarm: Long,
    var timestamp: Long,
    var lastEnterTime: Long, //最后一次查看的时间
    var lastFinishTime: Long = 0, //最后一次完成的时间
    var alarmOn: Boolean = true//是否开启提醒
) : Parcelable {
    /**
     * Keyed by day number; it is not written to the Parcel, so it is empty after createFromParcel
     * until parse() runs.
     */
    val finish = mutableMapOf<Int, Progress>()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(allDay)
        dest.writeString(finishData)
        dest.writeLong(alarm)
        dest.writeLong(timestamp)
        dest.writeLong(lastEnterTime)
        dest.writeLong(lastFinishTime)
        dest.writeInt(if (alarmOn) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     *这一天是否完成
     */
    fun isFinishByDay(day: Int): Boolean {
        return finish[day]?.isFinished() == true || isAllFinished()
    }

    /**
     *全部完成
     */
    fun isAllFinished(): Boolean {
        // Fewer entries than allDay means some day has no progress yet: allDay 3 with entries for
        // days 1 and 2 returns false, while allDay 0 with an empty map returns true.
        if (allDay > finish.size) return false
        finish.forEach {
            if (it.value.cur < it.value.all) {
                return false
            }
        }
        return true
    }

    /**
     * 今日(当前这一轮)是否完成
     */
    fun isTodayFinish(): Boolean {
        // lastFinishTime defaults to 0, which is not today, so a plan never finished reports false
        // unless every day is done.
        return DateUtils.isToday(lastFinishTime) || isAllFinished()
    }

    val curFinishItemCount: Int get() {
        var count = 0
        finish.values.forEach {
            count += it.cur
        }
        return count
    }

    /**
     * 完成了几天
     */
    val finishDayCount: Int get() {
        var count = 0
        (0 until allDay).forEach {
            val day = it + 1
            if (isFinishByDay(day)) count++
        }
        return count
    }


    /**
     *map转字符串
     */
    fun map2FinishData() {
        // Entries follow insertion order: {1: Progress(2,3), 2: Progress(1,1)} becomes
        // "1:2/3,2:1/1".
        finishData = finish.entries.joinToString(",") {
            "${it.key}:${it.value.cur}/${it.value.all}"
        }
    }

    /**
     *字符串转map
     */
    fun parse() {
        // Clearing first means a bad entry leaves only the days read before it: "1:2/3,x" keeps
        // day 1, then throws on the missing ':' part. A repeated day keeps its last value.
        finish.clear()
        try {
            if (finishData.isNotBlank()) {
                val dataList = finishData.split(",")
                dataList.forEachIndexed { index, info ->
                    val data = info.split(":")
                    val curAll = data[1].split("/")
                    finish[data[0].toInt()] = Progress(curAll[0].toInt(), curAll[1].toInt())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object CREATOR : Parcelable.Creator<PlanEntity> {
        override fun createFromParcel(parcel: Parcel): PlanEntity {
            // Reads fields in the order writeToParcel wrote them; changing one side alone shifts
            // every later value.
            return PlanEntity(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PlanEntity?> {
            return arrayOfNulls(size)
        }
    }

    data class Progress(var cur: Int, var all: Int) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(cur)
            dest.writeInt(all)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Progress> {
            override fun createFromParcel(parcel: Parcel): Progress {
                return Progress(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Progress?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 这一轮是否完成
         */
        fun isFinished(): Boolean {
            // An all of 0 counts as finished at once.
            return cur >= all
        }
    }
}
