package com.mimeza.fromm.core.architecture.mvi;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import app.text.ToStringHelper;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.v_2;
import kotlinx.coroutines.w_2;
import kotlinx.coroutines.z_2;

/**
 * Coroutine exception handler bound to one view model, used for logging and the follow-up
 * handling.
 */
public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements w_2 {
    public final BaseViewModel viewModel;

    public ViewModelExceptionHandler(BaseViewModel baseViewModel) {
        super(v_2.a);
        this.viewModel = baseViewModel;
    }

    @Override
    public final void D(Throwable exception, CoroutineContext context) {
        Log.e("UnknownError", ToStringHelper.concat("Caught in ", this.viewModel.getClass().getSimpleName(), ": ", exception.getMessage()), exception);
        // Logs first, then launches the follow-up in the view model's own scope with the failing
        // context and exception.
        z_2.x(ViewModelKt.getViewModelScope(this.viewModel), null, null, new BaseViewModel$internalExceptionHandler$1$1(this.viewModel, context, exception, null), 3);
    }
}
