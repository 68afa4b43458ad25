/*
 * Pairs a country's display name with its code, and nothing more.
 */
package app.model.misc

data class Country(
    val name: String,
    val code: String
)
