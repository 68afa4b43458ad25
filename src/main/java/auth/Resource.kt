/*
 * Groups a signature, policy, public key and domain as one value.
 */
package auth

data class Resource(
    val signature: String,
    val policy: String,
    val publicKey: String,
    val domain: String
)
