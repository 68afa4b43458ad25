/*
 * Coroutine exception handler bound to one BaseViewModel. When a coroutine whose context holds it
 * fails, it logs the failure under the "UnknownError" tag and passes the throwable on to the view
 * model's own suspend handleException. That call runs in a new coroutine, so the recovery does not
 * run inside the failed one.
 */
package com.mimeza.fromm.core.architecture.mvi;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final BaseViewModel viewModel;

    public ViewModelExceptionHandler(BaseViewModel baseViewModel) {
        // Registering under CoroutineExceptionHandler.Key makes this element take the handler slot
        // of whatever context it is added to, so it replaces any handler already there.
        super(CoroutineExceptionHandler.Key);
        this.viewModel = baseViewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // The message names the view model's runtime class. A throwable without a message logs as
        // "null", but the stack trace is still attached.
        Log.e("UnknownError", "Caught in " + this.viewModel.getClass().getSimpleName() + ": " + exception.getMessage(), exception);
        // Logs first, then launches the follow-up in the view model's own scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> this.viewModel.handleException(exception, continuation));
    }
}
