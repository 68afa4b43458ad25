/*
 * Renders one row of the country list. A row counts as selected only when both phoneCountryCode
 * and phoneCountryCodeNumber equal those of selectedCountry. CountryField receives onCodeSelected
 * as its click handler.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import app.model.misc.PhoneCountry

class ItemContentLambda(
    private val items: List<PhoneCountry>,
    private val selectedCountry: PhoneCountry,
    private val onCodeSelected: (PhoneCountry) -> Unit
) : LazyItemScope.(Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var bits = changed

        val useful = run {
            // An empty mask 6 means the caller gave no scope info, so the composer is asked and
            // adds 4 if changed, else 2. Mask 0x30 works the same way for index, adding 32 or 16.
            if ((changed and 6) == 0) {
                bits = bits or (if (composer.changed(scope)) 4 else 2)
            }

            if ((changed and 0x30) == 0) {
                bits = bits or (if (composer.changed(index)) 32 else 16)
            }

            (bits and 0x93) != 146
        }

        // For example, with changed 0 and both values unchanged, bits becomes 18. Since 18 and
        // 0x93 is 18, not 146, useful is true.
        if (composer.shouldExecute(useful, bits and 0x01)) {
            val item = items[index]

            composer.startReplaceableGroup(1600668593)

            CountryField(
                country = item,
                isSelected = selectedCountry.phoneCountryCode == item.phoneCountryCode && selectedCountry.phoneCountryCodeNumber == item.phoneCountryCodeNumber,
                onClick = onCodeSelected,
                composer = composer,
                revision = 0
            )

            composer.endReplaceableGroup()
            return
        }

        composer.skipToGroupEnd()
    }
}
