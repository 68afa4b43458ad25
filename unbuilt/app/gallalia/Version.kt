package app.gallalia

import versions.BaseVersion

/**
 * Accepts any number of components, including none.
 */
class Version(vararg numbers: Int) : BaseVersion(*numbers) {

    companion object {
        @JvmField
        val CURRENT_VERSION: Version = Version(1, 0, 7)

        init {
            // An empty version is built here and not kept.
            Version()
        }
    }
}
