package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye;

import goodbye.GoodbyeKt;

public final class ScreenContentLambda implements xa.n_2 {
    public final String $first;
    public final xa.k $firstContent;
    public final xa.k $secondContent;
    public final BestFriendGoodbyeViewModel $second;

    /**
     * The last constructor argument is not stored.
     */
    public ScreenContentLambda(String first, xa.k firstContent, xa.k secondContent, BestFriendGoodbyeViewModel second, int ignored) {
        this.$first = first;
        this.$firstContent = firstContent;
        this.$secondContent = secondContent;
        this.$second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) obj;
        int flags = androidx.compose.runtime.b_2.E(1);
        GoodbyeKt.BffGoodbyeScreen(this.$first, this.$firstContent, this.$secondContent, this.$second, composerRef, flags);
        return ka.g_2.a;
    }
}
