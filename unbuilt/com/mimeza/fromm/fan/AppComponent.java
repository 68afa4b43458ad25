package com.mimeza.fromm.fan;

import analytics.AnalyticsClient;
import analytics.AnalyticsTracker;

import appcontext.AppContextModule;

import app.chat.ChatMessageRepository;
import app.chat.ChatRoomRepository;
import app.chat.ChatService;

import cn.jiguang.ab.r_2;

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
import com.mimeza.fromm.domain.fan.usecases.apptheme.ClearThemeUseCase;

import inject.CachingProviders;
import inject.InstanceProvider;

import themeprefs.AppThemeSettings;

import themestore.AppThemeStore;

/**
 * The app-wide component. It keeps the two modules passed in and one provider field per
 * dependency, all created in the constructor.
 */
public final class AppComponent extends AbstractFanPushReceiver {
  public final AppContextModule appModule;

  /**
   * This initializer runs before the constructor body, so self is already non-null when it is
   * handed to every provider below. Moving the assignment after those calls would pass null
   * instead.
   */
  public final AppComponent self = this;

  public final InstanceProvider providerD;

  public final InstanceProvider providerE;

  public final InstanceProvider providerF;

  public final InstanceProvider providerG;

  public final InstanceProvider providerH;

  public final InstanceProvider providerI;

  public final InstanceProvider providerJ;

  public final InstanceProvider providerK;

  public final InstanceProvider providerL;

  public final InstanceProvider providerM;

  public final InstanceProvider providerN;

  public final InstanceProvider fanAppDatabase;

  public final InstanceProvider artiThemeDao;

  public final InstanceProvider messageDao;

  public final InstanceProvider fanChatRoomDao;

  public final InstanceProvider fanEmoticonDao;

  public final InstanceProvider providerT;

  public final InstanceProvider providerU;

  public final InstanceProvider providerV;

  public final InstanceProvider providerW;

  public final InstanceProvider providerX;

  public final InstanceProvider providerY;

  public final InstanceProvider providerZ;

  public final InstanceProvider providerAUpper;

  public final InstanceProvider providerBUpper;

  public final InstanceProvider artiAppDatabase;

  public final InstanceProvider artiMessageDao;

  public final InstanceProvider artiChatRoomDao;

  public final InstanceProvider translationDao;

  public final InstanceProvider artiEmoticonDao;

  public final InstanceProvider providerHUpper;

  public final InstanceProvider providerIUpper;

  public final InstanceProvider providerJUpper;

  public final InstanceProvider chatRepositoryA;

  public final InstanceProvider appThemeStore;

  public final InstanceProvider appThemeSettings;

  public final InstanceProvider providerNUpper;

  public final InstanceProvider providerOUpper;

  public final InstanceProvider providerPUpper;

  public final InstanceProvider providerQUpper;

  public final InstanceProvider providerRUpper;

  public final InstanceProvider chatRepositoryC;

  public final InstanceProvider providerTUpper;

  public final InstanceProvider o2Provider;

  public final InstanceProvider providerVUpper;

  public final InstanceProvider providerWUpper;

  public final InstanceProvider providerXUpper;

  public final InstanceProvider providerYUpper;

  public final InstanceProvider providerZUpper;

  public final InstanceProvider providerA0;

  public final InstanceProvider providerB0;

  public final InstanceProvider providerC0;

  public final InstanceProvider providerD0;

  public final InstanceProvider providerE0;

  public final InstanceProvider providerF0;

  public final InstanceProvider providerG0;

  public final InstanceProvider providerH0;

  public final InstanceProvider providerI0;

  public final InstanceProvider providerJ0;

  public final InstanceProvider providerK0;

  public final InstanceProvider providerL0;

  public final InstanceProvider providerM0;

  public final InstanceProvider providerN0;

  public final InstanceProvider providerO0;

  public final InstanceProvider providerP0;

  public final InstanceProvider providerQ0;

  public final InstanceProvider providerR0;

  public final InstanceProvider providerS0;

  public final InstanceProvider providerT0;

  public final InstanceProvider providerU0;

  public final InstanceProvider providerV0;

  public final InstanceProvider providerW0;

  public final InstanceProvider providerX0;

  public final InstanceProvider providerY0;

  public final InstanceProvider providerZ0;

  public final InstanceProvider providerAUpper0;

  public final InstanceProvider providerBUpper0;

  public final InstanceProvider providerCUpper0;

  public final InstanceProvider providerDUpper0;

  public final InstanceProvider providerEUpper0;

  public final InstanceProvider providerFUpper0;

  public final InstanceProvider providerGUpper0;

  public final InstanceProvider providerHUpper0;

  public final InstanceProvider providerIUpper0;

  public final InstanceProvider providerJUpper0;

  public final InstanceProvider providerKUpper0;

  public final InstanceProvider providerLUpper0;

  public final InstanceProvider providerMUpper0;

  public final InstanceProvider providerNUpper0;

  public final InstanceProvider providerOUpper0;

  public final InstanceProvider providerPUpper0;

  public final InstanceProvider providerQUpper0;

  public final InstanceProvider providerRUpper0;

  public final InstanceProvider providerSUpper0;

  public final InstanceProvider providerTUpper0;

  public final InstanceProvider providerUUpper0;

  public final InstanceProvider providerVUpper0;

  public final InstanceProvider providerWUpper0;

  public final FirebaseModule firebaseModule;

  /**
   * Each provider receives this component and an integer id. The ids run from 0 to 97 with each
   * used exactly once, but fields are not assigned in id order: providerD gets 0, providerG gets 1
   * and providerE gets 2. When moving or adding a line, keep each id with its field and never
   * reuse an id.
   */
  public AppComponent(AppContextModule appModule, FirebaseModule firebaseModule) {
    this.appModule = appModule;
    this.firebaseModule = firebaseModule;
    this.providerD = r_2.c(self, 0);
    this.providerE = r_2.c(self, 2);
    this.providerF = r_2.c(self, 3);
    this.providerG = r_2.c(self, 1);
    this.providerH = r_2.c(self, 5);
    this.providerI = r_2.c(self, 6);
    this.providerJ = r_2.c(self, 8);
    this.providerK = r_2.c(self, 9);
    this.providerL = r_2.c(self, 10);
    this.providerM = r_2.c(self, 7);
    this.providerN = r_2.c(self, 11);
    this.fanAppDatabase = r_2.c(self, 12);
    this.artiThemeDao = r_2.c(self, 13);
    this.messageDao = r_2.c(self, 14);
    this.fanChatRoomDao = r_2.c(self, 15);
    this.fanEmoticonDao = r_2.c(self, 16);
    // Some ids are built through CachingProviders.cached around a SwitchingProvider, others
    // through r_2.c. This pairing belongs to the id, so keep it when a line moves.
    this.providerT = CachingProviders.cached(new SwitchingProvider(self, 4));
    this.providerU = CachingProviders.cached(new SwitchingProvider(self, 17));
    this.providerV = r_2.c(self, 19);
    this.providerW = CachingProviders.cached(new SwitchingProvider(self, 18));
    this.providerX = r_2.c(self, 24);
    this.providerY = CachingProviders.cached(new SwitchingProvider(self, 23));
    this.providerZ = CachingProviders.cached(new SwitchingProvider(self, 26));
    this.providerAUpper = r_2.c(self, 25);
    this.providerBUpper = CachingProviders.cached(new SwitchingProvider(self, 22));
    this.artiAppDatabase = r_2.c(self, 28);
    this.artiMessageDao = r_2.c(self, 29);
    this.artiChatRoomDao = r_2.c(self, 30);
    this.translationDao = r_2.c(self, 31);
    this.artiEmoticonDao = r_2.c(self, 32);
    this.providerHUpper = r_2.c(self, 33);
    this.providerIUpper = CachingProviders.cached(new SwitchingProvider(self, 27));
    this.providerJUpper = r_2.c(self, 34);
    this.chatRepositoryA = CachingProviders.cached(new SwitchingProvider(self, 21));
    this.appThemeStore = CachingProviders.cached(new SwitchingProvider(self, 20));
    this.appThemeSettings = CachingProviders.cached(new SwitchingProvider(self, 35));
    this.providerNUpper = r_2.c(self, 39);
    this.providerOUpper = r_2.c(self, 40);
    this.providerPUpper = r_2.c(self, 41);
    this.providerQUpper = r_2.c(self, 38);
    this.providerRUpper = CachingProviders.cached(new SwitchingProvider(self, 37));
    this.chatRepositoryC = CachingProviders.cached(new SwitchingProvider(self, 42));
    this.providerTUpper = CachingProviders.cached(new SwitchingProvider(self, 36));
    this.o2Provider = r_2.c(self, 43);
    this.providerVUpper = r_2.c(self, 45);
    this.providerWUpper = r_2.c(self, 47);
    this.providerXUpper = r_2.c(self, 49);
    this.providerYUpper = r_2.c(self, 48);
    this.providerZUpper = r_2.c(self, 50);
    this.providerA0 = r_2.c(self, 46);
    this.providerB0 = r_2.c(self, 44);
    this.providerC0 = r_2.c(self, 53);
    this.providerD0 = CachingProviders.cached(new SwitchingProvider(self, 52));
    this.providerE0 = CachingProviders.cached(new SwitchingProvider(self, 51));
    this.providerF0 = r_2.c(self, 54);
    this.providerG0 = r_2.c(self, 55);
    this.providerH0 = r_2.c(self, 56);
    this.providerI0 = r_2.c(self, 57);
    this.providerJ0 = r_2.c(self, 58);
    this.providerK0 = r_2.c(self, 59);
    this.providerL0 = r_2.c(self, 60);
    this.providerM0 = CachingProviders.cached(new SwitchingProvider(self, 61));
    this.providerN0 = CachingProviders.cached(new SwitchingProvider(self, 62));
    this.providerO0 = CachingProviders.cached(new SwitchingProvider(self, 63));
    this.providerP0 = r_2.c(self, 64);
    this.providerQ0 = CachingProviders.cached(new SwitchingProvider(self, 65));
    this.providerR0 = CachingProviders.cached(new SwitchingProvider(self, 66));
    this.providerS0 = CachingProviders.cached(new SwitchingProvider(self, 67));
    this.providerT0 = CachingProviders.cached(new SwitchingProvider(self, 68));
    this.providerU0 = CachingProviders.cached(new SwitchingProvider(self, 69));
    this.providerV0 = CachingProviders.cached(new SwitchingProvider(self, 70));
    this.providerW0 = r_2.c(self, 71);
    this.providerX0 = r_2.c(self, 72);
    this.providerY0 = r_2.c(self, 73);
    this.providerZ0 = r_2.c(self, 74);
    this.providerAUpper0 = r_2.c(self, 75);
    this.providerBUpper0 = r_2.c(self, 76);
    this.providerCUpper0 = r_2.c(self, 77);
    this.providerDUpper0 = r_2.c(self, 78);
    this.providerEUpper0 = r_2.c(self, 79);
    this.providerFUpper0 = CachingProviders.cached(new SwitchingProvider(self, 80));
    this.providerGUpper0 = r_2.c(self, 82);
    this.providerHUpper0 = CachingProviders.cached(new SwitchingProvider(self, 81));
    this.providerIUpper0 = CachingProviders.cached(new SwitchingProvider(self, 83));
    this.providerJUpper0 = CachingProviders.cached(new SwitchingProvider(self, 84));
    this.providerKUpper0 = r_2.c(self, 86);
    this.providerLUpper0 = CachingProviders.cached(new SwitchingProvider(self, 85));
    this.providerMUpper0 = CachingProviders.cached(new SwitchingProvider(self, 87));
    this.providerNUpper0 = r_2.c(self, 88);
    this.providerOUpper0 = r_2.c(self, 89);
    this.providerPUpper0 = CachingProviders.cached(new SwitchingProvider(self, 90));
    this.providerQUpper0 = CachingProviders.cached(new SwitchingProvider(self, 91));
    this.providerRUpper0 = CachingProviders.cached(new SwitchingProvider(self, 92));
    this.providerSUpper0 = CachingProviders.cached(new SwitchingProvider(self, 93));
    this.providerTUpper0 = CachingProviders.cached(new SwitchingProvider(self, 94));
    this.providerUUpper0 = CachingProviders.cached(new SwitchingProvider(self, 95));
    this.providerVUpper0 = CachingProviders.cached(new SwitchingProvider(self, 96));
    this.providerWUpper0 = r_2.c(self, 97);
  }

  /**
   * A new data source is built on every call. Whether the database and DAOs are shared depends on
   * how their providers were created above.
   */
  public final ArtiDbDataSource createArtiDbDataSource() {
    // These casts are checked only at run time. A field wired to the wrong id throws
    // ClassCastException here.
    return new ArtiDbDataSource((ArtiAppDatabase) artiAppDatabase.get(), (ArtiMessageDao) artiMessageDao.get(), (ArtiChatRoomDao) artiChatRoomDao.get(), (TranslationDao) translationDao.get(), (ArtiEmoticonDao) artiEmoticonDao.get());
  }

  /**
   * Builds a new ClearThemeUseCase on each call from the theme store (id 20) and theme settings
   * (id 35) providers.
   */
  public final ClearThemeUseCase createApplyThemeUseCase() {
    return new ClearThemeUseCase((AppThemeStore) appThemeStore.get(), (AppThemeSettings) appThemeSettings.get());
  }

  public final FanDbDataSource createFanDbDataSource() {
    return new FanDbDataSource((FanAppDatabase) fanAppDatabase.get(), (ArtiThemeDao) artiThemeDao.get(), (MessageDao) messageDao.get(), (FanChatRoomDao) fanChatRoomDao.get(), (FanEmoticonDao) fanEmoticonDao.get());
  }

  /**
   * Values are fetched in room, service, message order but passed as message, room, service. Only
   * the constructor's parameter order has to match.
   */
  public final FetchMessagesForSyncUseCase createChatUseCase() {
    ChatRoomRepository chatRoomRepository = (ChatRoomRepository) chatRepositoryC.get();
    // providerRUpper is the id 37 provider. Its value must be a ChatService, or this cast throws.
    ChatService chatService = (ChatService) providerRUpper.get();
    ChatMessageRepository chatMessageRepository = (ChatMessageRepository) chatRepositoryA.get();
    return new FetchMessagesForSyncUseCase(chatMessageRepository, chatRoomRepository, chatService);
  }

  /**
   * A new tracker is created on every call around the client that o2Provider (id 43) supplies.
   */
  public final AnalyticsTracker createSessionStore() {
    return new AnalyticsTracker((AnalyticsClient) o2Provider.get());
  }
}
