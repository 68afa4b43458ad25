/*
 * Puts two terms composables behind one two-argument Compose function. The variant fixed at
 * construction decides whether invoke renders TermsScreen for a ServiceTermsViewModel or TermsBody
 * for a Modifier. target is cast to the type that variant expects, so a mismatched pair makes
 * invoke throw ClassCastException. Both paths pass the shared onAction callback and return Unit.
 */
package com.mimeza.fromm.feature.fan.settings.screen.terms;

import androidx.compose.ui.Modifier;
import app.ui.support.ComposeHelpers;

public final class TermsContent implements kotlin.jvm.functions.Function2 {
    // 0: target is the terms view model, otherwise a modifier
    public final int variant;
    /**
     * Typed as Object because it holds either a view model or a modifier; it is read only through
     * the cast in invoke.
     */
    public final Object target;
    public final kotlin.jvm.functions.Function1 onAction;

    public TermsContent(Object target, kotlin.jvm.functions.Function1 function1, int changed, int variant) {
        this.variant = variant;
        this.target = target;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    ServiceTermsViewModel viewModel = (ServiceTermsViewModel) this.target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    ComposeHelpers.TermsScreen(viewModel, this.onAction, composer, changedFlags);
                    break;
                }
            // Every variant other than 0 lands here, so 1 and 5 both render TermsBody.
            default:
                {
                    Modifier modifier = (Modifier) this.target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    ComposeHelpers.TermsBody(modifier, this.onAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
