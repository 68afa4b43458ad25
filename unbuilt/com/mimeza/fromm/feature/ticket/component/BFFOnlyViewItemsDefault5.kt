/*
 * Builds lazy-grid item content that shows a StarProfile's imageUrl and troupeName through
 * PhoneNumberSanitizer, with the default image style.
 */
package com.mimeza.fromm.feature.ticket.component

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import friends.StarProfile
import app.ui.helpers.PhoneNumberSanitizer
import style.ProfileImageStyle

/**
 * The lambda captures items, so every index it receives must lie within that list.
 */
fun bffOnlyViewItemContent(items: List<StarProfile>): @Composable LazyGridItemScope.(Int) -> Unit =
    { index ->
        val starProfile = items[index]
        PhoneNumberSanitizer(
            imageModel = starProfile.imageUrl,
            troupeName = starProfile.troupeName,
            imageStyle = ProfileImageStyle.Default,
        )
    }
