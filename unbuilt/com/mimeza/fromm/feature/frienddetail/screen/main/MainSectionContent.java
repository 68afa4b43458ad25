/*
 * A composable lambda that calls one of three ComposeUtils sections again with the captured
 * PurchaseTicket and click callback. The variant fixed at construction chooses the section.
 */
package com.mimeza.fromm.feature.frienddetail.screen.main;

import app.compose.util2.ComposeUtils;
import app.model2.PurchaseTicket;

public final class MainSectionContent implements xa.n_2 {
    public final int $variant;
    public final xa.a_2 $onClick;
    public final PurchaseTicket $state;
    public final int $$changed;

    /**
     * The last constructor argument is the variant and the third is the changed flags, unlike the
     * field order.
     */
    public MainSectionContent(PurchaseTicket purchaseTicket, xa.a_2 function0, int i2, int i3) {
        this.$variant = i3;
        this.$state = purchaseTicket;
        this.$onClick = function0;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int i2 = this.$variant;
        androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) o;
        // The variant selects which section is composed.
        switch (i2) {
            // Variants 0 and 1 both compose FriendDetailHeader, and 2 composes ProfileDetails. Any
            // other value, negatives included, composes FriendDetailInfo.
            case 0:
                // Each branch ORs 1, the force bit, into the stored changed flags before passing
                // them through b_2.E.
                ComposeUtils.FriendDetailHeader(this.$state, this.$onClick, composerRef, androidx.compose.runtime.b_2.E(this.$$changed | 1));
                break;
            case 1:
                ComposeUtils.FriendDetailHeader(this.$state, this.$onClick, composerRef, androidx.compose.runtime.b_2.E(this.$$changed | 1));
                break;
            case 2:
                ComposeUtils.ProfileDetails(this.$state, this.$onClick, composerRef, androidx.compose.runtime.b_2.E(this.$$changed | 1));
                break;
            default:
                ComposeUtils.FriendDetailInfo(this.$state, this.$onClick, composerRef, androidx.compose.runtime.b_2.E(this.$$changed | 1));
                break;
        }
        return ka.g_2.a;
    }
}
