package app.navigation3

import androidx.lifecycle.Y_2
import androidx.lifecycle.d0_2

/**
 * Holds view model stores by key and clears them all when cleared itself.
 */
class NavControllerViewModel : Y_2() {

    @JvmField
    val stores = LinkedHashMap<String, d0_2>()

    /**
     * Each store's a() runs before the map is emptied; clearing the map first would skip them.
     */
    override fun d() {
        stores.values.forEach { store -> store.a() }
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
