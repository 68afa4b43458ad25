/*
 * Keeps up to maxSize reusable objects in an array used as a stack. Release and tryRelease push at
 * index size, acquire pops the top slot and clears it, and size counts the filled slots.
 */
package pool

open class ObjectPool constructor(maxSize: Int) {

    @JvmField
    val items: Array<Any?>

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls<Any>(maxSize)
    }
    constructor() : this(256){

    }

    @JvmField
    var size = 0

    open fun acquire(): Any? {

        if (size > 0) {
            val lastIndex = size - 1

            var item = items[lastIndex] as Any
            items[lastIndex] = null
            size--
            return item
        } else {
            return null
        }

    }

    open fun release(instance: Any?) {

        if (size < items.size) {
            items[size++] = instance
        }

    }

    /**
     * Scans only the filled slots, so releasing the same object twice throws. When the pool is
     * full, this returns false, while release drops the instance silently.
     */
    open fun tryRelease(instance: Any): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }

        if (size < items.size) {
            items[size++] = instance
            return true
        } else {
            return false
        }
    }

}
