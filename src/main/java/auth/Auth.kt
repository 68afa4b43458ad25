/*
 * Pairs a User with a Resource so both travel as one value.
 */
package auth

data class Auth(
    val user: User,
    val resource: Resource
)
