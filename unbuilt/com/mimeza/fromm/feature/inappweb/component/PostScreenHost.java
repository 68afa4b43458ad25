/*
 * Stores the full argument list of a PostScreen call and replays it when invoked with a Composer,
 * so the screen can be composed again with the same state and callbacks.
 */
package com.mimeza.fromm.feature.inappweb.component;

import androidx.compose.runtime.Composer;

import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The second invoke argument, the int supplied by the composer, is not read, and PostScreen always
 * receives updateChangedFlags(1).
 */
public final class PostScreenHost implements Function2 {
    public final InAppBrowserUiState uiState;
    public final boolean enabled;
    public final boolean expanded;
    public final kotlin.jvm.functions.Function3 content;
    public final Function1 onValueChange;
    public final Function0 onBack;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onRefresh;
    public final Function0 onShare;
    public final Function1 onSubmit;
    public final Function1 onRemove;
    public final Function0 onConfirm;
    public final Function2 onMove;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function0 onExit;

    /**
     * Every parameter except changed goes into the field of the same name with no checks, and
     * changed is not kept.
     */
    public PostScreenHost(InAppBrowserUiState uiState, boolean enabled, boolean expanded, kotlin.jvm.functions.Function3 content, Function1 onValueChange, Function0 onBack, Function0 onOpen, Function0 onClose, Function0 onRefresh, Function0 onShare, Function1 onSubmit, Function1 onRemove, Function0 onConfirm, Function2 onMove, Function0 onDismiss, Function0 onRetry, Function0 onExit, int changed) {
        this.uiState = uiState;
        this.enabled = enabled;
        this.expanded = expanded;
        this.content = content;
        this.onValueChange = onValueChange;
        this.onBack = onBack;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onRefresh = onRefresh;
        this.onShare = onShare;
        this.onSubmit = onSubmit;
        this.onRemove = onRemove;
        this.onConfirm = onConfirm;
        this.onMove = onMove;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onExit = onExit;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Arguments are forwarded in the captured order. Reordering fields or parameters without
        // matching PostScreen's signature can still compile when the types agree, for example
        // swapping onBack and onOpen, which are both Function0, and the two callbacks then change
        // places.
        InAppWebComposables.PostScreen(this.uiState, this.enabled, this.expanded, this.content, this.onValueChange, this.onBack, this.onOpen, this.onClose, this.onRefresh, this.onShare, this.onSubmit, this.onRemove, this.onConfirm, this.onMove, this.onDismiss, this.onRetry, this.onExit, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
