package com.mimeza.fromm.fan;

import analytics.AnalyticsClient;
import analytics.AnalyticsTracker;

import appcontext.AppContextModule;

import app.chat.ChatMessageRepository;
import app.chat.ChatRoomRepository;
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
import com.mimeza.fromm.domain.fan.usecases.apptheme.ClearThemeUseCase;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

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

  public final Provider providerD;

  public final Provider providerE;

  public final Provider providerF;

  public final Provider providerG;

  public final Provider providerH;

  public final Provider providerI;

  public final Provider providerJ;

  public final Provider providerK;

  public final Provider providerL;

  public final Provider providerM;

  public final Provider providerN;

  public final Provider fanAppDatabase;

  public final Provider artiThemeDao;

  public final Provider messageDao;

  public final Provider fanChatRoomDao;

  public final Provider fanEmoticonDao;

  public final Provider providerT;

  public final Provider providerU;

  public final Provider providerV;

  public final Provider providerW;

  public final Provider providerX;

  public final Provider providerY;

  public final Provider providerZ;

  public final Provider providerAUpper;

  public final Provider providerBUpper;

  public final Provider artiAppDatabase;

  public final Provider artiMessageDao;

  public final Provider artiChatRoomDao;

  public final Provider translationDao;

  public final Provider artiEmoticonDao;

  public final Provider providerHUpper;

  public final Provider providerIUpper;

  public final Provider providerJUpper;

  public final Provider chatRepositoryA;

  public final Provider appThemeStore;

  public final Provider appThemeSettings;

  public final Provider providerNUpper;

  public final Provider providerOUpper;

  public final Provider providerPUpper;

  public final Provider providerQUpper;

  public final Provider providerRUpper;

  public final Provider chatRepositoryC;

  public final Provider providerTUpper;

  public final Provider o2Provider;

  public final Provider providerVUpper;

  public final Provider providerWUpper;

  public final Provider providerXUpper;

  public final Provider providerYUpper;

  public final Provider providerZUpper;

  public final Provider providerA0;

  public final Provider providerB0;

  public final Provider providerC0;

  public final Provider providerD0;

  public final Provider providerE0;

  public final Provider providerF0;

  public final Provider providerG0;

  public final Provider providerH0;

  public final Provider providerI0;

  public final Provider providerJ0;

  public final Provider providerK0;

  public final Provider providerL0;

  public final Provider providerM0;

  public final Provider providerN0;

  public final Provider providerO0;

  public final Provider providerP0;

  public final Provider providerQ0;

  public final Provider providerR0;

  public final Provider providerS0;

  public final Provider providerT0;

  public final Provider providerU0;

  public final Provider providerV0;

  public final Provider providerW0;

  public final Provider providerX0;

  public final Provider providerY0;

  public final Provider providerZ0;

  public final Provider providerAUpper0;

  public final Provider providerBUpper0;

  public final Provider providerCUpper0;

  public final Provider providerDUpper0;

  public final Provider providerEUpper0;

  public final Provider providerFUpper0;

  public final Provider providerGUpper0;

  public final Provider providerHUpper0;

  public final Provider providerIUpper0;

  public final Provider providerJUpper0;

  public final Provider providerKUpper0;

  public final Provider providerLUpper0;

  public final Provider providerMUpper0;

  public final Provider providerNUpper0;

  public final Provider providerOUpper0;

  public final Provider providerPUpper0;

  public final Provider providerQUpper0;

  public final Provider providerRUpper0;

  public final Provider providerSUpper0;

  public final Provider providerTUpper0;

  public final Provider providerUUpper0;

  public final Provider providerVUpper0;

  public final Provider providerWUpper0;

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
    this.providerD = DoubleCheck.provider(new SwitchingProvider(self, 0));
    this.providerE = DoubleCheck.provider(new SwitchingProvider(self, 2));
    this.providerF = DoubleCheck.provider(new SwitchingProvider(self, 3));
    this.providerG = DoubleCheck.provider(new SwitchingProvider(self, 1));
    this.providerH = DoubleCheck.provider(new SwitchingProvider(self, 5));
    this.providerI = DoubleCheck.provider(new SwitchingProvider(self, 6));
    this.providerJ = DoubleCheck.provider(new SwitchingProvider(self, 8));
    this.providerK = DoubleCheck.provider(new SwitchingProvider(self, 9));
    this.providerL = DoubleCheck.provider(new SwitchingProvider(self, 10));
    this.providerM = DoubleCheck.provider(new SwitchingProvider(self, 7));
    this.providerN = DoubleCheck.provider(new SwitchingProvider(self, 11));
    this.fanAppDatabase = DoubleCheck.provider(new SwitchingProvider(self, 12));
    this.artiThemeDao = DoubleCheck.provider(new SwitchingProvider(self, 13));
    this.messageDao = DoubleCheck.provider(new SwitchingProvider(self, 14));
    this.fanChatRoomDao = DoubleCheck.provider(new SwitchingProvider(self, 15));
    this.fanEmoticonDao = DoubleCheck.provider(new SwitchingProvider(self, 16));
    this.providerT = DoubleCheck.provider(new SwitchingProvider(self, 4));
    this.providerU = DoubleCheck.provider(new SwitchingProvider(self, 17));
    this.providerV = DoubleCheck.provider(new SwitchingProvider(self, 19));
    this.providerW = DoubleCheck.provider(new SwitchingProvider(self, 18));
    this.providerX = DoubleCheck.provider(new SwitchingProvider(self, 24));
    this.providerY = DoubleCheck.provider(new SwitchingProvider(self, 23));
    this.providerZ = DoubleCheck.provider(new SwitchingProvider(self, 26));
    this.providerAUpper = DoubleCheck.provider(new SwitchingProvider(self, 25));
    this.providerBUpper = DoubleCheck.provider(new SwitchingProvider(self, 22));
    this.artiAppDatabase = DoubleCheck.provider(new SwitchingProvider(self, 28));
    this.artiMessageDao = DoubleCheck.provider(new SwitchingProvider(self, 29));
    this.artiChatRoomDao = DoubleCheck.provider(new SwitchingProvider(self, 30));
    this.translationDao = DoubleCheck.provider(new SwitchingProvider(self, 31));
    this.artiEmoticonDao = DoubleCheck.provider(new SwitchingProvider(self, 32));
    this.providerHUpper = DoubleCheck.provider(new SwitchingProvider(self, 33));
    this.providerIUpper = DoubleCheck.provider(new SwitchingProvider(self, 27));
    this.providerJUpper = DoubleCheck.provider(new SwitchingProvider(self, 34));
    this.chatRepositoryA = DoubleCheck.provider(new SwitchingProvider(self, 21));
    this.appThemeStore = DoubleCheck.provider(new SwitchingProvider(self, 20));
    this.appThemeSettings = DoubleCheck.provider(new SwitchingProvider(self, 35));
    this.providerNUpper = DoubleCheck.provider(new SwitchingProvider(self, 39));
    this.providerOUpper = DoubleCheck.provider(new SwitchingProvider(self, 40));
    this.providerPUpper = DoubleCheck.provider(new SwitchingProvider(self, 41));
    this.providerQUpper = DoubleCheck.provider(new SwitchingProvider(self, 38));
    this.providerRUpper = DoubleCheck.provider(new SwitchingProvider(self, 37));
    this.chatRepositoryC = DoubleCheck.provider(new SwitchingProvider(self, 42));
    this.providerTUpper = DoubleCheck.provider(new SwitchingProvider(self, 36));
    this.o2Provider = DoubleCheck.provider(new SwitchingProvider(self, 43));
    this.providerVUpper = DoubleCheck.provider(new SwitchingProvider(self, 45));
    this.providerWUpper = DoubleCheck.provider(new SwitchingProvider(self, 47));
    this.providerXUpper = DoubleCheck.provider(new SwitchingProvider(self, 49));
    this.providerYUpper = DoubleCheck.provider(new SwitchingProvider(self, 48));
    this.providerZUpper = DoubleCheck.provider(new SwitchingProvider(self, 50));
    this.providerA0 = DoubleCheck.provider(new SwitchingProvider(self, 46));
    this.providerB0 = DoubleCheck.provider(new SwitchingProvider(self, 44));
    this.providerC0 = DoubleCheck.provider(new SwitchingProvider(self, 53));
    this.providerD0 = DoubleCheck.provider(new SwitchingProvider(self, 52));
    this.providerE0 = DoubleCheck.provider(new SwitchingProvider(self, 51));
    this.providerF0 = DoubleCheck.provider(new SwitchingProvider(self, 54));
    this.providerG0 = DoubleCheck.provider(new SwitchingProvider(self, 55));
    this.providerH0 = DoubleCheck.provider(new SwitchingProvider(self, 56));
    this.providerI0 = DoubleCheck.provider(new SwitchingProvider(self, 57));
    this.providerJ0 = DoubleCheck.provider(new SwitchingProvider(self, 58));
    this.providerK0 = DoubleCheck.provider(new SwitchingProvider(self, 59));
    this.providerL0 = DoubleCheck.provider(new SwitchingProvider(self, 60));
    this.providerM0 = DoubleCheck.provider(new SwitchingProvider(self, 61));
    this.providerN0 = DoubleCheck.provider(new SwitchingProvider(self, 62));
    this.providerO0 = DoubleCheck.provider(new SwitchingProvider(self, 63));
    this.providerP0 = DoubleCheck.provider(new SwitchingProvider(self, 64));
    this.providerQ0 = DoubleCheck.provider(new SwitchingProvider(self, 65));
    this.providerR0 = DoubleCheck.provider(new SwitchingProvider(self, 66));
    this.providerS0 = DoubleCheck.provider(new SwitchingProvider(self, 67));
    this.providerT0 = DoubleCheck.provider(new SwitchingProvider(self, 68));
    this.providerU0 = DoubleCheck.provider(new SwitchingProvider(self, 69));
    this.providerV0 = DoubleCheck.provider(new SwitchingProvider(self, 70));
    this.providerW0 = DoubleCheck.provider(new SwitchingProvider(self, 71));
    this.providerX0 = DoubleCheck.provider(new SwitchingProvider(self, 72));
    this.providerY0 = DoubleCheck.provider(new SwitchingProvider(self, 73));
    this.providerZ0 = DoubleCheck.provider(new SwitchingProvider(self, 74));
    this.providerAUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 75));
    this.providerBUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 76));
    this.providerCUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 77));
    this.providerDUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 78));
    this.providerEUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 79));
    this.providerFUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 80));
    this.providerGUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 82));
    this.providerHUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 81));
    this.providerIUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 83));
    this.providerJUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 84));
    this.providerKUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 86));
    this.providerLUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 85));
    this.providerMUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 87));
    this.providerNUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 88));
    this.providerOUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 89));
    this.providerPUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 90));
    this.providerQUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 91));
    this.providerRUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 92));
    this.providerSUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 93));
    this.providerTUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 94));
    this.providerUUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 95));
    this.providerVUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 96));
    this.providerWUpper0 = DoubleCheck.provider(new SwitchingProvider(self, 97));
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
