/*
 * Dispatches on mode to a database insert, a category query, a plan-opening UI action, or a
 * reflective view-binding inflation, casting owner and payload to whatever that mode needs. The
 * invoke argument is a SQLiteConnection in modes 0 to 3 and 5, a Boolean in mode 4 and a Class in
 * the remaining modes. The caller must therefore pair each mode with matching arguments. A wrong
 * outer type fails with ClassCastException, but the element types of the list payloads are not
 * checked at the cast.
 */
package imgcache

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import analytics.PlanEvent
import app.amen.GospelPsalmDaoImpl
import app.plan.res.PlanCategoryWrapper
import app.plan.res.PlanItemBinder
import app.plan.res.PlanModule
import app.resource.dao.PlanResDaoImpl
import app.resource.dao.QuizLevelResDao
import app.resource.dao.VerseDayResDaoImpl
import com.dravelin.bibledailyverse.framework.PlanBibleData
import com.dravelin.bibledailyverse.framework.resource.img.ImgCacheEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.PlanResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizLevelResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.VerseDayResEntity
import com.dravelin.bibledailyverse.module.amen.GospelPsalmData2
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import java.lang.reflect.Method

// Runs one of several unrelated tasks selected by mode.
class ResourceTaskLambda(private val mode: Int, private val owner: Any?, private val payload: Any?) : (Any?) -> Any? {
    override fun invoke(_connection: Any?): Any? {
        when (mode) {
            // Modes 0, 2, 3 and 5 each hand the payload collection to the owner's insert adapter
            // on the given connection and return whatever that insert returns.
            0 -> {
                val payload = payload as List<ImgCacheEntity>
                // The checked cast smart-casts owner for the next line.
                owner as ImgCacheDao
                return owner.insertAdapter.insert(_connection as SQLiteConnection, payload)
            }

            1 -> {
                val category = owner as String
                val dao = payload as PlanResDaoImpl
                // Ordering by cast(id as integer) sorts ids numerically, so "10" follows "9"; a
                // plain text sort would put "10" before "9".
                val _stmt = (_connection as SQLiteConnection).prepare("select * from planresentity where category = ? order by cast(id as integer)")
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, category)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                    val _columnIndexOfDayPlans: Int = getColumnIndexOrThrow(_stmt, "dayPlans")
                    val _columnIndexOfInfo: Int = getColumnIndexOrThrow(_stmt, "info")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                    val _result: MutableList<PlanResEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: PlanResEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpCategory: String
                        _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                        val _tmpDayPlans: List<String>
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfDayPlans)
                        // dayPlans is stored as one text column and turned into a list by the
                        // dao's converter, so the stored text must be in the form that converter
                        // reads.
                        _tmpDayPlans = dao.dayPlansConverter.fromJsonList(_tmp)
                        val _tmpInfo: String
                        _tmpInfo = _stmt.getText(_columnIndexOfInfo)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpImageUrl: String
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                        _item =
                            PlanResEntity(_tmpId, _tmpCategory, _tmpDayPlans, _tmpInfo, _tmpTitle, _tmpImageUrl)
                        _result.add(_item)
                    }
                    // A category with no plans yields an empty list.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            2 -> {
                val payload = payload as List<QuizLevelResEntity>
                owner as QuizLevelResDao
                return owner.inserter.insert(_connection as SQLiteConnection, payload)
            }

            3 -> {
                val payload = payload as List<VerseDayResEntity>
                owner as VerseDayResDaoImpl
                return owner.insertAdapter.insert(_connection as SQLiteConnection, payload)
            }

            4 -> {
                val isFirst = _connection as Boolean
                val wrapper = owner as PlanCategoryWrapper
                val type: Int = wrapper.type
                val binder = payload as PlanItemBinder
                val category = wrapper.planCategoryItem
                // Type 1 opens the plan's latest day directly. Any other type opens the plan's
                // detail screen and then notifies the host that the plan changed.
                if (type == 1) {
                    // When getLatestDay returns null, nothing is shown or logged. The START_TODAY
                    // event is logged only when isFirst is false, while isFirst itself is
                    // forwarded as isChangeCurPlan.
                    category.getLatestDay()?.let { dayPlan ->
                        if (!isFirst) {
                            PlanEvent(
                                planTitle = category.id,
                                action = PlanEvent.PlanAction.START_TODAY,
                                day = dayPlan.day,
                                from = 4
                            ).logEvent()
                        }
                        PlanModule.host().showBibleData(
                            context = binder.getContext(),
                            bibleData = PlanBibleData(
                                planId = category.id,
                                planTitle = category.title,
                                day = dayPlan.day,
                                bibleDataList = dayPlan.planItems!!.map {
                                    PlanBibleData.Item(
                                        bookId = it.bookId,
                                        chapterIndex = it.chapterIndex,
                                        verseList = ArrayList(it.verseIndexes)
                                    )
                                }.let { ArrayList(it) },
                                isNewPlan = true,
                                isChangeCurPlan = isFirst
                            )
                        )
                    }
                } else {
                    PlanDetailActivity.Launcher.start(binder.getContext(), category.id)
                    PlanModule.host().onPlanChanged()
                }
                return Unit
            }

            5 -> {
                val payload = payload as Array<GospelPsalmData2>
                owner as GospelPsalmDaoImpl
                return owner.insertAdapter.insert(_connection as SQLiteConnection, payload)
            }

            else -> {
                // getMethod finds only a public inflate(LayoutInflater, ViewGroup, boolean) and
                // throws NoSuchMethodException otherwise. Invoking it with a null receiver
                // requires it to be static.
                val clazz = _connection as Class<*>
                val method: Method = clazz.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // false is passed as the third argument. The return value is cast to ViewBinding, and any
                // other return type throws.
                return method.invoke(
                    null,
                    owner as LayoutInflater,
                    payload as ViewGroup,
                    false
                ) as ViewBinding
            }
        }
    }
}
