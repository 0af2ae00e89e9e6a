/*
 * Five-parameter function type with no invoke, so lambdas cannot convert to it.
 */
package app.util.function

public interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : Function<R>
