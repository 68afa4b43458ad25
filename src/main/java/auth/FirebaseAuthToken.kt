/*
 * Wraps a single access token string in its own type.
 */
package auth

data class FirebaseAuthToken(
    val accessToken: String
)
