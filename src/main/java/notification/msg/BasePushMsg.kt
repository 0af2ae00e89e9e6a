/*
 * Bundles one message type's channels under a sub id: a required common channel, optional media
 * and card ones, plus shared helpers.
 */
package notification.msg

import android.os.Bundle
import app.notify.SuspendDataSource
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.notification.NotificationInitializer

abstract class BasePushMsg(val subId: Int, val msgType: PushMsgType) {

  abstract val common: CommonPushMsg?

  open val media: MediaPushMsg? = null

  open val card: AbsCardMsg? = null

  companion object {

    fun createBundle(): Bundle {
      // Bundle reads extras with the Ktx.contextHolder class loader.
      val bundle = Bundle(Ktx.contextHolder.classLoader)
      return bundle
    }

    fun currentConfig(): SuspendDataSource {
      return NotificationInitializer.moduleBinder
    }
  }

}
