package com.mimeza.fromm.fan;

import android.app.Activity;

import chatscreen.ChatInjector;
import chatscreen.ChatRoomInjector;

import cn.selrevik.app.wxapi.WxApiCallback;

import com.google.common.collect.CollectPreconditions;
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

import inject.ViewModelKeyMap;

import lifecycle.ViewModelCreatorEntry;
import lifecycle.ViewModelFactoryEntry;

import livescreen.LiveInjector;

import mediascreen.MediaBoxInjector;

import searchscreen.SearchInjector;

import settingsscreen.SettingsInjector;

import storescreen.StoreInjector;

import teenscreen.TeenModeInjector;

import wxpay.WxPayInjector;

/**
 * One per-activity object serves every interface listed. It holds the app-wide component, the
 * feature component and the activity it was built for.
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
        ViewModelFactoryEntry,
        ViewModelCreatorEntry,
        GeneratedComponent
{
    public final AppComponent appComponent;

    public final FeatureComponent featureComponent;

    public final Activity activity;

    /**
     * All three references are stored as given, with no null checks. Callers must pass the
     * components this activity belongs to.
     */
    public ActivityInjector(AppComponent appComponent, FeatureComponent featureComponent, Activity activity) {
        this.appComponent = appComponent;
        this.featureComponent = featureComponent;
        this.activity = activity;
    }

    // View model class names, looked up by name.
    public final ViewModelKeyMap buildViewModelMap() {
        // 69 is the number of put calls below. When an entry is added or removed, update this
        // check and the builder's expected size together so they stay equal.
        CollectPreconditions.checkNonnegative(69, "expectedSize");
        // The expected size is only a sizing hint. If more entries are put, the builder still
        // grows.
        ImmutableMap.Builder builder = new ImmutableMap.Builder(69);
        // Every key maps to this same TRUE value, so an entry carries nothing beyond its presence.
        Boolean enabled = Boolean.TRUE;
        // Keys are fully qualified class names written exactly as they stand. A key that stops
        // matching its class name silently drops out. Guava's ImmutableMap does not allow
        // duplicate keys, so each name must appear only once.
        builder.put("com.mimeza.fromm.feature.live.screen.access.F", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.alarm.l", enabled);
        builder.put("com.mimeza.fromm.fan.alipay.b", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.arti.chatroom.H2", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.arti.setting.main.O", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.others.launch.w0", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.artitheme.G", enabled);
        builder.put("com.mimeza.fromm.feature.mediabox.screen.audioslider.b0", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye.o", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.B", enabled);
        builder.put("com.mimeza.fromm.feature.live.screen.broadcast.c1", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.fan.setting.background.w", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.fontsize.j", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.common.chatroomname.t", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.displayoptions.p", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday.q", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry.o", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editgender.o", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.r", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editphone.v", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.o", enabled);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.email.z", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.C", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.fan.chatroom.a2", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.fan.setting.main.p0", enabled);
        builder.put("com.mimeza.fromm.feature.favorite.screen.B", enabled);
        builder.put("com.mimeza.fromm.feature.frienddetail.screen.main.G", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.global.s", enabled);
        builder.put("com.mimeza.fromm.feature.fan.home.screen.home.x0", enabled);
        builder.put("com.mimeza.fromm.feature.mediabox.screen.imageslider.X", enabled);
        builder.put("com.mimeza.fromm.feature.inappweb.browser.InAppBrowserViewModel", enabled);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.intro.n", enabled);
        builder.put("com.mimeza.fromm.feature.mediabox.screen.box.r", enabled);
        builder.put("com.mimeza.fromm.feature.chat.component.message.A", enabled);
        builder.put("com.mimeza.fromm.feature.mediabox.screen.imageslider.Y", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.emoticon.v", enabled);
        builder.put("com.mimeza.fromm.feature.fan.profile.screen.mine.launch.o0", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.q", enabled);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.password.A", enabled);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.phone.q", enabled);
        builder.put("com.mimeza.fromm.feature.fan.home.screen.phone.v", enabled);
        builder.put("com.mimeza.fromm.feature.live.screen.playback.i1", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.arti.reply.K0", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.screenmode.j", enabled);
        builder.put("com.mimeza.fromm.feature.searcharti.screen.r", enabled);
        builder.put("com.mimeza.fromm.feature.frienddetail.screen.goodbye.v", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.terms.q", enabled);
        builder.put("com.mimeza.fromm.feature.live.screen.setup.J", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.main.X", enabled);
        builder.put("com.mimeza.fromm.fan.ui.splash.S", enabled);
        builder.put("com.mimeza.fromm.feature.wxstore.screen.subscribe.i", enabled);
        builder.put("com.mimeza.fromm.feature.teenmode.screen.main.r", enabled);
        builder.put("com.mimeza.fromm.feature.teenmode.screen.password.x", enabled);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.terms.r", enabled);
        // These two keys have no long package prefix like the rest, but they still count toward
        // the 69.
        builder.put("c8.e", enabled);
        builder.put("com.mimeza.fromm.feature.ticket.screen.detail.V", enabled);
        builder.put("com.mimeza.fromm.feature.ticket.screen.main.z", enabled);
        builder.put("d8.b", enabled);
        builder.put("com.mimeza.fromm.feature.chat.screen.common.translation.r", enabled);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.verifyemail.F", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.version.o", enabled);
        builder.put("com.mimeza.fromm.feature.inappweb.web.k", enabled);
        builder.put("com.mimeza.fromm.feature.fan.auth.screen.welcome.g", enabled);
        builder.put("com.mimeza.fromm.feature.fan.settings.screen.withdrawal.v", enabled);
        builder.put("com.mimeza.fromm.fan.wxpay.screen.confirm.y", enabled);
        builder.put("com.mimeza.fromm.feature.wxstore.screen.artidetail.o", enabled);
        builder.put("com.mimeza.fromm.feature.wxstore.screen.artist.q", enabled);
        builder.put("com.mimeza.fromm.feature.wxstore.screen.goodsdetail.v", enabled);
        builder.put("com.mimeza.fromm.feature.wxstore.screen.vipdiscount.A", enabled);
        ImmutableMap map = builder.a();
        // A fresh map is built and wrapped on every call. Nothing is kept between calls.
        return new ViewModelKeyMap(map);
    }
}
