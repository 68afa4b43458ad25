package com.mimeza.fromm.feature.fan.settings.screen.artitheme;

import com.mimeza.fromm.domain.fan.usecases.apptheme.ArtiThemeSceneItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that wraps the theme item in a theme action and hands that action to onSelect.
 */
public final class OpenPageAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final ArtiThemeSceneItem theme;

    public OpenPageAction(Function1 onSelect, ArtiThemeSceneItem theme, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.theme = theme;
    }

    @Override
    public final Object invoke() {
        // kind picks which action is handed to onSelect
        switch (kind) {
            case 0: {
                OnClickDownloadTheme onClickDownloadTheme = new OnClickDownloadTheme(theme);
                onSelect.invoke(onClickDownloadTheme);
                return Unit.INSTANCE;
            }

            // Every kind other than 0 produces the apply action, so a new kind needs its own case.
            default: {
                OnClickApplyTheme onClickApplyTheme = new OnClickApplyTheme(theme);
                onSelect.invoke(onClickApplyTheme);
                return Unit.INSTANCE;
            }
        }
    }
}
