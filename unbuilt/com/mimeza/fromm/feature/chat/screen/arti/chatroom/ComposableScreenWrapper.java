/*
 * Deferred call of one of three composables, selected by kind. Kind 0 calls
 * ChatRoomScreen.ArtiChatRoomScreen, kind 1 calls
 * VerificationCodeComposablesKt.VerificationCodeField, and other kinds call i_2.b. Each
 * constructor fixes kind and fills the shared fields, and invoke casts the Object-typed ones back
 * to what that constructor stored. The casts line up only because kind and field contents are set
 * together, so a new shape needs its own constructor, kind value and case.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import app.analytics.event.ChatMessages;
import launcher.LaunchHandler;
import app.nav2.SnackbarScreenHost;
import app.chatroom.ChatNavigator;
import app.ui5.TicketLauncher;
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.component.VerificationCodeComposablesKt;
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.component.VerificationCodeMode;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel;
import com.mimeza.fromm.feature.inappweb.InAppWebLauncher;
import com.mimeza.fromm.fan.ExternalLinkLauncher;

import java.util.List;

public final class ComposableScreenWrapper implements xa.n_2 {

    public final int kind;

    /**
     * mode holds a List for kind 0, a VerificationCodeMode for kind 1 and an ExternalLinkLauncher
     * for kind 2.
     */
    public final Object mode;

    public final boolean enabled;

    public final String title;

    public final String subtitle;

    /**
     * label is a String for kinds 0 and 1 and an ArtiProfileViewModel for kind 2. onFirstAction is
     * an xa.k, a String and an xa.k across the same kinds.
     */
    public final Object label;

    public final Object inputState;

    public final Object onFirstAction;

    public final Object focusState;

    public final Object onCancel;

    public final xa.k onResult;

    public final Object onConfirm;

    /**
     * context holds an ArtiChatRoomViewModel, an androidx.compose.ui.s_2 or a LaunchHandler,
     * depending on kind.
     */
    public final Object context;

    /**
     * Kind 0 shape. Every argument it stores is kept exactly as given.
     */
    public ComposableScreenWrapper(String title, String subtitle, boolean enabled, String label, List mode, ChatMessages inputState, xa.k onResult, xa.k onFirstAction, xa.k focusState, xa.k onConfirm, xa.a_2 onCancel, ArtiChatRoomViewModel context, int changed) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.label = label;
        this.mode = mode;
        this.inputState = inputState;
        this.onResult = onResult;
        this.onFirstAction = onFirstAction;
        this.focusState = focusState;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.context = context;
    }

    /**
     * Kind 1 shape. Here onCancel and onConfirm both hold an xa.a_2, while kind 0 keeps an xa.k in
     * onConfirm.
     */
    public ComposableScreenWrapper(VerificationCodeMode mode, boolean enabled, String title, String subtitle, String label, androidx.compose.ui.text.input.x_2 inputState, String onFirstAction, androidx.compose.ui.focus.m_2 focusState, xa.a_2 onCancel, xa.k onResult, xa.a_2 onConfirm, androidx.compose.ui.s_2 context, int changed) {
        this.kind = 1;
        this.mode = mode;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.inputState = inputState;
        this.onFirstAction = onFirstAction;
        this.focusState = focusState;
        this.onCancel = onCancel;
        this.onResult = onResult;
        this.onConfirm = onConfirm;
        this.context = context;
    }

    /**
     * Kind 2 shape. Here onConfirm holds a ChatNavigator and onCancel a TicketLauncher, and invoke
     * casts both back to those types.
     */
    public ComposableScreenWrapper(ArtiProfileViewModel label, ExternalLinkLauncher mode, SnackbarScreenHost inputState, InAppWebLauncher focusState, ChatNavigator onConfirm, TicketLauncher onCancel, LaunchHandler context, String title, boolean enabled, String subtitle, xa.k onResult, xa.k onFirstAction, int changed) {
        this.kind = 2;
        this.label = label;
        this.mode = mode;
        this.inputState = inputState;
        this.focusState = focusState;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.context = context;
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.onResult = onResult;
        this.onFirstAction = onFirstAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The first argument is cast to androidx.compose.runtime.j and passed to whichever target
        // runs; the second argument is not read.
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        switch (kind) {
        case 0:
            ChatRoomScreen.ArtiChatRoomScreen(this.title, this.subtitle, this.enabled, (String) this.label, (List) this.mode, (ChatMessages) this.inputState, this.onResult, (xa.k) this.onFirstAction, (xa.k) this.focusState, (xa.k) this.onConfirm, (xa.a_2) this.onCancel, (ArtiChatRoomViewModel) this.context, composer, androidx.compose.runtime.b_2.E(1));

            break;
        case 1:
            // Kind 1 passes the constant 12582913 through b_2.E, where the other kinds pass 1.
            VerificationCodeComposablesKt.VerificationCodeField((VerificationCodeMode) this.mode, this.enabled, this.title, this.subtitle, (String) this.label, (androidx.compose.ui.text.input.x_2) this.inputState, (String) this.onFirstAction, (androidx.compose.ui.focus.m_2) this.focusState, (xa.a_2) this.onCancel, this.onResult, (xa.a_2) this.onConfirm, (androidx.compose.ui.s_2) this.context, composer, androidx.compose.runtime.b_2.E(12582913));

            break;
        // Every kind other than 0 and 1 reaches this branch, and only the kind 2 constructor sets
        // such a value.
        default:
            kotlin.reflect.jvm.internal.impl.descriptors.annotations.i_2.b((ArtiProfileViewModel) this.label, (ExternalLinkLauncher) this.mode, (SnackbarScreenHost) this.inputState, (InAppWebLauncher) this.focusState, (ChatNavigator) this.onConfirm, (TicketLauncher) this.onCancel, (LaunchHandler) this.context, this.title, this.enabled, this.subtitle, this.onResult, (xa.k) this.onFirstAction, composer, androidx.compose.runtime.b_2.E(1));

            break;
        }

        return ka.g_2.a;
    }
}
