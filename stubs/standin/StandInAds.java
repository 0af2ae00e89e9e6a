// Shared by the ad-network stand-ins in stubs/ (TradPlus, Maticoo, AnyThink, Google Mobile Ads, ...):
// no network; every ad loads at once on the main looper with the same eCPM and shows as a view
// reading "Ad".
package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class StandInAds {
    /** eCPM (USD) of every stand-in ad. */
    public static final double ECPM = 1.5;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** The placeholder: a TextView reading "Ad"; a tap runs onClick (may be null). */
    public static TextView view(Context context, View.OnClickListener onClick) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setOnClickListener(onClick);
        return v;
    }

    /** Runs shown once, the first time the view is attached to a window. */
    public static void whenShown(View view, Runnable shown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
