/*
 * Keeps the arguments of an emoticon detail screen call and replays them each time Compose invokes
 * it with a Composer, so the screen can be drawn again on recomposition. The trailing int
 * constructor argument is not stored.
 */
package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.ComposeUiHelpers;

public final class EmoticonDetailContent implements Function2 {
    public final String description;

    public final EmoticonDetailViewModel viewModel;

    public final Function1 onItemClick;

    public final Function1 onDownloadClick;

    public final Function1 onDismiss;

    public final String title;
    public final Modifier modifier;


    public EmoticonDetailContent(String str, String str2, Function1 function1, Function1 function12, Function1 function13, Modifier modifier, EmoticonDetailViewModel viewModel,int i) {
        this.title = str;
        this.description = str2;
        this.onItemClick = function1;
        this.onDownloadClick = function12;
        this.onDismiss = function13;
        this.modifier = modifier;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but never used; a non-Integer there would throw
        // ClassCastException before anything is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags come from the constant 1 rather than from obj2, so every replay passes
        // the same flags whatever the caller sent.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ComposeUiHelpers.EmoticonDetailScreen(title, description, onItemClick, onDownloadClick, onDismiss, modifier, viewModel, composer, flags);
        return Unit.INSTANCE;
    }
}
