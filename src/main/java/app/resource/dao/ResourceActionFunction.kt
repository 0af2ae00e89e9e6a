/*
 * Bundles database loaders and UI callbacks into one Function1 type, where the captured target and
 * the integer kind together decide what invoke does with its argument. Kinds 0 and 1 take a
 * SQLiteConnection and return entities. Kinds 2 to 6 act on a captured activity, fragment or view
 * model and return Unit. Any other kind opens a devotion detail screen. Each kind must be paired
 * with a target and an argument of the matching types, or the casts throw ClassCastException.
 */
package app.resource.dao

import android.content.Context
import android.content.Intent
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.bible.BibleItem
import app.bible.lists.BibleChapterListFragment
import app.bible.mark.BibleMarkVM
import app.bible.mark.ChooseBibleVM
import com.dravelin.bibledailyverse.framework.resource.resdb.GospelPsalmResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.PlanResEntity
import com.dravelin.bibledailyverse.module.amen.AmenLandingActivity
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment
import com.dravelin.bibledailyverse.module.me.Devotion
import com.dravelin.bibledailyverse.module.me.devotion.DevotionDetailActivity

// Several small callbacks that each capture one object; [kind] selects which one runs.
internal class ResourceActionFunction(private val target: Any?, private val kind: Int) :
  Function1<Any?, Any?> {
  override fun invoke(value: Any?): Any? = when (kind) {
    // Loads one gospel/psalm row by id, or null when there is none.
    0 -> {
      // Here the captured target is the id to look up rather than an object.
      val id = target as String
      val connection = value as SQLiteConnection
      val statement = connection.prepare("select * from gospelpsalmresentity where id = ?")
      try {
        statement.bindText(1, id)
        val idIndex = getColumnIndexOrThrow(statement, "id")
        val gospelReferenceIndex = getColumnIndexOrThrow(statement, "gospelReference")
        val psalmReferenceIndex = getColumnIndexOrThrow(statement, "psalmReference")
        if (statement.step()) {
          val entityId = statement.getText(idIndex)
          val gospelReference = statement.getText(gospelReferenceIndex)
          val psalmReference = statement.getText(psalmReferenceIndex)
          GospelPsalmResEntity(entityId, gospelReference, psalmReference)
        } else {
          null
        }
      } finally {
        statement.close()
      }
    }
    // Loads two random plan resources.
    1 -> {
      val dao = target as PlanResDao_Impl
      val connection = value as SQLiteConnection
      val statement = connection.prepare("select * from planresentity order by random() limit ?")
      try {
        // The limit is bound as 2, so a table with fewer rows returns only what it has.
        statement.bindLong(1, 2)
        val idIndex = getColumnIndexOrThrow(statement, "id")
        val categoryIndex = getColumnIndexOrThrow(statement, "category")
        val dayPlansIndex = getColumnIndexOrThrow(statement, "dayPlans")
        val infoIndex = getColumnIndexOrThrow(statement, "info")
        val titleIndex = getColumnIndexOrThrow(statement, "title")
        val imageUrlIndex = getColumnIndexOrThrow(statement, "imageUrl")
        val result = ArrayList<PlanResEntity>()
        while (statement.step()) {
          val id = statement.getText(idIndex)
          val category = statement.getText(categoryIndex)
          val dayPlansText = statement.getText(dayPlansIndex)
          // dayPlans is stored as text and turned back into a list by the converter held on the
          // captured dao.
          val dayPlans = dao.dayPlansConverter.stringToList(dayPlansText)
          val info = statement.getText(infoIndex)
          val title = statement.getText(titleIndex)
          val imageUrl = statement.getText(imageUrlIndex)
          result.add(PlanResEntity(id, category, dayPlans, info, title, imageUrl))
        }
        result
      } finally {
        statement.close()
      }
    }
    2 -> {
      val text = value as String
      val activity = target as AmenLandingActivity
      activity.amenViewModel.showAmen(activity, text)
      Unit
    }
    3 -> {
      // The Int is cast only to check the argument type; the chapter list is refreshed with false
      // whatever its value.
      value as Int
      (target as BibleChapterListFragment).refresh(false)
      Unit
    }
    // Acts as if the bottom controller button had been tapped.
    4 -> {
      value as BibleItem
      (target as BibleFragment).binding?.bottomController?.nextButton?.performClick()
      Unit
    }
    5 -> {
      (target as BibleMarkVM).sortByBook = value as Boolean
      Unit
    }
    6 -> {
      (target as ChooseBibleVM).selectedChapter = value as Int
      Unit
    }
    // Opens the detail screen for the chosen devotion.
    else -> {
      val devotion = value as Devotion
      // The activity serves as the context and starts another DevotionDetailActivity that carries
      // the devotion and a related count of 4.
      val context: Context = target as DevotionDetailActivity
      val intent = Intent(context, DevotionDetailActivity::class.java)
      intent.putExtra("key_devotion", devotion)
      intent.putExtra("key_related_count", 4)
      context.startActivity(intent)
      Unit
    }
  }
}
