package concurrent.unsafe;

import com.maticoo.sdk.video.guava.e_2;
import com.maticoo.sdk.video.guava.l_2;

import sun.misc.Unsafe;

/** Retrying compare-and-swap on an object field holding an {@code e_2}. */
public final class EntryCas {

    /**
     * Atomically sets the field to the given updated value
     * if the current value {@code ==} the expected value.
     *
     * @param owner The object to set the field of
     * @param offset The field offset
     * @param expect the expected value
     * @param update the new value
     * @return {@code true} if successful. False return indicates that
     * the actual value was not equal to the expected value.
     */
    public static boolean compareAndSetField(Unsafe unsafe, l_2 owner, long offset, e_2 expect, e_2 update) {
        // A swap that fails while the field still reads as expect is tried again, so false is
        // returned only after a read shows a different reference; comparison is by identity, not
        // equals.
        do {
            if (unsafe.compareAndSwapObject(owner, offset, expect, update)) {
                return true;
            }
        } while (unsafe.getObject(owner, offset) == expect);

        return false;
    }
}
