package com.mimeza.fromm.domain.fan.usecases.auth

/**
 * Parameters for user signup.
 *
 * @param isMarketingAgree Indicates whether the user has agreed to marketing communications.
 * @param phoneCountryCode The country code of the user's phone number.
 * @param phoneCountryCodeNumber The dialing code of the user's phone number.
 * @param phoneNumber The user's phone number.
 */
data class SignUpParam(
    val isMarketingAgree: Boolean,
    val phoneCountryCode: String?,
    val phoneCountryCodeNumber: String?,
    val phoneNumber: String?
) {
    /**
     * Prints the phone fields as given, with null shown as "null", under the label "Param".
     */
    override fun toString(): String =
        "Param(isMarketingAgree=$isMarketingAgree, phoneCountryCode=$phoneCountryCode, " +
            "phoneCountryCodeNumber=$phoneCountryCodeNumber, phoneNumber=$phoneNumber)"
}
