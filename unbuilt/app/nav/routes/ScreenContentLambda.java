/*
 * Defers a call to one of eight composables until Compose invokes it with a Composer, holding the
 * call's arguments in seven untyped slots plus a flags int. kind picks the target. Three
 * constructors fix kinds 5, 6 and 1 and store their parameters in a slot order that invoke undoes,
 * while the generic constructor takes kind and slots directly. Each invoke casts the slots back to
 * the target's parameter types and returns Unit.
 */
package app.nav.routes;

import androidx.compose.foundation.lazy.o_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.s_2;
import androidx.compose.ui.text.input.x_2;
import androidx.lifecycle.u_2;
import androidx.work.z_2;

import app.bridge.BridgeUtils;
import app.config.ConfigSource;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.lang.Function;
import app.lang.Unit;
import app.playback.PlaybackHandle;
import app.settings.SettingsSource;
import app.state.StateSource;

import com.mimeza.fromm.fan.FanContext;
import com.mimeza.fromm.feature.chat.screen.arti.uploadimage.ImageUploadScreenKt;
import com.mimeza.fromm.feature.fan.auth.route.Direction;
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailState$ErrorType;
import com.mimeza.fromm.feature.fan.settings.SettingsActivity;
import com.mimeza.fromm.feature.inappweb.browser.BrowserMarker;
import com.mimeza.fromm.feature.live.screen.playback.PlaybackScreenKt;
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState2;
import com.mimeza.fromm.feature.live.utils.LiveStateListener;

import java.util.ArrayList;
import java.util.List;

public final class ScreenContentLambda implements Function2 {
    /**
     * Values 0 to 6 each pick a named case; any other value falls to the default call.
     */
    public final int kind;

    public final Object argFirst;
    public final Object argSecond;
    public final Object argThird;
    public final Object argFourth;
    public final Object argFifth;
    public final Function lambdaArg;
    public final Object argSixth;
    /**
     * Passed on with its lowest bit set, so flags of 4 become 5; kind 1 instead passes it
     * unchanged as a separate last argument.
     */
    public final int changedFlags;

    /**
     * Kind 5: function1 goes to lambdaArg, function12 to argSixth and function2 to argThird, and
     * case 5 reads them back in this parameter order.
     */
    public ScreenContentLambda(BrowserMarker browserMarker, Function0 function0, Function1 function1, Function1 function12, Function2 function2, Function0 function02, Function0 function03, int changedFlags) {
        this.kind = 5;
        this.argFirst = browserMarker;
        this.argSecond = function0;
        this.lambdaArg = function1;
        this.argSixth = function12;
        this.argThird = function2;
        this.argFourth = function02;
        this.argFifth = function03;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 6 keeps declaration order, with the ArrayList in argSixth and the state handler in
     * lambdaArg, which case 6 passes seventh.
     */
    public ScreenContentLambda(PlaybackState2 playbackState, LiveStateListener liveStateListener, o_2 listState, PlaybackHandle playbackHandle, androidx.compose.ui.focus.g_2 focusArg, ArrayList arrayList, Function1 stateHandler, int changedFlags) {
        this.kind = 6;
        this.argFirst = playbackState;
        this.argSecond = liveStateListener;
        this.argThird = listState;
        this.argFourth = playbackHandle;
        this.argFifth = focusArg;
        this.argSixth = arrayList;
        this.lambdaArg = stateHandler;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1: function1 and function12 go to lambdaArg and argSixth, and function13 to function16
     * go to argSecond through argFifth; case 1 reverses this so they arrive in parameter order.
     */
    public ScreenContentLambda(u_2 owner, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, int unusedFlags, int changedFlags) {
        this.kind = 1;
        this.argFirst = owner;
        this.lambdaArg = function1;
        this.argSixth = function12;
        this.argSecond = function13;
        this.argThird = function14;
        this.argFourth = function15;
        this.argFifth = function16;
        this.changedFlags = changedFlags;
    }

    /**
     * Serves kinds 0, 2, 3, 4 and the default case; the slots are untyped, so a type mismatch with
     * the chosen kind only shows up as a ClassCastException when invoke runs.
     */
    public ScreenContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, Function lambda, Object sixth, int changedFlags, int kind) {
        this.kind = kind;
        this.argFirst = first;
        this.argSecond = second;
        this.argThird = third;
        this.argFourth = fourth;
        this.argFifth = fifth;
        this.lambdaArg = lambda;
        this.argSixth = sixth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        switch(kind) {
            case 0:
                z_2.d(
                        (SettingsActivity) this.argFirst,
                        (FanContext) this.argSecond,
                        (SettingsSource) this.argThird,
                        (ConfigSource) this.argFourth,
                        (StateSource) this.argFifth,
                        (Function1) this.lambdaArg,
                        (Function1) this.argSixth,
                        composer,
                        b_2.E(this.changedFlags | 1));
                break;
            case 1:
                // Unlike the other cases, the composer is followed by b_2.E(1) and then the raw
                // changedFlags.
                BridgeUtils.LifecycleEventHandler(
                        (u_2) this.argFirst,
                        (Function1) this.lambdaArg,
                        (Function1) this.argSixth,
                        (Function1) this.argSecond,
                        (Function1) this.argThird,
                        (Function1) this.argFourth,
                        (Function1) this.argFifth,
                        composer,
                        b_2.E(1),
                        this.changedFlags);
                break;
            case 2:
                com.mimeza.fromm.fan.alipay.screen.result.ResultScreenKt.ResultScreen((com.mimeza.fromm.fan.alipay.screen.result.ResultScreenMarker) this.argFirst, (String) this.argSecond, (String) this.argThird, (String) this.argFourth, (String) this.argFifth, (Function0) this.lambdaArg, (Function0) this.argSixth, composer, b_2.E(this.changedFlags | 1));
                break;
            case 3:
                ImageUploadScreenKt.ImageUploadContent((List) this.argFirst, (List) this.argSecond, (s_2) this.argThird, (Function0) this.argFourth, (Function0) this.argFifth, (Function1) this.lambdaArg, (Function1) this.argSixth, composer, b_2.E(this.changedFlags | 1));
                break;
            case 4:
                com.mimeza.fromm.feature.fan.auth.screen.verifyemail.component.VerificationCodeComposablesKt.VerifyEmailContent((String) this.argFirst, (Direction) this.argSecond, (String) this.argThird, (x_2) this.argFourth, (VerifyEmailState$ErrorType) this.argFifth, (Function1) this.lambdaArg, (s_2) this.argSixth, composer, b_2.E(this.changedFlags | 1));
                break;
            case 5:
                // Slot order mirrors the kind 5 constructor, so argThird, holding the Function2,
                // is passed fifth after the two Function1 slots.
                com.mimeza.fromm.feature.inappweb.component.InAppWebComposables.MediaItem((BrowserMarker) this.argFirst, (Function0) this.argSecond, (Function1) this.lambdaArg, (Function1) this.argSixth, (Function2) this.argThird, (Function0) this.argFourth, (Function0) this.argFifth, composer, b_2.E(this.changedFlags | 1));
                break;
            case 6:
                PlaybackScreenKt.PlaybackView((PlaybackState2) this.argFirst,
                        (LiveStateListener) this.argSecond, (o_2) this.argThird,
                        (PlaybackHandle) this.argFourth, (androidx.compose.ui.focus.g_2) this.argFifth,
                        (ArrayList) this.argSixth, (Function1) this.lambdaArg,
                        composer, b_2.E(this.changedFlags | 1));
                break;
            default:
                // Reached for kind 7 and any other unhandled value; each slot must hold exactly
                // the cast type or invoke throws.
                kotlin.reflect.jvm.internal.impl.load.java.lazy.types.b_2.a((String) this.argFirst, (x_2) this.argSecond, (String) this.argThird, (kotlin.collections.s_2) this.argFourth, (Function2) this.argFifth, (androidx.compose.runtime.internal.a_2) this.lambdaArg, (s_2) this.argSixth, composer, b_2.E(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
