/*
 * Serves random numbers from the calling thread's ThreadLocalRandom: e and h draw from zero up to,
 * but not including, until, g calls nextLong(until), and i returns the generator itself.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kl.a_2

public class ThreadLocalRandomSource public constructor() : a_2(0) {
    public override fun e(until: Int): Int = ThreadLocalRandom.current().nextInt(0, until)

    public override fun g(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    public override fun h(until: Long): Long = ThreadLocalRandom.current().nextLong(0L, until)

    public override fun i(): Random = ThreadLocalRandom.current()
}
