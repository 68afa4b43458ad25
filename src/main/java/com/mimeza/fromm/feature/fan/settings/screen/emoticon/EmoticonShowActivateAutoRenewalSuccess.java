/*
 * Field-less MviMarker value exposed as a shared instance. Any two instances are equal and share
 * one fixed hash, so a new instance still matches the shared one by equals.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class EmoticonShowActivateAutoRenewalSuccess implements MviMarker {
    public static final EmoticonShowActivateAutoRenewalSuccess instance = new EmoticonShowActivateAutoRenewalSuccess();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmoticonShowActivateAutoRenewalSuccess)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 646610961;
    }

    @Override
    public final String toString() {
        // The text form is fixed, so every instance prints the same.
        return "ShowActivateAutoRenewalSuccess";
    }
}
