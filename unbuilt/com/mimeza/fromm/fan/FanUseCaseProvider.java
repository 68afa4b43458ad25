package com.mimeza.fromm.fan;

import androidx.core.view.D_2;

import billing.InAppBillingHandler;
import app.chat.ChatMessageRepository;
import app.chat.ChatRoomRepository;
import app.chat.ChatService;
import app.chat.EmoticonRepository;
import app.chat.TranslationRepository;
import config.RegionConfigProvider;
import config.ThemeConfigStore;
import dagger.hilt.internal.GeneratedComponent;
import app.errors.ErrorLogger;
import lazy.LazyProvider;
import lazy.SingletonLazy;
import live.LiveRepository;
import repository.AppThemeRepository;
import repository.ArtiRepository;
import repository.AuthRepository;
import repository.ChannelRepository;
import repository.CommonRepository;
import repository.FanRepository;
import repository.MqttPushRepository;
import repository.SubscriptionRepository;
import session.SessionManager;
import viewmodel.ViewModelFactory;

import com.mimeza.fromm.data.repositories.fan.ChatRepositoryImpl;
import com.mimeza.fromm.domain.chat.usecases.CancelDownloadEmoticonUseCase;
import com.mimeza.fromm.domain.chat.usecases.ChatRoomEmoticonUseCase;
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonUseCase;
import com.mimeza.fromm.domain.chat.usecases.EnterChatRoomUseCase;
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase;
import com.mimeza.fromm.domain.chat.usecases.GetLiveReplyMessagesUseCase;
import com.mimeza.fromm.domain.chat.usecases.LoadChatAudioSliderUseCase;
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase;
import com.mimeza.fromm.domain.chat.usecases.TranslateMentionMessageUseCase;
import com.mimeza.fromm.domain.chat.usecases.TranslateMessageUseCase;
import com.mimeza.fromm.domain.chat.usecases.TranslateSendingMentionMessageUseCase;
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomDetailUseCase;
import com.mimeza.fromm.domain.fan.usecases.apptheme.ApplyArtiThemeUseCase;
import com.mimeza.fromm.domain.fan.usecases.apptheme.DownloadArtiThemeUseCase;
import com.mimeza.fromm.domain.fan.usecases.apptheme.LoadArtiThemeSceneUseCase;
import com.mimeza.fromm.domain.fan.usecases.arti.ActivateAutoRenewalUseCase;
import com.mimeza.fromm.domain.fan.usecases.arti.AddFavoriteArtiUseCase;
import com.mimeza.fromm.domain.fan.usecases.arti.AddNormalFriendUseCase;
import com.mimeza.fromm.domain.fan.usecases.arti.CheckAutoRenewalUseCase;
import com.mimeza.fromm.domain.fan.usecases.arti.GoodbyeBestFriendUseCase;
import com.mimeza.fromm.domain.fan.usecases.arti.GoodbyeNormalFriendUseCase;
import com.mimeza.fromm.domain.fan.usecases.arti.LoadArtiProfileUseCase;
import com.mimeza.fromm.domain.fan.usecases.arti.RemoveFavoriteArtiUseCase;
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataWhenAuthorizedUseCase;
import com.mimeza.fromm.domain.fan.usecases.common.ChangeAlarmPreviewedUseCase;
import com.mimeza.fromm.domain.live.usecases.CheckCreateLiveRoomUseCase;
import com.mimeza.fromm.domain.live.usecases.CheckJoinLiveRoomUseCase;
import com.mimeza.fromm.domain.live.usecases.GetVideoSettingUseCase;
import com.mimeza.fromm.domain.live.usecases.SaveVideoQualityOnboardingShownUseCase;
import com.mimeza.fromm.feature.chat.handler.EmoticonDownloadHandler;
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl;
import com.mimeza.fromm.fan.handler.AppContextHandler;
import com.mimeza.fromm.fan.handler.ContextHolder;
import com.mimeza.fromm.fan.handler.HandlerFactory;
import com.mimeza.fromm.fan.handler.JPushHandler;
import com.mimeza.fromm.fan.handler.MqttServiceController;

/**
 * Builds the fan-side use cases. Every use case method returns a new instance on each call, filled
 * from the providers held by appComponent. Each get() result is cast, so a provider that yields
 * another type fails with a ClassCastException only when that method runs, not at compile time.
 */
public final class FanUseCaseProvider implements ViewModelFactory, GeneratedComponent {
    public final AppComponent appComponent;
    public final IndexedProvider indexedProvider0;
    public final IndexedProvider indexedProvider1;
    public final IndexedProvider indexedProvider2;
    public final IndexedProvider indexedProvider3;
    public final IndexedProvider indexedProvider4;
    public final IndexedProvider indexedProvider5;
    public final IndexedProvider indexedProvider6;
    public final LazyProvider mediaProxyManagerProvider;
    public final IndexedProvider indexedProvider7;
    public final IndexedProvider indexedProvider9;
    public final IndexedProvider indexedProvider10;
    public final IndexedProvider indexedProvider11;
    public final IndexedProvider indexedProvider12;
    public final IndexedProvider indexedProvider13;
    public final IndexedProvider indexedProvider14;
    public final IndexedProvider indexedProvider15;
    public final IndexedProvider indexedProvider16;
    public final IndexedProvider indexedProvider17;
    public final IndexedProvider indexedProvider18;
    public final IndexedProvider indexedProvider19;
    public final IndexedProvider indexedProvider20;
    public final IndexedProvider indexedProvider21;
    public final IndexedProvider indexedProvider22;
    public final IndexedProvider indexedProvider23;
    public final IndexedProvider indexedProvider24;
    public final IndexedProvider indexedProvider25;
    public final IndexedProvider indexedProvider26;
    public final IndexedProvider indexedProvider27;
    public final IndexedProvider indexedProvider28;
    public final IndexedProvider indexedProvider29;
    public final IndexedProvider indexedProvider30;
    public final IndexedProvider indexedProvider31;
    public final IndexedProvider indexedProvider32;
    public final LazyProvider cachedProvider34;
    public final IndexedProvider indexedProvider33;
    public final IndexedProvider indexedProvider35;
    public final IndexedProvider indexedProvider36;
    public final IndexedProvider indexedProvider37;
    public final IndexedProvider indexedProvider38;
    public final IndexedProvider indexedProvider39;
    public final IndexedProvider indexedProvider40;
    public final IndexedProvider indexedProvider41;
    public final IndexedProvider indexedProvider42;
    public final IndexedProvider indexedProvider43;
    public final IndexedProvider indexedProvider44;
    public final IndexedProvider indexedProvider45;
    public final IndexedProvider indexedProvider46;
    public final IndexedProvider indexedProvider47;
    public final IndexedProvider indexedProvider48;
    public final IndexedProvider indexedProvider49;
    public final IndexedProvider indexedProvider50;
    public final IndexedProvider indexedProvider51;
    public final IndexedProvider indexedProvider52;
    public final IndexedProvider indexedProvider53;
    public final IndexedProvider indexedProvider54;
    public final IndexedProvider indexedProvider55;
    public final IndexedProvider indexedProvider56;
    public final IndexedProvider indexedProvider57;
    public final IndexedProvider indexedProvider58;
    public final IndexedProvider indexedProvider59;
    public final IndexedProvider indexedProvider60;
    public final IndexedProvider indexedProvider61;
    public final IndexedProvider indexedProvider62;
    public final IndexedProvider indexedProvider63;
    public final IndexedProvider indexedProvider64;
    public final IndexedProvider indexedProvider65;
    public final IndexedProvider indexedProvider66;
    public final IndexedProvider indexedProvider67;
    public final IndexedProvider indexedProvider68;
    public final IndexedProvider indexedProvider69;
    public final IndexedProvider indexedProvider70;

    /**
     * The featureComponent argument is accepted but never stored or read here; only appComponent
     * and this object feed the providers.
     */
    public FanUseCaseProvider(AppComponent appComponent, FeatureComponent featureComponent) {
        // This sentinel marks a SingletonLazy that has not produced its value yet. Both cached
        // wrappers below start in that state.
        Object uninitialized = SingletonLazy.UNINITIALIZED;
        // appComponent is set before any IndexedProvider is built. Each provider receives this
        // while the constructor is still running, so nothing may ask a provider for a value until
        // construction ends. Fields assigned later would still be null at that point.
        this.appComponent = appComponent;
        // Each field name follows the index passed in, and that index selects what the provider
        // yields. Renumbering a field without changing its index, or the other way round, silently
        // swaps what the field produces.
        indexedProvider0 = new IndexedProvider(appComponent, this, 0);
        indexedProvider1 = new IndexedProvider(appComponent, this, 1);
        indexedProvider2 = new IndexedProvider(appComponent, this, 2);
        indexedProvider3 = new IndexedProvider(appComponent, this, 3);
        indexedProvider4 = new IndexedProvider(appComponent, this, 4);
        indexedProvider5 = new IndexedProvider(appComponent, this, 5);
        indexedProvider6 = new IndexedProvider(appComponent, this, 6);
        // Providers 8 and 34 are wrapped so their instance is created once and then reused
        IndexedProvider provider8 = new IndexedProvider(appComponent, this, 8);
        // The wrapper's fields are set directly. The instance holds the sentinel until the first
        // get(), and delegate is the provider that creates the value on that first request.
        SingletonLazy cachedMediaProxyManager = new SingletonLazy();
        cachedMediaProxyManager.instance = uninitialized;
        cachedMediaProxyManager.delegate = provider8;
        // mediaProxyModeUseCase reads this cached wrapper, so every use case it builds shares one
        // MediaProxyManager for the life of this object.
        mediaProxyManagerProvider = cachedMediaProxyManager;
        // Index 8 has no plain field of its own and is reachable only through the cached wrapper
        // above. The numbering resumes at 7 here.
        indexedProvider7 = new IndexedProvider(appComponent, this, 7);
        indexedProvider9 = new IndexedProvider(appComponent, this, 9);
        indexedProvider10 = new IndexedProvider(appComponent, this, 10);
        indexedProvider11 = new IndexedProvider(appComponent, this, 11);
        indexedProvider12 = new IndexedProvider(appComponent, this, 12);
        indexedProvider13 = new IndexedProvider(appComponent, this, 13);
        indexedProvider14 = new IndexedProvider(appComponent, this, 14);
        indexedProvider15 = new IndexedProvider(appComponent, this, 15);
        indexedProvider16 = new IndexedProvider(appComponent, this, 16);
        indexedProvider17 = new IndexedProvider(appComponent, this, 17);
        indexedProvider18 = new IndexedProvider(appComponent, this, 18);
        indexedProvider19 = new IndexedProvider(appComponent, this, 19);
        indexedProvider20 = new IndexedProvider(appComponent, this, 20);
        indexedProvider21 = new IndexedProvider(appComponent, this, 21);
        indexedProvider22 = new IndexedProvider(appComponent, this, 22);
        indexedProvider23 = new IndexedProvider(appComponent, this, 23);
        indexedProvider24 = new IndexedProvider(appComponent, this, 24);
        indexedProvider25 = new IndexedProvider(appComponent, this, 25);
        indexedProvider26 = new IndexedProvider(appComponent, this, 26);
        indexedProvider27 = new IndexedProvider(appComponent, this, 27);
        indexedProvider28 = new IndexedProvider(appComponent, this, 28);
        indexedProvider29 = new IndexedProvider(appComponent, this, 29);
        indexedProvider30 = new IndexedProvider(appComponent, this, 30);
        indexedProvider31 = new IndexedProvider(appComponent, this, 31);
        indexedProvider32 = new IndexedProvider(appComponent, this, 32);
        // Index 34 is likewise kept only behind a cached wrapper. No plain field exists for it,
        // and indexedProvider33 is created right after.
        IndexedProvider provider34 = new IndexedProvider(appComponent, this, 34);
        SingletonLazy cached34 = new SingletonLazy();
        cached34.instance = uninitialized;
        cached34.delegate = provider34;
        cachedProvider34 = cached34;
        indexedProvider33 = new IndexedProvider(appComponent, this, 33);
        indexedProvider35 = new IndexedProvider(appComponent, this, 35);
        indexedProvider36 = new IndexedProvider(appComponent, this, 36);
        indexedProvider37 = new IndexedProvider(appComponent, this, 37);
        indexedProvider38 = new IndexedProvider(appComponent, this, 38);
        indexedProvider39 = new IndexedProvider(appComponent, this, 39);
        indexedProvider40 = new IndexedProvider(appComponent, this, 40);
        indexedProvider41 = new IndexedProvider(appComponent, this, 41);
        indexedProvider42 = new IndexedProvider(appComponent, this, 42);
        indexedProvider43 = new IndexedProvider(appComponent, this, 43);
        indexedProvider44 = new IndexedProvider(appComponent, this, 44);
        indexedProvider45 = new IndexedProvider(appComponent, this, 45);
        indexedProvider46 = new IndexedProvider(appComponent, this, 46);
        indexedProvider47 = new IndexedProvider(appComponent, this, 47);
        indexedProvider48 = new IndexedProvider(appComponent, this, 48);
        indexedProvider49 = new IndexedProvider(appComponent, this, 49);
        indexedProvider50 = new IndexedProvider(appComponent, this, 50);
        indexedProvider51 = new IndexedProvider(appComponent, this, 51);
        indexedProvider52 = new IndexedProvider(appComponent, this, 52);
        indexedProvider53 = new IndexedProvider(appComponent, this, 53);
        indexedProvider54 = new IndexedProvider(appComponent, this, 54);
        indexedProvider55 = new IndexedProvider(appComponent, this, 55);
        indexedProvider56 = new IndexedProvider(appComponent, this, 56);
        indexedProvider57 = new IndexedProvider(appComponent, this, 57);
        indexedProvider58 = new IndexedProvider(appComponent, this, 58);
        indexedProvider59 = new IndexedProvider(appComponent, this, 59);
        indexedProvider60 = new IndexedProvider(appComponent, this, 60);
        indexedProvider61 = new IndexedProvider(appComponent, this, 61);
        indexedProvider62 = new IndexedProvider(appComponent, this, 62);
        indexedProvider63 = new IndexedProvider(appComponent, this, 63);
        indexedProvider64 = new IndexedProvider(appComponent, this, 64);
        indexedProvider65 = new IndexedProvider(appComponent, this, 65);
        indexedProvider66 = new IndexedProvider(appComponent, this, 66);
        indexedProvider67 = new IndexedProvider(appComponent, this, 67);
        indexedProvider68 = new IndexedProvider(appComponent, this, 68);
        indexedProvider69 = new IndexedProvider(appComponent, this, 69);
        indexedProvider70 = new IndexedProvider(appComponent, this, 70);
    }

    /**
     * The local is assigned inside the first argument. Java evaluates arguments left to right, so
     * later arguments read the already-set local. If another argument is moved ahead of it, the
     * code no longer compiles, because the local would be read before it is definitely assigned.
     */
    public final TranslateMentionMessageUseCase translateMentionMessageUseCase() {
        AppComponent appComponent;
        return new TranslateMentionMessageUseCase(
                (TranslationRepository) (appComponent = this.appComponent).translationRepositoryProvider.get(),
                (ChatRoomRepository) appComponent.chatRoomRepositoryProvider.get(),
                (ChatService) appComponent.chatServiceProvider.get());
    }

    /**
     * Same left-to-right pattern as above, with the assignment kept in the first argument.
     */
    public final TranslateMessageUseCase translateMessageUseCase() {
        AppComponent appComponent;
        return new TranslateMessageUseCase(
                (TranslationRepository) (appComponent = this.appComponent).translationRepositoryProvider.get(),
                (ChatRoomRepository) appComponent.chatRoomRepositoryProvider.get());
    }

    public final TranslateSendingMentionMessageUseCase translateSendingMentionMessageUseCase() {
        return new TranslateSendingMentionMessageUseCase(
                (TranslationRepository) appComponent.translationRepositoryProvider.get());
    }

    public final UpdateChatRoomDetailUseCase updateChatRoomDetailUseCase() {
        return new UpdateChatRoomDetailUseCase((ChatService) appComponent.chatServiceProvider.get());
    }

    public final ActivateAutoRenewalUseCase activateAutoRenewalUseCase() {
        return new ActivateAutoRenewalUseCase((ArtiRepository) appComponent.artiRepositoryProvider.get());
    }

    public final AddFavoriteArtiUseCase addFavoriteArtiUseCase() {
        AppComponent appComponent;
        return new AddFavoriteArtiUseCase(
                (ArtiRepository) (appComponent = this.appComponent).artiRepositoryProvider.get(),
                (InAppBillingHandler) appComponent.inAppBillingHandlerProvider.get());
    }

    /**
     * ChatHandlerImpl is cast to the concrete class, not an interface. The chat handler provider
     * must therefore yield exactly that type or a subclass.
     */
    public final AddNormalFriendUseCase addNormalFriendUseCase() {
        AppComponent appComponent;
        return new AddNormalFriendUseCase(
                (ArtiRepository) (appComponent = this.appComponent).artiRepositoryProvider.get(),
                (ChatHandlerImpl) appComponent.chatHandlerProvider.get(),
                (InAppBillingHandler) appComponent.inAppBillingHandlerProvider.get());
    }

    public final ApplyArtiThemeUseCase applyArtiThemeUseCase() {
        AppComponent appComponent;
        return new ApplyArtiThemeUseCase(
                (ThemeConfigStore) (appComponent = this.appComponent).themeConfigStoreProvider.get(),
                (AppThemeRepository) appComponent.appThemeRepositoryProvider.get());
    }

    /**
     * Builds a new instance on every call from the ThemeConfigStore. Nothing is cached here.
     */
    public final D_2 themeHelper() {
        return new D_2((ThemeConfigStore) appComponent.themeConfigStoreProvider.get());
    }

    public final CancelDownloadEmoticonUseCase cancelDownloadEmoticonUseCase() {
        return new CancelDownloadEmoticonUseCase(
                (EmoticonDownloadHandler) appComponent.emoticonDownloadHandlerProvider.get());
    }

    public final ChangeAlarmPreviewedUseCase changeAlarmPreviewedUseCase() {
        return new ChangeAlarmPreviewedUseCase((CommonRepository) appComponent.commonRepositoryProvider.get());
    }

    public final CheckAutoRenewalUseCase checkAutoRenewalUseCase() {
        return new CheckAutoRenewalUseCase((ArtiRepository) appComponent.artiRepositoryProvider.get());
    }

    public final CheckCreateLiveRoomUseCase checkCreateLiveRoomUseCase() {
        return new CheckCreateLiveRoomUseCase((LiveRepository) appComponent.liveRepositoryProvider.get());
    }

    public final CheckJoinLiveRoomUseCase checkJoinLiveRoomUseCase() {
        return new CheckJoinLiveRoomUseCase((LiveRepository) appComponent.liveRepositoryProvider.get());
    }

    /**
     * Dependencies are fetched with the theme repository first but passed with the config store
     * first. Fetch order and constructor parameter order are independent, so swapping the two
     * get() lines changes only which provider is asked first.
     */
    public final DownloadArtiThemeUseCase downloadArtiThemeUseCase() {
        AppComponent appComponent = this.appComponent;
        AppThemeRepository appThemeRepository = (AppThemeRepository) appComponent.appThemeRepositoryProvider.get();
        ThemeConfigStore themeConfigStore = (ThemeConfigStore) appComponent.themeConfigStoreProvider.get();
        return new DownloadArtiThemeUseCase(themeConfigStore, appThemeRepository);
    }

    public final DownloadEmoticonUseCase downloadEmoticonUseCase() {
        AppComponent appComponent;
        return new DownloadEmoticonUseCase(
                (EmoticonDownloadHandler) (appComponent = this.appComponent).emoticonDownloadHandlerProvider.get(),
                (EmoticonRepository) appComponent.emoticonRepositoryProvider.get());
    }

    public final EnterChatRoomUseCase enterChatRoomUseCase() {
        AppComponent appComponent;
        return new EnterChatRoomUseCase(
                (ChatService) (appComponent = this.appComponent).chatServiceProvider.get(),
                (ChatRoomRepository) appComponent.chatRoomRepositoryProvider.get(),
                (ChatMessageRepository) appComponent.chatMessageRepositoryProvider.get(),
                (ErrorLogger) appComponent.errorLoggerProvider.get(),
                (SessionManager) appComponent.sessionManagerProvider.get());
    }

    public final GetChatRoomDetailUseCase getChatRoomDetailUseCase() {
        return new GetChatRoomDetailUseCase((ChatService) appComponent.chatServiceProvider.get());
    }

    public final GetLiveReplyMessagesUseCase getLiveReplyMessagesUseCase() {
        AppComponent appComponent;
        return new GetLiveReplyMessagesUseCase(
                (ChatService) (appComponent = this.appComponent).chatServiceProvider.get(),
                (EmoticonRepository) appComponent.emoticonRepositoryProvider.get());
    }

    public final LoadChatAudioSliderUseCase loadChatAudioSliderUseCase() {
        return new LoadChatAudioSliderUseCase((ChatRoomRepository) appComponent.chatRoomRepositoryProvider.get());
    }

    /**
     * The 3 is a fixed constructor argument and does not come from appComponent. Every instance
     * built here receives the same value.
     */
    public final ChatRoomEmoticonUseCase chatRoomEmoticonUseCase() {
        return new ChatRoomEmoticonUseCase((ChatService) appComponent.chatServiceProvider.get(), 3);
    }

    public final GetVideoSettingUseCase getVideoSettingUseCase() {
        return new GetVideoSettingUseCase((LiveRepository) appComponent.liveRepositoryProvider.get());
    }

    public final GoodbyeBestFriendUseCase goodbyeBestFriendUseCase() {
        AppComponent appComponent;
        return new GoodbyeBestFriendUseCase(
                (ArtiRepository) (appComponent = this.appComponent).artiRepositoryProvider.get(),
                (ChatHandlerImpl) appComponent.chatHandlerProvider.get());
    }

    public final GoodbyeNormalFriendUseCase goodbyeNormalFriendUseCase() {
        AppComponent appComponent;
        return new GoodbyeNormalFriendUseCase(
                (ArtiRepository) (appComponent = this.appComponent).artiRepositoryProvider.get(),
                (ChatHandlerImpl) appComponent.chatHandlerProvider.get(),
                (InAppBillingHandler) appComponent.inAppBillingHandlerProvider.get());
    }

    public final LoadArtiProfileUseCase loadArtiProfileUseCase() {
        AppComponent appComponent;
        return new LoadArtiProfileUseCase(
                (ArtiRepository) (appComponent = this.appComponent).artiRepositoryProvider.get(),
                (FanRepository) appComponent.fanRepositoryProvider.get(),
                (CommonRepository) appComponent.commonRepositoryProvider.get(),
                (SubscriptionRepository) appComponent.subscriptionRepositoryProvider.get(),
                (AppThemeRepository) appComponent.appThemeRepositoryProvider.get(),
                (ChannelRepository) appComponent.channelRepositoryProvider.get());
    }

    public final LoadArtiThemeSceneUseCase loadArtiThemeSceneUseCase() {
        AppComponent appComponent;
        return new LoadArtiThemeSceneUseCase(
                (AppThemeRepository) (appComponent = this.appComponent).appThemeRepositoryProvider.get(),
                (ArtiRepository) appComponent.artiRepositoryProvider.get(),
                (SubscriptionRepository) appComponent.subscriptionRepositoryProvider.get());
    }

    /**
     * The manager comes from this object's cached wrapper, not from appComponent. Repeated calls
     * return use cases that share one manager but get separately fetched ChatService values.
     */
    public final MediaProxyModeUseCase mediaProxyModeUseCase() {
        return new MediaProxyModeUseCase((MediaProxyManager) mediaProxyManagerProvider.get(),
                (ChatService) appComponent.chatServiceProvider.get());
    }

    /**
     * Arguments are positional and must match the constructor's order exactly. Several share broad
     * roles, so a swap between two of the same type would compile silently.
     */
    public final PreLoadDataWhenAuthorizedUseCase preLoadDataWhenAuthorizedUseCase() {
        AppComponent appComponent;
        return new PreLoadDataWhenAuthorizedUseCase(
                (AuthRepository) (appComponent = this.appComponent).authRepositoryProvider.get(),
                (CommonRepository) appComponent.commonRepositoryProvider.get(),
                (ArtiRepository) appComponent.artiRepositoryProvider.get(),
                (SubscriptionRepository) appComponent.subscriptionRepositoryProvider.get(),
                (MqttPushRepository) appComponent.mqttPushRepositoryProvider.get(),
                (ChatRepositoryImpl) appComponent.chatRepositoryProvider.get(),
                (ChatHandlerImpl) appComponent.chatHandlerProvider.get(), appComponent.preLoadDependency(),
                (InAppBillingHandler) appComponent.inAppBillingHandlerProvider.get(),
                (RegionConfigProvider) appComponent.regionConfigProviderProvider.get(),
                (ContextHolder) appComponent.contextHolderProvider.get(),
                (HandlerFactory) appComponent.handlerFactoryProvider.get(),
                (AppContextHandler) appComponent.appContextHandlerProvider.get(),
                (MqttServiceController) appComponent.mqttServiceControllerProvider.get(),
                (ErrorLogger) appComponent.errorLoggerProvider.get(),
                (ChannelRepository) appComponent.channelRepositoryProvider.get(),
                (JPushHandler) appComponent.jPushHandlerProvider.get());
    }

    public final RemoveFavoriteArtiUseCase removeFavoriteArtiUseCase() {
        AppComponent appComponent;
        return new RemoveFavoriteArtiUseCase(
                (ArtiRepository) (appComponent = this.appComponent).artiRepositoryProvider.get(),
                (InAppBillingHandler) appComponent.inAppBillingHandlerProvider.get());
    }

    /**
     * Like the other live-room use cases, this one takes only the LiveRepository from
     * appComponent.
     */
    public final SaveVideoQualityOnboardingShownUseCase saveVideoQualityOnboardingShownUseCase() {
        return new SaveVideoQualityOnboardingShownUseCase((LiveRepository) appComponent.liveRepositoryProvider.get());
    }
}
