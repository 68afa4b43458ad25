/*
 * Builds HomeViewModel by hand over the fixture's HTTP API, in-memory Room databases and a
 * temporary DataStore file, then checks what it loads at launch and which launch popups it picks.
 * The fixture is created per test instance and already has one star who is a normal friend of its
 * user; tests change the server's config or profile before building the view model. The marketing
 * use case is shared by the view model and the popup test, so both read the same repositories. The
 * UI checks set HomeScreen or HomeLifecycleEffect on that view model and idle the main looper by
 * hand.
 */
package home

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsTracker
import com.mimeza.fromm.data.datasource.datastore.ArtiPreferenceDataSource
import com.mimeza.fromm.data.datasource.db.ArtiAppDatabase
import com.mimeza.fromm.data.datasource.db.DaoModule
import com.mimeza.fromm.data.datasource.db.FanAppDatabase
import com.mimeza.fromm.data.datasource.db.source.ArtiDbDataSource
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.network.utils.ReaderApiCallManager
import app.errors.ErrorLogger
import com.mimeza.fromm.data.datasource.firebase.FirestoreService
import com.mimeza.fromm.data.datasource.network.diagnostics.DiagnosticsLogServiceImpl
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.GlobalChatCoreRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.RegionalChatRepository
import com.mimeza.fromm.data.repositories.fan.AppThemeRepositoryImpl
import handler.AppThemeHandler
import theme.AppliedArtiTheme
import com.mimeza.fromm.data.repositories.fan.ArtiRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.SubscriptionRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.*
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.apptheme.GetAppThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.UpdateMarketingInfoUseCase
import com.mimeza.fromm.domain.fan.usecases.chatroom.*
import com.mimeza.fromm.domain.fan.usecases.common.ApplyAppContextUseCase
import com.mimeza.fromm.domain.fan.usecases.home.*
import com.mimeza.fromm.domain.fan.usecases.subscription.GetTicketListUseCase
import com.mimeza.fromm.domain.fan.usecases.user.BuildUrlWithUserInfoUseCase
import com.mimeza.fromm.fan.handler.AppContextHandler
import com.mimeza.fromm.feature.fan.home.screen.home.HomeViewModel
import com.mimeza.fromm.feature.fan.home.screen.home.DialogRequest
import favorite.FavoriteStateHolder
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.mimeza.fromm.feature.fan.home.screen.home.HomeScreen
import com.mimeza.fromm.feature.fan.home.screen.home.ToChatRoom
import androidx.compose.ui.test.performClick
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.text.EmptyText
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.feature.fan.home.screen.home.HomeLifecycleEffect
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import region.RegionConfigProvider

/** At launch home lists the server's friends and rooms; it picks its launch popups. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One star made a normal friend of the fixture user gives exactly one friend and one room,
     * which the launch test checks with single() and list equality.
     */
    private val f = FanServerFixture().apply { server.addStar("s1", "Bora"); server.addNormalFriend(user, "s1") }
    private val fan = FanRepositoryImpl(f.session, f.cache, f.appApi)
    private val common = CommonRepositoryImpl(f.appApi, f.session, f.persistent, f.cache, f.tokenStorage, "1.2.5")
    /**
     * Built once per test instance and passed into homeViewModel, so the popup test calls the same
     * object the view model uses.
     */
    private val marketing = CheckAppLaunchMarketingUseCase(common, fan, ArtiRepositoryImpl(f.session, f.cache, f.appApi), RegionConfigProvider(), AppContextHandler(context))

    @get:Rule
    val compose = createComposeRule()

    @After
    fun stop() = f.server.stop()

    /** Home's view model over the server fixture, in-memory databases and the global chat, as the graph builds it. */
    private fun homeViewModel(): HomeViewModel {
        // In-memory databases start empty for each view model, so nothing local carries over
        // between tests.
        val fanDb = Room.inMemoryDatabaseBuilder(context, FanAppDatabase::class.java).build()
        val artiDb = Room.inMemoryDatabaseBuilder(context, ArtiAppDatabase::class.java).build()
        // A fresh temp directory per call gives each DataStore its own file, since DataStore does
        // not allow two active instances over the same file.
        val dir = java.nio.file.Files.createTempDirectory("arti").toFile()
        val rooms = ChatRoomRepositoryImpl(
            f.cache, f.appApi,
            FanDbDataSource(fanDb, DaoModule.provideArtiThemeDao(fanDb), DaoModule.provideMessageDao(fanDb), DaoModule.provideFanChatRoomDao(fanDb), DaoModule.provideFanEmoticonDao(fanDb)),
            ArtiDbDataSource(artiDb, DaoModule.provideArtiMessageDao(artiDb), DaoModule.provideArtiChatRoomDao(artiDb), DaoModule.provideTranslationDao(artiDb), DaoModule.provideArtiEmoticonDao(artiDb)),
            ReaderApiCallManager(), f.session,
            ArtiPreferenceDataSource(context.getSharedPreferences("a", 0), context.getSharedPreferences("a_enc", 0), PreferenceDataStoreFactory.create { File(dir, "a.preferences_pb") }),
        )
        val fanDbSource = rooms.fanDbDataSource
        val firestore = FirestoreService(ErrorLogger(DiagnosticsLogServiceImpl(f.cache, f.appApi)))
        val global = GlobalChatCoreRepositoryImpl(fanDbSource, rooms.artiDbDataSource, f.appApi, f.cache, firestore)
        val messages = ChatMessageRepositoryImpl(fanDbSource, rooms.artiDbDataSource, f.appApi, f.cache, firestore)
        val themes = AppThemeRepositoryImpl(f.session, fanDbSource, f.cache, f.appApi)
        // Only themeInfo is usable; the other two members throw through error(), so a call to them
        // fails the test.
        val themeHandler = object : AppThemeHandler {
            override var themeInfo: AppliedArtiTheme? = null
            override suspend fun downloadArtiThemeImages(selectedArtiTheme: theme.ArtiThemeInfo) = error("not used")
            override fun applyLauncherIcon(artiSigil: String?, iconKey: String) = error("not used")
        }
        return HomeViewModel(
            { fan }, BuildUrlWithUserInfoUseCase(fan), ChatRoomListPreferenceUseCase(common, 2), SetBatteryGuideShownUseCase(common),
            UpdateMarketingInfoUseCase(fan), SetMarketingAdExpiryTimeUseCase(common), marketing, GetFriendsAndChatRoomsUseCase(rooms),
            SyncFriendsAndChatRoomsUseCase(rooms, messages, RegionalChatRepository(global, global, RegionConfigProvider()), RegionConfigProvider()), GetUnreadCountUseCase(rooms),
            GetTicketListUseCase(SubscriptionRepositoryImpl(f.session, f.cache, f.appApi)), ApplyAppContextUseCase(themes),
            ExitChatRoomUseCase(messages, rooms), GetChatRoomPromotionUrlUseCase(rooms), UpdateChatRoomOrderUseCase(rooms),
            GetAppThemeUseCase(themes, AnalyticsTracker(null), themeHandler), ChatRoomListPreferenceUseCase(common, 0),
            SetHideExpiredChatRoomsUseCase(common), AnalyticsTracker(null), FavoriteStateHolder(), RegionConfigProvider(),
            FetchMessagesForSyncUseCase(RegionalChatRepository(global, global, RegionConfigProvider()), messages, rooms),
            url.UrlManager(com.mimeza.fromm.feature.interf.utils.AppEnv.DEV),
        )
    }

    @Test
    fun launchLoadsFriendsAndRoomsWithTheUnreadBadge() = runBlocking<Unit> {
        // Built the way the fixture names the user's room with the star, and compared with the
        // loaded room list below.
        val room = "room-${f.user}-s1"
        // One message from the star, not yet read, is what makes the unread badge 1.
        f.server.roomMessages[room] = mutableListOf(mapOf("userId" to "s1", "content" to "hi", "type" to "text", "createdAt" to "2026-01-01T00:00:00.000Z"))
        val vm = homeViewModel()
        vm.action(DialogRequest)
        // Both conditions are needed: a state with rooms that is still loading is passed over, for
        // up to 20 seconds.
        val state = withTimeout(20000) { vm.state.first { it.chatRooms.isNotEmpty() && !it.isLoading } }
        assertEquals(listOf(room to "Bora"), state.chatRooms.map { it.hostChatRoomId to it.getDisplayName() })
        assertEquals(1, state.chatBadge)
        assertEquals(listOf("s1"), state.normalFriends.map { it.arti.id })
        // The first commit's home page lists the room with its unread count; a tap opens it.
        compose.setContent { HomeScreen(vm, {}, {}) }
        // The node reading 1 is the room's unread count from the state checked above.
        compose.onNodeWithText("1").assertExists()
        // Runs on the IO dispatcher and subscribes before the tap, so it keeps collecting while
        // the test thread is inside performClick rather than waiting on the runBlocking loop.
        val opened = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { withTimeout(20000) { vm.effects.first { it is ToChatRoom } } }
        compose.onNodeWithText("Bora").performClick()
        // single() also fails the test if more than one room was loaded.
        assertEquals(ToChatRoom(room, state.chatRooms.single().id), opened.await())
    }

    /**
     * Home's one-off effects reach their collectors even when these start late (invoked off the
     * main thread, each launch on Main.immediate waits for the main looper): the action starts after them,
     * so the battery guide, due in Japan, is shown.
     */
    @Test
    fun theBatteryGuideReachesCollectorsThatStartLate() {
        // Setting the profile's country before the view model is built makes the battery guide due
        // at launch.
        f.server.profileOf(f.user)["countryCode"] = "JP"
        val vm = homeViewModel()
        // A distinct instance, so assertSame shows that this exact guide reached the callback.
        val guide = DialogCustomContent(confirmText = EmptyText)
        var shown: DialogState? = null
        // thread plus join invokes the effect off the main thread and returns before any Main
        // launch runs. The assertion after it passes only if no view-model coroutine has started
        // yet, or three collectors are already subscribed to effects.
        thread { HomeLifecycleEffect(vm, {}, {}, { shown = it }, guide)(CoroutineScope(Dispatchers.Main)) }.join()
        // The action has not started before the collectors subscribed.
        assertTrue(vm.viewModelScope.coroutineContext.job.children.none() || vm.effects.subscriptionCount.value == 3)
        // Idling the main looper lets the queued Main launches run; shown is set by the dialog
        // callback.
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); shown != null }
        assertSame(guide, shown)
    }

    @Test
    fun launchPopupsFollowConfigProfileAndDismissals() = runBlocking {
        f.server.config["show_marketing_banner"] = true
        f.server.profileOf(f.user)["countryCode"] = "JP"
        val first = marketing()
        // The expected flags, in order, are the battery guide, the phone-number ad and the
        // marketing-consent ad.
        assertEquals(listOf(true, true, false), listOf(first.battery, first.phoneNumAd, first.marketingAgreeAd))
        // Records the guide as shown and sets the ad's expiry, after which the second check must
        // report both as off.
        SetBatteryGuideShownUseCase(common)()
        SetMarketingAdExpiryTimeUseCase(common)()
        val later = marketing()
        assertEquals(listOf(false, false), listOf(later.battery, later.phoneNumAd))
    }
}
