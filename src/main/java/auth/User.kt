/*
 * Carries access and refresh tokens, an expiry, a level and a setup time.
 */
package auth

data class User(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long,
    val level: String,
    val setUpTime: Long
)
