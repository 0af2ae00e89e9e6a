/*
 * Maps a numeric case to one lazily computed value taken from, or built for, the source object,
 * and serves as a no-argument Kotlin function. Each case casts source to the type it expects, so a
 * wrong pairing of source and caseId throws ClassCastException when invoked, not at construction.
 * Cases that only cause side effects return Unit.
 */
package unnamed

import android.content.res.ColorStateList
import card.FlashCardLauncher
import card.FlashCardScreen
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import com.dravelin.bibledailyverse.bible.home.HomeFragment
import com.dravelin.bibledailyverse.module.amen.AmenFragment
import com.dravelin.bibledailyverse.module.bible.ui.BibleNoteEditActivity
import com.dravelin.bibledailyverse.module.bible.ui.PlanBibleActivity
import com.dravelin.bibledailyverse.module.bible.ui.PlanReadListener
import com.dravelin.bibledailyverse.module.me.Devotion
import com.dravelin.bibledailyverse.module.me.UrlActivity
import com.dravelin.bibledailyverse.module.me.devotion.DevotionDetailActivity
import com.dravelin.bibledailyverse.notification.NotificationController
import com.dravelin.bibledailyverse.search.databinding.LayoutCardQuestionBinding
import common.Palette
import dao.DefDao_Impl
import java.util.concurrent.Callable
import reading.ReadingAdapter

/**
 * Produces a value for [source]; [caseId] selects which one.
 */
class ResultSupplier(
    val source: Any,
    val caseId: Int
) : () -> Any? {

    override fun invoke(): Any? = when (caseId) {
        0 -> ColorStateList.valueOf(
            (source as TintedList.Adapter).context().getColor(Palette.tint)
        )

        1 -> {
            (source as NotificationController).refresh()
            Unit
        }

        // Exceptions thrown by the callable propagate to the invoker unchanged.
        2 -> (source as Callable<*>).call()

        3 -> LayoutCardQuestionBinding.inflate(
            (source as FlashCardScreen).layoutInflater
        )

        // The click handler captures both the new adapter and the fragment.
        4 -> AmenFragment.ItemAdapter().apply {
            onItemClick = kh.e_2(2, this, source as AmenFragment)
        }

        // Yields null when the extra is absent.
        5 -> (source as BibleNoteEditActivity).intent.getStringExtra("TITLE")

        6 -> ReadingAdapter().apply {
            listener = PlanReadListener(source as PlanBibleActivity)
        }

        // Unlike case 5, a missing extra throws NullPointerException here.
        7 -> (source as UrlActivity).intent.getStringExtra("KEY_URL")!!

        8 -> DefDao_Impl(source as DefDB_Impl)

        // requireContext throws IllegalStateException if the fragment is not attached.
        9 -> {
            FlashCardLauncher.open((source as HomeFragment).requireContext())
            Unit
        }

        else -> (source as DevotionDetailActivity)
            .intent.getParcelableExtra<Devotion>("key_devotion")
    }
}
