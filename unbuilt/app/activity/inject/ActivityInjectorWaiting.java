// Pieces of ActivityInjector.java that wait for the classes they build; each goes back
// into its place in ActivityInjector.java once those compile.

import url.UrlManager;
import app.account.AccountRoute;

import app.routes.ChatContext;

import app.chatroom.ChatNavigator;

import app.fanroute.FanRoute;

import app.callbacks.MediaScreens;

import app.navigator.AppNavigator;

import navigation.ProfileLauncher;

import app.searchnav.SearchArtiLauncher;

import app.settingsroute.SettingsRoute;

import app.nav2.SnackbarScreenHost;

import app.state.FanState;

import app.ui5.TicketLauncher;


import com.mimeza.fromm.fan.alipay.AliPayActivity;

import com.mimeza.fromm.fan.ExternalLinkLauncher;

import com.mimeza.fromm.fan.ui.scheme.SchemeProcessActivity;

import com.mimeza.fromm.fan.ui.splash.SplashActivity;

import com.mimeza.fromm.fan.wxpay.WxPayActivity;

import com.mimeza.fromm.feature.chat.ArtiChatActivity;

import com.mimeza.fromm.feature.chat.FanChatActivity;

import com.mimeza.fromm.feature.fan.auth.AuthActivity;

import com.mimeza.fromm.feature.fan.home.FanHomeActivity;

import com.mimeza.fromm.feature.fan.home.PhoneActivity;

import com.mimeza.fromm.feature.fan.profile.ArtiProfileActivity;

import com.mimeza.fromm.feature.fan.profile.MyProfileActivity;

import com.mimeza.fromm.feature.fan.settings.SettingsActivity;

import com.mimeza.fromm.feature.favorite.FavoriteActivity;

import com.mimeza.fromm.feature.frienddetail.FriendDetailActivity;

import com.mimeza.fromm.feature.inappweb.InAppWebFeature;

import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserActivity;

import com.mimeza.fromm.feature.inappweb.browser.PostBuilder;

import com.mimeza.fromm.feature.live.LiveActivity;

import com.mimeza.fromm.feature.live.utils.BroadcastHandler;

import com.mimeza.fromm.feature.searcharti.SearchArtiActivity;

import com.mimeza.fromm.feature.teenmode.TeenModeActivity;

import com.mimeza.fromm.feature.ticket.TicketActivity;

import com.mimeza.fromm.feature.wxstore.WxStoreActivity;

import com.mimeza.fromm.feature.wxstore.route.WxStoreNavigator;
