/*
 * Repeats a CheckRow call with the captured title resource, text, enabled and visible flags,
 * modifier and click handler, drawing it through the Composer that arrives as the first invoke
 * argument.
 */
package com.mimeza.fromm.feature.live.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComponentLambda implements Function2
  {
    public final int titleRes;
    public final String text;
    public final boolean isEnabled;
    public final Modifier modifier;
    public final boolean isVisible;
    public final Function0 onClick;
    public final int changed;

    /**
     * The int i parameter is accepted but not stored; only changed is kept.
     */
    public ComponentLambda(int titleRes, String text, boolean isEnabled, Modifier modifier, boolean isVisible, Function0 onClick, int i, int changed) {
      this.titleRes = titleRes;
      this.text = text;
      this.isEnabled = isEnabled;
      this.modifier = modifier;
      this.isVisible = isVisible;
      this.onClick = onClick;
      this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
      Composer $composer = (Composer) object;
      // Unlike the other lambdas here, the flags argument is the constant 3073 run through
      // updateChangedFlags, and the stored changed value goes in the parameter after the Composer.
      LiveComponentsKt.CheckRow(this.titleRes, this.text, this.isEnabled, this.modifier, this.isVisible, this.onClick, $composer, (int) androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073), this.changed);
      return Unit.INSTANCE;
    }


  }
