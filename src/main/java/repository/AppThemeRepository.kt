package repository

import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.model.apptheme.ScreenMode
import theme.AppliedArtiTheme
import theme.ArtiThemeInfo
import theme.ArtiThemeResult

interface AppThemeRepository {
    suspend fun getArtiThemes(): List<ArtiThemeInfo>

    suspend fun getAppliedArtiTheme(): AppliedArtiTheme

    suspend fun saveArtiTheme(themeId: String, downloadImages: ArtiThemeResult)

    suspend fun getAppliedArtiThemeIconId(): String?

    suspend fun getFontSize(): FontSize

    suspend fun setFontSize(fontSize: FontSize)

    suspend fun getScreenMode(): ScreenMode

    suspend fun setScreenMode(mode: ScreenMode)

    /** Stores [id] as the applied arti theme; "" means none. */
    suspend fun setAppliedArtiThemeId(id: String)

    /** The stored id of the applied arti theme; "" when none is. */
    suspend fun getAppliedArtiThemeId(): String

    /** The ids of every downloaded arti theme. */
    suspend fun getAllThemeIds(): List<String>
}

