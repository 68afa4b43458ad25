/*
 * Holds an id, a name and a profile URL as one value.
 */
package app.model2

data class MerchArti(
    val id: String,
    val name: String,
    val profileUrl: String
)
