package app.activity.inject;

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
 * Injects one activity chosen by selector: 0 Settings, 1 Favorite, 2 FriendDetail, 3 Live, 4
 * SearchArti, 5 TeenMode, 6 WxPay, 7 ArtiChat, 8 FanChat, 9 Ticket, 10 WXEntry, 11 AliPay, 12
 * SchemeProcess, 13 Splash, 14 Auth, 15 FanHome, 16 Phone, 17 ArtiProfile, 18 MyProfile, 19
 * InAppBrowser, 20 WxStore. Any other value, negatives included, runs the AppCompat delegate
 * branch instead.
 */
public final class ActivityInjector
    implements OnContextAvailableListener
{
    // Chooses which activity the listener injects
    public final int selector;
    /**
     * Must be an instance of the activity the selector names; otherwise the first cast in that
     * case throws ClassCastException.
     */
    public final AppCompatActivity host;

    public ActivityInjector(AppCompatActivity host, int selector)
    {
        this.selector = selector;
        this.host = host;
    }

    /**
     * Each injecting case is guarded by the activity's injected flag, so a second call returns
     * without touching any field. The flag is set before any provider is queried. If a provider
     * throws, a later call will not retry, and the remaining fields stay unset.
     */
    @Override
    public final void onContextAvailable(Context context)
    {
        // break and return both end the call here, since nothing follows the switch.
        switch (selector) {
            case 10: {
                WXEntryActivity instance = (WXEntryActivity) host;
                if (instance.injected) {
                    break;
                }
                instance.injected = true;
                instance.authApiService = (AuthApiService) ((com.mimeza.fromm.fan.ActivityInjector) (WxApiCallback) instance.generatedComponent()).appComponent.authApiServiceProvider.get();
                return;
            }

            default: {
                // AppCompat delegate setup once a context is available
                AppCompatDelegate appCompatDelegate = host.getDelegate();
                appCompatDelegate.installViewFactory();
                appCompatDelegate.onCreate(host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            }
        }
    }
}
