/*
 * Runs one of several screen setup steps for the source object, chosen by caseId, and returns what
 * it built: color lists, view bindings, adapters, intent extras, or Unit for side-effect-only
 * cases. Each branch casts source to its own type, so caseId and source must match. The largest
 * case wires the share dialog's edit bar. It inflates a stub and builds one fragment per edit tab.
 * It then loads those fragments into a pager that cannot be swiped and links a tab navigator to
 * it.
 */
package unnamed

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import card.FlashCardScreen
import cell.ColoredCell
import com.appsflyer.AppsFlyerLib
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.framework.databinding.DialogImgShareBinding
import com.dravelin.bibledailyverse.framework.databinding.LayoutImgEditBarBinding
import com.dravelin.bibledailyverse.module.amen.AmenActivity
import com.dravelin.bibledailyverse.module.bible.ui.BibleMarksActivity
import com.dravelin.bibledailyverse.module.bible.ui.BibleNoteEditActivity
import com.dravelin.bibledailyverse.module.me.devotion.DevotionDetailActivity
import com.dravelin.bibledailyverse.module.quiz.ui.QuizLevelListActivity
import com.dravelin.bibledailyverse.plan.ui.PlanCompleteActivity
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import com.dravelin.bibledailyverse.search.databinding.LayoutCardAnswerBinding
import common.EventTracker
import common.Palette
import empty.EmptyView
import feature.RefreshFragment
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.callbacks.TaggedCallback
import app.imgshare.FontPickerFragment
import app.imgshare.ImgEditFragment
import app.imgshare.ShareArrangeFragment
import app.imgshare.ShareDialog
import ads.loader3.FragmentTabAdapter
import ads.loader3.ViewKtx

/**
 * Builds or runs the piece of screen setup selected by [caseId] for [source].
 */
class ScreenInitializer(
    val source: Any,
    val caseId: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (caseId) {
        0 -> ColorStateList.valueOf(
            (source as TintedList.Adapter).context().getColor(Palette.tintSelected)
        )

        1 -> ColorStateList.valueOf(
            (source as ColoredCell).context().getColor(Palette.tint)
        )

        // The edit bar comes from a ViewStub, which can inflate only once, so running this case
        // twice for the same dialog binding throws. A null dialog binding throws at the non-null
        // assertion.
        2 -> {
            val dialog = source as ShareDialog
            val binding = LayoutImgEditBarBinding.bind(
                (dialog.binding!! as DialogImgShareBinding).stubEditBar.inflate()
            )

            ViewKtx.setPressEffect(binding.btnShare, null, 7)

            binding.btnShare.setOnClickListener(
                ShareDialog.EditBarClickListener(binding.btnShare, binding)
            )

            // Tabs follow the enum's declaration order, and pages are built in that same order, so
            // tab index and page index line up.
            val tabs = ShareDialog.EditTab.entries.toList()

            val fragments = tabs.map { tab ->
                when (tab) {
                    ShareDialog.EditTab.IMG -> {
                        ImgEditFragment().apply {
                            listener = ShareDialog.DialogRefA(dialog)
                        }
                    }

                    ShareDialog.EditTab.FONT -> {
                        FontPickerFragment().apply {
                            listener = ShareDialog.DialogRefC(dialog)
                        }
                    }

                    ShareDialog.EditTab.ARRANGE -> {
                        ShareArrangeFragment().apply {
                            arrangement = dialog.arrangement
                            listener = ShareDialog.DialogRefB(dialog)
                        }
                    }
                }
            }

            val pager: ViewPager2 = binding.vp
            pager.apply {
                // Keeping every page offscreen (three for the three tabs) keeps all editor
                // fragments alive while switching. Swiping is off, so only the tab strip changes
                // the page.
                offscreenPageLimit = fragments.size
                isUserInputEnabled = false
                adapter = FragmentTabAdapter(
                    dialog,
                    fragments,
                    false
                )
            }

            ViewKtx.bindViewPager(binding.mgi, binding.vp, null)

            // Adjust mode spreads the tabs across the navigator's width instead of scrolling them.
            val navigator = CommonNavigator(dialog.requireContext()).apply {
                setAdjustMode(true)
                setAdapter(
                    ShareDialog.ArrangeTabAdapter(
                        tabs,
                        dialog,
                        binding
                    )
                )
            }

            binding.mgi.navigator = navigator

            binding
        }

        3 -> {
            val activity = source as PlanCompleteActivity
            // The click callback receives tag 0 plus the activity and this same adapter.
            unnamed.PlanAdapter().also {
                it.setEmptyView(EmptyView.create(activity))
                it.onItemClick = TaggedCallback(0, activity, it)
            }
        }

        4 -> ColorStateList.valueOf(
            ContextCompat.getColor((source as PlanDetailActivity.DayAdapter).context(), Palette.tint)
        )

        5 -> {
            // Only checks the type: any other source throws ClassCastException, otherwise the
            // result is Unit.
            source as androidx.room.c_2
            Unit
        }

        6 -> LayoutCardAnswerBinding.inflate(
            (source as FlashCardScreen).layoutInflater
        )

        // The as? cast yields null when the extra is missing or of another type.
        7 -> (source as AmenActivity)
            .intent
            .getSerializableExtra("key_entrypoint") as? AmenActivity.EntryPoint

        // A missing TYPE extra, which fails the non-null assertion, and an unknown name such as
        // "X", which fails valueOf, both fall back to HISTORY.
        8 -> {
            val value = source as BibleMarksActivity
            kotlin.runCatching {
                BibleMarksActivity.MarksType.valueOf(value.intent.getStringExtra("TYPE")!!)
            }.getOrDefault(BibleMarksActivity.MarksType.HISTORY)
        }

        // Null when the extra is absent.
        9 -> (source as BibleNoteEditActivity)
            .intent.getParcelableArrayListExtra<android.os.Parcelable>("VERSES")

        // Falls back to 2 when the extra is absent.
        10 -> (source as DevotionDetailActivity)
            .intent.getIntExtra("key_related_count", 2)

        11 -> {
            // Here the source is the event name itself; it is sent to AppsFlyer with no event
            // values, then to the app's own tracker.
            val eventName = source as String
            val application = Ktx.application()
            AppsFlyerLib.getInstance().logEvent(
                application,
                eventName,
                null
            )

            EventTracker.onEvent(eventName)
            Unit
        }

        12 -> {
            val fragment = source as RefreshFragment
            // Refresh runs as a coroutine tied to the fragment's lifecycle, so it is cancelled
            // once that lifecycle is destroyed; invoke returns Unit without waiting for it.
            fragment.lifecycleScope.launch {
                fragment.refresh()
            }
            Unit
        }

        else -> QuizLevelListActivity.LevelAdapter().apply {
            // Same wiring as case 3, but with tag 3.
            onItemClick = TaggedCallback(3, source as QuizLevelListActivity, this)
        }
    }
}
