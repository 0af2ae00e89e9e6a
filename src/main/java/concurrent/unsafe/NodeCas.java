package concurrent.unsafe;

import com.maticoo.sdk.video.guava.k_2;
import com.maticoo.sdk.video.guava.l_2;

import sun.misc.Unsafe;

/** Retrying compare-and-swap on an object field holding a {@code k_2}. */
public final class NodeCas {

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
    public static boolean compareAndSetField(Unsafe unsafe, l_2 owner, long offset, k_2 expect, k_2 update) {
        // A failed swap is retried as long as the field still reads as expect. False is returned
        // only after a read shows a different reference; equals is never used.
        do {
            if (unsafe.compareAndSwapObject(owner, offset, expect, update)) {
                return true;
            }
        } while (unsafe.getObject(owner, offset) == expect);

        return false;
    }
}
