/*
 * Composable callback that renders one of three artist views through BridgeUtils, chosen by an int
 * given at construction, and passes the same callback to each view. Case 0 renders ArtistScreen
 * from the view model, case 1 renders ArtistGridSection from a list, and any other value renders
 * ArtistItem from a single MerchArti.
 */
package com.mimeza.fromm.feature.wxstore.screen.artist;

import java.util.List;

import androidx.compose.runtime.Composer;
import app.bridge.BridgeUtils;
import app.model2.MerchArti;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArtistContentLambda implements Function2 {
    /**
     * Holds a WxStoreArtistViewModel, a List or a MerchArti depending on $switch; a mismatch
     * throws ClassCastException inside invoke.
     */
    public final Object $subject;
    public final Function1 $callback;
    public final int $switch;

    /**
     * Arguments arrive as subject, callback, flags, then the selector, unlike the field order, so
     * callers must match this order.
     */
    public ArtistContentLambda(Object subject, Function1 callback, int flags, int which) {
        this.$switch = which;
        this.$subject = subject;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.$switch) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Each branch builds its changed mask from a constant 1, not from changedArg.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                BridgeUtils.ArtistScreen(((WxStoreArtistViewModel) this.$subject), this.$callback, composer, changed);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                BridgeUtils.ArtistGridSection(((List) this.$subject), this.$callback, composer, changed);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                BridgeUtils.ArtistItem(((MerchArti) this.$subject), this.$callback, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
