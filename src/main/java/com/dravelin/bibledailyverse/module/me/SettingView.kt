/*
 * Builds the settings panel by filling four child rows of the inflated layout: one dark-mode
 * switch and three tap rows. All the wiring happens once in init. The actions run later, on the
 * user's tap or toggle, and use this view's context.
 */
package com.dravelin.bibledailyverse.module.me

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ad.ContextDeferredAction
import app.base2.DrawableRes
import app.core.StringIds
import android.content.Intent
import app.core.FlagHolder
import event.EventMode
import viewmodel.SharedViewModelStore
import app.ui2.ViewBindingDelegate
import app.util2.CommonUtils
import androidx.viewbinding.ViewBindings
import com.dravelin.bibledailyverse.module.me.databinding.SettingViewBinding

class SettingView : LinearLayout {
    private val binding by ViewBindingDelegate(SettingViewBinding::class.java, this)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Runs after the binding property is initialised, because Kotlin runs property initializers
     * and init blocks in declaration order, so binding is usable here.
     */
    init {

        // The last row is found through ViewBindings with a !!, so construction throws if the
        // layout has no SettingNormalItemView child with that id.
        with(binding) {
            darkMode.setSwitchItem(
                DrawableRes.svg_dark_mode_icon,
                if (CommonUtils.Helpers.isDarkMode()) StringIds.more_account_dark else StringIds.more_account_light,
                isChecked = CommonUtils.Helpers.isDarkMode(),
                { isOpen ->
                    // Posted under FlagHolder's class name; the app-wide observer stores the choice and switches the night mode.
                    SharedViewModelStore.getEventViewModel()?.postEvent(EventMode.Common.isSticky, FlagHolder::class.java.name, FlagHolder(isOpen))
                }
            )

            language.setItem(
                DrawableRes.svg_browser_icon,
                StringIds.more_account_version_language,
                ContextDeferredAction(context, 1)
            )

            aboutUs.setItem(
                DrawableRes.svg_explanation_icon,
                StringIds.more_account_about_us,
                { context.startActivity(Intent(context, AboutActivity::class.java)) }
            )

            // The row the binding only checks for (a child: this view has the same id): the settings screen.
            ViewBindings.findChildViewById<SettingNormalItemView>(root, com.dravelin.bibledailyverse.R.id.setting)!!.setItem(
                app.core.DrawableRes.svg_setting_icon,
                StringIds.more_account_setting,
                { context.startActivity(Intent(context, SettingActivity::class.java)) }
            )
        }
    }
}
