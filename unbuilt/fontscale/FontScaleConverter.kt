/*
 * Maps sp to dp and back through two paired value tables, passing both directions to
 * QueryClauseWriter.interpolate with the roles of the tables swapped. The constructor rejects
 * tables whose lengths differ or are zero. Equality, hashing and the text form all go by array
 * contents rather than array identity.
 */
package fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter as DensityConverter
import com.mimeza.fromm.domain.inappweb.usecases.QueryClauseWriter

internal class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray,
) : DensityConverter {
    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertDpToSp(dp: Float): Float {
        return QueryClauseWriter.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return QueryClauseWriter.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false
        // Because contents are compared, two converters built from separate arrays holding equal
        // values are equal, which matches hashCode.
        return fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        // Multiplying by 31 before adding the second hash makes swapping the two tables usually
        // change the result.
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() +
                '}'
    }
}
