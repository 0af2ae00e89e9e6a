package concurrent.unsafe;

import com.maticoo.sdk.video.guava.l_2;

import sun.misc.Unsafe;

/** Retrying compare-and-swap on an object field. */
public final class ObjectCas {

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
    public static boolean compareAndSetField(Unsafe unsafe, l_2 owner, long offset, Object expect, Object update) {
        // A swap that fails while the field still holds expect is retried. False means a read saw
        // another reference; values are compared by identity, never by equals.
        do {
            if (unsafe.compareAndSwapObject(owner, offset, expect, update)) {
                return true;
            }
        } while (unsafe.getObject(owner, offset) == expect);

        return false;
    }
}
