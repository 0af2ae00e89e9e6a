/*
 * Base for notification layouts that fill RemoteViews from a MsgData: title, content and button
 * text, plus an image loaded from the message's image source. Companion factories inflate
 * RemoteViews from one of four layout ids, chosen by API level or device brand, and pass them to
 * the overridable bind hooks. By default those hooks delegate back to the companion fill helpers,
 * so a subclass changes what one view shows by overriding its hook. Compact and expanded views
 * exist only on Android 12 (S) and later, and the header and logo views also set the launcher
 * icon. Image and icon failures are caught and printed, so a view is still returned without them.
 */
package app.notification.style

import android.app.Application
import android.os.Build
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RemoteViews
import app.core.MipmapRes
import app.notify.DrawableRes
import app.notify.IdRes
import app.util2.CommonUtils
import app.util2.ImgUtils
import com.dravelin.bibledailyverse.base.Ktx
import notification.msg.MsgData
import java.util.Locale

/**
 * 通知布局基类
 * 包含构建各种 RemoteViews 所需的共性逻辑
 */
abstract class BaseNotificationLayout(
    val msgData: MsgData,
    val smallLayoutId: Int,
    val bigLayoutId: Int,
    val smallLayout12Id: Int,
    val bigLayout12Id: Int,
) {
    val application: Application = Ktx.app()
    /**
     * Read once at construction; if the bundle or key is absent this stays null and the button
     * view is given null text.
     */
    val buttonText: String? = msgData.bundle?.getString("KEY_BTN")

    /**
     * The six drawables that setRandomImage draws from.
     */
    val iconResIds = listOf(
        DrawableRes.bg_notify_small_1, DrawableRes.bg_notify_small_2,
        DrawableRes.bg_notify_small_3, DrawableRes.bg_notify_small_4,
        DrawableRes.bg_notify_small_5, DrawableRes.bg_notify_small_6
    )

    /**
     * Contract for a custom view built from a message; getCustomView returns null unless a
     * subclass supplies a factory.
     */
    interface ViewFactory {
        fun createView(msgData: MsgData, action: () -> Unit): FrameLayout
        fun onVisibilityChanged(isVisible: Boolean)
        fun onDismiss()
    }

    val bitmapLoader by lazy { LayoutInflater.from(application) }

    companion object {
        /**
         * Any exception while setting the launcher icon is printed and ignored, so the caller
         * still gets the other bindings.
         */
        fun setAppIcon(views: RemoteViews) {
            try {
                views.setImageViewResource(IdRes.notification_id_app_icon, MipmapRes.ic_launcher)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Texts are bound before the image, so text is set even when the image load fails; the
         * content and big helpers are identical.
         */
        suspend fun fillContentLayout(layout: BaseNotificationLayout, views: RemoteViews) {
            layout.run {
                bindTexts(views)
                loadImage(views)
            }
        }

        suspend fun fillBigLayout(layout: BaseNotificationLayout, views: RemoteViews) {
            layout.run {
                bindTexts(views)
                loadImage(views)
            }
        }

        suspend fun fillHeaderLayout(layout: BaseNotificationLayout, views: RemoteViews) {
            layout.run {
                bindTexts(views)
                loadImage(views)
                setAppIcon(views)
            }
        }

        suspend fun fillLogoLayout(layout: BaseNotificationLayout, views: RemoteViews) {
            layout.run {
                bindTexts(views)
                loadImage(views)
                setAppIcon(views)
            }
        }


        /**
         * On Android 12 and later the smallLayout12Id layout is inflated; below that no compact
         * view is built and null is returned.
         */
        suspend fun createCompactView(layout: BaseNotificationLayout): RemoteViews? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return RemoteViews(layout.application.packageName, layout.smallLayout12Id).also {
                    layout.run {
                        bindCompact(it)
                    }
                }
            } else {
                return null
            }
        }

        suspend fun createExpandedView(layout: BaseNotificationLayout): RemoteViews? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return RemoteViews(layout.application.packageName, layout.bigLayout12Id).also {
                    layout.run {
                        bindExpanded(it)
                    }
                }
            } else {
                return null
            }
        }

        /**
         * 获取头部视图
         */
        suspend fun createHeaderView(layout: BaseNotificationLayout): RemoteViews {
            // Always inflates bigLayoutId, whatever the API level.
            return RemoteViews(layout.application.packageName, layout.bigLayoutId)
                .also { layout.run { bindHeader(it) } }
        }

        /**
         * Logo View
         */
        suspend fun createLogoView(
            layout: BaseNotificationLayout,
        ): RemoteViews {
            // On API 29 and later a brand containing xiaomi, redmi, motorola or samsung gets the
            // small layout and any other brand gets the big one. For example, " Samsung " trims
            // and lowercases to "samsung", which selects smallLayoutId. Below API 29 the small
            // layout is always used.
            val logoId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val mf = CommonUtils.Helpers.getDeviceBrand().trim().lowercase(Locale.getDefault())
                when {
                    mf.contains("xiaomi") -> layout.smallLayoutId
                    mf.contains("redmi") -> layout.smallLayoutId
                    mf.contains("motorola") -> layout.smallLayoutId
                    mf.contains("samsung") -> layout.smallLayoutId
                    else -> layout.bigLayoutId
                }
            } else {
                layout.smallLayoutId
            }
            return RemoteViews(layout.application.packageName, logoId).also { layout.run { bindLogo(it) } }
        }
    }

    /**
     * Null by default, meaning the layout has no custom view.
     */
    open fun getCustomView(): ViewFactory? = null

    /**
     * 绑定文本内容
     */
    open suspend fun bindTexts(views: RemoteViews) {
        // Ids that the chosen layout lacks are not checked here; the values are queued on the
        // RemoteViews and applied later.
        views.setTextViewText(IdRes.notification_id_title, msgData.title)
        views.setTextViewText(IdRes.notification_id_content, msgData.content)
        views.setTextViewText(IdRes.notification_id_btn, buttonText)
    }



    /**
     * Default bind hooks; each passes this layout to the matching companion fill helper.
     */
    open suspend fun bindCompact(views: RemoteViews) {
        fillContentLayout(this, views)
    }

    open suspend fun bindExpanded(r: RemoteViews) {
        fillBigLayout(this, r)
    }

    open suspend fun bindHeader(views: RemoteViews) {
        fillHeaderLayout(this, views)
    }

    open suspend fun bindLogo(views: RemoteViews) {
        fillLogoLayout(this, views)
    }


    /**
     * Loads the image at the given size and corner radius; on failure the exception is printed and
     * the image view is left unchanged.
     */
    suspend fun loadImageInto(n: RemoteViews, width: Int, height: Int, radius: Int) {
        try {
            val bmp = ImgUtils.loadBitmapForPush(
                Ktx.app(),
                msgData.img,
                width = width,
                height = height,
                cornerRadius = radius
            )
            n.setImageViewBitmap(IdRes.notification_id_img, bmp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 异步加载图片
     */
    suspend fun loadImage(n: RemoteViews) {
        // Same as loadImageInto, but the image loader's default size and corner handling are used.
        try {
            val bmp = ImgUtils.loadBitmapForPushDefault(
                Ktx.app(),
                msgData.img,
            )
            n.setImageViewBitmap(IdRes.notification_id_img, bmp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setRandomImage(remoteViews: RemoteViews, width: Int = 48, height: Int = 48, cornerRadius: Int = 6) {
        // A new drawable is picked at random on each call.
        val randomImg = iconResIds.random()
        remoteViews.setImageViewResource(IdRes.notification_id_img, randomImg)
    }
}
