/*
 * Holds one fan's profile fields. EMPTY supplies an all-blank default in which gender is NONE,
 * marketing agreement is false and the nullable birthday and creation time are null.
 */
package auth

data class FanProfile(
    val id: String,
    val email: String,
    val nick: String,
    val birthday: String?,
    val gender: Gender,
    val countryCode: String,
    val profileUrl: String,
    val profileUrlThumbnail: String,
    val backgroundUrl: String,
    val statusMessage: String,

    val isMarketingAgree: Boolean,

    val phoneCountryCode: String,
    val phoneCountryCodeNumber: String,
    val phoneNumber: String,

    val pushToken: String,

    val createdAt: String?,

    val databaseId: String,
) {
    /**
     * Uses the thumbnail unless it is an empty string, then falls back to profileUrl. The value is
     * computed once, at construction.
     */
    val displayImageUrl: String =
        if (profileUrlThumbnail.isNotEmpty()) profileUrlThumbnail else profileUrl

    /** Sent and stored as its ordinal: 0 none, 1 male, 2 female. */
    enum class Gender {
        NONE, MALE, FEMALE
    }

    companion object {
        /**
         * Arguments follow the constructor's declaration order.
         */
        val EMPTY = FanProfile(
            "",
            "",
            "",
            null,
            Gender.NONE,
            "",
            "",
            "",
            "",
            "",

            false,

            "",
            "",
            "",

            "",
            null,

            "",
        )
    }
}
