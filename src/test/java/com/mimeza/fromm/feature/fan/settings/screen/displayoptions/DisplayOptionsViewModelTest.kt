package com.mimeza.fromm.feature.fan.settings.screen.displayoptions

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.appcompat.app.AppCompatDelegate
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.model.apptheme.ScreenMode
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.db.FanAppDatabase
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.utils.RetrofitFactory
import com.mimeza.fromm.data.repositories.fan.AppThemeRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.apptheme.ApplyFontSizeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.ApplyScreenModeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.GetDisplayOptionsUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.GetScreenModeUseCase
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.ChatFontSizeState
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.ChatFontSizeViewModel
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.OnChatFontSizeSelected
import com.mimeza.fromm.feature.fan.settings.screen.screenmode.OnScreenModeSelected
import com.mimeza.fromm.feature.fan.settings.screen.screenmode.ScreenModeState
import com.mimeza.fromm.feature.fan.settings.screen.screenmode.ScreenModeViewModel
import handler.AppThemeHandler
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat font size and screen mode chosen on their screens are stored, applied and shown back by the display options. */
@RunWith(RobolectricTestRunner::class)
class DisplayOptionsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The database lives only in memory and is closed when the test ends.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, FanAppDatabase::class.java).allowMainThreadQueries().build()
    private val repository = AppThemeRepositoryImpl(
        FanSessionPreferenceDataSource(
            context.getSharedPreferences("display", Context.MODE_PRIVATE),
            context.getSharedPreferences("display_enc", Context.MODE_PRIVATE),
            PreferenceDataStoreFactory.create { File(Files.createTempDirectory("display").toFile(), "s.preferences_pb") },
        ),
        FanDbDataSource(db, db.artiThemeDao(), db.messageDao(), db.chatRoomDao(), db.emoticonDao()),
        ApiCacheDataSource(),
        RetrofitFactory.create("http://127.0.0.1:1/", emptyList()).create(AppApiService::class.java),
    )

    // Choosing a screen mode never reaches the theme handler.
    private val handler = object : AppThemeHandler {
        override var themeInfo: theme.AppliedArtiTheme? = null
        // Both handler methods throw, so any download or icon call made during this flow fails the
        // test.
        override suspend fun downloadArtiThemeImages(selectedArtiTheme: theme.ArtiThemeInfo) = throw UnsupportedOperationException()
        override fun applyLauncherIcon(artiSigil: String?, iconKey: String) = throw UnsupportedOperationException()
    }

    @Test
    fun chosenFontSizeAndScreenModeAreShownByDisplayOptions() = runBlocking {
        val mode = ScreenModeViewModel(ApplyScreenModeUseCase(handler, repository), GetScreenModeUseCase(repository))
        mode.action(OnScreenModeSelected(ScreenMode.DARK))
        // Waits until the selection shows in state. The cast throws if the state is of another
        // type.
        withTimeout(30000) { mode.state.first { (it as ScreenModeState).screenMode == ScreenMode.DARK } }
        // The choice is applied across the whole process through AppCompatDelegate, and DARK is
        // expected to map to MODE_NIGHT_YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        val fontSize = ChatFontSizeViewModel(ApplyFontSizeUseCase(repository))
        fontSize.handleIntent(OnChatFontSizeSelected(FontSize.SMALL))
        // Waits until SMALL shows in state, so the font size has been handled before the display
        // options load.
        withTimeout(30000) { fontSize.state.first { (it as ChatFontSizeState).fontSize == FontSize.SMALL } }

        val options = DisplayOptionsViewModel(GetDisplayOptionsUseCase(repository))
        options.handleIntent(OnLaunch)
        // Waits for SMALL and not for the first state, since an earlier state may still hold
        // another size. The screen mode is then read from the same state.
        val shown = withTimeout(30000) { options.state.first { (it as DisplayOptionsState).fontSize == FontSize.SMALL } }
        assertEquals(ScreenMode.DARK, shown.screenMode)
        // The collector starts before the click so the navigation effect is not missed.
        val effect = async(start = CoroutineStart.UNDISPATCHED) { options.effects.first() }
        options.handleIntent(OnClickChatFontSize)
        // The navigation effect carries the currently shown size, SMALL.
        assertEquals(GoToChatFontSize(FontSize.SMALL), withTimeout(30000) { effect.await() })
        db.close()
    }
}
