/*
 * Supplies a java.util.Random by casting whatever the randomHolder field's get returns.
 */
package app.random

import java.util.Random

class RandomProvider : RandomSupplier() {
    val randomHolder = RandomHolder(0)

    override fun provideRandom(): Random {
        return randomHolder.get() as Random
    }
}
