/*
 * Supplies the calling thread's ThreadLocalRandom as the random source.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randombase.PlatformRandom

public class ThreadLocalRandomSource : PlatformRandom() {
    override fun randomSource(): Random {
        return ThreadLocalRandom.current()
    }
}
