package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo;

import app.bridge.BridgeUtils;
import friends.BestFriendEntry;

/**
 * One class serves two composables. Type 0 renders the info screen, and any other type renders the
 * info content. The four stored objects are read as different types in each branch.
 */
public final class InfoSectionContentLambda implements xa.n_2 {

    public final int $type;

    public final Object value;

    public final Object second;

    public final ka.b_2 callback;

    public final Object fourth;

    /**
     * Argument order differs from field order: the fifth argument goes to fourth and the sixth to
     * callback. The first argument is not stored.
     */
    public InfoSectionContentLambda(int ignored, int type, Object value, Object second, Object fourth, ka.b_2 callback) {
        this.$type = type;
        this.value = value;
        this.second = second;
        this.callback = callback;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the stored objects, so a mismatched set fails with ClassCastException
        // here, not at construction. The second invoke argument is unused.
        switch (this.$type) {
            case 0:
                String text = (String) this.value;
                xa.k firstContent = (xa.k) this.second;
                xa.k secondContent = (xa.k) this.callback;
                BestFriendInfoViewModel bestFriendInfoViewModel = (BestFriendInfoViewModel) this.fourth;

                BridgeUtils.BffInfoScreen(text, firstContent, secondContent, bestFriendInfoViewModel, (androidx.compose.runtime.j) obj, androidx.compose.runtime.b_2.E(1));
                break;
            default:
                BestFriendEntry bestFriendEntry = (BestFriendEntry) this.value;
                androidx.compose.ui.s_2 modifier = (androidx.compose.ui.s_2) this.second;
                xa.a_2 callback = (xa.a_2) this.callback;
                xa.a_2 secondCallback = (xa.a_2) this.fourth;

                BridgeUtils.BffInfoContent(bestFriendEntry, modifier, callback, secondCallback, (androidx.compose.runtime.j) obj, androidx.compose.runtime.b_2.E(1));
                break;
        }

        return ka.g_2.a;
    }
}
