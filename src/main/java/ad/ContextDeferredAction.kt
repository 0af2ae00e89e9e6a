/*
 * Holds a context action until it is invoked. Kind 0 returns the colour value of ColorRes.c2; any
 * other kind opens the version language screen and returns Unit.
 */
package ad

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.core.ColorRes
import com.dravelin.bibledailyverse.module.me.VersionLanguageActivity

/**
 * 上下文相关的动作延迟执行类
 */
class ContextDeferredAction(val context: Context, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return if (kind == 0) {
            ContextCompat.getColor(context, ColorRes.c2)
        } else {
            context.startActivity(Intent(context, VersionLanguageActivity::class.java))
        }
    }
}
