/*
 * Robolectric test that wires AppThemeRepositoryImpl to a session preference source, an in-memory
 * fan database, a fresh cache and an API address where no server is started. It applies DARK
 * through ApplyScreenModeUseCase and checks the process-wide AppCompatDelegate night mode.
 * GetAppThemeUseCase then reads DARK back. With no arti theme stored, it returns a null theme and
 * leaves the handler's themeInfo at null. The handler object keeps only the themeInfo property.
 */
package com.mimeza.fromm.domain.fan.usecases.apptheme

import analytics.AnalyticsTracker
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.core.model.apptheme.ScreenMode
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.db.FanAppDatabase
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.utils.RetrofitFactory
import com.mimeza.fromm.data.repositories.fan.AppThemeRepositoryImpl
import handler.AppThemeHandler
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.AppliedArtiTheme
import theme.ArtiThemeInfo
import theme.ArtiThemeResult

/** A chosen screen mode is stored and applied; with no arti theme applied the app theme is the default one. */
@RunWith(RobolectricTestRunner::class)
class ScreenModeAndAppThemeTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Main-thread queries are allowed because the repository's database is used from the test
     * thread inside runBlocking.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, FanAppDatabase::class.java).allowMainThreadQueries().build()
    private val repository = AppThemeRepositoryImpl(
        FanSessionPreferenceDataSource(
            context.getSharedPreferences("mode", Context.MODE_PRIVATE),
            context.getSharedPreferences("mode_enc", Context.MODE_PRIVATE),
            PreferenceDataStoreFactory.create { File(Files.createTempDirectory("mode").toFile(), "s.preferences_pb") },
        ),
        FanDbDataSource(db, db.artiThemeDao(), db.messageDao(), db.chatRoomDao(), db.emoticonDao()),
        ApiCacheDataSource(),
        RetrofitFactory.create("http://127.0.0.1:1/", emptyList()).create(AppApiService::class.java),
    )

    /** Only the state GetAppThemeUseCase hands over; no image or icon work happens here. */
    private val handler = object : AppThemeHandler {
        // Starts null; the test checks that GetAppThemeUseCase leaves it null when no arti theme
        // is stored.
        override var themeInfo: AppliedArtiTheme? = null
        // error throws IllegalStateException, so any call to either method makes the test fail.
        override suspend fun downloadArtiThemeImages(selectedArtiTheme: ArtiThemeInfo): ArtiThemeResult = error("not used")
        override fun applyLauncherIcon(artiSigil: String?, iconKey: String) = error("not used")
    }

    @Test
    fun darkModeIsStoredAndTheDefaultThemeHasNoArtiTheme() = runBlocking {
        ApplyScreenModeUseCase(handler, repository)(ScreenMode.DARK)
        // The default night mode is static AppCompatDelegate state, so the value set here stays
        // for the rest of the process.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        val theme = GetAppThemeUseCase(repository, AnalyticsTracker(null), handler)()
        assertEquals(ScreenMode.DARK, theme.screenMode)
        assertNull(theme.theme)
        assertNull(handler.themeInfo)
        // Closing discards the in-memory database and its tables.
        db.close()
    }
}
