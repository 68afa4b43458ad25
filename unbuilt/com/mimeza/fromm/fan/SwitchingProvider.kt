package com.mimeza.fromm.fan

import app.analytics.EventLogger
import androidx.core.view.D_2
import asset.AssetTokenLoader
import auth.AuthFailureHandler
import app.routes.ChatContext
import com.mimeza.fromm.core.environment.RegionType
import com.mimeza.fromm.core.platform.media.ImageCompressor
import com.mimeza.fromm.core.platform.media.VideoCompressor
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mimeza.fromm.data.datasource.datastore.TeenModePreferenceDataSource
import com.mimeza.fromm.data.datasource.db.DaoModule_ProvideArtiChatRoomDaoFactory
import com.mimeza.fromm.data.datasource.db.DaoModule_ProvideArtiEmoticonDaoFactory
import com.mimeza.fromm.data.datasource.db.DaoModule_ProvideArtiMessageDaoFactory
import com.mimeza.fromm.data.datasource.db.DaoModule_ProvideArtiThemeDaoFactory
import com.mimeza.fromm.data.datasource.db.DaoModule_ProvideFanChatRoomDaoFactory
import com.mimeza.fromm.data.datasource.db.DaoModule_ProvideFanEmoticonDaoFactory
import com.mimeza.fromm.data.datasource.db.DaoModule_ProvideMessageDaoFactory
import com.mimeza.fromm.data.datasource.db.DaoModule_ProvideTranslationDaoFactory
import com.mimeza.fromm.data.datasource.db.DatabaseModule_ProvideAppDatabaseFactory
import com.mimeza.fromm.data.datasource.db.DatabaseModule_ProvideArtiAppDatabaseFactory
import com.mimeza.fromm.data.datasource.di.ArtiDataStoreModule_ProvideEncryptedPreferencesStorageFactory
import com.mimeza.fromm.data.datasource.di.ArtiDataStoreModule_ProvidePreferencesDataSourceFactory
import com.mimeza.fromm.data.datasource.di.ArtiDataStoreModule_ProvidePreferencesDataStoreFactory
import com.mimeza.fromm.data.datasource.di.ArtiDataStoreModule_ProvidePreferencesFactory
import com.mimeza.fromm.data.datasource.di.FanDataStoreModule_ProvideEncryptedPreferencesStorageFactory
import com.mimeza.fromm.data.datasource.di.FanDataStoreModule_ProvidePersistentDataStoreFactory
import com.mimeza.fromm.data.datasource.di.FanDataStoreModule_ProvidePersistentPreferencesDataSourceFactory
import com.mimeza.fromm.data.datasource.di.FanDataStoreModule_ProvidePreferencesFactory
import com.mimeza.fromm.data.datasource.di.FanDataStoreModule_ProvideSessionDataStoreFactory
import com.mimeza.fromm.data.datasource.di.FanDataStoreModule_ProvideSessionPreferencesDataSourceFactory
import com.mimeza.fromm.data.datasource.di.TeenModeDataStoreModule_ProvideTeenModeDataStoreFactory
import com.mimeza.fromm.data.datasource.firebase.FirebaseModule_ProvideFirestoreServiceFactory
import com.mimeza.fromm.data.datasource.mqtt.service.ChatMqttServiceImpl
import com.mimeza.fromm.data.datasource.mqtt.service.PushMqttServiceImpl
import com.mimeza.fromm.data.datasource.mqtt.transport.PahoMqttTransport
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.di.TokenModule_ProvideTokenStorageFactory
import com.mimeza.fromm.data.datasource.network.diagnostics.DiagnosticsLogServiceImpl
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.service.AuthApiService
import com.mimeza.fromm.data.datasource.network.service.ChannelApiService
import com.mimeza.fromm.data.datasource.network.service.TranslateApiService
import com.mimeza.fromm.data.datasource.network.utils.AuthErrorInterceptor
import com.mimeza.fromm.data.datasource.network.utils.HeaderInterceptor
import com.mimeza.fromm.data.datasource.network.utils.ReaderApiCallManager
import com.mimeza.fromm.data.datasource.network.utils.RetrofitFactory
import com.mimeza.fromm.data.datasource.sendbird.SendbirdService
import com.mimeza.fromm.data.repositories.chat.ChatCoreRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChatTranslationRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.EmoticonRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.GlobalChatCoreRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.RegionalChatRepository
import com.mimeza.fromm.data.repositories.fan.AppThemeRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.ArtiRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.ChannelRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.ChatRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.MqttPushRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.MyEmoticonRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.SubscriptionRepositoryImpl
import com.mimeza.fromm.data.repositories.inappweb.ChannelFeedRepositoryImpl
import com.mimeza.fromm.data.repositories.inappweb.TokenStorageHolder
import com.mimeza.fromm.data.repositories.live.LiveChatRepositoryImpl
import com.mimeza.fromm.data.repositories.live.LiveRepositoryImpl
import com.mimeza.fromm.data.repositories.media.UploadRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.CheckBestFriendReloadUseCase
import com.mimeza.fromm.domain.chat.usecases.ConnectAndFetchChatUseCase
import com.mimeza.fromm.domain.chat.usecases.ConnectChatUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomIdUseCase
import com.mimeza.fromm.domain.chat.usecases.GetFriendsAndChatRoomsUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.CheckLoginUseCase
import com.mimeza.fromm.domain.fan.usecases.chatroom.CommonRepositoryHolder
import com.mimeza.fromm.fan.handler.AppContextHandler
import com.mimeza.fromm.fan.handler.AppThemeHandlerImpl
import com.mimeza.fromm.fan.handler.ContextHolder
import com.mimeza.fromm.fan.handler.HandlerFactory
import com.mimeza.fromm.fan.handler.HandlerModule
import com.mimeza.fromm.fan.handler.ChatBackgroundImageHandlerImpl
import com.mimeza.fromm.fan.handler.JPushHandler
import com.mimeza.fromm.fan.handler.MqttServiceController
import com.mimeza.fromm.fan.handler.NotificationHandler
import com.mimeza.fromm.fan.push.PushMessageDelegator
import com.mimeza.fromm.feature.chat.handler.EmoticonDownloadHandler
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import com.mimeza.fromm.feature.inappweb.InAppWebBridge
import com.mimeza.fromm.feature.interf.utils.AppEnv
import com.mimeza.fromm.feature.live.utils.BroadcastHandler
import com.mimeza.fromm.feature.wxstore.route.WxStoreNavigator
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import app.errors.ErrorLogger
import graph.NavGraphHost
import app.holder.FanSettingsHolder
import app.holder.SubscriptionInfo
import home.HomeFeatureImpl
import app.callbacks.MediaScreens
import app.chatroom.ChatNavigator
import navholder.NavigationHolder
import navigation.NavigationEntry
import app.notification.NotificationHelper
import navigation.ProfileLauncher
import push.FlarelaneService
import region.RegionConfigProvider
import registry.RouteRegistry
import route.RouteHolder
import screens.ScreenRouter
import app.nav2.SnackbarScreenHost
import app.ui5.TicketLauncher
import url.UrlManager

/**
 * Creates the binding selected by [id] from the dependencies held by [component].
 */
class SwitchingProvider<T>(val component: AppComponent, val id: Int) : Factory<T> {

  @Suppress("UNCHECKED_CAST")
  override fun get(): T = when (id) {
    0 -> TokenModule_ProvideTokenStorageFactory.provideTokenStorage()

    1 -> FanDataStoreModule_ProvidePersistentPreferencesDataSourceFactory.providePersistentPreferencesDataSource(component.persistentDataStoreProvider.get(), component.regionNameProvider.get())

    2 -> FanDataStoreModule_ProvidePersistentDataStoreFactory.providePersistentDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    3 -> "china"

    4 -> AuthRepositoryImpl(component.authApiServiceProvider.get(), component.appApiServiceProvider.get(), component.sessionPreferenceDataSourceProvider.get(), component.tokenStorageProvider.get(), component.apiCacheDataSourceProvider.get(), component.createFanDbDataSource())

    5 -> {
      val service = RetrofitFactory.create("https://api.app.example", emptyList()).create(AuthApiService::class.java)
      Preconditions.checkNotNullFromProvides(service)
      service
    }

    6 -> {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule)
      val tokenStorage = component.tokenStorageProvider.get()
      val headerInterceptor = HeaderInterceptor(tokenStorage, "fan-1.2.5")
      val authPathRegex = Regex(".*\\/auth\\/.*")
      val authFailureHandler = AuthFailureHandler(5, tokenStorage, context)
      val service = RetrofitFactory.create("https://api.app.example", listOf(headerInterceptor, AuthErrorInterceptor(authPathRegex, authFailureHandler))).create(AppApiService::class.java)
      Preconditions.checkNotNullFromProvides(service)
      service
    }

    7 -> FanDataStoreModule_ProvideSessionPreferencesDataSourceFactory.provideSessionPreferencesDataSource(component.sessionPreferencesProvider.get(), component.encryptedSessionPreferencesProvider.get(), component.sessionDataStoreProvider.get())

    8 -> FanDataStoreModule_ProvidePreferencesFactory.providePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    9 -> FanDataStoreModule_ProvideEncryptedPreferencesStorageFactory.provideEncryptedPreferencesStorage(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    10 -> FanDataStoreModule_ProvideSessionDataStoreFactory.provideSessionDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    11 -> ApiCacheDataSource()

    12 -> DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    13 -> DaoModule_ProvideArtiThemeDaoFactory.provideArtiThemeDao(component.fanAppDatabase.get())

    14 -> DaoModule_ProvideMessageDaoFactory.provideMessageDao(component.fanAppDatabase.get())

    15 -> DaoModule_ProvideFanChatRoomDaoFactory.provideFanChatRoomDao(component.fanAppDatabase.get())

    16 -> DaoModule_ProvideFanEmoticonDaoFactory.provideFanEmoticonDao(component.fanAppDatabase.get())

    17 -> {
      val appApiService = component.appApiServiceProvider.get()
      val sessionPreferenceDataSource = component.sessionPreferenceDataSourceProvider.get()
      val apiCacheDataSource = component.apiCacheDataSourceProvider.get()
      SubscriptionRepositoryImpl(sessionPreferenceDataSource, apiCacheDataSource, appApiService)
    }

    18 -> CommonRepositoryImpl(component.appApiServiceProvider.get(), component.sessionPreferenceDataSourceProvider.get(), component.persistentPreferenceDataSourceProvider.get(), component.apiCacheDataSourceProvider.get(), component.tokenStorageProvider.get(), component.appVersionProvider.get())

    19 -> "1.2.5"

    20 -> AppThemeHandlerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), D_2(component.chatServiceProvider.get()))

    21 -> RegionalChatRepository(component.chatCoreRepositoryProvider.get(), component.globalChatCoreRepositoryProvider.get(), component.regionConfigProviderProvider.get())

    22 -> ChatCoreRepositoryImpl(component.appApiServiceProvider.get(), component.createFanDbDataSource(), component.apiCacheDataSourceProvider.get(), component.sessionPreferenceDataSourceProvider.get(), component.commonRepositoryProvider.get(), component.chatMqttServiceProvider.get(), component.errorLoggerProvider.get())

    23 -> ChatMqttServiceImpl(component.chatMqttTransportProvider.get())

    24 -> PahoMqttTransport(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), "tcp://mqtt.app.example:1883", "CHAT")

    25 -> ErrorLogger(component.diagnosticsLogServiceProvider.get())

    26 -> DiagnosticsLogServiceImpl(component.apiCacheDataSourceProvider.get(), component.appApiServiceProvider.get())

    27 -> GlobalChatCoreRepositoryImpl(component.createFanDbDataSource(), component.createArtiDbDataSource(), component.appApiServiceProvider.get(), component.apiCacheDataSourceProvider.get(), component.firestoreServiceProvider.get())

    28 -> DatabaseModule_ProvideArtiAppDatabaseFactory.provideArtiAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    29 -> DaoModule_ProvideArtiMessageDaoFactory.provideArtiMessageDao(component.artiAppDatabase.get())

    30 -> DaoModule_ProvideArtiChatRoomDaoFactory.provideArtiChatRoomDao(component.artiAppDatabase.get())

    31 -> DaoModule_ProvideTranslationDaoFactory.provideTranslationDao(component.artiAppDatabase.get())

    32 -> DaoModule_ProvideArtiEmoticonDaoFactory.provideArtiEmoticonDao(component.artiAppDatabase.get())

    33 -> FirebaseModule_ProvideFirestoreServiceFactory.provideFirestoreService(component.firebaseModule, component.errorLoggerProvider.get())

    34 -> {
      val regionConfigProvider = RegionConfigProvider()
      regionConfigProvider.region = RegionType.GLOBAL
      regionConfigProvider
    }

    35 -> AppThemeRepositoryImpl(component.sessionPreferenceDataSourceProvider.get(), component.createFanDbDataSource(), component.apiCacheDataSourceProvider.get(), component.appApiServiceProvider.get())

    36 -> {
      val connectChatUseCase = ConnectChatUseCase(component.chatRoomRepositoryProvider.get(), component.chatServiceProvider.get())
      val chatCoreHolder = D_2(component.chatServiceProvider.get())
      val chatRoomRepository = component.chatRoomRepositoryProvider.get()
      val chatMessageRepository = component.chatMessageRepositoryProvider.get()
      val chatCoreRepository = component.chatServiceProvider.get()
      val connectAndFetchChatUseCase = ConnectAndFetchChatUseCase(chatCoreRepository, chatMessageRepository, chatRoomRepository)
      val subscriptionInfo = SubscriptionInfo()
      subscriptionInfo.chatCoreRepository = component.chatServiceProvider.get()
      subscriptionInfo.chatRoomRepository = component.chatRoomRepositoryProvider.get()
      ChatHandlerImpl(connectChatUseCase, chatCoreHolder, connectAndFetchChatUseCase, subscriptionInfo, GetFriendsAndChatRoomsUseCase(component.chatRoomRepositoryProvider.get()), GetChatRoomIdUseCase(component.chatRoomRepositoryProvider.get()))
    }

    37 -> ChatRoomRepositoryImpl(component.apiCacheDataSourceProvider.get(), component.appApiServiceProvider.get(), component.createFanDbDataSource(), component.createArtiDbDataSource(), ReaderApiCallManager(), component.sessionPreferenceDataSourceProvider.get(), component.artiPreferenceDataSourceProvider.get())

    38 -> ArtiDataStoreModule_ProvidePreferencesDataSourceFactory.providePreferencesDataSource(component.artiPreferencesProvider.get(), component.encryptedArtiPreferencesProvider.get(), component.artiDataStoreProvider.get())

    39 -> ArtiDataStoreModule_ProvidePreferencesFactory.providePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    40 -> ArtiDataStoreModule_ProvideEncryptedPreferencesStorageFactory.provideEncryptedPreferencesStorage(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    41 -> ArtiDataStoreModule_ProvidePreferencesDataStoreFactory.providePreferencesDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    42 -> ChatMessageRepositoryImpl(component.createFanDbDataSource(), component.createArtiDbDataSource(), component.appApiServiceProvider.get(), component.apiCacheDataSourceProvider.get(), component.firestoreServiceProvider.get())

    43 -> {
      // Shared Mixpanel instance for the application context; stays null without the INTERNET permission
      MixpanelAPI.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), "", false)
    }

    44 -> PushMessageDelegator(component.notificationHelperProvider.get(), CheckBestFriendReloadUseCase(component.chatRoomRepositoryProvider.get()), CheckLoginUseCase(component.authRepositoryProvider.get()), component.externalLinkLauncherProvider.get(), FanSettingsHolder(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.createSessionStore()), component.createChatUseCase())

    45 -> {
      val notificationHelper = NotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.appThemeHandlerProvider.get())
      notificationHelper.commonRepositoryHolder = CommonRepositoryHolder(component.commonRepositoryProvider.get())
      notificationHelper
    }

    46 -> ExternalLinkLauncher(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.notificationHelperProvider.get(), component.regionConfigProviderProvider.get(), component.urlManagerProvider.get(), component.commonRepositoryProvider.get(), component.teenModePreferenceDataSourceProvider.get(), component.sessionPreferenceDataSourceProvider.get(), component.wxStoreNavigatorProvider.get())

    47 -> {
      // The environment named "prod", or DEV when there is none
      val env = AppEnv.entries.firstOrNull { it.envName == "prod" }
      UrlManager(env ?: AppEnv.DEV)
    }

    48 -> TeenModePreferenceDataSource(component.teenModeDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    49 -> TeenModeDataStoreModule_ProvideTeenModeDataStoreFactory.provideTeenModeDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    50 -> WxStoreNavigator(component.teenModePreferenceDataSourceProvider.get())

    51 -> MqttPushRepositoryImpl(component.pushMqttServiceProvider.get(), component.appApiServiceProvider.get(), component.sessionPreferenceDataSourceProvider.get())

    52 -> PushMqttServiceImpl(component.pushMqttTransportProvider.get())

    53 -> PahoMqttTransport(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), "tcp://mqtt.app.example:1883", "PUSH")

    54 -> HomeFeatureImpl()

    55 -> InAppWebBridge()

    56 -> ChatNavigator()

    57 -> ProfileLauncher()

    58 -> NavigationEntry()

    59 -> MediaScreens()

    60 -> ProfileLauncher()

    61 -> {
      val appApiService = component.appApiServiceProvider.get()
      val apiCacheDataSource = component.apiCacheDataSourceProvider.get()
      val sessionPreferenceDataSource = component.sessionPreferenceDataSourceProvider.get()
      FanRepositoryImpl(sessionPreferenceDataSource, apiCacheDataSource, appApiService)
    }

    62 -> {
      val apiCacheDataSource = component.apiCacheDataSourceProvider.get()
      val sessionPreferenceDataSource = component.sessionPreferenceDataSourceProvider.get()
      val appApiService = component.appApiServiceProvider.get()
      ArtiRepositoryImpl(sessionPreferenceDataSource, apiCacheDataSource, appApiService)
    }

    63 -> ChatRepositoryImpl(component.appApiServiceProvider.get())

    64 -> FlarelaneService(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.regionConfigProviderProvider.get())

    65 -> NotificationHandler()

    66 -> HandlerFactory()

    67 -> ContextHolder(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    68 -> AppContextHandler(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    69 -> MqttServiceController(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    70 -> JPushHandler(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    71 -> RouteRegistry()

    72 -> ScreenRouter()

    73 -> NavGraphHost()

    74 -> TicketLauncher()

    75 -> RouteHolder()

    76 -> SnackbarScreenHost()

    77 -> ChatContext()

    78 -> NavigationHolder()

    79 -> ImageCompressor(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    80 -> BroadcastHandler()

    81 -> LiveRepositoryImpl(component.channelApiServiceProvider.get(), component.artiPreferenceDataSourceProvider.get(), component.apiCacheDataSourceProvider.get())

    82 -> {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule)
      val tokenStorage = component.tokenStorageProvider.get()
      val headerInterceptor = HeaderInterceptor(tokenStorage, "fan-1.2.5")
      val authPathRegex = Regex(".*\\/auth\\/.*")
      val authFailureHandler = AuthFailureHandler(5, tokenStorage, context)
      val service = RetrofitFactory.create("https://api.app.example", listOf(headerInterceptor, AuthErrorInterceptor(authPathRegex, authFailureHandler))).create(ChannelApiService::class.java)
      Preconditions.checkNotNullFromProvides(service)
      service
    }

    83 -> EmoticonRepositoryImpl(component.apiCacheDataSourceProvider.get(), component.createFanDbDataSource(), component.createArtiDbDataSource(), component.appApiServiceProvider.get())

    84 -> UploadRepositoryImpl(component.appApiServiceProvider.get())

    85 -> ChatTranslationRepositoryImpl(component.translateApiServiceProvider.get())

    86 -> {
      val headerInterceptor = HeaderInterceptor(component.tokenStorageProvider.get(), "fan-1.2.5")
      val service = RetrofitFactory.create("https://api.app.example", listOf(headerInterceptor)).create(TranslateApiService::class.java)
      Preconditions.checkNotNullFromProvides(service)
      service
    }

    87 -> EmoticonDownloadHandler(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    88 -> VideoCompressor(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), D_2(15, false))

    89 -> EventLogger(component.createSessionStore())

    90 -> ChannelRepositoryImpl(component.channelApiServiceProvider.get())

    91 -> LiveChatRepositoryImpl(SendbirdService(component.regionConfigProviderProvider.get()), component.channelApiServiceProvider.get())

    92 -> ChatBackgroundImageHandlerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    93 -> HandlerModule()

    94 -> TokenStorageHolder(component.tokenStorageProvider.get())

    95 -> ChannelFeedRepositoryImpl(component.channelApiServiceProvider.get())

    96 -> MyEmoticonRepositoryImpl(component.appApiServiceProvider.get())

    97 -> AssetTokenLoader(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    else -> throw AssertionError(id)
  } as T
}
