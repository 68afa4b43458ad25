package com.mimeza.fromm.feature.fan.settings.screen.global

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.datastore.FanPersistentPreferenceDataSource
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.utils.RetrofitFactory
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.common.SetChinaOptimizationUseCase
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Turning the China optimisation on asks first, then stores the choice and restarts the app. */
@RunWith(RobolectricTestRunner::class)
class GlobalSettingViewModelTest {
    @Test
    fun confirmedToggleIsStored() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // One temporary directory holds both DataStore files, kept apart by the names s and p.
        val dir = Files.createTempDirectory("global").toFile()
        val repository = CommonRepositoryImpl(
            RetrofitFactory.create("http://127.0.0.1:1/", emptyList()).create(AppApiService::class.java),
            FanSessionPreferenceDataSource(
                context.getSharedPreferences("global", Context.MODE_PRIVATE),
                context.getSharedPreferences("global_enc", Context.MODE_PRIVATE),
                PreferenceDataStoreFactory.create { File(dir, "s.preferences_pb") },
            ),
            FanPersistentPreferenceDataSource(PreferenceDataStoreFactory.create { File(dir, "p.preferences_pb") }, "global"),
            ApiCacheDataSource(), TokenStorage(), "fan-1.2.5",
        )
        val viewModel = GlobalSettingViewModel(SetChinaOptimizationUseCase(repository))
        // Starts collecting the first two effects in order before any action, so neither effect
        // can be emitted unseen.
        val effects = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.take(2).toList() }

        viewModel.action(OnClickToggle(true))
        // Waits for the toggle to reach state, so OnSync acts on the "on" choice.
        withTimeout(30000) { viewModel.state.first { it.isChinaOptimizationOn } }
        viewModel.action(OnSync)

        // List equality checks the effects and their order: Refresh first, then
        // GlobalSettingReset.
        assertEquals(listOf(GlobalSettingEffect.Refresh, GlobalSettingReset), withTimeout(30000) { effects.await() })
        // Reads the stored choice back through the same repository instance the use case wrote to.
        assertTrue(repository.isChinaOptimizationEnabled())
    }
}
