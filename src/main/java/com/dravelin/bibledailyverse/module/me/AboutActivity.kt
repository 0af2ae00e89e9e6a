/*
 * Shows the About screen: a title bar with back navigation, terms and privacy links, a
 * consent-options button, the app version, and a tappable feedback email line. Each button checks
 * a last-click time kept in a view tag and ignores taps that come too soon after it. The consent
 * button also uses canRequestConsent so that only one consent request runs at a time.
 * ConsentCallback shares a BooleanRef with the request, which records whether a privacy options
 * form was opened; that flag decides whether a failure shows a toast.
 */
package com.dravelin.bibledailyverse.module.me

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.ui.BaseBindingActivity
import app.click.ClickTagUtils
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.dravelin.bibledailyverse.module.me.databinding.AboutActivityBinding
import app.core.ColorRes
import app.core.StringIds
import app.consent.ConsentDismissCallback
import app.consent.ConsentHelper
import app.ids.ClickTimeResIds
import app.ids.ConfigProvider
import kotlin.jvm.internal.Ref
import app.ids.EmptyModule
import app.base2.FeedbackLauncher
import app.toast.ToastHelper
import app.ui2.applyMargin
import app.ui2.applyTopPadding

class AboutActivity : BaseBindingActivity<AboutActivityBinding>() {

    /**
     * Set to false when a consent request starts. Only ConsentCallback.onConsentFlowFailed sets it
     * back to true, so taps in between start nothing.
     */
    var canRequestConsent = true

    /**
     * Both methods share consentRef with the request that created them. onConsentGiven marks that
     * the privacy options form was opened. onConsentFlowFailed re-enables the button and shows the
     * toast only if that mark was never set.
     */
    class ConsentCallback(private val activity: AboutActivity, private val consentRef: Ref.BooleanRef) {
        fun onConsentGiven() {
            consentRef.element = true
        }

        fun onConsentFlowFailed() {
            activity.canRequestConsent = true
            if (!consentRef.element) {
                ToastHelper.show(StringIds.more_about_us_europe)
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding.apply {
            titleBar.root.applyMargin()
            titleBar.root.setBackgroundResource(ColorRes.c1)
            titleBar.title.setText(StringIds.more_account_about_us)

            val ivBack = titleBar.ivBack
            ivBack.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // ignore repeated clicks within 600 ms
                    val tag = ivBack.getTag(ClickTimeResIds.lastClickTime)
                    // A missing tag, or one that isn't a Long, counts as 0, so the first tap goes
                    // through. Example: a previous tap at 10000 ms and a new one at 10400 ms
                    // differ by 400, which is under 600, so the tap is ignored.
                    val lastClick = (tag as? Long) ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) {
                        return
                    }
                    finish()
                    // The time is saved after finish(), so a second tap that arrives while the
                    // screen is closing is still filtered out.
                    ivBack.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
                }
            })

            btnTerms.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // ignore repeated clicks within 600 ms
                    val tag = btnTerms.getTag(ClickTimeResIds.lastClickTime)
                    val lastClick = (tag as? Long) ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) {
                        return
                    }
                    UrlActivity.Navigator.start(
                        this@AboutActivity,
                        EmptyModule.moduleBinder.getUrl(ConfigProvider.ConfigKey.SERVICE_URL)
                    )
                    // The time is saved under the same tag key that the check above reads.
                    ClickTagUtils.setClickTime(btnTerms, ClickTimeResIds.lastClickTime)
                }
            })

            btnPrivacy.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // ignore repeated clicks within 600 ms
                    val tag = btnPrivacy.getTag(ClickTimeResIds.lastClickTime)
                    val lastClick = (tag as? Long) ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) {
                        return
                    }
                    UrlActivity.Navigator.start(
                        this@AboutActivity,
                        EmptyModule.moduleBinder.getUrl(ConfigProvider.ConfigKey.POLICY_URL)
                    )
                    ClickTagUtils.setClickTime(btnPrivacy, ClickTimeResIds.lastClickTime)
                }
            })

            btnCmp.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // ignore repeated clicks within 600 ms
                    val tag = btnCmp.getTag(ClickTimeResIds.lastClickTime)
                    val lastClick = (tag as? Long) ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) {
                        return
                    }
                    // While a request is in flight, the tap does nothing except refresh the click
                    // time below.
                    if (canRequestConsent) {
                        canRequestConsent = false
                        // A fresh flag for each request, starting false. The success path sets it
                        // through callBack before opening the form.
                        val flag = Ref.BooleanRef()

                        val callBack = ConsentCallback(this@AboutActivity, flag)
                        val consentUtil = ConsentHelper(this@AboutActivity)
                        val formCallback = ConsentDismissCallback(callBack)
                        val params = ConsentRequestParameters.Builder().build()

                        // The first lambda handles a successful info update. Both an update error
                        // and the not-required case end in formCallback.onConsentFormDismissed,
                        // the second with a null error.
                        consentUtil.consentInformation.requestConsentInfoUpdate(
                            this@AboutActivity,
                            params,
                            {
                                // Privacy options exist only where consent is required (Europe); elsewhere the flow fails at once.
                                if (consentUtil.consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                                    // The flag is set before the form is shown, so when that flow
                                    // finishes no toast about regional consent appears.
                                    callBack.onConsentGiven()
                                    UserMessagingPlatform.showPrivacyOptionsForm(this@AboutActivity, formCallback)
                                } else formCallback.onConsentFormDismissed(null)
                            },
                            formCallback::onConsentFormDismissed
                        )
                    }
                    // The click time is saved whether or not a request was started.
                    ClickTagUtils.setClickTime(btnCmp, ClickTimeResIds.lastClickTime)
                }
            })

            // The version comes from the installed package info for this app.
            tvVersion.text = packageManager.getPackageInfo(packageName, 0).versionName

            // The feedback address is placed on its own line inside the localized email text.
            val url = getString(
                StringIds.more_about_us_email,
                "\n${EmptyModule.moduleBinder.getUrl(ConfigProvider.ConfigKey.FEEDBACK_MAIL)}"
            )

            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    //email us
                    FeedbackLauncher.launch(this@AboutActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = getColor(ColorRes.t3) //点击前的字体颜色
                    if (tvEmail.isPressed) {
                        // 点击时文本框背景色
                        ds.bgColor = getColor(ColorRes.c3)
                    } else {
                        // A bgColor of 0 is fully transparent, which clears the pressed highlight
                        // once the finger lifts.
                        ds.bgColor = 0
                    }
                    // The invalidate makes the TextView redraw, so the span's pressed and
                    // unpressed colors follow tvEmail's pressed state.
                    tvEmail.invalidate()
                }
            }
            tvEmail.applyTopPadding()

            val spanText = SpannableString(url)
            //邮箱在textview中的起始位置
            val start = url.indexOf(EmptyModule.moduleBinder.getUrl(ConfigProvider.ConfigKey.FEEDBACK_MAIL))
            // The span runs from the first place the address appears to the end of the formatted
            // text.
            val end = url.length

            spanText.setSpan(clickSpan, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvEmail.text = spanText
            // A transparent highlight hides the default selection color, leaving the pressed look
            // to updateDrawState.
            tvEmail.highlightColor = Color.TRANSPARENT
            // LinkMovementMethod is what sends taps on the text to clickSpan.onClick.
            tvEmail.movementMethod = LinkMovementMethod.getInstance()
        }
    }

}
