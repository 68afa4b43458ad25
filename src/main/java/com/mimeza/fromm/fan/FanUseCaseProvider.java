/*
 * Supplies view model providers and use case objects to one view model scope. The constructor
 * creates one SwitchingProvider2 for each index from 0 to 70, passing appComponent, this component
 * and the index, and wraps indexes 8 and 34 in DoubleCheck. getHiltViewModelMap exposes the other
 * 69 providers under view model class names, and the assisted map is empty. Each use case method
 * builds a new use case from dependencies fetched through appComponent's provider fields at call
 * time. Those methods read no constructor state except appComponent.
 */
package com.mimeza.fromm.fan;


import com.mimeza.fromm.domain.fan.usecases.arti.AddFavoriteArtiUseCase;
import com.mimeza.fromm.domain.fan.usecases.arti.AddNormalFriendUseCase;
import com.mimeza.fromm.domain.fan.usecases.arti.GoodbyeBestFriendUseCase;
import com.mimeza.fromm.domain.fan.usecases.arti.GoodbyeNormalFriendUseCase;
import com.mimeza.fromm.domain.fan.usecases.arti.RemoveFavoriteArtiUseCase;

import push.FlarelaneService;

import com.mimeza.fromm.data.repositories.fan.ChatRepositoryImpl;
import com.mimeza.fromm.domain.chat.usecases.LoadChatAudioSliderUseCase;
import com.mimeza.fromm.domain.fan.usecases.apptheme.DownloadArtiThemeUseCase;
import com.mimeza.fromm.domain.fan.usecases.apptheme.LoadArtiThemeSceneUseCase;
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataWhenAuthorizedUseCase;
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl;
import com.mimeza.fromm.fan.handler.MqttServiceController;


import billing.InAppBillingHandler;
import app.chat.ChatMessageRepository;
import repository.ChatRoomRepository;
import app.chat.ChatService;
import app.chat.EmoticonRepository;
import app.chat.TranslationRepository;
import region.RegionConfigProvider;
import dagger.hilt.internal.GeneratedComponent;
import app.errors.ErrorLogger;
import com.mimeza.fromm.domain.chat.usecases.EnterChatRoomUseCase;
import com.mimeza.fromm.domain.chat.usecases.GetLiveReplyMessagesUseCase;
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.mimeza.fromm.domain.live.repositories.LiveRepository;
import repository.AppThemeRepository;
import repository.ArtiRepository;
import com.mimeza.fromm.domain.fan.repositories.AuthRepository;
import repositories.ChannelRepository;
import repositories.CommonRepository;
import repositories.FanRepository;
import repositories.MqttPushRepository;
import repositories.SubscriptionRepository;
import androidx.lifecycle.ViewModel;
import com.mimeza.fromm.domain.fan.usecases.auth.CheckEmailUseCase;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase;
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase;
import com.mimeza.fromm.domain.chat.usecases.TranslateMentionMessageUseCase;
import com.mimeza.fromm.domain.chat.usecases.TranslateMessageUseCase;
import com.mimeza.fromm.domain.chat.usecases.TranslateSendingMentionMessageUseCase;
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomDetailUseCase;
import com.mimeza.fromm.domain.fan.usecases.apptheme.ApplyArtiThemeUseCase;
import com.mimeza.fromm.domain.fan.usecases.arti.ActivateAutoRenewalUseCase;
import com.mimeza.fromm.domain.fan.usecases.arti.CheckAutoRenewalUseCase;
import com.mimeza.fromm.domain.fan.usecases.common.ChangeAlarmPreviewedUseCase;
import com.mimeza.fromm.domain.live.usecases.CheckCreateLiveRoomUseCase;
import com.mimeza.fromm.domain.live.usecases.CheckJoinLiveRoomUseCase;
import com.mimeza.fromm.domain.chat.usecases.CancelDownloadEmoticonUseCase;
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonUseCase;
import com.mimeza.fromm.domain.fan.usecases.arti.LoadArtiProfileUseCase;
import com.mimeza.fromm.domain.live.usecases.SaveVideoQualityOnboardingShownUseCase;
import com.mimeza.fromm.domain.live.usecases.GetVideoSettingUseCase;
import com.mimeza.fromm.feature.chat.handler.EmoticonDownloadHandler;
import com.mimeza.fromm.fan.handler.AppContextHandler;
import com.mimeza.fromm.fan.handler.ContextHolder;
import com.mimeza.fromm.fan.handler.HandlerFactory;
import com.mimeza.fromm.fan.handler.JPushHandler;

/**
 * Implements the Hilt view model factories entry point, so Hilt's view model factory can read
 * getHiltViewModelMap and getHiltViewModelAssistedMap from it. All state is final and set in the
 * single constructor.
 */
public final class FanUseCaseProvider implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Parent component whose provider fields supply every repository, handler and service that the
     * use case methods pass to constructors. Each SwitchingProvider2 also receives it.
     */
    public final AppComponent appComponent;
    /**
     * Holds the SwitchingProvider2 built with index 0. Like every indexedProviderN field it is
     * stored unwrapped, and its number matches the index literal passed in the constructor.
     */
    public final SwitchingProvider2 indexedProvider0;
    public final SwitchingProvider2 indexedProvider1;
    public final SwitchingProvider2 indexedProvider2;
    public final SwitchingProvider2 indexedProvider3;
    public final SwitchingProvider2 indexedProvider4;
    public final SwitchingProvider2 indexedProvider5;
    public final SwitchingProvider2 indexedProvider6;
    /**
     * The index 8 provider after DoubleCheck wrapping, typed as a raw Provider. It has no entry in
     * getHiltViewModelMap, which goes straight from index 7 to index 9.
     */
    public final Provider mediaProxyManagerProvider;
    /**
     * Declared after mediaProxyManagerProvider but built with index 7. Neither the field order nor
     * the constructor order follows the indexes, so find a provider by its number, not its
     * position.
     */
    public final SwitchingProvider2 indexedProvider7;
    /**
     * No indexedProvider8 field exists, because index 8 is reachable only through
     * mediaProxyManagerProvider.
     */
    public final SwitchingProvider2 indexedProvider9;
    public final SwitchingProvider2 indexedProvider10;
    public final SwitchingProvider2 indexedProvider11;
    public final SwitchingProvider2 indexedProvider12;
    public final SwitchingProvider2 indexedProvider13;
    public final SwitchingProvider2 indexedProvider14;
    public final SwitchingProvider2 indexedProvider15;
    public final SwitchingProvider2 indexedProvider16;
    public final SwitchingProvider2 indexedProvider17;
    public final SwitchingProvider2 indexedProvider18;
    public final SwitchingProvider2 indexedProvider19;
    public final SwitchingProvider2 indexedProvider20;
    public final SwitchingProvider2 indexedProvider21;
    public final SwitchingProvider2 indexedProvider22;
    public final SwitchingProvider2 indexedProvider23;
    public final SwitchingProvider2 indexedProvider24;
    public final SwitchingProvider2 indexedProvider25;
    public final SwitchingProvider2 indexedProvider26;
    public final SwitchingProvider2 indexedProvider27;
    public final SwitchingProvider2 indexedProvider28;
    public final SwitchingProvider2 indexedProvider29;
    public final SwitchingProvider2 indexedProvider30;
    public final SwitchingProvider2 indexedProvider31;
    public final SwitchingProvider2 indexedProvider32;
    /**
     * The index 34 provider after DoubleCheck wrapping. Like mediaProxyManagerProvider it is a raw
     * Provider and has no entry in getHiltViewModelMap.
     */
    public final Provider cachedProvider34;
    public final SwitchingProvider2 indexedProvider33;
    public final SwitchingProvider2 indexedProvider35;
    public final SwitchingProvider2 indexedProvider36;
    public final SwitchingProvider2 indexedProvider37;
    public final SwitchingProvider2 indexedProvider38;
    public final SwitchingProvider2 indexedProvider39;
    public final SwitchingProvider2 indexedProvider40;
    public final SwitchingProvider2 indexedProvider41;
    public final SwitchingProvider2 indexedProvider42;
    public final SwitchingProvider2 indexedProvider43;
    public final SwitchingProvider2 indexedProvider44;
    public final SwitchingProvider2 indexedProvider45;
    public final SwitchingProvider2 indexedProvider46;
    public final SwitchingProvider2 indexedProvider47;
    public final SwitchingProvider2 indexedProvider48;
    public final SwitchingProvider2 indexedProvider49;
    public final SwitchingProvider2 indexedProvider50;
    public final SwitchingProvider2 indexedProvider51;
    public final SwitchingProvider2 indexedProvider52;
    public final SwitchingProvider2 indexedProvider53;
    public final SwitchingProvider2 indexedProvider54;
    public final SwitchingProvider2 indexedProvider55;
    public final SwitchingProvider2 indexedProvider56;
    public final SwitchingProvider2 indexedProvider57;
    public final SwitchingProvider2 indexedProvider58;
    public final SwitchingProvider2 indexedProvider59;
    public final SwitchingProvider2 indexedProvider60;
    public final SwitchingProvider2 indexedProvider61;
    public final SwitchingProvider2 indexedProvider62;
    public final SwitchingProvider2 indexedProvider63;
    public final SwitchingProvider2 indexedProvider64;
    public final SwitchingProvider2 indexedProvider65;
    public final SwitchingProvider2 indexedProvider66;
    public final SwitchingProvider2 indexedProvider67;
    public final SwitchingProvider2 indexedProvider68;
    public final SwitchingProvider2 indexedProvider69;
    /**
     * Highest index. The map's expected size of 69 is indexes 0 to 70 (71 providers) minus the two
     * wrapped ones, 8 and 34.
     */
    public final SwitchingProvider2 indexedProvider70;

    /**
     * Builds all 71 index providers. Sixty-nine are stored directly in fields, and two are kept
     * only through their DoubleCheck wrappers.
     */
    public FanUseCaseProvider(AppComponent appComponent, FeatureComponent featureComponent) {
        // appComponent is set before any SwitchingProvider2 is built. Each provider receives this
        // while the constructor is still running, so nothing may ask a provider for a value until
        // construction ends. Fields assigned later would still be null at that point.
        this.appComponent = appComponent;
        // Every provider gets the same appComponent and this component, so the index argument
        // alone tells them apart. If you copy a line without changing its number, you get two
        // fields built identically.
        indexedProvider0 = new SwitchingProvider2(appComponent, this, 0);
        indexedProvider1 = new SwitchingProvider2(appComponent, this, 1);
        indexedProvider2 = new SwitchingProvider2(appComponent, this, 2);
        indexedProvider3 = new SwitchingProvider2(appComponent, this, 3);
        indexedProvider4 = new SwitchingProvider2(appComponent, this, 4);
        indexedProvider5 = new SwitchingProvider2(appComponent, this, 5);
        indexedProvider6 = new SwitchingProvider2(appComponent, this, 6);
        // Providers 8 and 34 are wrapped so their instance is created once and then reused
        SwitchingProvider2 provider8 = new SwitchingProvider2(appComponent, this, 8);
        // The wrapper creates the value on the first get() and returns that one afterwards.
        Provider cachedMediaProxyManager = DoubleCheck.provider(provider8);
        // Only the wrapper is stored, and provider8 stays a local. Every get() through this field
        // therefore goes through DoubleCheck's double-checked locking, so concurrent first calls
        // still produce a single instance.
        mediaProxyManagerProvider = cachedMediaProxyManager;
        // Index 7 is built after index 8, breaking the ascending order used elsewhere. Swapping
        // these lines would not change which index either field holds, since each index is a
        // literal.
        indexedProvider7 = new SwitchingProvider2(appComponent, this, 7);
        indexedProvider9 = new SwitchingProvider2(appComponent, this, 9);
        indexedProvider10 = new SwitchingProvider2(appComponent, this, 10);
        indexedProvider11 = new SwitchingProvider2(appComponent, this, 11);
        indexedProvider12 = new SwitchingProvider2(appComponent, this, 12);
        indexedProvider13 = new SwitchingProvider2(appComponent, this, 13);
        indexedProvider14 = new SwitchingProvider2(appComponent, this, 14);
        indexedProvider15 = new SwitchingProvider2(appComponent, this, 15);
        indexedProvider16 = new SwitchingProvider2(appComponent, this, 16);
        indexedProvider17 = new SwitchingProvider2(appComponent, this, 17);
        indexedProvider18 = new SwitchingProvider2(appComponent, this, 18);
        indexedProvider19 = new SwitchingProvider2(appComponent, this, 19);
        indexedProvider20 = new SwitchingProvider2(appComponent, this, 20);
        indexedProvider21 = new SwitchingProvider2(appComponent, this, 21);
        indexedProvider22 = new SwitchingProvider2(appComponent, this, 22);
        indexedProvider23 = new SwitchingProvider2(appComponent, this, 23);
        indexedProvider24 = new SwitchingProvider2(appComponent, this, 24);
        indexedProvider25 = new SwitchingProvider2(appComponent, this, 25);
        indexedProvider26 = new SwitchingProvider2(appComponent, this, 26);
        indexedProvider27 = new SwitchingProvider2(appComponent, this, 27);
        indexedProvider28 = new SwitchingProvider2(appComponent, this, 28);
        indexedProvider29 = new SwitchingProvider2(appComponent, this, 29);
        indexedProvider30 = new SwitchingProvider2(appComponent, this, 30);
        indexedProvider31 = new SwitchingProvider2(appComponent, this, 31);
        indexedProvider32 = new SwitchingProvider2(appComponent, this, 32);
        // Same wrapping as index 8: the unwrapped provider34 local is dropped after this, and only
        // the DoubleCheck wrapper is kept in cachedProvider34.
        SwitchingProvider2 provider34 = new SwitchingProvider2(appComponent, this, 34);
        cachedProvider34 = DoubleCheck.provider(provider34);
        indexedProvider33 = new SwitchingProvider2(appComponent, this, 33);
        indexedProvider35 = new SwitchingProvider2(appComponent, this, 35);
        indexedProvider36 = new SwitchingProvider2(appComponent, this, 36);
        indexedProvider37 = new SwitchingProvider2(appComponent, this, 37);
        indexedProvider38 = new SwitchingProvider2(appComponent, this, 38);
        indexedProvider39 = new SwitchingProvider2(appComponent, this, 39);
        indexedProvider40 = new SwitchingProvider2(appComponent, this, 40);
        indexedProvider41 = new SwitchingProvider2(appComponent, this, 41);
        indexedProvider42 = new SwitchingProvider2(appComponent, this, 42);
        indexedProvider43 = new SwitchingProvider2(appComponent, this, 43);
        indexedProvider44 = new SwitchingProvider2(appComponent, this, 44);
        indexedProvider45 = new SwitchingProvider2(appComponent, this, 45);
        indexedProvider46 = new SwitchingProvider2(appComponent, this, 46);
        indexedProvider47 = new SwitchingProvider2(appComponent, this, 47);
        indexedProvider48 = new SwitchingProvider2(appComponent, this, 48);
        indexedProvider49 = new SwitchingProvider2(appComponent, this, 49);
        indexedProvider50 = new SwitchingProvider2(appComponent, this, 50);
        indexedProvider51 = new SwitchingProvider2(appComponent, this, 51);
        indexedProvider52 = new SwitchingProvider2(appComponent, this, 52);
        indexedProvider53 = new SwitchingProvider2(appComponent, this, 53);
        indexedProvider54 = new SwitchingProvider2(appComponent, this, 54);
        indexedProvider55 = new SwitchingProvider2(appComponent, this, 55);
        indexedProvider56 = new SwitchingProvider2(appComponent, this, 56);
        indexedProvider57 = new SwitchingProvider2(appComponent, this, 57);
        indexedProvider58 = new SwitchingProvider2(appComponent, this, 58);
        indexedProvider59 = new SwitchingProvider2(appComponent, this, 59);
        indexedProvider60 = new SwitchingProvider2(appComponent, this, 60);
        indexedProvider61 = new SwitchingProvider2(appComponent, this, 61);
        indexedProvider62 = new SwitchingProvider2(appComponent, this, 62);
        indexedProvider63 = new SwitchingProvider2(appComponent, this, 63);
        indexedProvider64 = new SwitchingProvider2(appComponent, this, 64);
        indexedProvider65 = new SwitchingProvider2(appComponent, this, 65);
        indexedProvider66 = new SwitchingProvider2(appComponent, this, 66);
        indexedProvider67 = new SwitchingProvider2(appComponent, this, 67);
        indexedProvider68 = new SwitchingProvider2(appComponent, this, 68);
        indexedProvider69 = new SwitchingProvider2(appComponent, this, 69);
        indexedProvider70 = new SwitchingProvider2(appComponent, this, 70);
    }

    /**
     * View model providers by class name, in the order of the view model keys; indexes 8 and 34
     * are the paging factories, not view models.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A raw builder lets String keys be put even though the return type declares Class<?>
        // keys. The 69 matches the number of put calls below and is only a sizing hint, so adding
        // an entry without raising it still works.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(69);
        // Keys are fully qualified class names held as strings. A misspelled name is not caught
        // here; it just never matches when that class is looked up.
        builder.put("com.mimeza.fromm.feature.live.screen.access.AccessViewModel", indexedProvider0);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmViewModel", indexedProvider1);
        builder.put("com.mimeza.fromm.fan.alipay.AliPayViewModel", indexedProvider2);
        builder.put("com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomViewModel", indexedProvider3);
        builder.put("com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingViewModel", indexedProvider4);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel", indexedProvider5);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtiThemeViewModel", indexedProvider6);
        // Index 7 is followed directly by index 9, because index 8 has no view model entry.
        builder.put("com.mimeza.fromm.feature.mediabox.screen.audioslider.AudioSliderViewModel", indexedProvider7);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye.BestFriendGoodbyeViewModel", indexedProvider9);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.BestFriendInfoViewModel", indexedProvider10);
        builder.put("com.mimeza.fromm.feature.live.screen.broadcast.BroadcastViewModel", indexedProvider11);
        builder.put("com.mimeza.fromm.feature.chat.screen.fan.setting.background.ChatBackgroundViewModel", indexedProvider12);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.fontsize.ChatFontSizeViewModel", indexedProvider13);
        builder.put("com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameViewModel", indexedProvider14);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsViewModel", indexedProvider15);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday.EditBirthdayViewModel", indexedProvider16);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry.EditCountryViewModel", indexedProvider17);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editgender.EditGenderViewModel", indexedProvider18);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.EditNickViewModel", indexedProvider19);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editphone.EditPhoneViewModel", indexedProvider20);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.EditStatusViewModel", indexedProvider21);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.email.EmailViewModel", indexedProvider22);
        builder.put("com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailViewModel", indexedProvider23);
        builder.put("com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomViewModel", indexedProvider24);
        builder.put("com.mimeza.fromm.feature.chat.screen.fan.setting.main.FanChatSettingViewModel", indexedProvider25);
        builder.put("com.mimeza.fromm.feature.favorite.screen.FavoriteViewModel", indexedProvider26);
        builder.put("com.mimeza.fromm.feature.frienddetail.screen.main.FriendDetailViewModel", indexedProvider27);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingViewModel", indexedProvider28);
        builder.put("com.mimeza.fromm.feature.fan.home.screen.home.HomeViewModel", indexedProvider29);
        builder.put("com.mimeza.fromm.feature.mediabox.screen.imageslider.ImageSliderViewModel", indexedProvider30);
        builder.put("com.mimeza.fromm.feature.inappweb.browser.InAppBrowserViewModel", indexedProvider31);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.intro.IntroViewModel", indexedProvider32);
        // Index 33 is followed by index 35, leaving out index 34, the second DoubleCheck-wrapped
        // provider.
        builder.put("com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxViewModel", indexedProvider33);
        builder.put("com.mimeza.fromm.feature.chat.component.message.MessageMediaProxyViewModel", indexedProvider35);
        builder.put("com.mimeza.fromm.feature.mediabox.screen.imageslider.MediaProxyViewModel", indexedProvider36);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.emoticon.MyEmoticonViewModel", indexedProvider37);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.launch.MyProfileViewModel", indexedProvider38);
        builder.put("com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameViewModel", indexedProvider39);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.password.PasswordViewModel", indexedProvider40);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneViewModel", indexedProvider41);
        builder.put("com.mimeza.fromm.feature.fan.home.screen.phone.HomePhoneViewModel", indexedProvider42);
        builder.put("com.mimeza.fromm.feature.live.screen.playback.PlaybackViewModel", indexedProvider43);
        builder.put("com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyViewModel", indexedProvider44);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.screenmode.ScreenModeViewModel", indexedProvider45);
        builder.put("com.mimeza.fromm.feature.searcharti.screen.SearchArtiViewModel", indexedProvider46);
        builder.put("com.mimeza.fromm.feature.frienddetail.screen.goodbye.SelectGoodbyeViewModel", indexedProvider47);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.terms.ServiceTermsViewModel", indexedProvider48);
        builder.put("com.mimeza.fromm.feature.live.screen.setup.SetUpViewModel", indexedProvider49);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.main.SettingsMainViewModel", indexedProvider50);
        builder.put("com.mimeza.fromm.fan.ui.splash.SplashViewModel", indexedProvider51);
        builder.put("com.mimeza.fromm.feature.wxstore.screen.subscribe.SubscriptionManageViewModel", indexedProvider52);
        builder.put("com.mimeza.fromm.feature.teenmode.screen.main.TeenModeMainViewModel", indexedProvider53);
        builder.put("com.mimeza.fromm.feature.teenmode.screen.password.TeenModePasswordViewModel", indexedProvider54);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.terms.TermsViewModel", indexedProvider55);
        // Keys need not sit under com.mimeza.fromm. This entry and the deeplink entry use short
        // package names, and the map treats them like any other string.
        builder.put("launcher.LauncherViewModel", indexedProvider56);
        builder.put("com.mimeza.fromm.feature.ticket.screen.detail.TicketDetailViewModel", indexedProvider57);
        builder.put("com.mimeza.fromm.feature.ticket.screen.main.TicketMainViewModel", indexedProvider58);
        builder.put("deeplink.DeepLinkViewModel", indexedProvider59);
        builder.put("com.mimeza.fromm.feature.chat.screen.common.translation.TranslationViewModel", indexedProvider60);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailViewModel", indexedProvider61);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.version.VersionViewModel", indexedProvider62);
        builder.put("com.mimeza.fromm.feature.inappweb.web.WebViewViewModel", indexedProvider63);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.welcome.WelcomeViewModel", indexedProvider64);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalViewModel", indexedProvider65);
        builder.put("com.mimeza.fromm.fan.wxpay.screen.confirm.WxPayConfirmViewModel", indexedProvider66);
        builder.put("com.mimeza.fromm.feature.wxstore.screen.artidetail.WxStoreArtiDetailViewModel", indexedProvider67);
        builder.put("com.mimeza.fromm.feature.wxstore.screen.artist.WxStoreArtistViewModel", indexedProvider68);
        builder.put("com.mimeza.fromm.feature.wxstore.screen.goodsdetail.WxStoreGoodsDetailViewModel", indexedProvider69);
        // Last entry. The map then holds 69 keys, each bound to a different provider field, so no
        // two class names share a provider.
        builder.put("com.mimeza.fromm.feature.wxstore.screen.vipdiscount.WxStoreVipDiscountViewModel", indexedProvider70);
        // buildOrThrow throws IllegalArgumentException if two puts used the same class name.
        // LazyClassKeyMap.of wraps the result so a lookup by Class<?> matches on that class's
        // name, without loading every listed class when the map is built.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    /** No view model here is created with assisted arguments. */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // ImmutableMap.of() returns an empty map that rejects changes, so any lookup of a view
        // model class here yields null.
        return ImmutableMap.of();
    }



    /**
     * Builds a new use case on each call. The repository is read from appComponent when this
     * method runs, not when this component is constructed.
     */
    public final TranslateSendingMentionMessageUseCase translateSendingMentionMessageUseCase() {
        // The explicit cast turns a provider result of the wrong type into a ClassCastException
        // here, rather than somewhere inside the use case.
        return new TranslateSendingMentionMessageUseCase(
                (TranslationRepository) appComponent.translationRepositoryProvider.get());
    }


    /**
     * Shares artiRepositoryProvider with the auto-renewal check, arti profile, theme scene,
     * preload and best-friend goodbye use cases. Whether they all get one repository instance is
     * decided by appComponent's provider.
     */
    public final ActivateAutoRenewalUseCase activateAutoRenewalUseCase() {
        return new ActivateAutoRenewalUseCase((ArtiRepository) appComponent.artiRepositoryProvider.get());
    }







    /**
     * Takes only the emoticon download handler, from the same provider that
     * downloadEmoticonUseCase reads first. Cancelling and downloading therefore reach the handler
     * through one provider field.
     */
    public final CancelDownloadEmoticonUseCase cancelDownloadEmoticonUseCase() {
        return new CancelDownloadEmoticonUseCase(
                (EmoticonDownloadHandler) appComponent.emoticonDownloadHandlerProvider.get());
    }

    /**
     * Wired exactly like activateAutoRenewalUseCase; the two differ only in the class they
     * construct.
     */
    public final CheckAutoRenewalUseCase checkAutoRenewalUseCase() {
        return new CheckAutoRenewalUseCase((ArtiRepository) appComponent.artiRepositoryProvider.get());
    }

    /**
     * One of four methods here built from liveRepositoryProvider alone. The others are
     * checkJoinLiveRoomUseCase, getVideoSettingUseCase and saveVideoQualityOnboardingShownUseCase.
     */
    public final CheckCreateLiveRoomUseCase checkCreateLiveRoomUseCase() {
        return new CheckCreateLiveRoomUseCase((LiveRepository) appComponent.liveRepositoryProvider.get());
    }

    public final CheckJoinLiveRoomUseCase checkJoinLiveRoomUseCase() {
        return new CheckJoinLiveRoomUseCase((LiveRepository) appComponent.liveRepositoryProvider.get());
    }

    public final DownloadEmoticonUseCase downloadEmoticonUseCase() {
        // This local shadows the field and is assigned inside the first argument. Java evaluates
        // constructor arguments left to right, so it is set before the second argument reads it.
        AppComponent appComponent;
        // Arguments are positional: handler first, then repository. If the assignment were moved
        // out of the first argument, the second argument would read an unassigned local, which the
        // compiler rejects.
        return new DownloadEmoticonUseCase(
                (EmoticonDownloadHandler) (appComponent = this.appComponent).emoticonDownloadHandlerProvider.get(),
                (EmoticonRepository) appComponent.emoticonRepositoryProvider.get());
    }

    /**
     * Depends only on the chat message repository, the same provider that enterChatRoomUseCase
     * passes as its third argument.
     */
    public final GetLiveReplyMessagesUseCase getLiveReplyMessagesUseCase() {
        return new GetLiveReplyMessagesUseCase((ChatMessageRepository) appComponent.chatMessageRepositoryProvider.get());
    }

    public final EnterChatRoomUseCase enterChatRoomUseCase() {
        AppComponent appComponent;
        // Five dependencies are fetched left to right: chat service, room repository, message
        // repository, error logger, then session preferences. Every call to this method repeats
        // all five get() calls.
        return new EnterChatRoomUseCase(
                (ChatService) (appComponent = this.appComponent).chatServiceProvider.get(),
                (ChatRoomRepository) appComponent.chatRoomRepositoryProvider.get(),
                (ChatMessageRepository) appComponent.chatMessageRepositoryProvider.get(),
                (ErrorLogger) appComponent.errorLoggerProvider.get(),
                (FanSessionPreferenceDataSource) appComponent.sessionPreferenceDataSourceProvider.get());
    }




































    /**
     * Gathers six repositories, for arti, fan, common, subscription, theme and channel data. Each
     * is fetched once per call, in argument order.
     */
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

    /**
     * Takes three of the repositories that LoadArtiProfileUseCase also takes, but in a different
     * order: theme, arti, then subscription.
     */
    public final LoadArtiThemeSceneUseCase loadArtiThemeSceneUseCase() {
        AppComponent appComponent;
        return new LoadArtiThemeSceneUseCase(
                (AppThemeRepository) (appComponent = this.appComponent).appThemeRepositoryProvider.get(),
                (ArtiRepository) appComponent.artiRepositoryProvider.get(),
                (SubscriptionRepository) appComponent.subscriptionRepositoryProvider.get());
    }






    /** Whether an account exists under an e-mail address; the splash's auth check. */
    public final CheckEmailUseCase createCheckEmailUseCase() {
        // Needs only authRepositoryProvider, which preLoadDataWhenAuthorizedUseCase also passes as
        // its first argument.
        return new CheckEmailUseCase((AuthRepository) appComponent.authRepositoryProvider.get());
    }





















    /**
     * The widest wiring in this component: seventeen arguments covering repositories, chat and
     * push handlers, billing, context holders and region configuration.
     */
    public final PreLoadDataWhenAuthorizedUseCase preLoadDataWhenAuthorizedUseCase() {
        AppComponent appComponent;
        // Arguments are positional, so their order must match the constructor. The eighth,
        // createSessionStore(), is the only one produced by calling an appComponent method rather
        // than a provider's get(). The FlarelaneService comes from ixvotorServiceProvider.
        return new PreLoadDataWhenAuthorizedUseCase(
                (AuthRepository) (appComponent = this.appComponent).authRepositoryProvider.get(),
                (FanRepository) appComponent.fanRepositoryProvider.get(),
                (ArtiRepository) appComponent.artiRepositoryProvider.get(),
                (SubscriptionRepository) appComponent.subscriptionRepositoryProvider.get(),
                (MqttPushRepository) appComponent.mqttPushRepositoryProvider.get(),
                (ChatRepositoryImpl) appComponent.chatRepositoryProvider.get(),
                (ChatHandlerImpl) appComponent.chatHandlerProvider.get(), appComponent.createSessionStore(),
                (FlarelaneService) appComponent.ixvotorServiceProvider.get(),
                (InAppBillingHandler) appComponent.inAppBillingHandlerProvider.get(),
                (HandlerFactory) appComponent.handlerFactoryProvider.get(),
                (ContextHolder) appComponent.contextHolderProvider.get(),
                (AppContextHandler) appComponent.appContextHandlerProvider.get(),
                (MqttServiceController) appComponent.mqttServiceControllerProvider.get(),
                (RegionConfigProvider) appComponent.regionConfigProviderProvider.get(),
                (CommonRepository) appComponent.commonRepositoryProvider.get(),
                (JPushHandler) appComponent.jPushHandlerProvider.get());
    }





    /**
     * Shares chatRoomRepositoryProvider with getChatRoomDetailUseCase and enterChatRoomUseCase, so
     * getting and updating room detail go through the same provider field.
     */
    public final UpdateChatRoomDetailUseCase updateChatRoomDetailUseCase() {
        return new UpdateChatRoomDetailUseCase((ChatRoomRepository) appComponent.chatRoomRepositoryProvider.get());
    }










    public final GetChatRoomDetailUseCase getChatRoomDetailUseCase() {
        return new GetChatRoomDetailUseCase((ChatRoomRepository) appComponent.chatRoomRepositoryProvider.get());
    }

    /**
     * Uses the same liveRepositoryProvider as saveVideoQualityOnboardingShownUseCase and the two
     * live room checks.
     */
    public final GetVideoSettingUseCase getVideoSettingUseCase() {
        return new GetVideoSettingUseCase((LiveRepository) appComponent.liveRepositoryProvider.get());
    }




    public final GoodbyeBestFriendUseCase goodbyeBestFriendUseCase() {
        AppComponent appComponent;
        // Pairs the arti repository with the chat handler. The handler is cast to ChatHandlerImpl,
        // the same type that preLoadDataWhenAuthorizedUseCase receives.
        return new GoodbyeBestFriendUseCase(
                (ArtiRepository) (appComponent = this.appComponent).artiRepositoryProvider.get(),
                (ChatHandlerImpl) appComponent.chatHandlerProvider.get());
    }


























    /**
     * Like every use case method here, it keeps no cache of its own. Two calls give two use case
     * objects, and only appComponent's provider decides whether they share a repository.
     */
    public final SaveVideoQualityOnboardingShownUseCase saveVideoQualityOnboardingShownUseCase() {
        return new SaveVideoQualityOnboardingShownUseCase((LiveRepository) appComponent.liveRepositoryProvider.get());
    }
}
