package com.mimeza.fromm.feature.favorite.screen;

import functions.Function0;
import kotlin.Unit;

/**
 * Type 0 dispatches RefreshGrid and any other type dispatches OnLaunch, both through the same view
 * model.
 */
public final class FavoriteNavHandler implements Function0 {
    public final FavoriteViewModel viewModel;
    public final int type;

    public FavoriteNavHandler(FavoriteViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

   @Override
    public Object invoke() {
        switch (this.type) {
            case 0:
                this.viewModel.dispatchAction(RefreshGrid.INSTANCE);
                break;
            default:
                this.viewModel.dispatchAction(OnLaunch.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
