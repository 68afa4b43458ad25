/*
 * Binds an index to a target so that a no-argument callback can deliver it later. For variants 0
 * to 3 the target is a one-argument function that receives the boxed index. For any other variant
 * the target is a WxStoreGoodsDetailViewModel that receives an OnSelectPass action.
 */
package com.mimeza.fromm.feature.inappweb.component;

import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.OnSelectPass;
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.WxStoreGoodsDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DragActionHandler implements Function0 {
    public final int variant;
    public final Object target;
    public final int index;

    /**
     * Arguments arrive as index, target, variant, which is not the field order. The variant
     * decides which type target must have, and a mismatch shows up only as a ClassCastException
     * when invoke runs, not here.
     */
    public DragActionHandler(int index, Object target, int variant) {
        this.variant = variant;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        int index = this.index;
        Object target = this.target;
        // Variants 0-3 hand the index to a callback; the last one selects a pass on the view model.
        switch (variant) {
            case 0:
                ((Function1) target).invoke(Integer.valueOf(index));
                return Unit.INSTANCE;
            case 1:
                ((Function1) target).invoke(Integer.valueOf(index));
                return Unit.INSTANCE;
            case 2:
                ((Function1) target).invoke(Integer.valueOf(index));
                return Unit.INSTANCE;
            case 3:
                ((Function1) target).invoke(Integer.valueOf(index));
                return Unit.INSTANCE;
            default:
                ((WxStoreGoodsDetailViewModel) target).action(new OnSelectPass(index));
                return Unit.INSTANCE;
        }
    }
}
