/*
 * Callback that keeps the view model and the two callbacks given at construction. Each time it is
 * invoked with a Composer, it calls SearchArtiScreen again with those same values.
 */
package com.mimeza.fromm.feature.searcharti.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SearchArtiScreenContent implements Function2 {
    public final SearchArtiViewModel store;
    public final Function1 onEvent;
    public final Function1 onBack;

    public SearchArtiScreenContent(SearchArtiViewModel searchArtiViewModel, Function1 function1, Function1 function12, int i8) {
        this.store = searchArtiViewModel;
        this.onEvent = function1;
        this.onBack = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerRef = (Composer) obj;
        // The second invoke argument is ignored. The changed flags are always
        // updateChangedFlags(1), and the constructor's int is not stored.
        SearchArtiScreenKtKt.SearchArtiScreen(this.store, this.onEvent, this.onBack, composerRef, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
