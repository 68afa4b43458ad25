/*
 * Performs field injection for the app's activities from one listener. Each instance pairs a host
 * activity with an integer selector. When the activity's context becomes available, the selector
 * picks a branch. That branch casts the host to its concrete activity type, casts its
 * generatedComponent() through an interface to the activity component, and copies objects from the
 * application component's providers into the activity's fields. Most branches check and set the
 * activity's injected flag so a second dispatch changes nothing. Two selectors hand off to the
 * activity's own inject method, and selectors without a branch run AppCompat delegate setup
 * instead.
 */
package app.activity.inject;

import com.mimeza.fromm.feature.chat.ArtiChatActivity;
import com.mimeza.fromm.feature.live.LiveActivity;
import com.mimeza.fromm.feature.live.utils.BroadcastHandler;
import com.mimeza.fromm.feature.fan.home.PhoneActivity;
import com.mimeza.fromm.feature.frienddetail.FriendDetailActivity;
import com.mimeza.fromm.feature.favorite.FavoriteActivity;
import com.mimeza.fromm.feature.searcharti.SearchArtiActivity;
import com.mimeza.fromm.feature.teenmode.TeenModeActivity;
import app.routes.ChatContext;
import com.mimeza.fromm.feature.fan.settings.SettingsActivity;
import settingsscreen.SettingsInjector;
import com.mimeza.fromm.feature.wxstore.WxStoreActivity;
import com.mimeza.fromm.feature.fan.profile.ArtiProfileActivity;
import app.account.AccountRoute;
import app.fanroute.FanRoute;
import app.searchnav.SearchArtiLauncher;
import app.ui5.TicketLauncher;
import com.mimeza.fromm.feature.fan.home.FanHomeActivity;
import com.mimeza.fromm.feature.wxstore.route.WxStoreNavigator;
import app.chatroom.ChatNavigator;
import com.mimeza.fromm.fan.ui.scheme.SchemeProcessActivity;
import app.callbacks.MediaScreens;
import navigation.ProfileLauncher;
import com.mimeza.fromm.feature.chat.FanChatActivity;
import app.nav2.SnackbarScreenHost;
import com.mimeza.fromm.feature.fan.profile.MyProfileActivity;
import url.UrlManager;
import com.mimeza.fromm.feature.ticket.TicketActivity;
import com.mimeza.fromm.fan.alipay.AliPayActivity;
import com.mimeza.fromm.fan.wxpay.WxPayActivity;
import com.mimeza.fromm.feature.inappweb.InAppWebFeature;
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserActivity;
import com.mimeza.fromm.feature.inappweb.browser.PostBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import com.mimeza.fromm.fan.ExternalLinkLauncher;
import com.mimeza.fromm.fan.ui.splash.SplashActivity;
import com.mimeza.fromm.feature.fan.auth.AuthActivity;
import cn.selrevik.app.wxapi.WXEntryActivity;
import cn.selrevik.app.wxapi.WxApiCallback;
import com.mimeza.fromm.data.datasource.network.service.AuthApiService;




import billing.InAppBillingHandler;
import home.HomeFeature;
import push.FlarelaneService;
import region.RegionConfigProvider;
import repository.ArtiRepository;
import com.mimeza.fromm.domain.fan.repositories.AuthRepository;
import repositories.CommonRepository;
import repositories.FanRepository;
import repositories.MqttPushRepository;
import repositories.SubscriptionRepository;
import app.settings.SettingsLauncher;
import com.mimeza.fromm.data.repositories.fan.ChatRepositoryImpl;
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataWhenAuthorizedUseCase;
import com.mimeza.fromm.fan.handler.MqttServiceController;
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl;

import chatscreen.ChatRoomInjector;
import chatscreen.ChatInjector;
import app.chat.ChatService;
import favoritescreen.FavoriteInjector;
import friendscreen.FriendDetailInjector;
import handler.AppThemeHandler;
import livescreen.LiveInjector;
import searchscreen.SearchInjector;
import teenscreen.TeenModeInjector;
import storescreen.StoreInjector;
import storescreen.StoreInjector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import cn.selrevik.app.wxapi.WxApiCallback;

import com.mimeza.fromm.core.platform.media.DownloadHelper;
import com.mimeza.fromm.core.platform.media.ImageCompressor;
import com.mimeza.fromm.data.datasource.network.service.AuthApiService;

import com.mimeza.fromm.fan.AppComponent;
import com.mimeza.fromm.fan.handler.AppContextHandler;
import com.mimeza.fromm.fan.handler.ContextHolder;
import com.mimeza.fromm.fan.handler.HandlerFactory;
import com.mimeza.fromm.fan.handler.JPushHandler;
import com.mimeza.fromm.fan.ui.scheme.SchemeRouter;
import com.mimeza.fromm.fan.ui.splash.SplashViewState;
import com.mimeza.fromm.feature.fan.auth.AuthEvent;
import com.mimeza.fromm.feature.fan.home.HomeMarker;
import com.mimeza.fromm.feature.fan.home.HomeSignal;
import com.mimeza.fromm.feature.fan.profile.ProfileAction;
import com.mimeza.fromm.feature.fan.profile.ProfileState;
import com.mimeza.fromm.feature.inappweb.browser.BrowserRoute;


/**
 * One listener class serves every injectable activity; the selector decides per instance which
 * concrete activity type the host must be and which fields it receives.
 */
public final class ActivityInjector
    implements OnContextAvailableListener
{
    // Chooses which activity the listener injects
    public final int selector;
    /**
     * Activity this listener injects; each branch casts it to the type its selector expects.
     */
    public final AppCompatActivity host;

    /**
     * The caller must pair the host with the selector for its type, e.g. a FanHomeActivity with
     * 15. A mismatch is not caught here and surfaces as a ClassCastException in
     * onContextAvailable. A selector with no case, such as 21, is accepted and selects the
     * AppCompat setup.
     */
    public ActivityInjector(AppCompatActivity host, int selector)
    {
        this.selector = selector;
        this.host = host;
    }

    /**
     * Runs once the host's context is available, which for a ComponentActivity happens during
     * onCreate. Every injecting branch exits by return. The break taken when injected is already
     * true also ends the method, since nothing follows the switch.
     */
    @Override
    public final void onContextAvailable(Context context)
    {
        // Each selector from 0 to 20 has its own case; the cases are not in numeric order, which
        // does not affect matching.
        switch (selector) {
            case 10: {
                WXEntryActivity instance = (WXEntryActivity) host;
                // Guard against a repeated dispatch on the same activity; the flag is set before
                // any provider is read, so a second call leaves the fields as they are.
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                // Only the auth API service is injected, read in one chained expression after
                // casting the component through WxApiCallback.
                instance.authApiService = (AuthApiService) ((com.mimeza.fromm.fan.ActivityInjector) (WxApiCallback) instance.generatedComponent()).appComponent.authApiServiceProvider.get();
                return;
            }

            case 13: {
                SplashActivity instance = (SplashActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                // The component is cast through SplashViewState rather than a generated injector
                // type before the activity component.
                AppComponent component = ((com.mimeza.fromm.fan.ActivityInjector) (SplashViewState) instance.generatedComponent()).appComponent;
                instance.fanAppComponent = (ExternalLinkLauncher) component.externalLinkLauncherProvider.get();
                instance.settings = (SettingsLauncher) component.settingsLauncherProvider.get();
                instance.fanHomeFeature = (HomeFeature) component.homeFeatureProvider.get();
                // The chat handler comes from chatHandlerProvider, the same provider that the
                // scheme activity (selector 12) and the auth use case (selector 14) read.
                instance.chatHandler = (ChatHandlerImpl) component.chatHandlerProvider.get();
                return;
            }

            case 14: {
                AuthActivity instance = (AuthActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                AppComponent component = ((com.mimeza.fromm.fan.ActivityInjector) (AuthEvent) instance.generatedComponent()).appComponent;
                instance.fanFeature = (ExternalLinkLauncher) component.externalLinkLauncherProvider.get();
                instance.homeFeature = (HomeFeature) component.homeFeatureProvider.get();
                instance.authRepository = (AuthRepository) component.authRepositoryProvider.get();
                // A new PreLoadDataWhenAuthorizedUseCase is built on each injection from seventeen
                // values: provider results plus a fresh session store from createSessionStore.
                // Arguments are positional, so their order must match the constructor's
                // parameters. authRepositoryProvider is read twice, once for the field above and
                // once here.
                instance.preLoadDataWhenAuthorizedUseCase = new PreLoadDataWhenAuthorizedUseCase((AuthRepository) component.authRepositoryProvider.get(), (FanRepository) component.fanRepositoryProvider.get(), (ArtiRepository) component.artiRepositoryProvider.get(), (SubscriptionRepository) component.subscriptionRepositoryProvider.get(), (MqttPushRepository) component.mqttPushRepositoryProvider.get(), (ChatRepositoryImpl) component.chatRepositoryProvider.get(), (ChatHandlerImpl) component.chatHandlerProvider.get(), component.createSessionStore(), (FlarelaneService) component.ixvotorServiceProvider.get(), (InAppBillingHandler) component.inAppBillingHandlerProvider.get(), (HandlerFactory) component.handlerFactoryProvider.get(), (ContextHolder) component.contextHolderProvider.get(), (AppContextHandler) component.appContextHandlerProvider.get(), (MqttServiceController) component.mqttServiceControllerProvider.get(), (RegionConfigProvider) component.regionConfigProviderProvider.get(), (CommonRepository) component.commonRepositoryProvider.get(), (JPushHandler) component.jPushHandlerProvider.get());
                return;
            }

            case 6: {
                ((WxPayActivity) host).inject();
                return;
            }

            case 11: {
                ((AliPayActivity) host).inject();
                return;
            }

            case 19: {
                InAppBrowserActivity instance = (InAppBrowserActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                // The component is cast through BrowserRoute. The activity component is kept in
                // a local because DownloadHelper needs its activity, not just appComponent.
                com.mimeza.fromm.fan.ActivityInjector componentManager = (com.mimeza.fromm.fan.ActivityInjector) (BrowserRoute) instance.generatedComponent();
                AppComponent component = componentManager.appComponent;
                instance.browserDependencies = (InAppWebFeature) component.inAppWebFeatureProvider.get();
                instance.fanManager = (ExternalLinkLauncher) component.externalLinkLauncherProvider.get();
                // New helpers are made on each injection: the download helper is bound to the
                // activity, and the notification helper to the application context.
                instance.downloadHelper = new DownloadHelper(componentManager.activity);
                instance.inAppBrowserNotificationHelper = new PostBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), 0);
                instance.imageManager = (ImageCompressor) component.imageCompressorProvider.get();
                return;
            }

            case 9: {
                TicketActivity instance = (TicketActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                // TicketActivity's component is cast through StoreInjector, the same interface
                // used for WxStoreActivity under selector 20.
                AppComponent component = ((com.mimeza.fromm.fan.ActivityInjector) (StoreInjector) instance.generatedComponent()).appComponent;
                instance.appFeature = (ExternalLinkLauncher) component.externalLinkLauncherProvider.get();
                instance.fanHomeFeature = (HomeFeature) component.homeFeatureProvider.get();
                instance.urlManager = (UrlManager) component.urlManagerProvider.get();
                return;
            }

            case 18: {
                MyProfileActivity instance = (MyProfileActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                AppComponent component = ((com.mimeza.fromm.fan.ActivityInjector) (ProfileState) instance.generatedComponent()).appComponent;
                instance.appFeature = (ExternalLinkLauncher) component.externalLinkLauncherProvider.get();
                // MyProfileActivity and ArtiProfileActivity (selector 17) both fill
                // mediaDetailFeature from snackbarScreenHostProvider, so the field holds a
                // SnackbarScreenHost.
                instance.mediaDetailFeature = (SnackbarScreenHost) component.snackbarScreenHostProvider.get();
                return;
            }

            case 8: {
                FanChatActivity instance = (FanChatActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                AppComponent component = ((com.mimeza.fromm.fan.ActivityInjector) (ChatInjector) instance.generatedComponent()).appComponent;
                instance.appFeature = (ExternalLinkLauncher) component.externalLinkLauncherProvider.get();
                instance.mediaBoxFeature = (MediaScreens) component.mediaScreensProvider.get();
                // The profile launcher here comes from chatProfileLauncherProvider, not the
                // profileLauncherProvider read by the scheme, home, settings, search and
                // friend-detail branches.
                instance.profileFeature = (ProfileLauncher) component.chatProfileLauncherProvider.get();
                return;
            }

            case 12: {
                SchemeProcessActivity instance = (SchemeProcessActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                AppComponent component = ((com.mimeza.fromm.fan.ActivityInjector) (SchemeRouter) instance.generatedComponent()).appComponent;
                instance.appThemeHandler = (AppThemeHandler) component.appThemeHandlerProvider.get();
                instance.inAppWebFeature = (InAppWebFeature) component.inAppWebFeatureProvider.get();
                instance.homeFeature = (HomeFeature) component.homeFeatureProvider.get();
                instance.chatNavigator = (ChatNavigator) component.chatNavigatorProvider.get();
                instance.profileLauncher = (ProfileLauncher) component.profileLauncherProvider.get();
                // clearThemeUseCase is not read from a provider; the component builds it on each
                // injection through createApplyThemeUseCase.
                instance.clearThemeUseCase = component.createApplyThemeUseCase();
                instance.chatHandler = (ChatHandlerImpl) component.chatHandlerProvider.get();
                return;
            }

            case 15: {
                FanHomeActivity instance = (FanHomeActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                // FanHomeActivity receives fifteen fields, the most of any branch. All come from
                // the application component, and all but the last are read through get().
                AppComponent component = ((com.mimeza.fromm.fan.ActivityInjector) (HomeMarker) instance.generatedComponent()).appComponent;
                instance.inAppWebFeature = (InAppWebFeature) component.inAppWebFeatureProvider.get();
                instance.appFeature = (ExternalLinkLauncher) component.externalLinkLauncherProvider.get();
                instance.chatFeature = (ChatNavigator) component.chatNavigatorProvider.get();
                instance.accountFeature = (AccountRoute) component.accountRouteProvider.get();
                instance.storeFeature = (SearchArtiLauncher) component.searchArtiLauncherProvider.get();
                instance.notificationFeature = (FanRoute) component.fanRouteProvider.get();
                instance.mediaFeature = (TicketLauncher) component.ticketLauncherProvider.get();
                instance.fanProfileFeature = (ProfileLauncher) component.profileLauncherProvider.get();
                instance.fanSettingsFeature = (SettingsLauncher) component.settingsLauncherProvider.get();
                instance.wxStoreFeature = (WxStoreNavigator) component.wxStoreNavigatorProvider.get();
                instance.urlManager = (UrlManager) component.urlManagerProvider.get();
                instance.ixvotorService = (FlarelaneService) component.ixvotorServiceProvider.get();
                instance.regionConfigProvider = (RegionConfigProvider) component.regionConfigProviderProvider.get();
                instance.mqttHandler = (MqttServiceController) component.mqttServiceControllerProvider.get();
                // The provider itself is stored rather than a value from get(), so the activity
                // obtains the chat service by calling get on the stored provider later.
                instance.disconnectChatUseCase = component.chatServiceProvider;
                return;
            }

            case 17: {
                ArtiProfileActivity instance = (ArtiProfileActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                AppComponent component = ((com.mimeza.fromm.fan.ActivityInjector) (ProfileAction) instance.generatedComponent()).appComponent;
                instance.appFeature = (ExternalLinkLauncher) component.externalLinkLauncherProvider.get();
                instance.mediaDetailFeature = (SnackbarScreenHost) component.snackbarScreenHostProvider.get();
                instance.inAppWebFeature = (InAppWebFeature) component.inAppWebFeatureProvider.get();
                // The chat navigator comes from chatNavigatorProvider, as it does for the scheme
                // and home activities.
                instance.chatFeature = (ChatNavigator) component.chatNavigatorProvider.get();
                instance.ticketFeature = (TicketLauncher) component.ticketLauncherProvider.get();
                return;
            }

            // Reached only for selectors outside 0 to 20, since each value in that range has its
            // own case. Its place before case 20 does not matter, because Java tries every case
            // label before falling back to default.
            default: {
                // AppCompat delegate setup once a context is available
                AppCompatDelegate appCompatDelegate = host.getDelegate();
                // The view factory is installed before the delegate's onCreate runs, so the
                // delegate can take part in inflating the activity's views.
                appCompatDelegate.installViewFactory();
                // consumeRestoredStateForKey returns the bundle saved under the androidx:appcompat
                // key, or null when nothing was saved, as on a first launch. Consuming it also
                // removes it from the registry, so a later call for the same key returns null.
                appCompatDelegate.onCreate(host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            }
            case 20: {
                WxStoreActivity instance = (WxStoreActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                AppComponent component = ((com.mimeza.fromm.fan.ActivityInjector) (StoreInjector) instance.generatedComponent()).appComponent;
                ExternalLinkLauncher appFeature = (ExternalLinkLauncher) component.externalLinkLauncherProvider.get();
                instance.inAppWebFeature = (InAppWebFeature) component.inAppWebFeatureProvider.get();
                return;
            }

            case 0: {
                SettingsActivity instance = (SettingsActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                // The generated component is cast first to the activity's own injector type and
                // then to the activity component; both casts must hold. Field names do not always
                // match the type assigned, so the provider read decides what a field holds.
                AppComponent component = ((com.mimeza.fromm.fan.ActivityInjector) (SettingsInjector) instance.generatedComponent()).appComponent;
                instance.appFeature = (ExternalLinkLauncher) component.externalLinkLauncherProvider.get();
                instance.fanProfileFeature = (ProfileLauncher) component.profileLauncherProvider.get();
                instance.urlManager = (UrlManager) component.urlManagerProvider.get();
                instance.teenModeFeature = (ChatContext) component.chatContextProvider.get();
                return;
            }

            case 5: {
                TeenModeActivity instance = (TeenModeActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                // Only the external link launcher is injected, read in one chained expression
                // after casting the component through TeenModeInjector.
                instance.appFeature = (ExternalLinkLauncher) ((com.mimeza.fromm.fan.ActivityInjector) (TeenModeInjector) instance.generatedComponent()).appComponent.externalLinkLauncherProvider.get();
                return;
            }

            case 4: {
                SearchArtiActivity instance = (SearchArtiActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                AppComponent component = ((com.mimeza.fromm.fan.ActivityInjector) (SearchInjector) instance.generatedComponent()).appComponent;
                instance.externalLinkLauncher = (ExternalLinkLauncher) component.externalLinkLauncherProvider.get();
                instance.profileLauncher = (ProfileLauncher) component.profileLauncherProvider.get();
                // The mixpanelAnalytics field is filled by createSessionStore, so each injection
                // gets a store built by the component rather than one taken from a provider.
                instance.mixpanelAnalytics = component.createSessionStore();
                return;
            }

            case 1: {
                FavoriteActivity instance = (FavoriteActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                AppComponent component = ((com.mimeza.fromm.fan.ActivityInjector) (FavoriteInjector) instance.generatedComponent()).appComponent;
                // fanSettings holds an ExternalLinkLauncher. As in the search branch, the session
                // store comes from createSessionStore on each injection.
                instance.fanSettings = (ExternalLinkLauncher) component.externalLinkLauncherProvider.get();
                instance.mixpanelAnalytics = component.createSessionStore();
                return;
            }

            case 2: {
                FriendDetailActivity instance = (FriendDetailActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                AppComponent component = ((com.mimeza.fromm.fan.ActivityInjector) (FriendDetailInjector) instance.generatedComponent()).appComponent;
                instance.appFeature = (ExternalLinkLauncher) component.externalLinkLauncherProvider.get();
                instance.ticketFeature = (TicketLauncher) component.ticketLauncherProvider.get();
                // The friend-detail screen receives four launchers, covering external links,
                // tickets, artist search and profiles.
                instance.searchArtiFeature = (SearchArtiLauncher) component.searchArtiLauncherProvider.get();
                instance.fanProfileFeature = (ProfileLauncher) component.profileLauncherProvider.get();
                return;
            }

            case 16: {
                PhoneActivity instance = (PhoneActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                ((HomeSignal) instance.generatedComponent()).getClass();
                return;
            }

            case 3: {
                LiveActivity instance = (LiveActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                // The live screen receives only the broadcast handler, read through LiveInjector.
                instance.liveBroadcastHandler = (BroadcastHandler) ((com.mimeza.fromm.fan.ActivityInjector) (LiveInjector) instance.generatedComponent()).appComponent.broadcastHandlerProvider.get();
                return;
            }

            case 7: {
                ArtiChatActivity instance = (ArtiChatActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                // ArtiChatActivity casts through ChatRoomInjector, while FanChatActivity (selector
                // 8) uses ChatInjector. Both get the external link launcher and MediaScreens, but
                // only FanChatActivity also gets a profile launcher.
                AppComponent component = ((com.mimeza.fromm.fan.ActivityInjector) (ChatRoomInjector) instance.generatedComponent()).appComponent;
                instance.appFeature = (ExternalLinkLauncher) component.externalLinkLauncherProvider.get();
                instance.mediaBoxFeature = (MediaScreens) component.mediaScreensProvider.get();
                return;
            }
        }
    }
}
