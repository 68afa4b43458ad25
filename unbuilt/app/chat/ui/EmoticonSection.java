/*
 * Composable callback that forwards stored arguments to one of four composable calls, chosen by
 * the kind each constructor fixes: kind 0 a labeled row, kind 1 an emoticon tab page, kind 2 an
 * emoticon message, and kind 3 the chat room sheet. The fields title, onSelect and subtitle are
 * typed Object so each constructor can store its own argument types, and invoke casts them back
 * for each kind. Only the composer argument of invoke is used.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;

import com.mimeza.fromm.feature.chat.component.emoticon.select.component.EmoticonSelectComponentKt;
import com.mimeza.fromm.feature.chat.component.message.ChatMessageComponents;

import app.chat.message.ChatRoomDetail;
import app.chat.message.EmoticonItem;
import app.compose.lambda2.TabType;
import app.ui3.SideSheetOffsets;
import app.ui.support.ComposeHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmoticonSection implements Function2 {
    public final int kind;
    public final Object title;  // Text, tab type or chat room, depending on kind
    /**
     * Holds a Function0 for kind 0, a Function1 for kinds 1 and 3, and an EmoticonItem for kind 2.
     */
    public final Object onSelect;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * Holds a String for kinds 0 and 2, a List for kind 1, and a g_2 focus value for kind 3.
     */
    public final Object subtitle;
    public final int changed;

    public EmoticonSection(
            boolean enabled,
            ChatRoomDetail title,
            androidx.compose.ui.focus.g_2 subtitle,
            Function1 onSelect,
            Modifier modifier,
            int changed
    ) {
        this.kind = 3;
        this.title = title;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    public EmoticonSection(
            String title,
            Modifier modifier,
            EmoticonItem onSelect,
            boolean enabled,
            String subtitle,
            int $index,
            int $dirty
    ) {
        this.kind = 2;
        this.title = title;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.changed = $dirty;
    }

    public EmoticonSection(
            String title,
            boolean enabled,
            Modifier modifier,
            String subtitle,
            Function0 onSelect,
            int $index,
            int $dirty
    ) {
        this.kind = 0;
        this.title = title;
        this.enabled = enabled;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.changed = $dirty;
    }

    public EmoticonSection(
            TabType title,
            List subtitle,
            boolean enabled,
            Function1 onSelect,
            Modifier modifier,
            int changed
    ) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (kind) {
            case 0 -> {
                boolean enabled = this.enabled;
                Modifier modifier = this.modifier;
                String subtitle = (String) this.subtitle;
                Function0 onSelect = (Function0) this.onSelect;
                // Unlike the other kinds, the third-from-last argument is the constant
                // b_2.E(24577) rather than a value derived from changed, and changed goes in the
                // last position.
                ComposeHelpers.LabeledRow((String) title, enabled, modifier, subtitle, onSelect, composer, b_2.E(24577), this.changed);
            }
            case 1 -> {
                TabType tabType = (TabType) title;
                List items = (List) subtitle;
                Function1 onSelectItem = (Function1) onSelect;
                // Here changed, with its lowest bit set, goes through b_2.E and is the only int
                // passed.
                EmoticonSelectComponentKt.EmoticonTabPage(tabType, items, enabled, onSelectItem,
                        modifier, composer, b_2.E(changed | 1));
            }
            case 2 -> {
                String text = (String) title;
                EmoticonItem item = (EmoticonItem) onSelect;
                String $text = (String) subtitle;
                // The first int is the constant b_2.E(1), and the stored changed value follows as
                // it is, unlike kinds 1 and 3, which pass changed through b_2.E.
                int $dirty = b_2.E(1);
                ChatMessageComponents.EmoticonMessage(text, modifier, item,
                        enabled, $text, composer, $dirty, changed);
            }
            case 3 -> {
                int $changed = b_2.E(changed | 1);
                // enabled leads the argument list here, and subtitle and onSelect are cast back to
                // the types the kind 3 constructor accepted.
                SideSheetOffsets.ChatRoomSheet(enabled, (ChatRoomDetail) title,
                        (androidx.compose.ui.focus.g_2) subtitle, (Function1) onSelect,
                        modifier, composer, $changed);
            }
        }
        return Unit.INSTANCE;
    }

}
