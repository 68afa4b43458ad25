/*
 * Captures the arguments of one of three composable calls and replays that call when invoked with
 * a composer. A constructor fills eight Object slots and two Function slots and fixes switchIndex.
 * invoke then casts the slots back: index 0 calls ChatComposables.renderWxPayConfirm, index 1
 * calls LiveComponentsKt.TargetSelectionPanel, and any other index calls i_2.c with the layout set
 * by the eleven-argument constructor.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm;

import app.chat.ui3.ChatComposables;
import app.navigation3.NavController;

import androidx.compose.runtime.Composer;

import com.mimeza.fromm.feature.live.component.LiveComponentsKt;

import kotlin.Function;
import kotlin.Unit;

import kotlinx.coroutines.flow.T_2;


/**
 * One kotlin.jvm.functions.Function2 type shared by three composables. The ten slots hold different types for each
 * switchIndex, so a constructor must fill them in the layout its case reads back.
 */
public final class ConfirmRecomposeLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda renders.
    public final int switchIndex;
    /**
     * For indexes 0 and 1 these first five slots hold Strings; with index 2 they hold a Function1,
     * two Function0s and two flows, in that order.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;
    public final Object sixthValue;
    public final Object seventhValue;
    public final Object eighthValue;
    /**
     * Typed as kotlin.Function so they can hold Function1 (indexes 0 and 2) or Function0 (index
     * 1); the arity is only checked by the casts in invoke.
     */
    public final Function onFirst;
    public final Function onSecond;

    /**
     * Index 0 reads value6 and value7 as String, value8 as WxPayConfirmViewModel, and first and
     * second as kotlin.jvm.functions.Function1. Index 1 reads value6 as a modifier and value7, value8, first and second
     * as kotlin.jvm.functions.Function0. A wrong type only fails with ClassCastException when invoke runs. flags is not
     * stored.
     */
    public ConfirmRecomposeLambda(String value1, String value2, String value3, String value4, String value5, Object value6, Object value7, Object value8, Function first, Function second, int flags, int index) {
        // index is stored unchecked. For example, index 5 falls through to the final path of
        // invoke, which expects the other constructor's slot layout, not the Strings passed here.
        this.switchIndex = index;
        this.firstValue = value1;
        this.secondValue = value2;
        this.thirdValue = value3;
        this.fourthValue = value4;
        this.fifthValue = value5;
        this.sixthValue = value6;
        this.seventhValue = value7;
        this.eighthValue = value8;
        this.onFirst = first;
        this.onSecond = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedFlags) {
        // changedFlags is never read on any path; each branch passes updateChangedFlags(1) to its
        // composable instead.
        switch (this.switchIndex) {
            case 0:
                String arg1 = (String) this.firstValue;
                String arg2 = (String) this.secondValue;
                String arg3 = (String) this.thirdValue;
                String arg4 = (String) this.fourthValue;
                String arg5 = (String) this.fifthValue;
                String arg6 = (String) this.sixthValue;
                String arg7 = (String) this.seventhValue;
                WxPayConfirmViewModel wxPayConfirmViewModel = (WxPayConfirmViewModel) this.eighthValue;
                kotlin.jvm.functions.Function1 firstCallback = (kotlin.jvm.functions.Function1) this.onFirst;
                kotlin.jvm.functions.Function1 secondCallback = (kotlin.jvm.functions.Function1) this.onSecond;
                // Arguments go in slot order, firstValue through eighthValue and then onFirst and
                // onSecond, so the slot layout must follow renderWxPayConfirm's parameter order.
                ChatComposables.renderWxPayConfirm(arg1, arg2, arg3, arg4, arg5, arg6, arg7, wxPayConfirmViewModel, firstCallback, secondCallback, (Composer) composerObj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                String label1 = (String) this.firstValue;
                String label2 = (String) this.secondValue;
                String label3 = (String) this.thirdValue;
                String label4 = (String) this.fourthValue;
                String label5 = (String) this.fifthValue;
                androidx.compose.ui.s_2 panelModifier = (androidx.compose.ui.s_2) this.sixthValue;
                kotlin.jvm.functions.Function0 action1 = (kotlin.jvm.functions.Function0) this.seventhValue;
                kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) this.eighthValue;
                kotlin.jvm.functions.Function0 action3 = (kotlin.jvm.functions.Function0) this.onFirst;
                kotlin.jvm.functions.Function0 action4 = (kotlin.jvm.functions.Function0) this.onSecond;
                // Same slot-to-parameter order as case 0, but the last five arguments are all
                // no-argument callbacks and the sixth is the panel modifier.
                LiveComponentsKt.TargetSelectionPanel(label1, label2, label3, label4, label5, panelModifier, action1, action2, action3, action4, (Composer) composerObj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
        // This path expects the layout set by the eleven-argument constructor: onFirst, onSecond
        // and firstValue hold kotlin.jvm.functions.Function1, secondValue and thirdValue hold kotlin.jvm.functions.Function0, then two
        // flows, a state flow, a modifier and a NavController.
        kotlin.jvm.functions.Function1 callback1 = (kotlin.jvm.functions.Function1) this.onFirst;
        kotlin.jvm.functions.Function1 callback2 = (kotlin.jvm.functions.Function1) this.onSecond;
        kotlin.jvm.functions.Function1 callback3 = (kotlin.jvm.functions.Function1) this.firstValue;
        kotlin.jvm.functions.Function0 action1 = (kotlin.jvm.functions.Function0) this.secondValue;
        kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) this.thirdValue;
        kotlinx.coroutines.flow.h_2 flow1 = (kotlinx.coroutines.flow.h_2) this.fourthValue;
        kotlinx.coroutines.flow.h_2 flow2 = (kotlinx.coroutines.flow.h_2) this.fifthValue;
        T_2 stateFlow = (T_2) this.sixthValue;
        androidx.compose.ui.s_2 modifier = (androidx.compose.ui.s_2) this.seventhValue;
        NavController navController = (NavController) this.eighthValue;
        // Here the two Function slots come first and the eight value slots follow, so the second
        // constructor shifts its arguments to make this order line up.
        kotlin.reflect.jvm.internal.impl.descriptors.annotations.i_2.c(callback1, callback2, callback3, action1, action2, flow1, flow2, stateFlow, modifier, navController, (Composer) composerObj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    /**
     * Always sets switchIndex to 2, so objects built here take the final path in invoke; flags is
     * discarded here as well.
     */
    public ConfirmRecomposeLambda(kotlin.jvm.functions.Function1 callback1, kotlin.jvm.functions.Function1 callback2, kotlin.jvm.functions.Function1 callback3, kotlin.jvm.functions.Function0 action1, kotlin.jvm.functions.Function0 action2, kotlinx.coroutines.flow.h_2 flow1, kotlinx.coroutines.flow.h_2 flow2, T_2 stateFlow, androidx.compose.ui.s_2 modifier, NavController navController, int flags) {
        this.switchIndex = 2;
        // Assignments mirror the casts at the end of invoke: the first two callbacks go into the
        // Function slots, and the remaining eight arguments fill firstValue through eighthValue in
        // order.
        this.onFirst = callback1;
        this.onSecond = callback2;
        this.firstValue = callback3;
        this.secondValue = action1;
        this.thirdValue = action2;
        this.fourthValue = flow1;
        this.fifthValue = flow2;
        this.sixthValue = stateFlow;
        this.seventhValue = modifier;
        this.eighthValue = navController;
    }
}
