/*
 * A composable lambda that calls ComposeUtils.FriendTagList again with the captured tag list,
 * PurchaseTicket and action callback. It ORs the force bit into the stored changed flags and
 * passes the result through b_2.E.
 */
package com.mimeza.fromm.feature.frienddetail.screen.main;

import app.compose.util2.ComposeUtils;
import app.model2.PurchaseTicket;

import java.util.List;

public final class MainListContent implements xa.n_2 {
    public final int $variant;
    public final xa.a_2 $onAction;
    public final PurchaseTicket $state;
    public final List $tags;
    public final int $$changed;

    /**
     * The last constructor argument becomes the variant, and the one before it becomes the changed
     * flags. This order differs from the field order.
     */
    public MainListContent(List list, PurchaseTicket purchaseTicket, xa.a_2 function0, int i3, int i4) {
        this.$variant = i4;
        this.$tags = list;
        this.$state = purchaseTicket;
        this.$onAction = function0;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int i2 = this.$variant;
        androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) o;
        // Every variant value, zero or otherwise, leads to the same FriendTagList call with the
        // same arguments.
        switch (i2) {
            case 0:
                ComposeUtils.FriendTagList(this.$tags, this.$state, this.$onAction, composerRef, androidx.compose.runtime.b_2.E(this.$$changed | 1));
                break;
            default:
                ComposeUtils.FriendTagList(this.$tags, this.$state, this.$onAction, composerRef, androidx.compose.runtime.b_2.E(this.$$changed | 1));
                break;
        }
        return ka.g_2.a;
    }
}
