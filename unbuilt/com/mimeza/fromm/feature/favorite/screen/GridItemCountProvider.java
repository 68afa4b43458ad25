/*
 * Supplies an int read from a LazyGridState each time it is invoked, boxed as an Integer. Type 0
 * reads gridState.d.c and any other type reads gridState.d.b, both through j(). Nothing is cached,
 * so every call performs a fresh read.
 */
package com.mimeza.fromm.feature.favorite.screen;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import functions.Function0;

public final class GridItemCountProvider implements Function0 {
    public final LazyGridState gridState;
    public final int type;

    public GridItemCountProvider(LazyGridState gridState, int type) {
        this.type = type;
        this.gridState = gridState;
    }

   @Override
    public Object invoke() {
        int value;
        switch (this.type) {
            case 0:
                value = this.gridState.d.c.j();
                break;
            default:
                value = this.gridState.d.b.j();
                break;
        }
        return Integer.valueOf(value);
    }
}
