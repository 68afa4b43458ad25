package app.navigation3

import android.os.Bundle

/**
 * Holds the state of a back stack entry, built from the entry or restored from a [Bundle].
 */
class NavStateHolder {
    constructor(entry: BackStackEntry) {
        savedState = v4.o_2(entry, entry.registry.savedStateRegistry.id)
    }

    constructor(state: Bundle) {
        // Set before any read so the Bundle can unparcel values whose classes this app's class
        // loader defines.
        state.classLoader = NavStateHolder::class.java.classLoader
        savedState = v4.o_2(state)
    }

    @JvmField
    val savedState: v4.o_2

}
