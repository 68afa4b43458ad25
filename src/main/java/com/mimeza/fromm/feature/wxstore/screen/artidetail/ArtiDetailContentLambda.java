/*
 * Composable callback that renders one of two detail UI pieces, chosen by an int fixed at
 * construction, and reuses three untyped slots for that piece's arguments. Case 0 calls
 * ArtiDetailScreen with an id string, the detail view model and a callback. Any other value calls
 * ProductCard with a product, a click callback and a Modifier.
 */
package com.mimeza.fromm.feature.wxstore.screen.artidetail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.detail.ArtiDetailScreens;
import app.model2.MerchProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArtiDetailContentLambda implements Function2 {
    public final int $switch;
    /**
     * The meaning of $subject, $source and $extra depends on $switch, and they are cast only when
     * invoke runs.
     */
    public final Object $subject;
    public final Object $source;
    public final Object $extra;

    /**
     * Arguments arrive as flags, then the selector, then the three slots, which is a different
     * order from the field declarations.
     */
    public ArtiDetailContentLambda(int flags, int which, Object subject, Object source, Object extra) {
        this.$switch = which;
        this.$subject = subject;
        this.$source = source;
        this.$extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Case 0 expects String, WxStoreArtiDetailViewModel and Function1. Every other value
        // expects MerchProduct, Function0 and Modifier. A mismatch throws ClassCastException.
        switch(this.$switch) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ArtiDetailScreens.ArtiDetailScreen(((String) this.$subject), ((WxStoreArtiDetailViewModel) this.$source),
                        ((Function1) this.$extra), composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // This branch builds its changed mask from 385 instead of 1, so ProductCard
                // receives different flags from the screen branch; neither mask comes from
                // changedArg.
                ArtiDetailScreens.ProductCard(((MerchProduct) this.$subject), ((Function0) this.$source),
                        ((Modifier) this.$extra), composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
