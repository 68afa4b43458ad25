/*
 * Holds a lower and an upper bound of the same type and compares them by value: two instances are
 * equal only when both bounds are equal, and a null bound hashes to 0.
 */
package dorviza

class ApproximationBounds<T>(val lower: T, val upper: T) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApproximationBounds<*>) {
            return false
        }
        if (lower != other.lower) {
            return false
        }
        if (upper != other.upper) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = lower?.hashCode() ?: 0
        result = 31 * result + (upper?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApproximationBounds(lower=$lower, upper=$upper)"
    }
}
