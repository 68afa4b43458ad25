package com.mimeza.fromm.feature.fan.settings.screen.displayoptions

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.db.FanAppDatabase
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.utils.RetrofitFactory
import com.mimeza.fromm.data.repositories.fan.AppThemeRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.apptheme.ApplyFontSizeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.GetDisplayOptionsUseCase
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.ChatFontSizeState
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.ChatFontSizeViewModel
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.OnChatFontSizeSelected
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

/** The chat font size chosen on its screen is stored and shown back by the display options. */
@RunWith(RobolectricTestRunner::class)
class DisplayOptionsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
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

    @Test
    fun chosenFontSizeIsShownByDisplayOptions() = runBlocking {
        val fontSize = ChatFontSizeViewModel(ApplyFontSizeUseCase(repository))
        fontSize.handleIntent(OnChatFontSizeSelected(FontSize.SMALL))
        withTimeout(5000) { fontSize.state.first { (it as ChatFontSizeState).fontSize == FontSize.SMALL } }

        val options = DisplayOptionsViewModel(GetDisplayOptionsUseCase(repository))
        options.handleIntent(OnLaunch)
        withTimeout(5000) { options.state.first { (it as DisplayOptionsState).fontSize == FontSize.SMALL } }
        val effect = async(start = CoroutineStart.UNDISPATCHED) { options.effects.first() }
        options.handleIntent(OnClickChatFontSize)
        assertEquals(GoToChatFontSize(FontSize.SMALL), withTimeout(5000) { effect.await() })
        db.close()
    }
}
