package com.mimeza.fromm.feature.fan.settings.screen.artitheme;

import navigation.Navigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that wraps the navigator in a theme action and hands that action to onSelect.
 */
public final class OpenPageAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final Navigator navigator;

    public OpenPageAction(Function1 onSelect, Navigator navigator, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // kind picks which action is handed to onSelect
        switch (kind) {
            case 0: {
                OnClickDownloadTheme onClickDownloadTheme = new OnClickDownloadTheme(navigator);
                onSelect.invoke(onClickDownloadTheme);
                return Unit.INSTANCE;
            }

            // Every kind other than 0 produces the apply action, so a new kind needs its own case.
            default: {
                OnClickApplyTheme onClickApplyTheme = new OnClickApplyTheme(navigator);
                onSelect.invoke(onClickApplyTheme);
                return Unit.INSTANCE;
            }
        }
    }
}
