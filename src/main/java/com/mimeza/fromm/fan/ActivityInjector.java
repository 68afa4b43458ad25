/*
 * An activity-scoped component that holds the application component, the retained FeatureComponent
 * and the activity, and supplies the view model factory for Hilt. getHiltInternalFactoryFactory
 * combines two parts. getViewModelKeys gives the set of view model class names that count as
 * injectable. getViewModelComponentBuilder gives a builder whose build creates a
 * FanUseCaseProvider from the two parent components. Nothing is cached: each call to these three
 * methods creates new objects. The long implements list lets this one object be handed out
 * wherever any of those feature injector interfaces is asked for.
 */
package com.mimeza.fromm.fan;

import android.app.Activity;

import chatscreen.ChatInjector;
import chatscreen.ChatRoomInjector;

import cn.selrevik.app.wxapi.WxApiCallback;

import com.google.common.collect.ImmutableMap;
import com.mimeza.fromm.fan.alipay.AliPayComponent;
import com.mimeza.fromm.fan.ui.scheme.SchemeRouter;
import com.mimeza.fromm.fan.ui.splash.SplashViewState;
import com.mimeza.fromm.feature.fan.auth.AuthEvent;
import com.mimeza.fromm.feature.fan.home.HomeMarker;
import com.mimeza.fromm.feature.fan.home.HomeSignal;
import com.mimeza.fromm.feature.fan.profile.ProfileAction;
import com.mimeza.fromm.feature.fan.profile.ProfileState;
import com.mimeza.fromm.feature.inappweb.browser.BrowserRoute;

import dagger.hilt.internal.GeneratedComponent;

import favoritescreen.FavoriteInjector;

import friendscreen.FriendDetailInjector;

import dagger.internal.LazyClassKeyMap;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import java.util.Map;

import livescreen.LiveInjector;

import mediascreen.MediaBoxInjector;

import searchscreen.SearchInjector;

import settingsscreen.SettingsInjector;

import storescreen.StoreInjector;

import teenscreen.TeenModeInjector;

import wxpay.WxPayInjector;

/**
 * Built once per activity by FeatureComponent.activityComponentBuilder. Because it implements
 * every listed interface, the same instance serves as each of those injectors.
 */
public final class ActivityInjector implements
        WxApiCallback,
        AliPayComponent,
        SchemeRouter,
        SplashViewState,
        WxPayInjector,
        ChatInjector,
        ChatRoomInjector,
        AuthEvent,
        HomeMarker,
        HomeSignal,
        ProfileAction,
        ProfileState,
        SettingsInjector,
        FavoriteInjector,
        FriendDetailInjector,
        BrowserRoute,
        LiveInjector,
        MediaBoxInjector,
        SearchInjector,
        TeenModeInjector,
        StoreInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        ActivityComponent,
        GeneratedComponent
{
    /**
     * The application-wide graph. It is passed on to each FanUseCaseProvider the view model
     * builder creates, so all view models reach the same cached app singletons.
     */
    public final AppComponent appComponent;

    /**
     * The retained component that built this injector. It is also passed to every
     * FanUseCaseProvider.
     */
    public final FeatureComponent featureComponent;

    /**
     * The activity set on FeatureComponent's builder. It is null if build ran before activity(...)
     * was called.
     */
    public final Activity activity;

    /**
     * Only stores its arguments and creates no providers, so building an injector for each new
     * activity is cheap.
     */
    public ActivityInjector(AppComponent appComponent, FeatureComponent featureComponent, Activity activity) {
        this.appComponent = appComponent;
        this.featureComponent = featureComponent;
        this.activity = activity;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new factory on each call, built from the current key map and a fresh builder. The key
        // map decides which classes are treated as injectable view models. The builder makes the
        // component that supplies their dependencies.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    /** Each view model gets its own FanUseCaseProvider; no view model reads the handle or lifecycle. */
    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // The anonymous builder has no fields. Both setters return the builder without storing
        // their argument, so whether or in what order they are called does not change what build
        // returns.
        return new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Each build creates a new FanUseCaseProvider, so two view models never share one.
                // Both parents come from this injector's fields, so view models of the same
                // activity share the same app and retained components.
                return new FanUseCaseProvider(appComponent, featureComponent);
            }
        };
    }

    // View model class names, looked up by name (Dagger's LazyClassKeyMap).
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // 69 is the number of put calls below. When an entry is added or removed, update the
        // builder's expected size with it.
        // The expected size is only a sizing hint. If more entries are put, the builder still
        // grows.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(69);
        // One Boolean.TRUE value is used for every key. The map serves as a set of names: what
        // matters is whether a class's name is present, not the value stored.
        Boolean enabled = Boolean.TRUE;
        // Keys are fully qualified class names as strings, not class literals. If a view model
        // class is renamed or moved to another package, its string here must change too, or the
        // class will no longer match. The order of the put calls has no effect on lookups.
        builder.put("com.mimeza.fromm.feature.live.screen.access.AccessViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmViewModel", enabled);
        builder.put("com.mimeza.fromm.fan.alipay.AliPayViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtiThemeViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.mediabox.screen.audioslider.AudioSliderViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye.BestFriendGoodbyeViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.BestFriendInfoViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.live.screen.broadcast.BroadcastViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.fan.setting.background.ChatBackgroundViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.fontsize.ChatFontSizeViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday.EditBirthdayViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry.EditCountryViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editgender.EditGenderViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.EditNickViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editphone.EditPhoneViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.EditStatusViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.email.EmailViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.fan.setting.main.FanChatSettingViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.favorite.screen.FavoriteViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.frienddetail.screen.main.FriendDetailViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.home.screen.home.HomeViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.mediabox.screen.imageslider.ImageSliderViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.inappweb.browser.InAppBrowserViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.intro.IntroViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.chat.component.message.MessageMediaProxyViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.mediabox.screen.imageslider.MediaProxyViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.emoticon.MyEmoticonViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.launch.MyProfileViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.password.PasswordViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.home.screen.phone.HomePhoneViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.live.screen.playback.PlaybackViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.screenmode.ScreenModeViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.searcharti.screen.SearchArtiViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.frienddetail.screen.goodbye.SelectGoodbyeViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.terms.ServiceTermsViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.live.screen.setup.SetUpViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.main.SettingsMainViewModel", enabled);
        builder.put("com.mimeza.fromm.fan.ui.splash.SplashViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.wxstore.screen.subscribe.SubscriptionManageViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.teenmode.screen.main.TeenModeMainViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.teenmode.screen.password.TeenModePasswordViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.terms.TermsViewModel", enabled);
        // Names with a short package, such as launcher and deeplink, are matched exactly as
        // written. The package in the string must equal the class's real package.
        builder.put("launcher.LauncherViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.ticket.screen.detail.TicketDetailViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.ticket.screen.main.TicketMainViewModel", enabled);
        builder.put("deeplink.DeepLinkViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.common.translation.TranslationViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.version.VersionViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.inappweb.web.WebViewViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.welcome.WelcomeViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalViewModel", enabled);
        builder.put("com.mimeza.fromm.fan.wxpay.screen.confirm.WxPayConfirmViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.wxstore.screen.artidetail.WxStoreArtiDetailViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.wxstore.screen.artist.WxStoreArtistViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.wxstore.screen.goodsdetail.WxStoreGoodsDetailViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.wxstore.screen.vipdiscount.WxStoreVipDiscountViewModel", enabled);
        // buildOrThrow throws IllegalArgumentException if the same name was put twice. A
        // duplicated line therefore fails on the first call to this method instead of silently
        // keeping one entry.
        ImmutableMap<String, Boolean> map = builder.buildOrThrow();
        // LazyClassKeyMap.of lets the string-keyed map be queried with Class keys by converting
        // each class to its name on lookup. Building the map therefore needs none of the listed
        // classes to be loaded.
        return LazyClassKeyMap.of(map);
    }
}
