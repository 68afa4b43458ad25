/*
 * Turns a server error into a ReportUserError. "INAPPROPRIATE_STATE" yields InAppropriateState
 * with errorData's "state" entry. Any other type, or null, yields UnExpectedError holding the type
 * or "Unknown Error".
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class ReportUserError {

    data class UnExpectedError(val message: String) : ReportUserError()
    data class InAppropriateState(val state: String) : ReportUserError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any>?): ReportUserError {
            return when (type) {
                "INAPPROPRIATE_STATE" -> {
                    InAppropriateState(errorData?.get("state") as String)
                }
                else -> UnExpectedError(type ?: "Unknown Error")
            }
        }
    }
}
