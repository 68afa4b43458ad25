/*
 * Supplies RandomProvider callers with the calling thread's ThreadLocalRandom instead of a shared
 * Random.
 */
package random

import app.random.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomProvider() {
    override fun random(): Random {
        return ThreadLocalRandom.current()
    }
}
