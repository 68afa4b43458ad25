/*
 * Composable content lambda that calls BestFriendGoodbyeScreen with the view model, text and two
 * content functions it captured, ignores its second argument and returns Unit.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye;


public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    public final String $first;
    public final kotlin.jvm.functions.Function1 $firstContent;
    public final kotlin.jvm.functions.Function1 $secondContent;
    public final BestFriendGoodbyeViewModel $second;

    /**
     * The trailing int parameter is accepted but never stored.
     */
    public ScreenContentLambda(String first, kotlin.jvm.functions.Function1 firstContent, kotlin.jvm.functions.Function1 secondContent, BestFriendGoodbyeViewModel second, int ignored) {
        this.$first = first;
        this.$firstContent = firstContent;
        this.$secondContent = secondContent;
        this.$second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composerRef = (androidx.compose.runtime.Composer) obj;
        // The flags come from updateChangedFlags(1) rather than from the incoming second argument.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order differs from the field order: the view model goes first, then the
        // string, then the two contents.
        BestFriendGoodbyeScreenKt.BestFriendGoodbyeScreen(this.$second, this.$first, this.$firstContent, this.$secondContent, composerRef, flags);
        return kotlin.Unit.INSTANCE;
    }
}
