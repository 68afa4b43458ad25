/*
 * Pairs a login id with a password that may be null.
 */
package auth

data class Account(
    val loginId: String,
    val password: String?
)
