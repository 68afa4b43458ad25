package appcontext

import com.mimeza.fromm.core.model.apptheme.FontSize

/** Settings the whole app reads with one value, applied from the stored ones at start. */
object AppContext {
    /** The chat font size the user chose. */
    @Volatile
    var fontSize: FontSize = FontSize.LARGE
        private set

    fun applyFontSize(fontSize: FontSize) {
        this.fontSize = fontSize
    }
}
