/*
 * Static helpers that build three date formatters, a notification channel and a precise media
 * seek.
 */
package app.notify;

import android.app.NotificationChannel;
import android.media.MediaPlayer;

import java.time.format.DateTimeFormatter;

public final class AppUtils {
    public static DateTimeFormatter createKoreanDateFormatter() {
        // Month and day are unpadded here, unlike the MM/dd fields of the other two formatters.
        return DateTimeFormatter.ofPattern("yyyy년M월d일");
    }

    public static DateTimeFormatter createDateFormatter() {
        return DateTimeFormatter.ofPattern("yyyy/MM/dd");
    }

    public static DateTimeFormatter createDateTimeFormatter() {
        return DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    }

    public static NotificationChannel createDefaultChannel(int importance, String name) {
        // The name argument becomes the channel id and "DefPush" its user-visible name; importance
        // comes first here, unlike the constructor's order.
        return new NotificationChannel(name, "DefPush", importance);
    }

    public static void noOpPlaceholder() {
    }

    public static void noOpPlaceholder2() {
    }

    public static void seekPlayer(MediaPlayer player, long milis) {
        // SEEK_CLOSEST seeks to the nearest frame rather than a sync frame; this overload needs
        // API 26 or later.
        player.seekTo(milis, MediaPlayer.SEEK_CLOSEST);
    }
}
