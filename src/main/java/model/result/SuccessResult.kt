/*
 * Immutable success result implementing OnLaunch, holding an optional prepay id and extra data.
 */
package model.result

data class SuccessResult(
    val prepayId: String?,
    val extData: String?
): OnLaunch {
    override fun toString(): String = "Success(prepayId=$prepayId, extData=$extData)"
}
