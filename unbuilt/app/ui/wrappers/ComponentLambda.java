/*
 * Holds a Modifier and two strings and passes them, on invoke, to one of five composables chosen
 * by kind. One constructor takes kind directly and the others fix it: kind 2 for the one that
 * starts with two ints, and kinds 4 and 0 for the two four-argument forms, which differ only in
 * parameter order. The default branch and kind 0 derive their int from flags | 1 through b_2.E,
 * while kinds 1 to 3 pass flags raw and use b_2.E(1).
 */
package app.ui.wrappers;

import app.ui.helpers.PhoneNumberSanitizer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui4.UiUtils;
import app.util.AppHelpers;
import app.compose.util2.ComposeUtils;
import app.core.Unit;

import app.functions.Function2;

public final class ComponentLambda implements Function2 {
    public final int flags;
    public final Modifier iconModifier;
    public final int kind;
    public final String title;
    public final String subtitle;

    /**
     * This is the only constructor that can produce kind 1 (PriceItem) or kind 3 (InfoColumn). Any
     * value outside 0 to 3 reaches TitleContentRow.
     */
    public ComponentLambda(
            Modifier iconModifier,
            String title,
            String subtitle,
            int flags,
            int ignoredFlags,
            int kind
    ) {
        this.kind = kind;
        this.iconModifier = iconModifier;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    public ComponentLambda(int flags, int ignoredFlags, Modifier iconModifier, String title, String subtitle) {
        kind = 2;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
        this.iconModifier = iconModifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            // Kind 4 and any other kind outside 0 to 3 end up here, and the break keeps this
            // branch from falling into case 0.
            default: {
                Composer p0X = (Composer) p0;
                ((Number) p1).intValue();
                // Example: flags 2 becomes 2 | 1 = 3 before b_2.E.
                int p1X = androidx.compose.runtime.b_2.E(flags | 1);
                AppHelpers.TitleContentRow(p1X, p0X, iconModifier, title, subtitle);
            }
            break;
            case 0: {
                Composer p0X = (Composer) p0;
                ((Number) p1).intValue();
                int p1X = androidx.compose.runtime.b_2.E(flags | 1);
                UiUtils.ProfileImage(p1X, p0X, iconModifier, title, subtitle);
            }
            break;
            case 1: {
                Composer p0X = (Composer) p0;
                ((Number) p1).intValue();
                // From here on, flags is passed raw as the first argument and the derived int is
                // fixed at b_2.E(1).
                int p1X = androidx.compose.runtime.b_2.E(1);
                ComposeUtils.PriceItem(flags, p1X, p0X, iconModifier, title, subtitle);
            }
            break;
            case 2: {
                Composer p0X = (Composer) p0;
                ((Number) p1).intValue();
                int p1X = androidx.compose.runtime.b_2.E(1);
                PhoneNumberSanitizer.InfoRow(flags, p1X, p0X, iconModifier, title, subtitle);
            }
            break;
            case 3: {
                Composer p0X = (Composer) p0;
                ((Number) p1).intValue();
                int p1X = androidx.compose.runtime.b_2.E(1);
                PhoneNumberSanitizer.InfoColumn(flags, p1X, p0X, iconModifier, title, subtitle);
            }
        }
        return Unit.INSTANCE;
    }

    public ComponentLambda(Modifier iconModifier, String title, String subtitle, int flags) {
        kind = 4;
        this.iconModifier = iconModifier;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    /**
     * Putting title before the modifier in the signature is what selects kind 0 (ProfileImage)
     * instead of kind 4.
     */
    public ComponentLambda(String title, Modifier iconModifier, String subtitle, int flags) {
        kind = 0;
        this.title = title;
        this.iconModifier = iconModifier;
        this.subtitle = subtitle;
        this.flags = flags;
    }

}
