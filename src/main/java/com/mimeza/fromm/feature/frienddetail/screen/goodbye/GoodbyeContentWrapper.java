/*
 * A content lambda for the goodbye selection screen. When it is invoked with a composer, it calls
 * SelectGoodbyeScreen again with the captured state, back handler and event handler.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye;


public final class GoodbyeContentWrapper implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 $onBack;
    public final kotlin.jvm.functions.Function1 $onEvent;
    public final SelectGoodbyeViewModel $state;

    public GoodbyeContentWrapper(SelectGoodbyeViewModel selectGoodbyeViewModel, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, int changed) {
        this.$state = selectGoodbyeViewModel;
        this.$onBack = function1;
        this.$onEvent = function12;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composerRef = (androidx.compose.runtime.Composer) o;
        // The second invoke argument is not read. The flags are built from the value 1, which is
        // the force bit in Compose's changed-flags convention.
        SelectGoodbyeScreenKt.SelectGoodbyeScreen(this.$state, this.$onBack, this.$onEvent, composerRef, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
