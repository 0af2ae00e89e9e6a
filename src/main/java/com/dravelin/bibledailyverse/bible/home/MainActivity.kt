/*
 * Main screen with a ViewPager2 of NavTab pages and a bottom indicator bar that drives it. On
 * creation and on each new intent it may register a sync account, and it passes the intent to the
 * deep-link handler, whose result is stored in TodayFragment.flag. A shared event view model
 * switches tabs on request. The Bible page's scroll offset slides the bottom bar. Back presses go
 * first to the current page, then to the first tab, and then send the task to the background.
 */
package com.dravelin.bibledailyverse.bible.home

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravelin.bibledailyverse.bible.databinding.ActivityMainBinding
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment
import com.dravelin.bibledailyverse.module.quiz.ui.QuizFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import app.ui.BaseBindingActivity
import app.scope.AppScope
import com.blankj.utilcode.util.SizeUtils
import app.ui2.bindMagicIndicator
import app.ui2.initIndicator
import app.account.AccountHolder
import app.account.AccountStrings
import app.dialog.Gate
import app.home.MainPageChangeCallback
import app.home.MainTabs
import app.home.NavTab
import app.home.TabListenerHolder
import app.home.TabPagerAdapter
import app.base2.MeFragment
import event.EventMode as AppConfig
import viewmodel.SharedViewModelStore
import app.link.AccountAuthActivity
import app.dialog2.TabHolder as SwitchTabEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PlanFragment

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {
    private val deepLinkHandler = AccountAuthActivity()
    private val viewModel: TabListenerHolder by viewModels()

    /**
     * Acts only when the intent carries addAccount=true. The work runs in AppScope.scope, not in
     * the activity's lifecycle scope, so it can outlive the activity. Any exception is printed and
     * swallowed.
     */
    private fun addAccount(intent: Intent?) {
        if (intent != null && intent.getBooleanExtra(
                "addAccount", false
            )
        ) {
            AppScope.scope.launch {
                val ctx = this@MainActivity.applicationContext
                ctx.packageName
                val label = ctx.getString(AccountStrings.ark_account_label)
                val type = ctx.getString(AccountStrings.ark_account_type)
                val provider = ctx.getString(AccountStrings.ark_account_provider)
                try {
                    AccountHolder.accountType = provider
                    AccountHolder.account = Account(label, type)
                    val manager =
                        AccountManager.get(ctx)
                    // The account is created and made syncable only when no account of this type
                    // exists, so repeated calls never add duplicates.
                    if (manager != null && manager.getAccountsByType(type).size <= 0) {
                        manager.addAccountExplicitly(AccountHolder.account, null, Bundle.EMPTY)
                        ContentResolver.setIsSyncable(
                            AccountHolder.account, AccountHolder.accountType, 1
                        )
                        ContentResolver.setSyncAutomatically(
                            AccountHolder.account, AccountHolder.accountType, true
                        )
                    }
                    // re-register the periodic sync every 15 minutes
                    ContentResolver.removePeriodicSync(
                        AccountHolder.account, AccountHolder.accountType, Bundle.EMPTY
                    )
                    // The poll frequency is in seconds: 60 × 15 = 900. Removing the old entry
                    // first leaves one periodic sync with these extras.
                    ContentResolver.addPeriodicSync(
                        AccountHolder.account, AccountHolder.accountType, Bundle.EMPTY, 60L * 15L
                    )
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addAccount(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        addAccount(intent)
        // A new intent always passes false for the switch flag, whereas initView passes true only
        // when the activity is restored from saved state.
        lifecycleScope.launch {
            TodayFragment.flag = deepLinkHandler.handleIntent(intent, false, this@MainActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        val indicator = binding.bottomBar
        ((indicator.navigator as CommonNavigator).adapter as CommonNavigatorAdapter).notifyDataSetChanged()
    }

    override fun initObserver() {
        // The event payload is a tab holder; its tab's ordinal is used directly as the pager
        // index, and the jump is not animated.
        val onEvent: (Any?) -> Unit = { binding.vp.setCurrentItem((it as SwitchTabEvent).tab.ordinal, false) }
        val dispatcher = Dispatchers.Main.immediate
        val minState = Lifecycle.State.CREATED
        val mode = AppConfig.Common
        val core = SharedViewModelStore.getEventViewModel()
        if (core != null) {
            // The mode decides between plain and sticky observation. Both are keyed by the event
            // class name, active from CREATED on, and delivered on the immediate main dispatcher;
            // nothing is observed if there is no event view model.
            if (mode.isLatest) {
                val name = SwitchTabEvent::class.java.name
                core.observeEvent(this, name, minState, dispatcher, mode.isSticky, onEvent)
            } else {
                val name = SwitchTabEvent::class.java.name
                core.observeStickyEvent(this, name, minState, dispatcher, mode.isSticky, onEvent)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val canSwitch = savedInstanceState != null
        viewModel.listener = object : BibleFragment.ValueChangeListener {
            override fun onValueChanged(offset: Float) {
                if (binding.vp.currentItem == MainTabs.BIBLE_TAB_INDEX) {
                    val bottomBar = binding.bottomBar
                    val params = bottomBar.layoutParams as ConstraintLayout.LayoutParams
                    val height = params.height
                    // slide the bottom bar down along with the bible page scroll
                    val bottom = ((offset - 1) * (SizeUtils.dp2px(10f) + height)).toInt()
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottom)
                    bottomBar.layoutParams = params
                }
            }
        }
        val mainBinding = binding
        with(mainBinding.vp) {
            // Keeping as many offscreen pages as there are tabs keeps every page alive. Swiping is
            // disabled, so only the indicator, events and back handling change pages.
            offscreenPageLimit = NavTab.entries.size
            isUserInputEnabled = false
            adapter = PagerAdapter(this@MainActivity)
        }
        val vp = mainBinding.vp
        with(mainBinding.bottomBar) {
            val entries = NavTab.entries
            initIndicator()
            bindMagicIndicator(vp, MainPageChangeCallback(this@MainActivity))
            val commonNavigator = CommonNavigator(this@MainActivity)
            commonNavigator.setAdjustMode(true)
            commonNavigator.adapter = TabPagerAdapter(entries, this@MainActivity, vp)
            navigator = commonNavigator
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // the current page may consume the back press first
                val currentFrag = supportFragmentManager.findFragmentByTag(
                    "f${mainBinding.vp.currentItem}"
                )
                // A page implementing Gate that returns true has consumed the press, and nothing
                // else happens.
                if (currentFrag is Gate && currentFrag.onBackPressed()) {
                    return
                }
                // From any other tab, back returns to index 0; only from index 0 does the app go
                // to the background instead of finishing.
                if (mainBinding.vp.currentItem != 0) {
                    mainBinding.vp.setCurrentItem(0, false)
                } else {
                    moveTaskToBack(true)

                }
            }
        })
        lifecycleScope.launch {
            TodayFragment.flag = deepLinkHandler.handleIntent(intent, canSwitch, this@MainActivity)
        }
    }

    class PagerAdapter(activity: BaseBindingActivity<*>) : FragmentStateAdapter(activity) {
        override fun getItemCount() = NavTab.entries.size

        /**
         * Positions are matched to NavTab ordinals for four tabs; any other position up to the
         * item count gets MeFragment.
         */
        override fun createFragment(index: Int): Fragment = when(index) {
            NavTab.HOME.ordinal -> TodayFragment()
            NavTab.BIBLE.ordinal -> BibleFragment()
            NavTab.PLAN.ordinal -> PlanFragment()
            NavTab.QUIZ.ordinal -> QuizFragment()
            else -> MeFragment()

        }
    }

    companion object
}
