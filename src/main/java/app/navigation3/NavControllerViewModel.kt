package app.navigation3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

/**
 * Holds view model stores by key and clears them all when cleared itself.
 */
class NavControllerViewModel : ViewModel() {

    @JvmField
    val stores = LinkedHashMap<String, ViewModelStore>()

    /**
     * Each store's clear() runs before the map is emptied; clearing the map first would skip them.
     */
    override fun onCleared() {
        stores.values.forEach { store -> store.clear() }
        stores.clear()
    }

    override fun toString(): String = buildString {
        append("NavControllerViewModel{")
        // toUInt prints a negative hash as unsigned hex, so -1 shows as ffffffff.
        append(System.identityHashCode(this@NavControllerViewModel).toUInt().toString(16))
        append("} ViewModelStores (")
        val viewModelStoreNames = stores.keys.iterator()
        while (viewModelStoreNames.hasNext()) {
            append(viewModelStoreNames.next())
            if (viewModelStoreNames.hasNext()) {
                append(", ")
            }
        }
        append(')')
    }
}
