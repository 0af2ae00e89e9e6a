/*
 * Builds a notification layout in which every binding mode fills in the shared texts and then a
 * rounded, randomly chosen image. The header and logo modes also add the app icon, and the caller
 * supplies all four layout ids.
 */
package app.notification.style

import android.widget.RemoteViews
import notification.msg.MsgData

class PushStyle5(
    msgData: MsgData,
    smallLayoutId: Int,
    bigLayoutId: Int,
    smallLayout12Id: Int,
    bigLayout12Id: Int,
) : BaseNotificationLayout(
    msgData = msgData,
    smallLayoutId = smallLayoutId,
    bigLayoutId = bigLayoutId,
    smallLayout12Id = smallLayout12Id,
    bigLayout12Id = bigLayout12Id
) {

    override suspend fun bindCompact(views: RemoteViews) {
        bindTexts(views)
        // Compact, header and logo use a 48 by 48 image, and only the expanded view uses 54 by 54,
        // all with a corner radius of 6.
        setRandomImage(views, width = 48, height = 48, cornerRadius = 6)
    }

    override suspend fun bindExpanded(views: RemoteViews) {
        bindTexts(views)
        setRandomImage(views, width = 54, height = 54, cornerRadius = 6)
    }

    override suspend fun bindHeader(views: RemoteViews) {
        bindTexts(views)
        setRandomImage(views, width = 48, height = 48, cornerRadius = 6)
        setAppIcon(views)
    }

    override suspend fun bindLogo(views: RemoteViews) {
        bindTexts(views)
        setRandomImage(views, width = 48, height = 48, cornerRadius = 6)
        setAppIcon(views)
    }
}
