package com.mimeza.fromm.feature.favorite.screen;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Type 0 dispatches OnInit (reload) and any other type OnClose (leave), both through the same view
 * model.
 */
public final class FavoriteNavHandler implements Function0<Unit> {
    public final FavoriteViewModel viewModel;
    public final int type;

    public FavoriteNavHandler(FavoriteViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

   @Override
    public Unit invoke() {
        switch (this.type) {
            case 0:
                this.viewModel.action(OnInit.INSTANCE);
                break;
            default:
                this.viewModel.action(OnClose.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
