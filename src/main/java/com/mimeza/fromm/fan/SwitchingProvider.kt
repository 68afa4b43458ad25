/*
 * Builds one dependency per integer id on request. get() switches on id, pulls each constructor's
 * inputs from the component's providers or from the application context, and returns the object
 * cast to T. Many cases lean on one another through those providers: repositories read the API
 * services, preference data sources and cache, and the region config reads stored preferences.
 * Each call builds the object again, so whether an instance is shared depends on how the
 * component's providers hold it. An id with no case throws AssertionError carrying that id.
 */
package com.mimeza.fromm.fan

import app.routes.ChatContext
import com.mimeza.fromm.feature.live.utils.BroadcastHandler

import com.mimeza.fromm.feature.chat.handler.EmoticonDownloadHandler

import app.callbacks.MediaScreens
import navigation.ProfileLauncher
import app.chatroom.ChatNavigator
import home.HomeFeatureImpl

import com.mimeza.fromm.fan.push.PushMessageDelegator
import app.holder.FanSettingsHolder
import app.nav2.SnackbarScreenHost
import app.ui5.TicketLauncher
import app.account.AccountRoute
import app.fanroute.FanRoute
import app.searchnav.SearchArtiLauncher
import app.notification.NotificationHelper
import com.mimeza.fromm.data.repositories.inappweb.ChannelRepositoryImpl
import com.mimeza.fromm.feature.inappweb.InAppWebBridge
import com.mimeza.fromm.feature.wxstore.route.WxStoreNavigator
import com.mimeza.fromm.data.repositories.chat.ChinaChatCoreRepositoryImpl
import com.mimeza.fromm.fan.handler.AppThemeHandlerImpl
import com.mimeza.fromm.data.repositories.fan.ChatRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.MqttPushRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.ConnectAndFetchChatUseCase
import com.mimeza.fromm.fan.handler.MqttServiceController
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import com.mimeza.fromm.feature.interf.utils.AppEnv
import app.holder.SubscriptionInfo
import push.FlarelaneService
import url.UrlManager
import auth.AuthFailureHandler
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.data.datasource.datastore.FanPersistentPreferenceDataSource
import kotlinx.coroutines.runBlocking
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.datastore.ArtiPreferenceDataSource
import com.mimeza.fromm.data.datasource.db.FanAppDatabase
import com.mimeza.fromm.data.datasource.db.ArtiAppDatabase
import com.mimeza.fromm.data.datasource.db.dao.fan.ArtiThemeDao
import com.mimeza.fromm.data.datasource.db.dao.fan.MessageDao
import com.mimeza.fromm.data.datasource.db.dao.fan.FanChatRoomDao
import com.mimeza.fromm.data.datasource.db.dao.fan.FanEmoticonDao
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiMessageDao
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiChatRoomDao
import com.mimeza.fromm.data.datasource.db.dao.arti.TranslationDao
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiEmoticonDao
import com.mimeza.fromm.data.datasource.firebase.FirestoreService
import app.analytics.EventLogger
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
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChatTranslationRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.EmoticonRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.GlobalChatCoreRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.RegionalChatRepository
import com.mimeza.fromm.data.repositories.fan.AppThemeRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.ArtiRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.MyEmoticonRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.SubscriptionRepositoryImpl
import com.mimeza.fromm.data.repositories.inappweb.TokenStorageHolder
import com.mimeza.fromm.data.repositories.live.LiveChatRepositoryImpl
import com.mimeza.fromm.data.repositories.live.LiveRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.CheckBestFriendReloadUseCase
import com.mimeza.fromm.domain.chat.usecases.ConnectChatUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomIdUseCase
import com.mimeza.fromm.domain.chat.usecases.GetFriendsAndChatRoomsUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.CheckLoginUseCase
import com.mimeza.fromm.domain.fan.usecases.chatroom.CommonRepositoryHolder
import com.mimeza.fromm.fan.handler.AppContextHandler
import com.mimeza.fromm.fan.handler.ContextHolder
import com.mimeza.fromm.fan.handler.SocialLoginHandler
import system.DeviceInfoProvider
import update.AppUpdateManager
import favorite.FavoriteStateHolder
import app.settings.SettingsLauncher
import com.mimeza.fromm.fan.handler.HandlerFactory
import com.mimeza.fromm.fan.handler.HandlerModule
import com.mimeza.fromm.fan.handler.ChatBackgroundImageHandlerImpl
import com.mimeza.fromm.fan.handler.JPushHandler
import com.mimeza.fromm.fan.handler.NotificationHandler
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import app.errors.ErrorLogger
import region.RegionConfigProvider

/**
 * Creates the binding selected by [id] from the dependencies held by [component].
 */
class SwitchingProvider<T>(val component: AppComponent, val id: Int) : Factory<T> {

  /**
   * Every provider result is cast to the exact type its consumer takes, so a provider yielding
   * some other type fails here with ClassCastException. The final cast to T is unchecked because
   * of erasure, so a mismatch between id and T only fails where the caller uses the value. An id
   * not covered by any branch reaches the else branch and throws AssertionError with the id as its
   * message.
   */
  @Suppress("UNCHECKED_CAST")
  override fun get(): T = when (id) {
    // Token storage takes no inputs. Cases 4, 6, 18, 82, 86 and 94 read it back through
    // component.tokenStorageProvider rather than calling this factory again.
    0 -> TokenModule_ProvideTokenStorageFactory.provideTokenStorage()

    // The persistent preference data source combines the persistent DataStore with the String from
    // regionNameProvider. Both are resolved through the component, not by calling the cases below
    // directly.
    1 -> FanDataStoreModule_ProvidePersistentPreferencesDataSourceFactory.providePersistentPreferencesDataSource((component.persistentDataStoreProvider.get() as DataStore<*>), (component.regionNameProvider.get() as String))

    2 -> FanDataStoreModule_ProvidePersistentDataStoreFactory.providePersistentDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    // A fixed region name string. It does not follow the region that case 34 resolves from stored
    // preferences.
    3 -> "china"

    // AuthRepositoryImpl takes both API services: the auth service, which has no interceptors, and
    // the app service, which has the header and auth-error interceptors. It also takes a fan
    // database data source, obtained by calling component.createFanDbDataSource() for each
    // construction.
    4 -> AuthRepositoryImpl((component.authApiServiceProvider.get() as AuthApiService), (component.appApiServiceProvider.get() as AppApiService), (component.sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource), (component.tokenStorageProvider.get() as TokenStorage), (component.apiCacheDataSourceProvider.get() as ApiCacheDataSource), component.createFanDbDataSource())

    5 -> {
      // An empty interceptor list means requests from AuthApiService carry neither the header
      // interceptor's additions nor AuthErrorInterceptor handling, unlike cases 6 and 82.
      val service = RetrofitFactory.create("https://api.app.example", emptyList()).create(AuthApiService::class.java)
      // checkNotNullFromProvides throws NullPointerException if Retrofit's create returned null,
      // so callers never receive a null service.
      Preconditions.checkNotNullFromProvides(service)
      service
    }

    6 -> {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule)
      val tokenStorage = (component.tokenStorageProvider.get() as TokenStorage)
      // The client tag is a literal of its own, separate from the "1.2.5" returned by case 19.
      // Editing one leaves the other unchanged.
      val headerInterceptor = HeaderInterceptor(tokenStorage, "fan-1.2.5")
      // Matches any string containing "/auth/". For example "/v1/auth/refresh" matches, while
      // "/v1/author" does not, because the slash after "auth" is required.
      val authPathRegex = Regex(".*\\/auth\\/.*")
      // The handler shares the same TokenStorage instance as the header interceptor built just
      // above, together with the application context.
      val authFailureHandler = AuthFailureHandler(5, tokenStorage, context)
      // The header interceptor is listed before AuthErrorInterceptor, and the resulting chain is
      // used only for AppApiService here.
      val service = RetrofitFactory.create("https://api.app.example", listOf(headerInterceptor, AuthErrorInterceptor(authPathRegex, authFailureHandler))).create(AppApiService::class.java)
      Preconditions.checkNotNullFromProvides(service)
      service
    }


    // The session data source is assembled from three stores: plain SharedPreferences, encrypted
    // SharedPreferences and the session DataStore. Cases 8, 9 and 10 create those three stores
    // from the application context.
    7 -> FanDataStoreModule_ProvideSessionPreferencesDataSourceFactory.provideSessionPreferencesDataSource((component.sessionPreferencesProvider.get() as SharedPreferences), (component.encryptedSessionPreferencesProvider.get() as SharedPreferences), (component.sessionDataStoreProvider.get() as DataStore<*>))

    8 -> FanDataStoreModule_ProvidePreferencesFactory.providePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    9 -> FanDataStoreModule_ProvideEncryptedPreferencesStorageFactory.provideEncryptedPreferencesStorage(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    10 -> FanDataStoreModule_ProvideSessionDataStoreFactory.provideSessionDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    11 -> ApiCacheDataSource()

    // The fan database. Cases 13 to 16 obtain their DAOs from component.fanAppDatabase, which is a
    // different database from the arti one built in case 28.
    12 -> DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    13 -> DaoModule_ProvideArtiThemeDaoFactory.provideArtiThemeDao((component.fanAppDatabase.get() as FanAppDatabase))

    14 -> DaoModule_ProvideMessageDaoFactory.provideMessageDao((component.fanAppDatabase.get() as FanAppDatabase))

    15 -> DaoModule_ProvideFanChatRoomDaoFactory.provideFanChatRoomDao((component.fanAppDatabase.get() as FanAppDatabase))

    16 -> DaoModule_ProvideFanEmoticonDaoFactory.provideFanEmoticonDao((component.fanAppDatabase.get() as FanAppDatabase))

    17 -> {
      val appApiService = (component.appApiServiceProvider.get() as AppApiService)
      val sessionPreferenceDataSource = (component.sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource)
      val apiCacheDataSource = (component.apiCacheDataSourceProvider.get() as ApiCacheDataSource)
      // The constructor takes the session source first, even though the locals are read in a
      // different order. The reads have no side effects that depend on their order.
      SubscriptionRepositoryImpl(sessionPreferenceDataSource, apiCacheDataSource, appApiService)
    }

    // CommonRepositoryImpl is the widest repository here. Its last argument is the String from
    // appVersionProvider.
    18 -> CommonRepositoryImpl((component.appApiServiceProvider.get() as AppApiService), (component.sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource), (component.persistentPreferenceDataSourceProvider.get() as FanPersistentPreferenceDataSource), (component.apiCacheDataSourceProvider.get() as ApiCacheDataSource), (component.tokenStorageProvider.get() as TokenStorage), (component.appVersionProvider.get() as String))

    19 -> "1.2.5"

    // Resolving this theme handler resolves RegionalChatRepository as well, and that pulls in both
    // chat cores along with their MQTT, Firestore and error-logging chains.
    20 -> AppThemeHandlerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), (component.chatServiceProvider.get() as RegionalChatRepository))

    // get() is called on both the China core and the global core whatever the current region is.
    // Both are therefore built, or fetched, before RegionalChatRepository exists, alongside the
    // RegionConfigProvider it receives.
    21 -> RegionalChatRepository((component.chatCoreRepositoryProvider.get() as ChinaChatCoreRepositoryImpl), (component.globalChatCoreRepositoryProvider.get() as GlobalChatCoreRepositoryImpl), (component.regionConfigProviderProvider.get() as RegionConfigProvider))

    // The China core reaches chat through ChatMqttServiceImpl and logs failures through
    // ErrorLogger. It also depends on CommonRepositoryImpl, so constructing it resolves that
    // repository too.
    22 -> ChinaChatCoreRepositoryImpl((component.appApiServiceProvider.get() as AppApiService), component.createFanDbDataSource(), (component.apiCacheDataSourceProvider.get() as ApiCacheDataSource), (component.sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource), (component.commonRepositoryProvider.get() as CommonRepositoryImpl), (component.chatMqttServiceProvider.get() as ChatMqttServiceImpl), (component.errorLoggerProvider.get() as ErrorLogger))
















    23 -> ChatMqttServiceImpl((component.chatMqttTransportProvider.get() as PahoMqttTransport))

    // The chat transport uses the application context, a broker address and the tag "CHAT". Case
    // 53 builds a second PahoMqttTransport with the same address and the tag "PUSH", so chat and
    // push hold separate transport objects.
    24 -> PahoMqttTransport(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), "ssl://mqtt.app.example:8883", "CHAT")

    // The chain goes ErrorLogger, then DiagnosticsLogServiceImpl, then AppApiService and the API
    // cache. FirestoreService in case 33 needs ErrorLogger, so resolving Firestore also resolves
    // the app API service.
    25 -> ErrorLogger((component.diagnosticsLogServiceProvider.get() as DiagnosticsLogServiceImpl))

    26 -> DiagnosticsLogServiceImpl((component.apiCacheDataSourceProvider.get() as ApiCacheDataSource), (component.appApiServiceProvider.get() as AppApiService))

    // The global core reads both the fan and the arti database data sources, and uses
    // FirestoreService where the China core uses MQTT.
    27 -> GlobalChatCoreRepositoryImpl(component.createFanDbDataSource(), component.createArtiDbDataSource(), (component.appApiServiceProvider.get() as AppApiService), (component.apiCacheDataSourceProvider.get() as ApiCacheDataSource), (component.firestoreServiceProvider.get() as FirestoreService))

    // The arti database. Cases 29 to 32 take their DAOs from component.artiAppDatabase.
    28 -> DatabaseModule_ProvideArtiAppDatabaseFactory.provideArtiAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    29 -> DaoModule_ProvideArtiMessageDaoFactory.provideArtiMessageDao((component.artiAppDatabase.get() as ArtiAppDatabase))

    30 -> DaoModule_ProvideArtiChatRoomDaoFactory.provideArtiChatRoomDao((component.artiAppDatabase.get() as ArtiAppDatabase))

    31 -> DaoModule_ProvideTranslationDaoFactory.provideTranslationDao((component.artiAppDatabase.get() as ArtiAppDatabase))

    32 -> DaoModule_ProvideArtiEmoticonDaoFactory.provideArtiEmoticonDao((component.artiAppDatabase.get() as ArtiAppDatabase))

    33 -> FirebaseModule_ProvideFirestoreServiceFactory.provideFirestoreService(component.firebaseModule, (component.errorLoggerProvider.get() as ErrorLogger))

    34 -> {
      // A new RegionConfigProvider is created on each call, and its region is set once below
      // before it is returned.
      val regionConfigProvider = RegionConfigProvider()
      // Until the splash's SetupAppStartUseCase resolves it, the region is the stored China setting.
      val isChina = runBlocking { (component.persistentPreferenceDataSourceProvider.get() as FanPersistentPreferenceDataSource).isChinaOptimizationEnabled() }
      // A stored value of true yields RegionType.CHINA, and false yields RegionType.GLOBAL.
      regionConfigProvider.region = if (isChina) RegionType.CHINA else RegionType.GLOBAL
      regionConfigProvider
    }

    35 -> AppThemeRepositoryImpl((component.sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource), component.createFanDbDataSource(), (component.apiCacheDataSourceProvider.get() as ApiCacheDataSource), (component.appApiServiceProvider.get() as AppApiService))

    36 -> {
      // chatServiceProvider is queried several times in this case. The use cases, the handler and
      // SubscriptionInfo get the same instance only if that provider keeps one.
      val connectChatUseCase = ConnectChatUseCase((component.chatRoomRepositoryProvider.get() as ChatRoomRepositoryImpl), (component.chatServiceProvider.get() as RegionalChatRepository))
      val chatCoreHolder = (component.chatServiceProvider.get() as RegionalChatRepository)
      val chatRoomRepository = (component.chatRoomRepositoryProvider.get() as ChatRoomRepositoryImpl)
      val chatMessageRepository = (component.chatMessageRepositoryProvider.get() as ChatMessageRepositoryImpl)
      val chatCoreRepository = (component.chatServiceProvider.get() as RegionalChatRepository)
      // The arguments go in the order core, then message, then room, which differs from the order
      // of the locals built above.
      val connectAndFetchChatUseCase = ConnectAndFetchChatUseCase(chatCoreRepository, chatMessageRepository, chatRoomRepository)
      // Both SubscriptionInfo properties are assigned before the object reaches ChatHandlerImpl,
      // so the handler never sees them unset.
      val subscriptionInfo = SubscriptionInfo()
      subscriptionInfo.chatCoreRepository = (component.chatServiceProvider.get() as RegionalChatRepository)
      subscriptionInfo.chatRoomRepository = (component.chatRoomRepositoryProvider.get() as ChatRoomRepositoryImpl)
      // The friends-and-rooms use case and the room-id use case are constructed inline, each on a
      // chat room repository fetched again from its provider.
      ChatHandlerImpl(connectChatUseCase, chatCoreHolder, connectAndFetchChatUseCase, subscriptionInfo, GetFriendsAndChatRoomsUseCase((component.chatRoomRepositoryProvider.get() as ChatRoomRepositoryImpl)), GetChatRoomIdUseCase((component.chatRoomRepositoryProvider.get() as ChatRoomRepositoryImpl)))
    }






    // A new ReaderApiCallManager is created for each ChatRoomRepositoryImpl and is not shared with
    // any other binding in this provider.
    37 -> ChatRoomRepositoryImpl((component.apiCacheDataSourceProvider.get() as ApiCacheDataSource), (component.appApiServiceProvider.get() as AppApiService), component.createFanDbDataSource(), component.createArtiDbDataSource(), ReaderApiCallManager(), (component.sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource), (component.artiPreferenceDataSourceProvider.get() as ArtiPreferenceDataSource))

    // The arti preference data source is assembled the same way as the session source in case 7.
    // Cases 39, 40 and 41 supply its plain preferences, encrypted preferences and DataStore.
    38 -> ArtiDataStoreModule_ProvidePreferencesDataSourceFactory.providePreferencesDataSource((component.artiPreferencesProvider.get() as SharedPreferences), (component.encryptedArtiPreferencesProvider.get() as SharedPreferences), (component.artiDataStoreProvider.get() as DataStore<*>))

    39 -> ArtiDataStoreModule_ProvidePreferencesFactory.providePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    40 -> ArtiDataStoreModule_ProvideEncryptedPreferencesStorageFactory.provideEncryptedPreferencesStorage(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    41 -> ArtiDataStoreModule_ProvidePreferencesDataStoreFactory.providePreferencesDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    // The arti preference data source is wrapped in a Kotlin lazy. Its provider is called only on
    // first access of the Lazy value, not while the repository is being constructed.
    42 -> ChatMessageRepositoryImpl(component.createFanDbDataSource(), component.createArtiDbDataSource(), (component.appApiServiceProvider.get() as AppApiService), (component.apiCacheDataSourceProvider.get() as ApiCacheDataSource), (component.firestoreServiceProvider.get() as FirestoreService), lazy { component.artiPreferenceDataSourceProvider.get() as ArtiPreferenceDataSource })

    43 -> {
      // Shared Mixpanel instance for the application context; stays null without the INTERNET permission
      MixpanelAPI.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), "", false)
    }

    // Each PushMessageDelegator receives fresh use cases and a new FanSettingsHolder built from
    // the context and component.createSessionStore(). It also receives the result of
    // component.createChatUseCase().
    44 -> PushMessageDelegator((component.notificationHelperProvider.get() as NotificationHelper), CheckBestFriendReloadUseCase((component.chatRoomRepositoryProvider.get() as ChatRoomRepositoryImpl)), CheckLoginUseCase((component.authRepositoryProvider.get() as AuthRepositoryImpl)), (component.externalLinkLauncherProvider.get() as ExternalLinkLauncher), FanSettingsHolder(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.createSessionStore()), component.createChatUseCase())

    45 -> {
      // NotificationHelper needs the theme handler, so building it resolves RegionalChatRepository
      // and both chat cores as in case 205.
      val notificationHelper = NotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), (component.appThemeHandlerProvider.get() as AppThemeHandlerImpl))
      // commonRepositoryHolder is a property set after construction. It is assigned before the
      // helper is returned, so the helper is never handed out with it unset.
      notificationHelper.commonRepositoryHolder = CommonRepositoryHolder((component.commonRepositoryProvider.get() as CommonRepositoryImpl))
      notificationHelper
    }

    // ExternalLinkLauncher pulls in the notification helper, the region config, the URL manager,
    // the common repository, teen mode settings, the session source and WxStoreNavigator.
    // Resolving it therefore reaches most of the chains above.
    46 -> ExternalLinkLauncher(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), (component.notificationHelperProvider.get() as NotificationHelper), (component.regionConfigProviderProvider.get() as RegionConfigProvider), (component.urlManagerProvider.get() as UrlManager), (component.commonRepositoryProvider.get() as CommonRepositoryImpl), (component.teenModePreferenceDataSourceProvider.get() as TeenModePreferenceDataSource), (component.sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource), (component.wxStoreNavigatorProvider.get() as WxStoreNavigator))













    47 -> {
      // The environment named "prod", or DEV when there is none
      val env = AppEnv.entries.firstOrNull { it.envName == "prod" }
      UrlManager(env ?: AppEnv.DEV)
    }





    // The teen mode data source needs a DataStore<Preferences>, which case 49 creates from the
    // application context.
    48 -> TeenModePreferenceDataSource((component.teenModeDataStoreProvider.get() as DataStore<Preferences>), ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    49 -> TeenModeDataStoreModule_ProvideTeenModeDataStoreFactory.provideTeenModeDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    // WxStoreNavigator and ExternalLinkLauncher both read teen mode state through
    // teenModePreferenceDataSourceProvider.
    50 -> WxStoreNavigator((component.teenModePreferenceDataSourceProvider.get() as TeenModePreferenceDataSource))





    // The push repository goes through PushMqttServiceImpl, which is backed by the "PUSH"
    // transport, and does not use the chat MQTT service.
    51 -> MqttPushRepositoryImpl((component.pushMqttServiceProvider.get() as PushMqttServiceImpl), (component.appApiServiceProvider.get() as AppApiService), (component.sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource))



    52 -> PushMqttServiceImpl((component.pushMqttTransportProvider.get() as PahoMqttTransport))

    53 -> PahoMqttTransport(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), "ssl://mqtt.app.example:8883", "PUSH")

    // No-argument bindings such as this one, and the launchers and routes below, construct a new
    // instance on every call to get() for their id.
    54 -> HomeFeatureImpl()

    // InAppWebBridge receives the ChannelRepositoryImpl held by inAppWebRepositoryProvider.
    55 -> InAppWebBridge((component.inAppWebRepositoryProvider.get() as ChannelRepositoryImpl))




































    56 -> ChatNavigator()

    57 -> ProfileLauncher()

    59 -> MediaScreens()

    60 -> ProfileLauncher()

    61 -> {
      val appApiService = (component.appApiServiceProvider.get() as AppApiService)
      val apiCacheDataSource = (component.apiCacheDataSourceProvider.get() as ApiCacheDataSource)
      val sessionPreferenceDataSource = (component.sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource)
      // As in case 62, the session source comes first in the constructor, even though the locals
      // are read with the API service first.
      FanRepositoryImpl(sessionPreferenceDataSource, apiCacheDataSource, appApiService)
    }

    62 -> {
      val apiCacheDataSource = (component.apiCacheDataSourceProvider.get() as ApiCacheDataSource)
      val sessionPreferenceDataSource = (component.sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource)
      val appApiService = (component.appApiServiceProvider.get() as AppApiService)
      ArtiRepositoryImpl(sessionPreferenceDataSource, apiCacheDataSource, appApiService)
    }

    63 -> ChatRepositoryImpl((component.appApiServiceProvider.get() as AppApiService))

    // FlarelaneService takes the region config together with the context. This is the only push
    // service in this provider that takes the region config.
    64 -> FlarelaneService(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), (component.regionConfigProviderProvider.get() as RegionConfigProvider))



    65 -> NotificationHandler()

    66 -> HandlerFactory()

    // Context-based handlers receive the application context from the Hilt module, never an
    // activity context.
    67 -> ContextHolder(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    68 -> AppContextHandler(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    69 -> MqttServiceController(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))


    70 -> JPushHandler(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    71 -> AccountRoute()

    72 -> SearchArtiLauncher()

    73 -> FanRoute()









































    74 -> TicketLauncher()

    76 -> SnackbarScreenHost()

    77 -> ChatContext()

    79 -> ImageCompressor(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))






    80 -> BroadcastHandler()

    81 -> LiveRepositoryImpl((component.channelApiServiceProvider.get() as ChannelApiService), (component.artiPreferenceDataSourceProvider.get() as ArtiPreferenceDataSource), (component.apiCacheDataSourceProvider.get() as ApiCacheDataSource))

    // ChannelApiService gets the same interceptor setup as AppApiService in case 6. Case 6 and
    // this case each create their own HeaderInterceptor, regex and AuthFailureHandler.
    82 -> {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule)
      val tokenStorage = (component.tokenStorageProvider.get() as TokenStorage)
      val headerInterceptor = HeaderInterceptor(tokenStorage, "fan-1.2.5")
      val authPathRegex = Regex(".*\\/auth\\/.*")
      val authFailureHandler = AuthFailureHandler(5, tokenStorage, context)
      val service = RetrofitFactory.create("https://api.app.example", listOf(headerInterceptor, AuthErrorInterceptor(authPathRegex, authFailureHandler))).create(ChannelApiService::class.java)
      Preconditions.checkNotNullFromProvides(service)
      service
    }


    83 -> EmoticonRepositoryImpl((component.apiCacheDataSourceProvider.get() as ApiCacheDataSource), component.createFanDbDataSource(), component.createArtiDbDataSource(), (component.appApiServiceProvider.get() as AppApiService))






    // The translation repository depends only on TranslateApiService.
    85 -> ChatTranslationRepositoryImpl((component.translateApiServiceProvider.get() as TranslateApiService))

    86 -> {
      // Translation requests get the header interceptor only, so no AuthErrorInterceptor or
      // AuthFailureHandler is attached to them.
      val headerInterceptor = HeaderInterceptor((component.tokenStorageProvider.get() as TokenStorage), "fan-1.2.5")
      val service = RetrofitFactory.create("https://api.app.example", listOf(headerInterceptor)).create(TranslateApiService::class.java)
      Preconditions.checkNotNullFromProvides(service)
      service
    }











    87 -> EmoticonDownloadHandler(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    // VideoCompressor is a stateless object in this tree: the provider hands out that object.
    88 -> VideoCompressor

    // EventLogger takes the object returned by component.createSessionStore(), which is called
    // again each time this binding is built.
    89 -> EventLogger(component.createSessionStore())

    // Built from the channel API service in the same way as case 95.
    90 -> ChannelRepositoryImpl((component.channelApiServiceProvider.get() as ChannelApiService))






    // A new SendbirdService, built with the region config, is created for each
    // LiveChatRepositoryImpl.
    91 -> LiveChatRepositoryImpl(SendbirdService((component.regionConfigProviderProvider.get() as RegionConfigProvider)), (component.channelApiServiceProvider.get() as ChannelApiService))

    92 -> ChatBackgroundImageHandlerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    93 -> HandlerModule()

    // TokenStorageHolder wraps the TokenStorage from tokenStorageProvider, the same provider the
    // API service interceptors read.
    94 -> TokenStorageHolder((component.tokenStorageProvider.get() as TokenStorage))

    95 -> ChannelRepositoryImpl((component.channelApiServiceProvider.get() as ChannelApiService))






    96 -> MyEmoticonRepositoryImpl((component.appApiServiceProvider.get() as AppApiService))






    // The social login handler reads and writes through the fan session preference data source.
    98 -> SocialLoginHandler((component.sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource))

    // The remaining bindings take no arguments and are created anew on each call.
    99 -> DeviceInfoProvider()

    100 -> AppUpdateManager()

    101 -> FavoriteStateHolder()

    102 -> SettingsLauncher()

    else -> throw AssertionError(id)
  } as T
}
