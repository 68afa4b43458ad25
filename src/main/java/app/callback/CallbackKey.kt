/*
 * Pairs a callback with a key value; equality and hash use only that value, so keys with equal
 * values match whatever their callbacks.
 */
package app.callback

class CallbackKey(
    val value: Any,
    val callback: Function0<*>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as CallbackKey
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
