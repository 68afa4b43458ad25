/*
 * Immutable error result implementing OnLaunch, holding a numeric code and optional message.
 */
package model.result

data class ErrorResult(
    val errCode: Int,
    val errStr: String?
): OnLaunch {
    override fun toString(): String = "Error(errCode=$errCode, errStr=$errStr)"
}
