/*
 * Builds a 32-character uppercase session id per instance from the current time, a process-wide
 * counter, the process id and a hash of the Crashlytics install id. Each construction also
 * overwrites the static sessionId, so it always holds the id of the latest instance.
 */
package app.report;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.common.InstallIdProvider;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class SessionIdGenerator {

    /**
     * Shared and incremented once per construction, so ids built in the same millisecond differ in
     * the counter bytes until its low 16 bits wrap.
     */
    public static final AtomicLong counter = new AtomicLong(0L);

    public static String sessionId;

    private final String instanceSessionId;


    public SessionIdGenerator(InstallIdProvider installIdProvider) {
        // Ten bytes: seconds (4), milliseconds (2), counter (2) and pid (2), hex-encoded
        // and followed by the first 12 characters of the hashed install id
        long now = new Date().getTime();
        long seconds = now / 1000;
        long millis = now % 1000;

        ByteBuffer secondsBuffer = ByteBuffer.allocate(4);
        // Seconds since the epoch are cast to int, keeping only the low 32 bits.
        secondsBuffer.putInt((int) seconds);
        secondsBuffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) secondsBuffer).position(0);
        byte[] secondsAsBytes = secondsBuffer.array();
        byte[] uuidBytes = new byte[10];
        uuidBytes[0] = secondsAsBytes[0];
        uuidBytes[1] = secondsAsBytes[1];
        uuidBytes[2] = secondsAsBytes[2];
        uuidBytes[3] = secondsAsBytes[3];

        // Millis runs from 0 to 999 and fits in two bytes; for example, 742 becomes 0x02, 0xE6.
        byte[] millisAsBytes = toByteArray(millis);
        uuidBytes[4] = millisAsBytes[0];
        uuidBytes[5] = millisAsBytes[1];

        byte[] counterAsBytes = toByteArray(counter.incrementAndGet());
        uuidBytes[6] = counterAsBytes[0];
        uuidBytes[7] = counterAsBytes[1];

        // The pid is truncated to a short, and toByteArray keeps its low 16 bits.
        byte[] pidAsBytes = toByteArray(Integer.valueOf(android.os.Process.myPid()).shortValue());
        uuidBytes[8] = pidAsBytes[0];
        uuidBytes[9] = pidAsBytes[1];

        String installationId = installIdProvider.getInstallIds().getCrashlyticsInstallId();
        String hashedInstallationId = CommonUtils.sha1(installationId);

        // The ten bytes give twenty hex digits, which the three substrings join back in order;
        // adding 12 hash characters makes 32 characters.
        String uuidWithoutHashBytes = CommonUtils.hexify(uuidBytes);
        instanceSessionId = String.format(
                Locale.US,
                "%s%s%s%s",
                uuidWithoutHashBytes.substring(0, 12),
                uuidWithoutHashBytes.substring(12, 16),
                uuidWithoutHashBytes.subSequence(16, 20),
                hashedInstallationId.substring(0, 12)
        ).toUpperCase(Locale.US);
        sessionId = instanceSessionId;
    }

    /**
     * Keeps only the low 16 bits of num, big-endian; for example, 65537 gives 0x00, 0x01.
     */
    public static byte[] toByteArray(long num) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort((short) num);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    @Override
    public String toString() {
        return instanceSessionId;
    }
}
