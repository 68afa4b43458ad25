/*
 * Describes an Arti profile and its search matching; EMPTY is a placeholder with empty strings,
 * empty lists, the epoch date and null optionals.
 */
package friends

import java.util.Date
import java.util.Locale

data class Arti(
    val id: String,
    val adminName: String,
    val name: String,
    val nick: String,
    val profileUrl: String,
    val profileUrlThumbnail: String,
    val backgroundUrl: String,
    val defaultBackgroundUrl: String,
    val representativeProfileUrl: String,
    val storeUrl: String,
    val statusMessage: String,
    val groupIds: List<String>,
    val keywords: List<String>,
    val serviceStartAt: Date,
    val addBestFriendOnly: Boolean,
    val nameOverseas: Map<String, String?>?,
    val isFavorite: Boolean?
) {
    // The thumbnail is preferred when present.
    val displayProfileUrl = profileUrlThumbnail.ifEmpty { profileUrl }

    /**
     * Lowercased once, in the default locale at construction, so a later locale change does not
     * update it.
     */
    val lowerName = name.lowercase(Locale.getDefault())

    /**
     * Only the stored side is lowercased and the keyword is not, so callers must pass a lowercase
     * keyword; for example, the name "Luna" matches "lu" but not "Lu".
     */
    fun matchesSearch(keyword: String): Boolean {
        return lowerName.contains(keyword) || keywords.any { it.lowercase(Locale.getDefault()).contains(keyword) }
    }

    companion object {
        val EMPTY = Arti(
            id = "",
            adminName = "",
            name = "",
            nick = "",
            profileUrl = "",
            profileUrlThumbnail = "",
            backgroundUrl = "",
            defaultBackgroundUrl = "",
            representativeProfileUrl = "",
            storeUrl = "",
            statusMessage = "",
            groupIds = emptyList(),
            keywords = emptyList(),
            serviceStartAt = Date(0),
            addBestFriendOnly = false,
            nameOverseas = null,
            isFavorite = null
        )
    }
}
