/*
 * Fills a notification's RemoteViews layouts and an in-app FrameLayout with the pushed message's
 * texts, image and up to three plan items taken from the message bundle. Each bind variant calls
 * bindTexts, then an image setter, then applyPlanItems. Header and logo also set the app icon, and
 * compact uses a random image instead of the pushed one. createView repeats the plan-row rules on
 * an inflated view, so the two copies must be changed together.
 */
package app.notification.style

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import app.core.StringIds
import app.notify.DrawableRes
import app.notify.IdRes
import app.notify.LayoutRes
import app.util2.ImgUtils
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.notification.databinding.NotificationStyle4LargeBinding
import notification.msg.MsgData

class PushStyle4(data: MsgData) : BaseNotificationLayout(
    data,
    LayoutRes.notification_style_4_small,
    LayoutRes.notification_style_4_large,
    LayoutRes.notification_style_4_small_12,
    LayoutRes.notification_style_4_large_12
), BaseNotificationLayout.ViewFactory {

    // 当获得推送数据时，取数据，之后展示

    private val planItems: ArrayList<String>? =
        data.bundle?.getStringArrayList("KEY_PLAN_ITEM_LIST")

    override suspend fun bindExpanded(views: RemoteViews) {
        bindTexts(views)
        setImgOrDef(views)
        applyPlanItems(views)
    }

    override suspend fun bindHeader(views: RemoteViews) {
        bindTexts(views)
        setImgOrDef(views)
        setAppIcon(views)
        applyPlanItems(views)

    }

    override suspend fun bindCompact(views: RemoteViews) {
        bindTexts(views)
        // Compact alone skips msgData.img and uses setRandomImage.
        setRandomImage(views)
        applyPlanItems(views)

    }

    override suspend fun bindLogo(views: RemoteViews) {
        bindTexts(views)
        setImgOrDef(views)
        setAppIcon(views)
        applyPlanItems(views)

    }


    /**
     * Returning this makes the base class build the in-app view through createView below.
     */
    override fun getCustomView(): BaseNotificationLayout.ViewFactory {
        return this
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun createView(msgData: MsgData, handleJump: () -> Unit):
            FrameLayout = NotificationStyle4LargeBinding.inflate(bitmapLoader).run {
        try {
            notificationIdAppName.setText(StringIds.app_holy_bible)
            notificationIdBtn.text = buttonText
            tvPlanItem1.text = planItems?.getOrNull(0)
            tvPlanItem2.text = planItems?.getOrNull(1)
            tvPlanItem3.text = planItems?.getOrNull(2)
            llPlanItem1.visibility = planItems?.getOrNull(0).goneIfBlank()
            llPlanItem2.visibility = planItems?.getOrNull(1).goneIfBlank()
            llPlanItem3.visibility = planItems?.getOrNull(2).goneIfBlank()
            // With items ["a","b"], row 3 is GONE, so row 2 takes the bg_plan_item_3 drawable
            // instead of the plain colour.
            if (planItems?.getOrNull(2).goneIfBlank() == View.GONE)
                llPlanItem2.setBackgroundResource(DrawableRes.bg_plan_item_3)
            else
                llPlanItem2.setBackgroundColor(Color.parseColor("#4DFFFFFF"))
            ImgUtils.loadInto(notificationIdImg, msgData.img, emptyArray())

        } catch (e: Exception) {
            e.printStackTrace()
        }
        rootView
    }


    /**
     * Falls back to plan_0 both when the loader returns null and when it throws.
     */
    private suspend fun setImgOrDef(b: RemoteViews) {
        try {
            val icon: Bitmap? = ImgUtils.loadBitmapForPushDefault(
                Ktx.application,
                msgData.img
            )
            if (icon == null)
                b.setImageViewResource(IdRes.notification_id_img, DrawableRes.plan_0)
            else
                b.setImageViewBitmap(IdRes.notification_id_img, icon)
        } catch (e: Exception) {
            e.printStackTrace()
            b.setImageViewResource(IdRes.notification_id_img, DrawableRes.plan_0)
        }
    }

    /**
     * Missing items pass null text, and their rows are hidden by goneIfBlank.
     */
    private fun applyPlanItems(views: RemoteViews) {
        views.setTextViewText(IdRes.tv_plan_item_1, planItems?.getOrNull(0))
        views.setTextViewText(IdRes.tv_plan_item_2, planItems?.getOrNull(1))
        views.setTextViewText(IdRes.tv_plan_item_3, planItems?.getOrNull(2))
        views.setViewVisibility(IdRes.ll_plan_item_1, planItems?.getOrNull(0).goneIfBlank())
        views.setViewVisibility(IdRes.ll_plan_item_2, planItems?.getOrNull(1).goneIfBlank())
        views.setViewVisibility(IdRes.ll_plan_item_3, planItems?.getOrNull(2).goneIfBlank())
        if (planItems?.getOrNull(2).goneIfBlank() == View.GONE)
            // RemoteViews can only call named single-argument view methods, so the background is
            // set by method name here instead of directly as in createView.
            views.setInt(
                IdRes.ll_plan_item_2,
                "setBackgroundResource",
                DrawableRes.bg_plan_item_3
            )
        else
            views.setInt(
                IdRes.ll_plan_item_2,
                "setBackgroundColor",
                Color.parseColor("#4DFFFFFF")
            )
        // 0: 是显示 8: 不显示
    }

    override fun onDismiss() {
        // nothing needs do
    }

}

/**
 * Null, empty and whitespace-only strings such as " " all give GONE.
 */
private fun String?.goneIfBlank(): Int {
    return if (this.isNullOrBlank()) View.GONE else View.VISIBLE
}
