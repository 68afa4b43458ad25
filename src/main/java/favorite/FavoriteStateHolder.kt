package favorite

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The fan's favourite-artist properties, one holder shared by the favourite and home view models;
 * a later value under the same key replaces the earlier one.
 */
class FavoriteStateHolder {
    val properties = MutableStateFlow<Map<String, Any?>>(emptyMap())

    fun track(vararg pairs: Pair<String, Any?>) {
        properties.update { it + pairs }
    }
}
