/*
 * Callback with no arguments that writes a fixed Boolean into a Compose MutableState, choosing
 * true or false from the variant number given at construction. Each instance is built once with
 * its state holder and variant. Every call of invoke writes the same value again, so calling it
 * repeatedly gives the same result as calling it once.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {

    /**
     * Chooses the value written: 4, 5, 11 and 12 give false, and every other number gives true,
     * including negative numbers and numbers above 16.
     */
    public final int variant;

    /**
     * State holder that receives the Boolean; this class only writes it and never reads it.
     */
    public final MutableState state;

    public SetFlagAction(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.TRUE;
        Boolean bool2 = Boolean.FALSE;
        // Example: variant 11 reaches case 11 and stores FALSE, while variant 20 falls through to
        // default and stores TRUE.
        switch (this.variant) {
            case 0:
                this.state.setValue(bool);
                break;
            case 1:
                this.state.setValue(bool);
                break;
            case 2:
                this.state.setValue(bool);
                break;
            case 3:
                this.state.setValue(bool);
                break;
            case 4:
                this.state.setValue(bool2);
                break;
            case 5:
                this.state.setValue(bool2);
                break;
            case 6:
                this.state.setValue(bool);
                break;
            case 7:
                this.state.setValue(bool);
                break;
            case 8:
                this.state.setValue(bool);
                break;
            case 9:
                this.state.setValue(bool);
                break;
            case 10:
                this.state.setValue(bool);
                break;
            case 11:
                this.state.setValue(bool2);
                break;
            case 12:
                this.state.setValue(bool2);
                break;
            case 13:
                this.state.setValue(bool);
                break;
            case 14:
                this.state.setValue(bool);
                break;
            case 15:
                this.state.setValue(bool);
                break;
            case 16:
                this.state.setValue(bool);
                break;
            default:
                this.state.setValue(bool);
                break;
        }
        // Function0 has to return an object, so the Kotlin Unit singleton is returned.
        return Unit.INSTANCE;
    }
}
