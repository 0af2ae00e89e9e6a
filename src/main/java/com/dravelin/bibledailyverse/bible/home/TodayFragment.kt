/*
 * Builds the home tab: a header view with the daily verse image, the prayer card, the gospel/psalm
 * card, the mood button and shortcut cards, placed as the header of a list that holds plan and
 * topic items. Plan items come from PlanRepository and the mood button from the mood DAO, and both
 * flows are collected only while the fragment is RESUMED. refreshVerse rebuilds the header's
 * day/night state on init, on every resume, when the prayer countdown ends and before the gospel
 * screen opens. Permission prompts start 500 ms after a HomeReadyEvent or a resume, are limited to
 * one per day and one per fragment instance, and their result is logged on the next resume. A
 * native ad is inserted before the gospel card once the quiz card exists.
 */
package com.dravelin.bibledailyverse.bible.home

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import ad.AdPlacement as AdSlot
import appstate.AppState
import app.dialog.BaseViewBindingFragment
import viewmodel.SharedViewModelStore
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.XXPermissions
import com.dravelin.bibledailyverse.bible.databinding.FragmentTodayBinding
import com.dravelin.bibledailyverse.bible.databinding.HeaderHomePageBinding
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.bible.splash.SplashActivity
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.ad.NativeAdContainer
import com.dravelin.bibledailyverse.module.amen.AmenActivity
import com.dravelin.bibledailyverse.module.amen.AmenManager
import com.dravelin.bibledailyverse.module.mood.MoodCalendarActivity
import com.dravelin.bibledailyverse.module.mood.MoodEntity
import app.core.AppPrefs
import com.dravelin.bibledailyverse.R
import daily.GospelConfig
import app.amen.ThemeMode as VerseType
import event.EventMode
import app.ui2.dp
import androidx.recyclerview.widget.LinearLayoutManager
import app.quiz.QuizModule
import app.home.TitleItemBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.BaseBinderAdapter
import app.mood.MoodPreferences as MoodConfig
import app.plan.res.PlanCategoryWrapper
import app.plan.res.PlanItemBinder
import app.plan.res.PlanRepository
import com.blankj.utilcode.util.TimeUtils as TimeUtil
import app.search.topic.TopicHomeBinder
import app.search.topic.SearchLauncher
import analytics.PermissionEvent
import app.home.HomeReadyEvent
import app.home.refreshBtnMoodTint
import app.home.toCurrentGospelPsalmDetail as openGospelPsalmDetail
import app.dialog2.OverlayGuideDialog
import app.dialog2.TabHolder
import app.home.NavTab
import com.dravelin.bibledailyverse.module.bible.ui.BibleAudioActivity
import app.dialog2.PushPermissionGuideDialog
import app.home.FragmentScopeHolder
import java.util.Calendar
import com.dravelin.bibledailyverse.R as AudioR
import com.dravelin.bibledailyverse.R as ClickR
import com.dravelin.bibledailyverse.R as DailyR
import com.dravelin.bibledailyverse.R as UiR
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import kotlinx.coroutines.flow.map

class TodayFragment : BaseViewBindingFragment<FragmentTodayBinding>() {
    companion object {
        @JvmField
        var flag: Boolean = false
    }

    /** Number of upcoming permission prompts to skip. */
    var pendingPermissionSkips = 0

    /** Set while a push permission result is awaited; the result is reported in onResume. */
    var returnedFromSettings = false

    /** Set once the extra home card has been added; from then on the ad container is refreshed in onResume. */
    var bannerAdded = false

    /** True if the fragment was recreated from a saved state. */
    var hasSavedState = false

    /**
     * Set to true at the end of every checkPushPermission call.
     */
    var refreshPending = true
    /**
     * Latest mood from the DAO flow; null when no mood has been recorded.
     */
    var currentMood: MoodEntity? = null
    /**
     * Once true, no further guide dialog is shown by this instance; later calls only stamp
     * AppPrefs.lastPushDialogTime (except with skipRecord in requestNotificationPermission).
     */
    var permissionDialogShown = false

    /** Rotates the mood button until a mood has been recorded today; paused while the fragment is paused. */
    val moodAnimator: ObjectAnimator by lazy {
        // Built on first access, and the lifecycle observer is registered only then, so pausing
        // has no effect before the mood flow first touches the animator.
        val animator = ObjectAnimator.ofFloat(headerBinding.btnMood, View.ROTATION, 0f, 360f)
        animator.repeatCount = ValueAnimator.INFINITE
        var wasRunning = false
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                // Records whether it was running so onResume resumes only an animation that the
                // pause interrupted, not one that was cancelled because a mood exists.
                wasRunning = animator.isRunning
                animator.pause()
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                if (wasRunning) {
                    animator.resume()
                }
            }
        })
        animator
    }

    /**
     * One instance serves as the adapter header and is read by refreshVerse, the ad code and the
     * mood flow, so all of them update the same views.
     */
    val headerBinding: HeaderHomePageBinding by lazy {
        HeaderHomePageBinding.inflate(layoutInflater)
    }

    val homeAdapter: HomeAdapter by lazy {
        HomeAdapter()
    }

    /**
     * onFinish sets returnedFromSettings only when a request was actually made (true), so onResume
     * logs a result only then; every false path leaves the flag alone.
     */
    fun checkPushPermission() {
        val onFinish: (Boolean) -> Unit = { requested ->
            if (requested) {
                returnedFromSettings = true
            }
        }
        // After the splash's first-launch handling, the overlay dialog path is used with
        // skipRecord, so the daily stamp is not written.
        if (SplashActivity.firstLaunchHandled) {
            requestNotificationPermission(true, onFinish)
        } else {
            // Each call consumes one skip before any SDK check, e.g. with 2 skips the third call
            // is the first that can prompt.
            if (pendingPermissionSkips > 0) {
                pendingPermissionSkips--
            } else {
                val sdkInt = Build.VERSION.SDK_INT
                // Above API 33 the overlay path is used; below 33 there is no prompt; only exactly
                // 33 reaches the push guide dialog below.
                if (sdkInt > 33) {
                    requestNotificationPermission(false, onFinish)
                } else if (sdkInt < 33) {
                    onFinish(false)
                } else if (XXPermissions.isGranted(requireContext(), "android.permission.POST_NOTIFICATIONS")) {
                    onFinish(false)
                } else if (TimeUtil.isToday(AppPrefs.lastPushDialogTime)) {
                    onFinish(false)
                } else if (permissionDialogShown) {
                    AppPrefs.lastPushDialogTime = System.currentTimeMillis()
                } else {
                    PermissionEvent.lastRequestTime = System.currentTimeMillis()
                    PermissionEvent("Push", "Show", null, null).logEvent()
                    permissionDialogShown = true
                    val dialog = PushPermissionGuideDialog()
                    // The holder carries this fragment and onFinish, so the dialog's outcome
                    // reaches returnedFromSettings.
                    dialog.config = FragmentScopeHolder(this, onFinish)
                    dialog.show(parentFragmentManager, null)
                    AppPrefs.lastPushDialogTime = System.currentTimeMillis()
                }
            }
        }
        refreshPending = true
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A negative value marks "never set", so only the first initialization writes the time.
        if (AppPrefs.firstTodayFragmentInitTime < 0L) {
            AppPrefs.firstTodayFragmentInitTime = System.currentTimeMillis()
        }
        refreshVerse()
        val header = headerBinding
        header.moodBadge.isVisible = MoodConfig.showMoodRedDot

        val amenImage = header.ivAmenBg
        amenImage.binding.ivCopy.isVisible = false
        amenImage.binding.ivShare.isVisible = false
        val container = amenImage.binding.llContainer
        // The container's top margin is set to 62 dp to fit the image area used on this page.
        val containerParams = container.layoutParams as ConstraintLayout.LayoutParams
        containerParams.topMargin = 62.dp
        container.layoutParams = containerParams
        amenImage.setOnClickListener { toCurrentDailyVerseDetail() }

        // Emits the most recent mood or null; flowWithLifecycle stops collection on pause and
        // restarts it on resume, so the button is rechecked every time the page becomes visible.
        lifecycleScope.launch {
            (DatabaseHolder.instance as DefDB_Impl).getMoodDao().getRecentMoods().map { it.firstOrNull() }
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { mood ->
                    currentMood = mood
                    val btnMood = header.btnMood
                    // A mood from an earlier day counts as none: the button spins with the add
                    // icon until today's mood is recorded.
                    if (mood != null && TimeUtil.isToday(mood.creationTime)) {
                        moodAnimator.cancel()
                        // cancel leaves the view at its last angle, so the rotation is reset to
                        // show the icon upright.
                        btnMood.rotation = 0f
                        btnMood.setImageResource(mood.mood.icon)
                    } else {
                        moodAnimator.start()
                        btnMood.setImageResource(UiR.drawable.svg_icon_add_face)
                    }
                    refreshBtnMoodTint()
                    // The badge is re-read after each mood change, since recording a mood
                    // elsewhere can change MoodConfig.showMoodRedDot.
                    lifecycleScope.launch {
                        headerBinding.moodBadge.isVisible = MoodConfig.showMoodRedDot
                    }
                }
        }

        val btnMood = header.btnMood
        btnMood.setOnClickListener {
            // Ignore repeated clicks within 600 ms
            val lastClick = btnMood.getTag(ClickR.id.lastClickTime) as? Long ?: 0L
            // The tag holds the elapsedRealtime of the last accepted click; e.g. accepted at 10
            // 000 ms, a click at 10 400 ms gives 400 < 600 and is dropped, while one at 10 700 ms
            // goes through.
            if (SystemClock.elapsedRealtime() - lastClick < 600L) {
                return@setOnClickListener
            }
            header.moodBadge.isVisible = false
            MoodConfig.showMoodRedDot = false
            MoodCalendarActivity.start(requireContext())
            btnMood.setTag(ClickR.id.lastClickTime, SystemClock.elapsedRealtime())
        }

        header.prayCard.onClickStart = ::toCurrentDailyVerseDetail
        // When the countdown shown for a finished prayer ends, the card state is recomputed.
        header.prayCard.binding.countdownView.onCountdownFinish = { refreshVerse() }
        header.gospelPsalmCard.onClickStart = ::toCurrentGospelPsalmDetail

        header.cardMedia.bind(AudioR.drawable.svg_audio_icon, R.string.bible_audio) { BibleAudioActivity.start(requireActivity(), true) }
        header.cardPlan.bind(UiR.drawable.svg_home_plan2, R.string.plan_homepage_bottom_home) {
            // Switching tabs is done by posting a TabHolder under its class name; when no event
            // view model exists the click does nothing.
            SharedViewModelStore.getEventViewModel()?.postEvent(EventMode.Common.isSticky, TabHolder::class.java.name, TabHolder(NavTab.PLAN))
        }
        header.cardBible.bind(UiR.drawable.svg_timewithgod_note, R.string.bible_homepage_bible) {
            SharedViewModelStore.getEventViewModel()?.postEvent(EventMode.Common.isSticky, TabHolder::class.java.name, TabHolder(NavTab.BIBLE))
        }

        val cardSearch = header.cardSearch
        cardSearch.setOnClickListener {
            // Ignore repeated clicks within 600 ms
            val lastClick = cardSearch.getTag(ClickR.id.lastClickTime) as? Long ?: 0L
            if (SystemClock.elapsedRealtime() - lastClick < 600L) {
                return@setOnClickListener
            }
            SearchLauncher.launch(requireContext())
            cardSearch.setTag(ClickR.id.lastClickTime, SystemClock.elapsedRealtime())
        }

        header.vCardSearch.bind(UiR.drawable.svg_browser_search, R.string.topic_search) {
            SearchLauncher.launch(requireContext())
        }
        header.vCardGospels.bind(UiR.drawable.svg_timewithgod_note, R.string.homepage_gospels) {
            toCurrentGospelPsalmDetail()
        }

        lifecycleScope.launch {
            // With no quiz card the coroutine ends here, bannerAdded stays false, and onResume
            // never adds the ad container.
            val extraView = QuizModule.createHomeCard(requireContext(), lifecycle) ?: return@launch
            val llToday = header.llToday
            val indexOfChild = llToday.indexOfChild(header.gospelPsalmCard)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(14.dp, 0, 14.dp, 0)
            // Inserted at the gospel card's index, so it sits directly above that card.
            llToday.addView(extraView, indexOfChild, params)
            // The ad is then inserted at the gospel card's new index, giving the order quiz card,
            // ad, gospel card.
            refreshNativeAdContainer()
            bannerAdded = true
        }

        // Each list item class gets its binder; String items render as section titles.
        binding?.let { todayBinding ->
            homeAdapter.addItemBinder(PlanCategoryWrapper::class.java, PlanItemBinder())
            homeAdapter.addItemBinder(TopicHomeBinder.TopicGroup::class.java, TopicHomeBinder(this))
            homeAdapter.addItemBinder(String::class.java, TitleItemBinder())
            homeAdapter.addItemBinder(PlanCardBinder.PlanCardItem::class.java, PlanCardBinder())
            val finishedDelegate = AllFinishedPlanBinder()
            // The all-finished item's button is registered as a child click view for the adapter.
            finishedDelegate.addChildClickViewIds(UiR.id.tv_btn)
            homeAdapter.addItemBinder(AllFinishedPlanBinder.AllFinishedPlanItem::class.java, finishedDelegate)
            todayBinding.list.layoutManager = LinearLayoutManager(requireContext())
            // The header is added before the adapter is attached, so it is the first row from the
            // start.
            homeAdapter.addHeaderView(header.root)
            todayBinding.list.adapter = homeAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records whether the fragment is being recreated from saved state.
        hasSavedState = savedInstanceState != null

        lifecycleScope.launch {
            // Each emission of the user's plans becomes one (title, items) pair; with no plans the
            // recommended plans are shown under the recommend title instead.
            PlanRepository.observeMyPlans()
                .flatMapConcat { plans ->
                    var title = getString(R.string.topic_homepage_reading_now)
                    val items = if (plans.isNotEmpty()) {
                        // Only the first wrapper is flagged (index 0); the second argument is 1
                        // for the user's plans and 0 for recommended ones.
                        plans.mapIndexed { index, info -> PlanCategoryWrapper(index == 0, 1, info) }
                    } else {
                        title = getString(R.string.plan_homepage_recommend)
                        PlanRepository.getRecommendPlans().mapIndexed { index, info ->
                            PlanCategoryWrapper(index == 0, 0, info)
                        }
                    }
                    flowOf(title to items)
                }
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { pair ->
                    val items = ArrayList<Any>()
                    val plans = pair.second
                    // A null planEntity counts as unfinished, so recommended plans without an
                    // entity never trigger the all-finished card.
                    val allFinished = plans.none { it.planCategoryItem.planEntity?.isTodayFinish() != true }
                    // Empty plans give the add-plan card alone; all finished gives the
                    // all-finished card alone; otherwise the title and up to three plans follow.
                    if (plans.isEmpty()) {
                        items.add(PlanCardBinder.PlanCardItem())
                    } else if (allFinished) {
                        items.add(AllFinishedPlanBinder.AllFinishedPlanItem())
                    } else {
                        items.add(pair.first)
                        // Unfinished plans first, at most three
                        items.addAll(plans.sortedBy { it.planCategoryItem.planEntity?.isTodayFinish() == true }.take(3))
                    }
                    // The divine word title and topic group are appended in every case.
                    items.add(getString(R.string.topic_homepage_divine_word))
                    items.add(TopicHomeBinder.TopicGroup())
                    // setList replaces the whole list on each emission; the header stays in place.
                    homeAdapter.setList(items)
                }
        }

        val onEvent: (HomeReadyEvent) -> Unit = {
            lifecycleScope.launch {
                // The delay leaves the home screen time to settle before a prompt; blocked prompts
                // or a showing splash ad skip the check.
                delay(500L)
                if (!AppState.blockPrompts) {
                    if (!SplashActivity.adShowing) {
                        checkPushPermission()
                    }
                }
            }
        }
        // Observed from CREATED on the main dispatcher so an event arriving before the first
        // resume is still handled.
        val dispatcher = Dispatchers.Main.immediate
        val state = Lifecycle.State.CREATED
        val mode = EventMode.Common
        val eventBus = SharedViewModelStore.getEventViewModel()
        if (eventBus != null) {
            val name = HomeReadyEvent::class.java.name
            // mode.isLatest picks between the two observe calls, and mode.isSticky is passed to
            // whichever is used.
            if (mode.isLatest) {
                eventBus.observeEvent(this, name, state, dispatcher, mode.isSticky) { onEvent(it as HomeReadyEvent) }
            } else {
                eventBus.observeStickyEvent(this, name, state, dispatcher, mode.isSticky) { onEvent(it as HomeReadyEvent) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshVerse()
        // Shows today's day of month, e.g. 7 on the seventh.
        headerBinding.tvPlanNumber.text = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        // The ad is refreshed on resume only after the quiz card was added, so the ad keeps its
        // place above the gospel card.
        if (bannerAdded) {
            refreshNativeAdContainer()
        }
        // Also runs on resume, so a HomeReadyEvent and a resume can both call checkPushPermission;
        // the daily stamp and permissionDialogShown keep this to one dialog.
        if (!AppState.blockPrompts) {
            lifecycleScope.launch {
                delay(500L)
                if (!SplashActivity.adShowing) {
                    checkPushPermission()
                }
            }
        }
        // The flag is cleared first so one request is logged only once.
        if (returnedFromSettings) {
            returnedFromSettings = false
            if (XXPermissions.isGranted(requireContext(), "android.permission.POST_NOTIFICATIONS")) {
                // Duration is milliseconds since the dialog was shown, e.g. shown at t and resumed
                // at t + 4 000 logs 4000.
                val duration = System.currentTimeMillis() - PermissionEvent.lastRequestTime
                PermissionEvent("Push", null, "Granted", duration).logEvent()
            } else {
                val duration = System.currentTimeMillis() - PermissionEvent.lastRequestTime
                PermissionEvent("Push", null, "Refused", duration).logEvent()
            }
        }
    }

    /**
     * Carries no extra behaviour; binders and the header are attached in initViews.
     */
    class HomeAdapter : BaseBinderAdapter()

    private fun toCurrentDailyVerseDetail() {
        AmenManager.openAmen(requireContext(), AmenActivity.EntryPoint.Normal)
    }

    private fun toCurrentGospelPsalmDetail() {
        // The open time is stamped before refreshVerse so the gospel card and search row reflect
        // the visit; refreshVerse only starts its own coroutine, so the detail screen opens
        // without waiting for it.
        GospelConfig.lastOpenTime = System.currentTimeMillis()
        lifecycleScope.launch {
            refreshVerse()
            openGospelPsalmDetail()
        }
    }

    fun refreshNativeAdContainer() {
        var needLoad = true
        // When this ad placement cannot be shown, no container is added or moved.
        if (!AdPlace.canShow(AdPlace.HOME_LIST_NATIVE)) return

        val header = headerBinding
        val llToday = header.llToday
        // An existing container is detached and re-added without loading a new ad; only a newly
        // created one loads.
        var adView = llToday.children.firstOrNull { it is NativeAdContainer } as NativeAdContainer?
        if (adView == null) {
            adView = NativeAdContainer(requireContext())
        } else {
            val parent = adView.parent
            if (parent is ViewGroup) {
                parent.removeView(adView)
            }
            needLoad = false
        }

        // The index is taken after any removal, so the container is always reinserted directly
        // above the gospel card.
        val indexOfChild = llToday.indexOfChild(header.gospelPsalmCard)
        val windowManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val screenWidth = if (windowManager == null) {
            -1
        } else {
            val point = Point()
            windowManager.defaultDisplay.getRealSize(point)
            point.x
        }

        // Height is 128 dp plus half the width left after 28 dp of margins; e.g. 1080 px at
        // density 3: (1080 − 84) / 2 = 498, plus 384 gives 882 px.
        val itemWidth = (screenWidth - 28.dp) / 2
        val height = 128.dp + itemWidth
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        params.setMargins(14.dp, 0, 14.dp, 0)
        llToday.addView(adView, indexOfChild, params)
        if (needLoad) {
            val container = adView
            lifecycleScope.launch {
                // The load runs in the fragment's lifecycle scope with the home list native slot
                // and a 500 ms argument.
                container.bindNativeAd(this@TodayFragment, AdSlot.HOME_LIST_NATIVE, 500L)
            }
        }
    }

    fun refreshVerse() {
        lifecycleScope.launch {
            val header = headerBinding
            // The verse's type (Day or Night) drives the title, the prayer card texts and the
            // gospel card below.
            val verseData = AmenManager.getDailyVerse()
            val type = verseData.type

            val windowManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val screenWidth = if (windowManager == null) {
                -1
            } else {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                point.x
            }
            val imageWidth = screenWidth - 68.dp
            // Height scales the width by 276/332 and subtracts 147 dp; e.g. 1080 px at density 3:
            // 1080 − 204 = 876, 876 / 332 × 276 ≈ 728.2, minus 441 gives 287.
            val imageHeight = (imageWidth / 332.0 * 276.0 - 147.dp).toInt()
            header.ivAmenBg.bindVerseData(verseData, 14, true, imageWidth, imageHeight)

            val tvVerseTitle = header.tvTitle
            // Title text and colour are picked by verse type.
            when (type) {
                VerseType.Day -> {
                    tvVerseTitle.setText(R.string.verse_top_day_verse)
                    tvVerseTitle.setTextColor(Color.parseColor("#E6000000"))
                }

                VerseType.Night -> {
                    tvVerseTitle.setText(R.string.verse_top_night_verse)
                    tvVerseTitle.setTextColor(Color.parseColor("#E6FFFFFF"))
                }
            }

            lifecycleScope.launch {
                headerBinding.moodBadge.isVisible = MoodConfig.showMoodRedDot
            }

            val amenCard = header.prayCard
            val isFinished = AmenManager.isFinished(System.currentTimeMillis())
            val calendar = Calendar.getInstance()
            // clear then setting the time reads the current local hour; hours 5 through 17 count
            // as daytime.
            calendar.clear()
            calendar.timeInMillis = System.currentTimeMillis()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val isDaytime = hour in 5..17

            val cardBinding = amenCard.binding
            when (type) {
                VerseType.Day -> {
                    cardBinding.icon.setImageResource(DailyR.drawable.svg_sun_icon)
                    cardBinding.title.setText(R.string.verse_homepage_morning_prayer)
                    cardBinding.amenButton.setText(R.string.verse_homepage_start_verse)
                    val finishedView = cardBinding.simpleView
                    finishedView.simpleIcon.setImageResource(DailyR.drawable.svg_sun_icon)
                    finishedView.simpleTitle.setText(R.string.verse_homepage_morning_prayer)
                }

                VerseType.Night -> {
                    cardBinding.icon.setImageResource(DailyR.drawable.svg_moon_icon)
                    cardBinding.title.setText(R.string.verse_homepage_night_prayer)
                    cardBinding.amenButton.setText(R.string.verse_homepage_reflect_verse)
                    val finishedView = cardBinding.simpleView
                    finishedView.simpleIcon.setImageResource(DailyR.drawable.svg_moon_icon)
                    finishedView.simpleTitle.setText(R.string.verse_homepage_night_prayer)
                }
            }

            val stateBinding = amenCard.binding
            // All three states are hidden first so exactly one is visible afterwards.
            stateBinding.simpleView.root.isVisible = false
            stateBinding.fullView.isVisible = false
            stateBinding.countdownView.isVisible = false
            // Finished at 14:00 shows the countdown; finished at 20:00 shows the compact view;
            // unfinished shows the full card at any hour.
            if (isFinished) {
                if (isDaytime) {
                    amenCard.binding.countdownView.isVisible = true
                } else {
                    amenCard.binding.simpleView.root.isVisible = true
                }
            } else {
                amenCard.binding.fullView.isVisible = true
            }

            AmenManager.refreshState()

            val openTime = GospelConfig.lastOpenTime
            // True when the gospel was opened today during a period whose type matches the verse's
            // type.
            val openedForType = TimeUtil.isToday(openTime) && AmenManager.typeOf(openTime) == type
            val currentType = AmenManager.typeOf(System.currentTimeMillis())
            val readTime = GospelConfig.lastReadTime()
            // Read and open checks use the type of the current time, not the verse's type; the
            // card's last flag is true only when neither happened in this period.
            val readThisPeriod = TimeUtil.isToday(readTime) && AmenManager.typeOf(readTime) == currentType
            val lastOpenTime = GospelConfig.lastOpenTime
            val openedThisPeriod = TimeUtil.isToday(lastOpenTime) && AmenManager.typeOf(lastOpenTime) == currentType
            header.gospelPsalmCard.updateForType(type, openedForType, !(readThisPeriod || openedThisPeriod))

            val llSearchGospels = header.llSearchGospels
            val cardSearch = header.cardSearch
            // Once the gospel has been opened for this type, the single search card gives way to
            // the row holding both search and gospel shortcuts.
            if (openedForType) {
                cardSearch.isVisible = false
                llSearchGospels.isVisible = true
            } else {
                cardSearch.isVisible = true
                llSearchGospels.isVisible = false
            }
        }
    }

    /**
     * Only on API 33 and above with an attached context can a dialog appear; every other case
     * reports false.
     */
    fun requestNotificationPermission(skipRecord: Boolean, callback: (Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT >= 33 && context != null) {
            // If the overlay permission is already granted, no dialog is shown.
            if (XXPermissions.isGranted(requireContext(), "android.permission.SYSTEM_ALERT_WINDOW")) {
                callback.invoke(false)
                return
            }
            if (TimeUtil.isToday(AppPrefs.lastPushDialogTime)) {
                callback.invoke(false)
                return
            }
            // A second request from the same instance returns without calling callback, stamping
            // the day unless skipRecord is set.
            if (permissionDialogShown) {
                if (!skipRecord) {
                    AppPrefs.lastPushDialogTime = System.currentTimeMillis()
                }
                return
            }
            permissionDialogShown = true
            PermissionEvent.lastRequestTime = System.currentTimeMillis()
            val dialog = OverlayGuideDialog()
            // The dialog's boolean is passed through, so true from it makes checkPushPermission's
            // onFinish set returnedFromSettings.
            dialog.callback = { agreed -> callback.invoke(agreed) }
            dialog.show(parentFragmentManager, null)
            if (!skipRecord) {
                AppPrefs.lastPushDialogTime = System.currentTimeMillis()
            }
            return
        }
        callback.invoke(false)
    }
}
