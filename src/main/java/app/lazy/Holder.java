/*
 * Exposes one static, shared instance of the empty nested Sentinel class.
 */
package app.lazy;

public final class Holder<R> {

    public static final Sentinel sentinel = new Sentinel<>();

    public static final class Sentinel<R> {
    }
}
