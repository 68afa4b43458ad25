package starmapper

import com.mimeza.fromm.data.datasource.network.model.StarDataModel
import friends.Arti
import friends.toArti

/** The star as the app shows it (friends.toArti). */
fun StarDataModel.toStarModel(showFavorite: Boolean?): Arti = toArti(showFavorite)

/** In the server's order, with no favourite mark. */
fun List<StarDataModel>.toStarModels(): List<Arti> = map { it.toArti(null) }
