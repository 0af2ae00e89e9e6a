/*
 * A fun interface, so a three-argument lambda converts to it directly.
 */
package app.util.function

public fun interface Function3<in P1, in P2, in P3, out R> : Function<R> {
  public operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
