/*
 * Holds the title and body text of a service check popup.
 */
package app.model.misc

data class ServiceCheckPopup(
    val title: String,
    val content: String
)
