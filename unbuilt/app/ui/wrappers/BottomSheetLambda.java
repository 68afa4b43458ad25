/*
 * Holds the arguments of one of three composable calls until it is invoked with a Composer. Each
 * constructor fixes kind to 0, 1 or 2 and stores its arguments in loosely typed fields whose
 * meaning depends on kind. invoke casts them back to the types that constructor accepted, so a
 * branch works only with values stored by its own constructor. Kind 0 feeds z_2.b, kind 1 feeds
 * LiveComponentsKt.TitleBottomSheetView, and kind 2, handled by the default branch, feeds d_2.c.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.m_2;
import androidx.compose.ui.layout.f_2;
import androidx.compose.ui.Modifier;
import androidx.work.z_2;

import app.core.Function;
import app.core.Unit;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.functions.ComposableFunction3;

import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController;

public final class BottomSheetLambda implements Function2 {
    /**
     * Holds a Modifier for kinds 0 and 2 and an m_2 for kind 1.
     */
    public final Object modifier;
    /**
     * Holds an Integer for kind 0, a Function0 for kind 1 and a String for kind 2.
     */
    public final Object header;
    /**
     * Holds an Integer for kind 0 and a Function0 for kinds 1 and 2.
     */
    public final Object footer;
    public final int kind;
    /**
     * Holds a String for kinds 0 and 2 and a Function0 for kind 1.
     */
    public final Object content;
    public final String title;
    /**
     * Holds an f_2 for kind 0 and a Function0 for kinds 1 and 2.
     */
    public final Object actions;
    public final int flags;
    public final int sheetIndex;
    /**
     * Holds a Function1 for kind 0, a ComposableFunction3 for kind 1 and a Function0 for kind 2.
     */
    public final Function callbacks;
    /**
     * Passed on uncast for kind 0, cast to a BottomSheetController for kind 1 and cast to a String
     * for kind 2.
     */
    public final Object sheetState;

    public BottomSheetLambda(
            BottomSheetController sheetState,
            m_2 modifier,
            String title,
            int sheetIndex,
            int flags,
            Function0 header,
            Function0 footer,
            Function0 content,
            Function0 actions,
            ComposableFunction3 callbacks,
            int ignoredFlags
    ) {
        this.kind = 1;
        this.sheetState = sheetState;
        this.modifier = modifier;
        this.title = title;
        this.sheetIndex = sheetIndex;
        this.flags = flags;
        this.header = header;
        this.footer = footer;
        this.content = content;
        this.actions = actions;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                Composer p0X = (Composer) p0;
                ((Number) p1).intValue();
                // Kind 0 derives its flag from sheetIndex rather than flags: sheetIndex 2 gives
                // b_2.E(3), while flags is passed raw as the last argument.
                int p1X = androidx.compose.runtime.b_2.E(sheetIndex | 1);
                Modifier modifier = (Modifier) BottomSheetLambda.this.modifier;
                Integer header = (Integer) BottomSheetLambda.this.header;
                Integer footer = (Integer) BottomSheetLambda.this.footer;
                f_2 actions = (f_2) BottomSheetLambda.this.actions;
                String content = (String) BottomSheetLambda.this.content;
                Function1 callbacks = (Function1) BottomSheetLambda.this.callbacks;
                // sheetState is passed as the stored Object, with no cast.
                z_2.b(sheetState, modifier, header, footer, title, actions, content, callbacks, p0X, p1X, flags);
            }
            break;
            // Kind 2 lands here, and the break after the block stops it from falling through into
            // case 1.
            default: {
                Composer p0X = (Composer) p0;
                ((Number) p1).intValue();
                // Here flags supplies the derived value (flags 4 gives b_2.E(5)) and sheetIndex is
                // passed raw.
                int p1X = androidx.compose.runtime.b_2.E(flags | 1);
                Modifier modifier = (Modifier) BottomSheetLambda.this.modifier;
                String content = (String) BottomSheetLambda.this.content;
                // For kind 2 the sheetState field holds a String, and this local of the same name
                // hides the field.
                String sheetState = (String) BottomSheetLambda.this.sheetState;
                String header = (String) BottomSheetLambda.this.header;
                Function0 footer = (Function0) BottomSheetLambda.this.footer;
                Function0 actions = (Function0) BottomSheetLambda.this.actions;
                Function0 callbacks = (Function0) BottomSheetLambda.this.callbacks;
                kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.d_2.c(modifier, sheetIndex, title, content, sheetState, header, footer, actions, callbacks, p0X, p1X);
            }
            break;
            case 1: {
                Composer p0X = (Composer) p0;
                ((Number) p1).intValue();
                BottomSheetController sheetState = (BottomSheetController) BottomSheetLambda.this.sheetState;
                m_2 modifier = (m_2) BottomSheetLambda.this.modifier;
                String title = BottomSheetLambda.this.title;
                int sheetIndex = BottomSheetLambda.this.sheetIndex;
                int flags = BottomSheetLambda.this.flags;
                Function0 header = (Function0) BottomSheetLambda.this.header;
                Function0 footer = (Function0) BottomSheetLambda.this.footer;
                Function0 content = (Function0) BottomSheetLambda.this.content;
                Function0 actions = (Function0) BottomSheetLambda.this.actions;
                ComposableFunction3 callbacks = (ComposableFunction3) BottomSheetLambda.this.callbacks;
                // Kind 1 passes sheetIndex and flags raw and uses b_2.E(1) as the derived value.
                com.mimeza.fromm.feature.live.component.LiveComponentsKt.TitleBottomSheetView(sheetState, modifier, title, sheetIndex, flags, header, footer, content, actions, callbacks, p0X, androidx.compose.runtime.b_2.E(1));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor sets kind 2, and its values are read back by the default branch of invoke.
     */
    public BottomSheetLambda(
            Modifier modifier,
            int sheetIndex,
            String title,
            String content,
            String sheetState,
            String header,
            Function0 footer,
            Function0 actions,
            Function0 callbacks,
            int flags
    ) {
        this.kind = 2;
        this.modifier = modifier;
        this.sheetIndex = sheetIndex;
        this.title = title;
        this.content = content;
        this.sheetState = sheetState;
        this.header = header;
        this.footer = footer;
        this.actions = actions;
        this.callbacks = callbacks;
        this.flags = flags;
    }

    /**
     * This constructor sets kind 0. sheetState stays an untyped Object all the way to z_2.b.
     */
    public BottomSheetLambda(
            Object sheetState,
            Modifier modifier,
            Integer header,
            Integer footer,
            String title,
            f_2 actions,
            String content,
            Function1 callbacks,
            int sheetIndex,
            int flags
    ) {
        this.kind = 0;
        this.sheetState = sheetState;
        this.modifier = modifier;
        this.header = header;
        this.footer = footer;
        this.title = title;
        this.actions = actions;
        this.content = content;
        this.callbacks = callbacks;
        this.sheetIndex = sheetIndex;
        this.flags = flags;
    }

}
