/*
 * Stateless Compose content lambda that emits nothing. Its single INSTANCE is the block that
 * AlarmComposableSingletons wraps.
 */
package com.mimeza.fromm.feature.fan.settings.screen.alarm;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class AlarmComposableLambda implements kotlin.jvm.functions.Function2 {

    public static final AlarmComposableLambda INSTANCE = new AlarmComposableLambda();

    // Empty content: only skips the group when nothing changed.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipping is considered only when the low two bits of the int argument are exactly 2; for
        // example, 0 or 3 fall through and Unit is returned without touching the composer.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
