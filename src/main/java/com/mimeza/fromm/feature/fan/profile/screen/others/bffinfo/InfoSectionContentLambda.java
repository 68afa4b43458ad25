/*
 * Composable lambda shared by two info-screen renderers. The type code chosen at construction
 * decides how the four untyped fields are cast and which BridgeUtils function receives them. Both
 * branches pass on the incoming Composer and flags from updateChangedFlags(1), ignore the second
 * argument and return Unit.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo;

import app.bridge.BridgeUtils;
import friends.BestFriend;

public final class InfoSectionContentLambda implements kotlin.jvm.functions.Function2 {

    public final int $type;

    public final Object value;

    public final Object second;

    public final kotlin.Function callback;

    public final Object fourth;

    /**
     * The first parameter is dropped. The constructor's last argument fills callback, and its
     * fifth fills fourth, so the argument order and the field order differ.
     */
    public InfoSectionContentLambda(int ignored, int type, Object value, Object second, Object fourth, kotlin.Function callback) {
        this.$type = type;
        this.value = value;
        this.second = second;
        this.callback = callback;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$type) {
            // Type 0 reads the fields as text, two Function1 contents and the view model, and
            // passes them to BffInfoScreen.
            case 0:
                String text = (String) this.value;
                kotlin.jvm.functions.Function1 firstContent = (kotlin.jvm.functions.Function1) this.second;
                kotlin.jvm.functions.Function1 secondContent = (kotlin.jvm.functions.Function1) this.callback;
                BestFriendInfoViewModel bestFriendInfoViewModel = (BestFriendInfoViewModel) this.fourth;

                BridgeUtils.BffInfoScreen(text, firstContent, secondContent, bestFriendInfoViewModel, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            // Any other type reads them as a BestFriend, a Modifier and two Function0 callbacks
            // for BffInfoContent. A field of the wrong type throws ClassCastException.
            default:
                BestFriend bestFriendEntry = (BestFriend) this.value;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.callback;
                kotlin.jvm.functions.Function0 secondCallback = (kotlin.jvm.functions.Function0) this.fourth;

                BridgeUtils.BffInfoContent(bestFriendEntry, modifier, callback, secondCallback, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
