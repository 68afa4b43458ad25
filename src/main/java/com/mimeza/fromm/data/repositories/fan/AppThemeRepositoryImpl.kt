/*
 * Serves theme data and display settings by combining a session preference store, a local
 * database, an API response cache and a remote API. Theme lists come from the cache when it is
 * filled; otherwise they come from the network and are written back to the cache. saveArtiTheme
 * then looks its theme up in that same cache, so getArtiThemes has to run first. The applied theme
 * id lives in preferences and keys a database row that getAppliedArtiTheme expands into display
 * models with locale-picked text, while font size and screen mode are stored as strings that fall
 * back to defaults when they cannot be parsed.
 */
package com.mimeza.fromm.data.repositories.fan

import colors.buildDarkLightPair
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.model.apptheme.ScreenMode
import com.mimeza.fromm.core.model.exceptions.AppExceptionFactory
import com.mimeza.fromm.core.model.exceptions.AppThemeException
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.db.entity.fan.ArtiThemeEntity
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.ArtiThemesBody
import com.mimeza.fromm.data.datasource.network.body.ArtiThemesError
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.toResult
import mapper.toArtiThemeInfo
import mapper.toColorMap
import repository.AppThemeRepository
import theme.AppliedArtiTheme
import theme.ArtiThemeColors
import theme.ArtiThemeImages
import theme.ArtiThemeInfo
import theme.ArtiThemeResult
import theme.ColorPair
import theme.SplashTheme
import java.util.Locale

/**
 * Keeps no state of its own; every call reads or writes through the four injected sources.
 */
internal class AppThemeRepositoryImpl(
    private val preferenceDataSource: FanSessionPreferenceDataSource,
    private val dbDataSource: FanDbDataSource,
    private val cacheDataSource: ApiCacheDataSource,
    private val frommApiService: AppApiService,
) : AppThemeRepository {

    override suspend fun getArtiThemes(): List<ArtiThemeInfo> {
        // Cached theme list takes precedence over the network
        val cached = cacheDataSource.getThemeDataModels()
        // Any non-null cache result, even an empty list, is returned as is and skips the network
        // call.
        if (cached != null) return cached.map { it.toArtiThemeInfo() }

        // A failure never yields a body: its error is turned into an app exception built from the
        // error message and thrown, so only a successful response reaches the caching step below.
        val body: ArtiThemesBody = when (val result = frommApiService.getArtiThemes().toResult(ArtiThemesError::convert)) {
            is ApiResult.Failure -> {
                val error = result.error
                throw when (error) {
                    is ArtiThemesError.UnExpectedError -> AppExceptionFactory.fromMessage(error.message)
                }
            }
            is ApiResult.Success -> result.data!!
        }

        // Caching the raw theme models here is what lets saveArtiTheme find a theme by id later;
        // if the cache is empty at that point, saving throws ArtiThemeNotFound.
        cacheDataSource.setThemeDataModels(body.themes)
        return body.themes.map { it.toArtiThemeInfo() }
    }

    override suspend fun getAppliedArtiTheme(): AppliedArtiTheme {
        // An empty stored id means no theme is applied, and so does an id with no database row, so
        // callers get the same exception for both cases.
        val id = preferenceDataSource.getAppliedArtiThemeId().ifEmpty {
            throw AppThemeException.HasNoAppliedArtiTheme
        }

        val entity = dbDataSource.getArtiTheme(id) ?: throw AppThemeException.HasNoAppliedArtiTheme

        // Localized texts fall back to English, then to an empty string
        val currentLocale = Locale.getDefault().language
        // The section title takes the current language's entry, then the English entry, then an
        // empty string. For example, with locale "ko" and a map holding only "en" to "Hi", the
        // result is "Hi", and a null map gives "".
        val titleImages = entity.run {
            ArtiThemeImages(
                recommendGroupOnly,
                groupIds,
                titleImageDarkFileName,
                titleImageLightFileName,
                sectionTitleOverseas?.getOrDefault(
                    currentLocale,
                    sectionTitleOverseas["en"] ?: ""
                ) ?: sectionTitleOverseas?.get("en") ?: "",
            )
        }
        val splashTheme = entity.run {
            SplashTheme(
                splashBackgroundColor,
                splashImageFileName,
            )
        }
        val profileColorPair = entity.run {
            ColorPair(
                profileBackgroundColor,
                profileTextColor,
            )
        }
        // Each stored color map becomes a dark/light pair. Because the arguments are positional,
        // their order must follow the constructor's parameter order, or colors land in the wrong
        // slots.
        val colors = ArtiThemeColors(
            entity.messageBackgroundColors.buildDarkLightPair(),
            entity.messageTextColors.buildDarkLightPair(),
            entity.timeText.buildDarkLightPair(),
            entity.dividerText.buildDarkLightPair(),
            entity.starNickText.buildDarkLightPair(),
            entity.dividerBackground.buildDarkLightPair(),
            entity.chatRoomBackground.buildDarkLightPair(),
            entity.receivedMessageText.buildDarkLightPair(),
            entity.receivedMessageBackground.buildDarkLightPair(),
            entity.mentionedMessageText.buildDarkLightPair(),
            entity.mentionedMessageBackground.buildDarkLightPair(),
            entity.mentionMessageMoreText.buildDarkLightPair(),
            entity.translateIcon.buildDarkLightPair(),
            entity.translateBackground.buildDarkLightPair(),
            entity.translateToolText.buildDarkLightPair(),
            entity.artiMentionMessageToMeTitle.buildDarkLightPair(),
        )
        // The name uses the same locale fallback as the section title. Null flags become false and
        // null strings become empty, so the resulting info carries no nulls for those fields.
        val artiThemeInfo = entity.run {
            ArtiThemeInfo(
                id,
                adminName,
                nameOverseas?.getOrDefault(
                    currentLocale,
                    nameOverseas["en"] ?: ""
                ) ?: nameOverseas?.get("en") ?: "",
                groupOnly ?: false,
                bestFriendOnly ?: false,
                minVersion ?: "",
                true,
                iconId,
                storeUrl ?: "",
                groupIds,
            )
        }

        return AppliedArtiTheme(
            artiThemeInfo,
            splashTheme,
            profileColorPair,
            colors,
            titleImages,
        )
    }

    /**
     * Builds the database entity from the cached remote theme plus the local results of the image
     * downloads. It throws ArtiThemeNotFound when the cache is null or holds no theme with this
     * id.
     */
    override suspend fun saveArtiTheme(themeId: String, downloadImages: ArtiThemeResult) {
        val entity = cacheDataSource.getThemeDataModels()?.find { it.id == themeId }?.run {
            ArtiThemeEntity(
                id,
                downloadImages.icon,
                downloadImages.splash,
                downloadImages.titleDark,
                downloadImages.titleLight,
                iconId ?: "",
                adminName,
                colors.profileBackground,
                colors.profileText,
                colors.splashBackground,
                recommendGroupOnly,
                colors.messageBackground?.toColorMap(),
                colors.messageText?.toColorMap(),
                titleOverseas.toMap(),
                group.map { it.id },
                groupOnly,
                bestFriendOnly,
                colors.timeText?.toColorMap(),
                colors.dividerText?.toColorMap(),
                colors.starNickText?.toColorMap(),
                colors.dividerBackground?.toColorMap(),
                colors.chatRoomBackground?.toColorMap(),
                colors.receivedMessageText?.toColorMap(),
                colors.receivedMessageBackground?.toColorMap(),
                colors.mentionedMessageText?.toColorMap(),
                colors.mentionedMessageBackground?.toColorMap(),
                colors.mentionedMessageMoreText?.toColorMap(),
                colors.translateIcon?.toColorMap(),
                colors.translateBackground?.toColorMap(),
                colors.translateToolText?.toColorMap(),
                colors.artiMentionMessageToMeTitle?.toColorMap(),
                nameOverseas.toMap(),
                storeUrl ?: "",
                minVersion ?: "",
            )
        } ?: throw AppThemeException.ArtiThemeNotFound

        // Only the database copy is read back by getAppliedArtiTheme and
        // getAppliedArtiThemeIconId, so a theme must be saved here before its id is applied.
        dbDataSource.saveArtiTheme(entity)
    }

    /**
     * Never returns null in practice: the return inside ifEmpty exits the whole function with ""
     * when no id is stored, and a missing row or null icon id also yields "".
     */
    override suspend fun getAppliedArtiThemeIconId(): String? {
        return preferenceDataSource.getAppliedArtiThemeId().ifEmpty {
            return ""
        }.let {
            dbDataSource.getArtiTheme(it)?.iconId ?: ""
        }
    }

    override suspend fun getFontSize(): FontSize {
        return try {
            // valueOf matches enum names exactly and throws on an unknown or empty string; any
            // exception falls back to LARGE.
            FontSize.valueOf(preferenceDataSource.getFontSize())
        } catch (e: Exception) {
            FontSize.LARGE
        }
    }

    override suspend fun setFontSize(fontSize: FontSize) {
        // Stores the enum name, which is exactly the form getFontSize parses back.
        preferenceDataSource.setFontSize(fontSize.name)
    }

    override suspend fun setScreenMode(mode: ScreenMode) {
        // Stores the mode's value rather than its name; getScreenMode reads it back by uppercasing
        // it before matching enum names.
        preferenceDataSource.setAppTheme(mode.value)
    }

    override suspend fun setAppliedArtiThemeId(id: String) {
        preferenceDataSource.setAppliedArtiThemeId(id)
    }

    /**
     * Returns the raw stored id, which may be empty, whereas getAppliedArtiTheme throws in that
     * case.
     */
    override suspend fun getAppliedArtiThemeId(): String = preferenceDataSource.getAppliedArtiThemeId()

    override suspend fun getAllThemeIds(): List<String> = dbDataSource.getAllThemeIds()

    override suspend fun getScreenMode(): ScreenMode {
        return try {
            // If the uppercased string matches no constant, valueOf throws and the mode falls back
            // to SYSTEM.
            ScreenMode.valueOf(preferenceDataSource.getAppTheme().uppercase())
        } catch (e: Exception) {
            ScreenMode.SYSTEM
        }
    }
}
