/*
 * Sets a caller-given spatialization behavior value on an AudioAttributes builder, passing the int
 * through unchanged.
 */
package app.audio;

import android.media.AudioAttributes;

public final class AudioAttributesHelper {
    public static void applySpatializationBehavior(
            AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
