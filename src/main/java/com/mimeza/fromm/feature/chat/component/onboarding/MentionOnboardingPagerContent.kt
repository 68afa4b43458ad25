/*
 * Maps each pager page index to its MentionOnboardingPage entry and renders it with PageContent.
 */
package com.mimeza.fromm.feature.chat.component.onboarding

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

val MentionOnboardingPagerContent: @Composable PagerScope.(page: Int) -> Unit = { page ->
    PageContent(MentionOnboardingPage.entries[page])
}
