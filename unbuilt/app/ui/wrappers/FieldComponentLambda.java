/*
 * Holds the arguments of one of four composable calls, chosen by kind, until it is invoked with a
 * Composer and a Number. Each of the four constructors fixes a different kind (3, 1, 0 or 2) and
 * stores its arguments in shared fields whose types depend on that kind. invoke casts the fields
 * back, so a branch works only with values stored by its own constructor. Every branch passes
 * extraFlags raw, and every branch except HashtagTextField derives its int from flags | 1 through
 * b_2.E.
 */
package app.ui.wrappers;

import app.ui.helpers.PhoneNumberSanitizer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.core.Function;
import app.core.Unit;

import app.model2.PurchaseTicket;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.functions.ComposableFunction3;

import app.compose.util2.ComposeUtils;

public final class FieldComponentLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Holds a String for kinds 0, 1 and 3 and a List for kind 2.
     */
    public final Object options;
    /**
     * Holds a String for every kind except kind 2, where it holds a PurchaseTicket.
     */
    public final Object label;
    public final int flags;
    /**
     * Holds a String for kinds 0, 1 and 3 and a List for kind 2.
     */
    public final Object values;
    /**
     * Every branch passes this value unchanged as an argument.
     */
    public final int extraFlags;
    public final int kind;
    /**
     * Holds a Function0 for kinds 0, 2 and 3 and a ComposableFunction3 for kind 1.
     */
    public final Function callbacks;
    /**
     * Holds an Integer for kind 3, a Function2 for kind 0 and a Function1 for kinds 1 and 2.
     */
    public final Object trailing;

    public FieldComponentLambda(
            Modifier modifier,
            String label,
            String values,
            String options,
            Integer trailing,
            Function0 callbacks,
            int flags,
            int extraFlags
    ) {
        // Kind 3 has no case label, so it runs the default branch.
        this.kind = 3;
        this.modifier = modifier;
        this.label = label;
        this.values = values;
        this.options = options;
        this.trailing = trailing;
        this.callbacks = callbacks;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            // Kind 3 is handled here, and the break after the block keeps it from falling into
            // case 0.
            default: {
                Composer p0X = (Composer) p0;
                ((Number) p1).intValue();
                String label = (String) FieldComponentLambda.this.label;
                String values = (String) FieldComponentLambda.this.values;
                String options = (String) FieldComponentLambda.this.options;
                Integer trailing = (Integer) FieldComponentLambda.this.trailing;
                Function0 callbacks = (Function0) FieldComponentLambda.this.callbacks;
                // Example: flags 0 gives b_2.E(1), and flags 5 stays 5 after the OR and gives
                // b_2.E(5).
                int p1X = androidx.compose.runtime.b_2.E(flags | 1);
                kotlin.reflect.jvm.internal.impl.load.java.lazy.types.b_2.e(modifier, label, values, options, trailing, callbacks, p0X, p1X, extraFlags);
            }
            break;
            case 0: {
                Composer p0X = (Composer) p0;
                ((Number) p1).intValue();
                // The OR is done here and b_2.E is applied inside the call, which gives the same
                // value as the other branches: flags 6 gives b_2.E(7).
                int p1X = flags | 1;
                String label = (String) FieldComponentLambda.this.label;
                String values = (String) FieldComponentLambda.this.values;
                String options = (String) FieldComponentLambda.this.options;
                Function0 callbacks = (Function0) FieldComponentLambda.this.callbacks;
                Function2 trailing = (Function2) FieldComponentLambda.this.trailing;
                // MessageDialog takes the label before the modifier and callbacks before trailing,
                // in a different order from the default branch.
                PhoneNumberSanitizer.MessageDialog(label, modifier, values, options, callbacks, trailing, p0X, androidx.compose.runtime.b_2.E(p1X), extraFlags);
            }
            break;
            case 1: {
                Composer p0X = (Composer) p0;
                ((Number) p1).intValue();
                // HashtagTextField receives flags and extraFlags raw, so the derived value is
                // fixed at b_2.E(1) instead of being built from flags.
                int p1X = androidx.compose.runtime.b_2.E(1);
                String label = (String) FieldComponentLambda.this.label;
                ComposableFunction3 callbacks = (ComposableFunction3) FieldComponentLambda.this.callbacks;
                Function1 trailing = (Function1) FieldComponentLambda.this.trailing;
                String values = (String) FieldComponentLambda.this.values;
                String options = (String) FieldComponentLambda.this.options;
                com.mimeza.fromm.common.compose.components.textfield.TextFieldComponents.HashtagTextField(label, flags, extraFlags, callbacks, trailing, modifier, values, options, p0X, p1X);
            }
            break;
            case 2: {
                Composer p0X = (Composer) p0;
                ((Number) p1).intValue();
                // For kind 2, label holds a PurchaseTicket and values and options hold Lists. Any
                // other type would make these casts throw ClassCastException.
                PurchaseTicket label = (PurchaseTicket) FieldComponentLambda.this.label;
                List values = (List) FieldComponentLambda.this.values;
                List options = (List) FieldComponentLambda.this.options;
                Function0 callbacks = (Function0) FieldComponentLambda.this.callbacks;
                Function1 trailing = (Function1) FieldComponentLambda.this.trailing;
                int p1X = androidx.compose.runtime.b_2.E(flags | 1);
                ComposeUtils.FriendDetailContent(label, values, options, modifier, callbacks, trailing, p0X, p1X, extraFlags);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor sets kind 1 and takes its arguments in the same order that HashtagTextField
     * receives them.
     */
    public FieldComponentLambda(
            String label,
            int flags,
            int extraFlags,
            ComposableFunction3 callbacks,
            Function1 trailing,
            Modifier modifier,
            String values,
            String options,
            int ignoredFlags
    ) {
        kind = 1;
        this.label = label;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.callbacks = callbacks;
        this.trailing = trailing;
        this.modifier = modifier;
        this.values = values;
        this.options = options;
    }

    /**
     * This constructor sets kind 0 for MessageDialog, and here trailing is a Function2.
     */
    public FieldComponentLambda(
            String label,
            Modifier modifier,
            String values,
            String options,
            Function0 callbacks,
            Function2 trailing,
            int flags,
            int extraFlags
    ) {
        kind = 0;
        this.label = label;
        this.modifier = modifier;
        this.values = values;
        this.options = options;
        this.callbacks = callbacks;
        this.trailing = trailing;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * This constructor sets kind 2 and is the only one that stores a PurchaseTicket and Lists.
     */
    public FieldComponentLambda(
            PurchaseTicket label,
            List values,
            List options,
            Modifier modifier,
            Function0 callbacks,
            Function1 trailing,
            int flags,
            int extraFlags
    ) {
        kind = 2;
        this.label = label;
        this.values = values;
        this.options = options;
        this.modifier = modifier;
        this.callbacks = callbacks;
        this.trailing = trailing;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

}
