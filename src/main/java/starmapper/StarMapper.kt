package starmapper

import com.mimeza.fromm.data.datasource.network.model.StarDataModel
import friends.Arti
import java.util.Date

/**
 * The star as the app shows it. The name is the overseas name in the device language, else the
 * nick, else the admin name; missing texts become "" and a missing service start the epoch.
 */
fun StarDataModel.toStarModel(showFavorite: Boolean?): Arti =
    Arti(
        id = id,
        adminName = adminName,
        name = nameOverseas?.getValue()?.ifEmpty { null } ?: nick ?: adminName,
        nick = nick.orEmpty(),
        profileUrl = profileUrl.orEmpty(),
        profileUrlThumbnail = profileUrlThumbnail.orEmpty(),
        backgroundUrl = backgroundUrl.orEmpty(),
        defaultBackgroundUrl = defaultBackgroundUrl.orEmpty(),
        representativeProfileUrl = representativeProfileUrl.orEmpty(),
        storeUrl = storeUrl.orEmpty(),
        statusMessage = statusMessage.orEmpty(),
        groupIds = group.map { it.id },
        keywords = keywords,
        serviceStartAt = serviceStartAt ?: Date(0L),
        addBestFriendOnly = addBestFriendOnly,
        nameOverseas = nameOverseas?.toMap(),
        isFavorite = showFavorite,
    )

/** In the server's order, with no favourite mark. */
fun List<StarDataModel>.toStarModels(): List<Arti> = map { it.toStarModel(showFavorite = null) }
