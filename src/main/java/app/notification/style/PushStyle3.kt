/*
 * Fills the custom notification layouts for one message in four variants (logo, compact, expanded,
 * header) and builds an inflated large view through the ViewFactory interface. Every bind method
 * calls bindTexts first and then sets the images and button labels on the same RemoteViews. The
 * button labels and the portrait resource are read once from the message bundle when the object is
 * built, and they are shared by the RemoteViews binds and createView.
 */
package app.notification.style

import android.widget.FrameLayout
import android.widget.RemoteViews
import app.core.StringIds
import app.notify.DrawableRes
import app.notify.IdRes
import app.notify.LayoutRes
import app.util2.ImgUtils
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.notification.databinding.NotificationStyle3LargeBinding
import notification.msg.MsgData

class PushStyle3(data: MsgData) : BaseNotificationLayout(
    msgData = data,
    smallLayoutId = LayoutRes.notification_style_3_small,
    bigLayoutId = LayoutRes.notification_style_3_large,
    smallLayout12Id = LayoutRes.notification_style_3_small_12,
    bigLayout12Id = LayoutRes.notification_style_3_large_12,
), BaseNotificationLayout.ViewFactory {

    val buttonA: String? = data.bundle?.getString("KEY_BTN_A")
    val buttonB: String? = data.bundle?.getString("KEY_BTN_B")
    /**
     * Bundle.getInt gives 0 when the key is absent, so this is null only when there is no bundle
     * at all.
     */
    val portraitRes: Int? = data.bundle?.getInt("KEY_PORTRAIT")

    /**
     * Texts are bound before the images; the run block's last call, setPortrait, gives the Unit
     * result.
     */
    override suspend fun bindLogo(remoteViews: RemoteViews) = bindTexts(remoteViews).run {
        setImgOrDef(remoteViews)
        setAppIcon(remoteViews)
        setPortrait(remoteViews)
    }

    /**
     * Unlike the other variants, this one does not load the message image or the button labels,
     * and it uses setRandomImage instead.
     */
    override suspend fun bindCompact(remoteViews: RemoteViews) = bindTexts(remoteViews).run {
        setPortrait(remoteViews)
        setRandomImage(remoteViews)
    }

    override suspend fun bindExpanded(remoteViews: RemoteViews) = bindTexts(remoteViews).run {
        setImgOrDef(remoteViews)
        // A null label sets the button text to empty.
        remoteViews.setTextViewText(IdRes.notification_id_btn_a, buttonA)
        remoteViews.setTextViewText(IdRes.notification_id_btn_b, buttonB)
        setPortrait(remoteViews)
    }

    /**
     * Binds the same views as bindExpanded, plus the app icon.
     */
    override suspend fun bindHeader(remoteViews: RemoteViews) = bindTexts(remoteViews).run {
        setImgOrDef(remoteViews)
        setAppIcon(remoteViews)
        remoteViews.setTextViewText(IdRes.notification_id_btn_a, buttonA)
        remoteViews.setTextViewText(IdRes.notification_id_btn_b, buttonB)
        setPortrait(remoteViews)
    }

    /**
     * Returning this makes createView below the factory for the inflated view.
     */
    override fun getCustomView(): BaseNotificationLayout.ViewFactory = this

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onDismiss() {
    }

    // Falls back to the default image when the bitmap is missing or loading fails.
    suspend fun setImgOrDef(remoteViews: RemoteViews) {
        try {
            val bitmap = ImgUtils.loadBitmapForPushDefault(
                Ktx.application, msgData.img
            )
            if (bitmap == null) {
                // The default image is used when no bitmap comes back, and also on any exception
                // below.
                remoteViews.setImageViewResource(IdRes.notification_id_img, DrawableRes.plan_0)
            } else {
                remoteViews.setImageViewBitmap(IdRes.notification_id_img, bitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            remoteViews.setImageViewResource(IdRes.notification_id_img, DrawableRes.plan_0)
        }

    }

    fun setPortrait(remoteViews: RemoteViews) {
        // With no bundle or no portrait key (getInt gives 0), the layout's own portrait is left
        // as it is.
        if (portraitRes == null || portraitRes == 0) {
            return
        }
        remoteViews.setImageViewResource(IdRes.notification_id_portrait, portraitRes)
    }

    /**
     * Every field is set inside one try, so a failure part way still returns the root view with
     * the fields set up to that point.
     */
    override fun createView(msgData: MsgData, handleJump: () -> Unit): FrameLayout {
        val binding = NotificationStyle3LargeBinding.inflate(bitmapLoader)
        try {
            binding.appName.setText(StringIds.app_holy_bible)
            // Uses the same rule as setPortrait, where 0 or null keeps the layout's own portrait.
            portraitRes?.takeIf { it != 0 }?.let {
                binding.portrait.setImageResource(it)
            }
            binding.content.text = msgData.content
            binding.buttonA.text = buttonA
            binding.buttonB.text = buttonB
            ImgUtils.loadInto(binding.image, msgData.img, emptyArray())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return binding.rootView
    }
}
