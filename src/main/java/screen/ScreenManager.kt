package screen

import fonts.FontRequestConfig

/** App-wide screen settings registered at start. */
object ScreenManager {
    val configs = mutableListOf<FontRequestConfig>()
}
