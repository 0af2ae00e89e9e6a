package app.toast

import android.widget.Toast
import com.dravelin.bibledailyverse.base.Ktx

object ToastHelper {
    /** A short toast of the string resource. */
    @JvmStatic
    fun show(resId: Int) {
        Toast.makeText(Ktx.app, resId, Toast.LENGTH_SHORT).show()
    }
}
