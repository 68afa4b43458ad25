package com.mimeza.fromm.data.datasource.network.body

/**
 * Banner pick errors. convert turns any type, null included, into UnExceptedError holding the type
 * or a fallback text.
 */
sealed class BannersPickError {
	data class UnExceptedError(val message: String) : BannersPickError()

	companion object {
		fun convert(type: String?, errorData: Map<String, Any>?): BannersPickError {
			return when (type) {
				else -> UnExceptedError(type ?: "Unknown Error")
			}
		}
	}
}
