/*
 * Packs up to four captured values and a kind code into a two-argument function that renders one
 * composable screen or component. Each constructor writes its arguments into the four slots in its
 * own order. invoke later reads the slots in the order its kind expects, so the constructor and
 * the kind must agree on which slot holds which value. invoke uses its first argument as the
 * Composer, ignores the second, and returns Unit.INSTANCE.
 */
package app.ui5;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.s_2;
import androidx.work.z_2;

import app.compose.util.ComposeScreens;
import app.holder.AudioEncoder;
import app.ui3.SideSheetOffsets;
import app.ui4.UiUtils;
import com.mimeza.fromm.feature.ticket.route.PurchaseRouteKt;

import coil3.network.g_2;

import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController;
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel;
import com.mimeza.fromm.core.model.apptheme.FontSize;
import com.mimeza.fromm.core.model.apptheme.ScreenMode;
import com.mimeza.fromm.fan.ExternalLinkLauncher;
import com.mimeza.fromm.feature.chat.component.AudioRecordPlayState;
import com.mimeza.fromm.feature.chat.component.AudioRecordState;
import com.mimeza.fromm.feature.chat.component.ChatComponentsKt;
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonItemImageKt;
import com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday.EditBirthdayViewModel;
import com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.EditNickViewModel;
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.EditStatusViewModel;
import com.mimeza.fromm.feature.fan.settings.screen.main.SettingsMainViewModel;
import com.mimeza.fromm.feature.favorite.screen.FavoriteScreenKt;
import com.mimeza.fromm.feature.inappweb.InAppWebHandler;
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserComposables;
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserState;
import com.mimeza.fromm.feature.ticket.screen.detail.TicketDetailViewModel;
import com.mimeza.fromm.feature.wxstore.route.WxStoreRouteKt;

import java.util.List;

import kotlin.collections.A;

import home.HomeFeature;
import topbar.TopBarContent;
import dialog.DialogData;
import composeui.ComposeUiHelpers;
import stdlib.Function;
import stdlib.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * The slots are typed Object and cast only inside invoke, so a value of the wrong type for the
     * chosen kind fails there with a ClassCastException, not when the object is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    // Selects which composable invoke() calls with the captured values.
    public final int kind;

    /**
     * General form that stores the values in slot order and does not store seed. Kinds 0, 1, 7, 9,
     * 10 and 14 read the slots in this same first-to-fourth order.
     */
    public ComposeLambda(int seed, int kind, Object first, Object second, Object third, Function fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Puts the view model in first, the save callback in fourth and the back callback in second,
     * which is the layout cases 5, 6 and 11 read. The int before kind is not stored.
     */
    public ComposeLambda(String text, BaseViewModel viewModel, Function1 onSave, Function1 onBack, int unused, int kind) {
        this.kind = kind;
        this.third = text;
        this.first = viewModel;
        this.fourth = onSave;
        this.second = onBack;
    }

    /**
     * Kind is fixed at 8. Case 8 passes first, fourth, second and third, which gives back the
     * parameter order: view model, onOpenLogin, onResetSuccess, onExitSuccess.
     */
    public ComposeLambda(SettingsMainViewModel viewModel, Function1 onOpenLogin, Function1 onResetSuccess, Function1 onExitSuccess, int unused) {
        this.kind = 8;
        this.first = viewModel;
        this.fourth = onOpenLogin;
        this.second = onResetSuccess;
        this.third = onExitSuccess;
    }

    /**
     * text goes to third and secondText to first; cases 2, 12, 13 and the default branch read both
     * of those slots as Strings.
     */
    public ComposeLambda(String text, String secondText, Object second, Object fourth, int unused, int kind) {
        this.kind = kind;
        this.third = text;
        this.first = secondText;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * text goes to third, callback to fourth and function to first, the layout cases 3 and 4 read.
     * In case 4 the second slot must hold the birthday view model.
     */
    public ComposeLambda(String text, Function1 callback, Function function, Object second, int unused, int kind) {
        this.kind = kind;
        this.third = text;
        this.fourth = callback;
        this.first = function;
        this.second = second;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                PurchaseRouteKt.PurchaseRoute((ExternalLinkLauncher) this.first, (HomeFeature) this.second, (String) this.third, (Function1) this.fourth, (Composer) p1, b_2.E(1));
                break;
            case 1:
                ChatComponentsKt.AudioRecordSheet((AudioRecordState) this.first, (AudioRecordPlayState) this.second, (BottomSheetController) this.third, (Function1) this.fourth, (Composer) p1, b_2.E(1));
                break;
            case 2:
                // Unlike the other cases, the b_2.E value and the Composer come first here, ahead
                // of the captured slots.
                EmoticonItemImageKt.EmoticonPreview(b_2.E(1), (Composer) p1, (s_2) this.fourth, (String) this.third, (String) this.first, (Function0) this.second);
                break;
            case 3:
                AudioEncoder.TextActionContent((String) this.third, (Function1) this.fourth, (Function0) this.first, (Function0) this.second, (Composer) p1, b_2.E(49));
                break;
            case 4:
                ComposeScreens.EditBirthdayScreen((String) this.third, (Function1) this.fourth, (Function1) this.first, (EditBirthdayViewModel) this.second, (Composer) p1, b_2.E(1));
                break;
            case 5:
                g_2.e((String) this.third, (EditNickViewModel) this.first, (Function1) this.fourth, (Function1) this.second, (Composer) p1, b_2.E(1));
                break;
            case 6:
                SideSheetOffsets.EditStatusScreen((String) this.third, (EditStatusViewModel) this.first, (Function1) this.fourth, (Function1) this.second, (Composer) p1, b_2.E(1));
                break;
            case 7:
                TopBarContent.ThemeOptionsContent((ScreenMode) this.first, (FontSize) this.second, (s_2) this.third, (Function1) this.fourth, (Composer) p1, b_2.E(1));
                break;
            case 8:
                z_2.j((SettingsMainViewModel) this.first, (Function1) this.fourth, (Function1) this.second, (Function1) this.third, (Composer) p1, b_2.E(1));
                break;
            case 9:
                FavoriteScreenKt.TwoSlotLayout((Function0) this.first, (Function0) this.second, (s_2) this.third, (androidx.compose.runtime.internal.a_2) this.fourth, (Composer) p1, b_2.E(3073));
                break;
            case 10:
                InAppBrowserComposables.PageStatusContent((InAppBrowserState) this.first, (WebView) this.second, (Function0) this.third, (Function0) this.fourth, (Composer) p1, b_2.E(9));
                break;
            case 11:
                ComposeUiHelpers.TicketDetailScreen((String) this.third, (TicketDetailViewModel) this.first, (Function1) this.fourth, (Function1) this.second, (Composer) p1, b_2.E(1));
                break;
            case 12:
                WxStoreRouteKt.WxStoreRoute((String) this.third, (String) this.first, (InAppWebHandler) this.second, (Function1) this.fourth, (Composer) p1, b_2.E(1));
                break;
            case 13:
                UiUtils.TimeoutDialog((String) this.third, (String) this.first, (DialogData) this.second, (Function0) this.fourth, (Composer) p1, b_2.E(1));
                break;
            case 14:
                AudioEncoder.ListActionContent((List) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Composer) p1, b_2.E(49));
                break;
            // Any kind outside 0 to 14, negatives included, ends up here and needs Strings in
            // third, first and second.
            default:
                A.a((String) this.third, (String) this.first, (String) this.second, (s_2) this.fourth, (Composer) p1, b_2.E(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
