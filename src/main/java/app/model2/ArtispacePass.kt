/*
 * Holds one pass entry: its id, nick and profile URL.
 */
package app.model2

data class ArtispacePass(
    val id: String,
    val nick: String,
    val profileUrl: String,
)
