/*
 * Composable callback holding every argument for one of two composable calls, chosen by the
 * constructor that built it: the first sets kind 0 and forwards to AppHelpers.ConfirmDialog, and
 * the second sets kind 1 and forwards to EmoticonItemImage. The fields content and state are typed
 * Object so that both argument sets fit in the same fields, and invoke casts them back for each
 * kind. Only the composer argument is used; the second invoke argument is ignored.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;

import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonItemImageKt;

import app.util.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmoticonContent implements Function2 {
    public final int kind;
    public final String roomId;
    public final String label;
    public final boolean enabled;
    public final Object content;   // Dialog properties (kind 0) or modifier (kind 1)
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Object state;     // Composable content lambda (kind 0) or text (kind 1)
    /**
     * Both flags and changed are handed on to the target call as they are, except that flags gets
     * its lowest bit set before going through b_2.E.
     */
    public final int flags;
    public final int changed;

    public EmoticonContent(
            String roomId,
            String label,
            boolean enabled,
            androidx.compose.ui.window.j content,
            Function0 onDismiss,
            Function0 onConfirm,
            androidx.compose.runtime.internal.a_2 state,
            int flags,
            int changed
    ) {
        this.kind = 0;
        this.roomId = roomId;
        this.label = label;
        this.enabled = enabled;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.state = state;
        this.flags = flags;
        this.changed = changed;
    }

    public EmoticonContent(
            String roomId,
            String label,
            Modifier content,
            boolean enabled,
            String state,
            Function0 onDismiss,
            Function0 onConfirm,
            int flags,
            int changed
    ) {
        this.kind = 1;
        this.roomId = roomId;
        this.label = label;
        this.enabled = enabled;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.state = state;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0 -> {
                // These casts hold only because the kind 0 constructor types content and state
                // this way; a mismatched value would throw ClassCastException.
                androidx.compose.ui.window.j properties = (androidx.compose.ui.window.j) content;
                androidx.compose.runtime.internal.a_2 dialogContent = (androidx.compose.runtime.internal.a_2) state;
                Composer composer = (Composer) p1;
                int $changed = this.changed;
                int $flags = flags;
                AppHelpers.ConfirmDialog(roomId, label, enabled, properties,
                        onDismiss, onConfirm, dialogContent, composer,
                        b_2.E($flags | 1), $changed);
            }
            case 1 -> {
                Modifier modifier = (Modifier) content;
                String text = (String) state;
                Composer composer = (Composer) p1;
                // The argument order differs from kind 0: here the modifier comes third and
                // enabled fourth, and the text cast from state goes fifth.
                EmoticonItemImageKt.EmoticonItemImage(roomId,
                        label, modifier, enabled,
                        text, onDismiss, onConfirm, composer,
                        b_2.E(flags | 1), changed);
            }
        }
        return Unit.INSTANCE;
    }
}
