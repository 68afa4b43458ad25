/*
 * Starts an ApiServer on port 0 with three users who share one password, and builds clients that
 * are logged in as any one of them. channelApi logs in through an AuthApiService that has no
 * interceptors, puts the returned token in a fresh TokenStorage, and returns a ChannelApiService
 * whose calls pass through a HeaderInterceptor over that storage. liveRepository and liveChat each
 * call channelApi again, so every repository or chat client holds its own login. Callers stop
 * server when they are done.
 */
package com.mimeza.fromm.feature.live

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.datastore.ArtiPreferenceDataSource
import com.mimeza.fromm.data.datasource.network.body.LoginRequest
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.service.AuthApiService
import com.mimeza.fromm.data.datasource.network.service.ChannelApiService
import com.mimeza.fromm.data.datasource.network.utils.HeaderInterceptor
import com.mimeza.fromm.data.datasource.network.utils.RetrofitFactory
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.data.datasource.sendbird.SendbirdService
import com.mimeza.fromm.data.repositories.live.LiveChatRepositoryImpl
import com.mimeza.fromm.data.repositories.live.LiveRepositoryImpl
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import region.RegionConfigProvider
import stubs.server.ApiServer

/** The API server replacement with a host and two fans, and each one's ChannelApiService / LiveRepositoryImpl after logging in. */
class LiveServer {
    /**
     * Every user gets the same password, and the login in channelApi sends that password.
     */
    val server = ApiServer(0).start().apply { listOf(HOST, FAN, OTHER).forEach { addUser(it, "secret1") } }

    /**
     * Blocks the calling thread for the login. Two Retrofit clients are built: the first only logs
     * in, and the second carries the token it returned.
     */
    fun channelApi(userName: String): ChannelApiService = runBlocking {
        val auth = RetrofitFactory.create(server.baseUrl(), emptyList()).create(AuthApiService::class.java)
        val login = auth.login(LoginRequest(1, "secret1", userName, null, null)).data
        val tokens = TokenStorage().apply { setToken(login.accessToken, login.expiresIn, userName) }
        RetrofitFactory.create(server.baseUrl(), listOf(HeaderInterceptor(tokens, "fan-1.2.5"))).create(ChannelApiService::class.java)
    }

    fun liveRepository(userName: String): LiveRepositoryImpl {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Each call makes a new temp directory, so no two repositories open the same DataStore
        // file, which DataStore does not allow while both are active.
        val dir = Files.createTempDirectory("live").toFile()
        // The shared preferences are named per user, so repositories for different users keep
        // their values apart, while two repositories for the same user share them.
        val prefs = ArtiPreferenceDataSource(
            context.getSharedPreferences("live_$userName", Context.MODE_PRIVATE),
            context.getSharedPreferences("live_enc_$userName", Context.MODE_PRIVATE),
            PreferenceDataStoreFactory.create { File(dir, "arti.preferences_pb") },
        )
        // Each repository gets a fresh ApiCacheDataSource instance.
        return LiveRepositoryImpl(channelApi(userName), prefs, ApiCacheDataSource())
    }

    /** A user's chat client: the room's chat through the Sendbird stand-in, moderation through the API. */
    fun liveChat(userName: String) = LiveChatRepositoryImpl(SendbirdService(RegionConfigProvider()), channelApi(userName))

    /**
     * These are the user names that the constructor registers and that the builders below pass to
     * login.
     */
    companion object {
        const val HOST = "arti@example.com"
        const val FAN = "fan@example.com"
        const val OTHER = "other@example.com"
    }
}
