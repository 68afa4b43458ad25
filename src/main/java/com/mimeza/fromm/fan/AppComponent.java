/*
 * The application-wide dependency graph: one DoubleCheck-wrapped SwitchingProvider per binding,
 * each tagged with an integer id that SwitchingProvider uses to choose what to build. Through
 * DoubleCheck, each provider builds its object at most once, on its first get, and returns that
 * instance afterwards. These fields therefore act as app-wide singletons shared by
 * FeatureComponent, ActivityInjector and PushServiceInjector. The create methods and the push
 * entry points instead return a new object on each call, filling it from those cached providers.
 * retainedComponentBuilder is the link down to FeatureComponent, which in turn builds an
 * ActivityInjector for each activity.
 */
package com.mimeza.fromm.fan;

import com.mimeza.fromm.domain.fan.repositories.AuthRepository;
import com.mimeza.fromm.domain.fan.usecases.auth.CheckLoginUseCase;
import com.mimeza.fromm.domain.fan.usecases.common.RegisterPushTokenUseCase;
import com.mimeza.fromm.fan.push.PushMessageDelegator;
import repositories.CommonRepository;
import repositories.MqttPushRepository;

import com.mimeza.fromm.domain.fan.usecases.apptheme.ClearThemeUseCase;



import com.mixpanel.android.mpmetrics.MixpanelAPI;
import analytics.AnalyticsTracker;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.chat.ChatMessageRepository;
import repository.ChatRoomRepository;
import app.chat.ChatService;

import com.mimeza.fromm.data.datasource.db.ArtiAppDatabase;
import com.mimeza.fromm.data.datasource.db.FanAppDatabase;
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiChatRoomDao;
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiEmoticonDao;
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiMessageDao;
import com.mimeza.fromm.data.datasource.db.dao.arti.TranslationDao;
import com.mimeza.fromm.data.datasource.db.dao.fan.ArtiThemeDao;
import com.mimeza.fromm.data.datasource.db.dao.fan.FanChatRoomDao;
import com.mimeza.fromm.data.datasource.db.dao.fan.FanEmoticonDao;
import com.mimeza.fromm.data.datasource.db.dao.fan.MessageDao;
import com.mimeza.fromm.data.datasource.db.source.ArtiDbDataSource;
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource;
import com.mimeza.fromm.data.datasource.firebase.FirebaseModule;
import com.mimeza.fromm.domain.chat.usecases.FetchMessagesForSyncUseCase;
import com.mimeza.fromm.domain.fan.usecases.apptheme.InitAppThemeUseCase;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import handler.AppThemeHandler;

import repository.AppThemeRepository;

/**
 * Extends AbstractFanPushReceiver, whose four push accessors are overridden at the end of this
 * class. It also implements the retained-builder entry point, so the retained component manager
 * can ask it for retainedComponentBuilder.
 */
public final class AppComponent extends AbstractFanPushReceiver
    implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
  /**
   * The application context module given at construction. It is assigned first in the constructor,
   * before any provider is created.
   */
  public final ApplicationContextModule appModule;

  /**
   * An alias of this, passed to each SwitchingProvider. Field initializers run before the
   * constructor body, so self is already set when the providers are created.
   */
  public final AppComponent self = this;

  /**
   * Provider fields use the raw type, so get returns Object and every reader casts the result, as
   * createArtiDbDataSource does. A wrong cast shows up only as a ClassCastException at run time.
   */
  public final Provider tokenStorageProvider;

  public final Provider persistentDataStoreProvider;

  public final Provider regionNameProvider;

  public final Provider persistentPreferenceDataSourceProvider;

  public final Provider authApiServiceProvider;

  public final Provider appApiServiceProvider;

  public final Provider sessionPreferencesProvider;

  public final Provider encryptedSessionPreferencesProvider;

  public final Provider sessionDataStoreProvider;

  public final Provider sessionPreferenceDataSourceProvider;

  public final Provider apiCacheDataSourceProvider;

  /**
   * The fan database and the four DAOs below it are read together by createFanDbDataSource.
   */
  public final Provider fanAppDatabase;

  public final Provider artiThemeDao;

  public final Provider messageDao;

  public final Provider fanChatRoomDao;

  public final Provider fanEmoticonDao;

  public final Provider authRepositoryProvider;

  public final Provider subscriptionRepositoryProvider;

  public final Provider appVersionProvider;

  public final Provider commonRepositoryProvider;

  public final Provider chatMqttTransportProvider;

  public final Provider chatMqttServiceProvider;

  public final Provider diagnosticsLogServiceProvider;

  public final Provider errorLoggerProvider;

  public final Provider chatCoreRepositoryProvider;

  /**
   * The arti database and its four DAOs are read together by createArtiDbDataSource.
   */
  public final Provider artiAppDatabase;

  public final Provider artiMessageDao;

  public final Provider artiChatRoomDao;

  public final Provider translationDao;

  public final Provider artiEmoticonDao;

  public final Provider firestoreServiceProvider;

  public final Provider globalChatCoreRepositoryProvider;

  public final Provider regionConfigProviderProvider;

  public final Provider chatServiceProvider;

  public final Provider appThemeHandlerProvider;

  public final Provider appThemeRepositoryProvider;

  public final Provider artiPreferencesProvider;

  public final Provider encryptedArtiPreferencesProvider;

  public final Provider artiDataStoreProvider;

  public final Provider artiPreferenceDataSourceProvider;

  public final Provider chatRoomRepositoryProvider;

  public final Provider chatMessageRepositoryProvider;

  public final Provider chatHandlerProvider;

  /**
   * The object behind this provider is cast to MixpanelAPI by createSessionStore.
   */
  public final Provider o2Provider;

  public final Provider notificationHelperProvider;

  public final Provider urlManagerProvider;

  public final Provider teenModeDataStoreProvider;

  public final Provider teenModePreferenceDataSourceProvider;

  public final Provider wxStoreNavigatorProvider;

  public final Provider externalLinkLauncherProvider;

  /**
   * The push delegator and push repository providers are read both by the overrides at the end of
   * this class and by PushServiceInjector. Because they are cached, both paths get the same
   * instances.
   */
  public final Provider pushMessageDelegatorProvider;

  public final Provider pushMqttTransportProvider;

  public final Provider pushMqttServiceProvider;

  public final Provider mqttPushRepositoryProvider;

  public final Provider homeFeatureProvider;

  public final Provider inAppWebFeatureProvider;

  public final Provider chatNavigatorProvider;

  public final Provider profileLauncherProvider;

  public final Provider providerJ0;

  public final Provider mediaScreensProvider;

  public final Provider chatProfileLauncherProvider;

  public final Provider fanRepositoryProvider;

  public final Provider artiRepositoryProvider;

  public final Provider chatRepositoryProvider;

  public final Provider ixvotorServiceProvider;

  public final Provider inAppBillingHandlerProvider;

  public final Provider handlerFactoryProvider;

  public final Provider contextHolderProvider;

  public final Provider appContextHandlerProvider;

  public final Provider mqttServiceControllerProvider;

  public final Provider jPushHandlerProvider;

  public final Provider accountRouteProvider;

  public final Provider searchArtiLauncherProvider;

  public final Provider fanRouteProvider;

  public final Provider ticketLauncherProvider;

  public final Provider providerAUpper0;

  public final Provider snackbarScreenHostProvider;

  public final Provider chatContextProvider;

  public final Provider providerDUpper0;

  public final Provider imageCompressorProvider;

  public final Provider broadcastHandlerProvider;

  public final Provider channelApiServiceProvider;

  public final Provider liveRepositoryProvider;

  public final Provider emoticonRepositoryProvider;

  public final Provider providerJUpper0;

  public final Provider translateApiServiceProvider;

  public final Provider translationRepositoryProvider;

  public final Provider emoticonDownloadHandlerProvider;

  public final Provider videoCompressorProvider;

  public final Provider eventLoggerProvider;

  public final Provider channelRepositoryProvider;

  public final Provider liveChatRepositoryProvider;

  public final Provider backgroundImageHandlerProvider;

  public final Provider providerSUpper0;

  public final Provider tokenRepositoryProvider;

  public final Provider inAppWebRepositoryProvider;

  public final Provider fanEmoticonRepositoryProvider;

  public final Provider providerWUpper0;

  public final Provider socialLoginHandlerProvider;

  public final Provider deviceInfoProviderProvider;

  public final Provider appUpdateManagerProvider;

  public final Provider favoriteStateHolderProvider;

  public final Provider settingsLauncherProvider;

  /**
   * The Firebase module given at construction. It is assigned before any provider is created.
   */
  public final FirebaseModule firebaseModule;

  /**
   * Each provider receives this component and an integer id. The ids run from 0 to 102 with each
   * used exactly once, but fields are not assigned in id order: tokenStorageProvider gets 0, persistentPreferenceDataSourceProvider gets 1
   * and persistentDataStoreProvider gets 2. When moving or adding a line, keep each id with its field and never
   * reuse an id.
   */
  public AppComponent(ApplicationContextModule appModule, FirebaseModule firebaseModule) {
    this.appModule = appModule;
    this.firebaseModule = firebaseModule;
    // Wrapping only creates DoubleCheck holders; nothing is built until a get. The constructor
    // calls no get, so the order of these assignments does not decide the order in which the real
    // objects are constructed. The only requirement is that every field is set before the first
    // get.
    this.tokenStorageProvider = DoubleCheck.provider(new SwitchingProvider(self, 0));
    this.persistentDataStoreProvider = DoubleCheck.provider(new SwitchingProvider(self, 2));
    this.regionNameProvider = DoubleCheck.provider(new SwitchingProvider(self, 3));
    this.persistentPreferenceDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(self, 1));
    this.authApiServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 5));
    this.appApiServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 6));
    this.sessionPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(self, 8));
    this.encryptedSessionPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(self, 9));
    this.sessionDataStoreProvider = DoubleCheck.provider(new SwitchingProvider(self, 10));
    this.sessionPreferenceDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(self, 7));
    this.apiCacheDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(self, 11));
    this.fanAppDatabase = DoubleCheck.provider(new SwitchingProvider(self, 12));
    this.artiThemeDao = DoubleCheck.provider(new SwitchingProvider(self, 13));
    this.messageDao = DoubleCheck.provider(new SwitchingProvider(self, 14));
    this.fanChatRoomDao = DoubleCheck.provider(new SwitchingProvider(self, 15));
    this.fanEmoticonDao = DoubleCheck.provider(new SwitchingProvider(self, 16));
    this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 4));
    this.subscriptionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 17));
    this.appVersionProvider = DoubleCheck.provider(new SwitchingProvider(self, 19));
    this.commonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 18));
    this.chatMqttTransportProvider = DoubleCheck.provider(new SwitchingProvider(self, 24));
    this.chatMqttServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 23));
    this.diagnosticsLogServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 26));
    this.errorLoggerProvider = DoubleCheck.provider(new SwitchingProvider(self, 25));
    this.chatCoreRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 22));
    this.artiAppDatabase = DoubleCheck.provider(new SwitchingProvider(self, 28));
    this.artiMessageDao = DoubleCheck.provider(new SwitchingProvider(self, 29));
    this.artiChatRoomDao = DoubleCheck.provider(new SwitchingProvider(self, 30));
    this.translationDao = DoubleCheck.provider(new SwitchingProvider(self, 31));
    this.artiEmoticonDao = DoubleCheck.provider(new SwitchingProvider(self, 32));
    this.firestoreServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 33));
    this.globalChatCoreRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 27));
    this.regionConfigProviderProvider = DoubleCheck.provider(new SwitchingProvider(self, 34));
    this.chatServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 21));
    this.appThemeHandlerProvider = DoubleCheck.provider(new SwitchingProvider(self, 20));
    this.appThemeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 35));
    this.artiPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(self, 39));
    this.encryptedArtiPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(self, 40));
    this.artiDataStoreProvider = DoubleCheck.provider(new SwitchingProvider(self, 41));
    this.artiPreferenceDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(self, 38));
    this.chatRoomRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 37));
    this.chatMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 42));
    this.chatHandlerProvider = DoubleCheck.provider(new SwitchingProvider(self, 36));
    this.o2Provider = DoubleCheck.provider(new SwitchingProvider(self, 43));
    this.notificationHelperProvider = DoubleCheck.provider(new SwitchingProvider(self, 45));
    this.urlManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 47));
    this.teenModeDataStoreProvider = DoubleCheck.provider(new SwitchingProvider(self, 49));
    this.teenModePreferenceDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(self, 48));
    this.wxStoreNavigatorProvider = DoubleCheck.provider(new SwitchingProvider(self, 50));
    this.externalLinkLauncherProvider = DoubleCheck.provider(new SwitchingProvider(self, 46));
    this.pushMessageDelegatorProvider = DoubleCheck.provider(new SwitchingProvider(self, 44));
    this.pushMqttTransportProvider = DoubleCheck.provider(new SwitchingProvider(self, 53));
    this.pushMqttServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 52));
    this.mqttPushRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 51));
    this.homeFeatureProvider = DoubleCheck.provider(new SwitchingProvider(self, 54));
    this.inAppWebFeatureProvider = DoubleCheck.provider(new SwitchingProvider(self, 55));
    this.chatNavigatorProvider = DoubleCheck.provider(new SwitchingProvider(self, 56));
    this.profileLauncherProvider = DoubleCheck.provider(new SwitchingProvider(self, 57));
    this.providerJ0 = DoubleCheck.provider(new SwitchingProvider(self, 58));
    this.mediaScreensProvider = DoubleCheck.provider(new SwitchingProvider(self, 59));
    this.chatProfileLauncherProvider = DoubleCheck.provider(new SwitchingProvider(self, 60));
    this.fanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 61));
    this.artiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 62));
    this.chatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 63));
    this.ixvotorServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 64));
    this.inAppBillingHandlerProvider = DoubleCheck.provider(new SwitchingProvider(self, 65));
    this.handlerFactoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 66));
    this.contextHolderProvider = DoubleCheck.provider(new SwitchingProvider(self, 67));
    this.appContextHandlerProvider = DoubleCheck.provider(new SwitchingProvider(self, 68));
    this.mqttServiceControllerProvider = DoubleCheck.provider(new SwitchingProvider(self, 69));
    this.jPushHandlerProvider = DoubleCheck.provider(new SwitchingProvider(self, 70));
    this.accountRouteProvider = DoubleCheck.provider(new SwitchingProvider(self, 71));
    this.searchArtiLauncherProvider = DoubleCheck.provider(new SwitchingProvider(self, 72));
    this.fanRouteProvider = DoubleCheck.provider(new SwitchingProvider(self, 73));
    this.ticketLauncherProvider = DoubleCheck.provider(new SwitchingProvider(self, 74));
    this.providerAUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 75));
    this.snackbarScreenHostProvider = DoubleCheck.provider(new SwitchingProvider(self, 76));
    this.chatContextProvider = DoubleCheck.provider(new SwitchingProvider(self, 77));
    this.providerDUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 78));
    this.imageCompressorProvider = DoubleCheck.provider(new SwitchingProvider(self, 79));
    this.broadcastHandlerProvider = DoubleCheck.provider(new SwitchingProvider(self, 80));
    this.channelApiServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 82));
    this.liveRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 81));
    this.emoticonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 83));
    this.providerJUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 84));
    this.translateApiServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 86));
    this.translationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 85));
    this.emoticonDownloadHandlerProvider = DoubleCheck.provider(new SwitchingProvider(self, 87));
    this.videoCompressorProvider = DoubleCheck.provider(new SwitchingProvider(self, 88));
    this.eventLoggerProvider = DoubleCheck.provider(new SwitchingProvider(self, 89));
    this.channelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 90));
    this.liveChatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 91));
    this.backgroundImageHandlerProvider = DoubleCheck.provider(new SwitchingProvider(self, 92));
    this.providerSUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 93));
    this.tokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 94));
    this.inAppWebRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 95));
    this.fanEmoticonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 96));
    this.providerWUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 97));
    this.socialLoginHandlerProvider = DoubleCheck.provider(new SwitchingProvider(self, 98));
    this.deviceInfoProviderProvider = DoubleCheck.provider(new SwitchingProvider(self, 99));
    this.appUpdateManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 100));
    this.favoriteStateHolderProvider = DoubleCheck.provider(new SwitchingProvider(self, 101));
    this.settingsLauncherProvider = DoubleCheck.provider(new SwitchingProvider(self, 102));
  }

  /** One FeatureComponent per activity's retained scope; it keeps no saved state handle. */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // The anonymous builder ignores the holder passed to savedStateHandleHolder and returns
    // itself. Calling that setter or not has no effect on build.
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public ActivityRetainedComponent build() {
        // Each build creates a new FeatureComponent with its own retained lifecycle. All of them
        // share this one AppComponent.
        return new FeatureComponent(AppComponent.this);
      }
    };
  }

  /**
   * A new data source on each call. Its database and DAOs come from cached providers, so every
   * ArtiDbDataSource built here shares the same database and DAO instances.
   */
  public final ArtiDbDataSource createArtiDbDataSource() {
    return new ArtiDbDataSource((ArtiAppDatabase) artiAppDatabase.get(), (ArtiMessageDao) artiMessageDao.get(), (ArtiChatRoomDao) artiChatRoomDao.get(), (TranslationDao) translationDao.get(), (ArtiEmoticonDao) artiEmoticonDao.get());
  }


  /** The splash screen's theme start-up step; a new one on each call. */
  public final InitAppThemeUseCase createInitAppThemeUseCase() {
    return new InitAppThemeUseCase();
  }

  /**
   * A new data source on each call, sharing the same cached fan database and DAOs as every other
   * FanDbDataSource built here.
   */
  public final FanDbDataSource createFanDbDataSource() {
    return new FanDbDataSource((FanAppDatabase) fanAppDatabase.get(), (ArtiThemeDao) artiThemeDao.get(), (MessageDao) messageDao.get(), (FanChatRoomDao) fanChatRoomDao.get(), (FanEmoticonDao) fanEmoticonDao.get());
  }

  /**
   * Fetches the three cached chat dependencies, then passes them in the order service, message
   * repository, room repository. That order differs from the order they are fetched in, so keep
   * the constructor's parameter order when editing.
   */
  public final FetchMessagesForSyncUseCase createChatUseCase() {
    ChatRoomRepository chatRoomRepository = (ChatRoomRepository) chatRoomRepositoryProvider.get();
    ChatService chatService = (ChatService) chatServiceProvider.get();
    ChatMessageRepository chatMessageRepository = (ChatMessageRepository) chatMessageRepositoryProvider.get();
    return new FetchMessagesForSyncUseCase(chatService, chatMessageRepository, chatRoomRepository);
  }

  /**
   * Returns a new AnalyticsTracker on each call, each wrapping the same cached object from
   * o2Provider.
   */
  public final AnalyticsTracker createSessionStore() {
    return new AnalyticsTracker((MixpanelAPI) o2Provider.get());
  }


  /**
   * Returns a new ClearThemeUseCase on each call. Every one shares the cached theme handler and
   * theme repository.
   */
  public final ClearThemeUseCase createApplyThemeUseCase() {
    return new ClearThemeUseCase((AppThemeHandler) appThemeHandlerProvider.get(), (AppThemeRepository) appThemeRepositoryProvider.get());
  }

  /** JPushMessageService's entry point: a new use case on each call, the shared repository and delegator. */
  @Override
  public CheckLoginUseCase checkLoginUseCase() {
    return new CheckLoginUseCase((AuthRepository) authRepositoryProvider.get());
  }

  @Override
  public RegisterPushTokenUseCase registerPushTokenUseCase() {
    // A new use case on each call. It shares the cached common and auth repositories, and the auth
    // repository is the same instance checkLoginUseCase uses.
    return new RegisterPushTokenUseCase((CommonRepository) commonRepositoryProvider.get(), (AuthRepository) authRepositoryProvider.get());
  }

  @Override
  public MqttPushRepository mqttPushRepository() {
    // The cached repository. PushServiceInjector wraps this same instance in both of its push use
    // cases.
    return (MqttPushRepository) mqttPushRepositoryProvider.get();
  }

  @Override
  public PushMessageDelegator pushMessageDelegator() {
    // The cached delegator. It is the same instance PushServiceInjector assigns to the service's
    // pushMessageHandler field.
    return (PushMessageDelegator) pushMessageDelegatorProvider.get();
  }
}
