/*
 * Shows two modal bottom sheets for mention onboarding: a swipeable walkthrough and a confirmation
 * prompt. MentionOnboardingBottomSheet hosts MentionOnboardingContent. Its pager renders each
 * MentionOnboardingPage through MentionOnboardingPagerContent and PageContent, with PageIndicator
 * dots and a footer button below. The pager state is the single source of truth: its current page
 * drives both the indicator and the onPageChanged callback. Both sheets compose nothing unless
 * their SheetState is visible, and both use a transparent container with no drag handle.
 */
package com.mimeza.fromm.feature.chat.component.onboarding

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.DefaultButton
import com.mimeza.fromm.feature.chat.component.ChatComposableContent
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.mimeza.fromm.feature.chat.R
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Binds the mention-specific confirmation title and description to ConfirmationBottomSheet; the
 * sheet state and both callbacks pass straight through.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MentionOnboardingConfirmSheet(
    sheetState: SheetState,
    onClickButton: () -> Unit,
    onDismiss: () -> Unit,
) {
    ConfirmationBottomSheet(
        title = stringResource(R.string.chat_mention_onboarding_confirmation_title),
        description = stringResource(R.string.chat_mention_onboarding_confirmation_description),
        sheetState = sheetState,
        onClickButton = onClickButton,
        onDismiss = onDismiss,
    )
}

/**
 * onDismiss serves both as the sheet's dismiss request and as the footer button's click, so
 * tapping the button and swiping the sheet away reach the caller through the same callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MentionOnboardingBottomSheet(
    sheetState: SheetState,
    onPageChanged: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // Nothing is composed while the sheet state is hidden.
    if (!sheetState.isVisible) {
        return
    }
    // The container is transparent because MentionOnboardingContent paints its own surface with
    // rounded top corners; dragHandle = null removes the default handle above that surface.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.Transparent,
        dragHandle = null,
    ) {
        MentionOnboardingContent(onPageChanged = onPageChanged, onClick = onDismiss)
    }
}

/**
 * Owns the pager state, and one currentPage value feeds both the indicator dots and onPageChanged,
 * so the two always agree. The footer button calls onClick on any page, not only the last.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MentionOnboardingContent(
    modifier: Modifier = Modifier,
    onPageChanged: (Int) -> Unit,
    onClick: () -> Unit,
) {
    // pageCount reads entries.size, which is 2 because the exhaustive when expressions in
    // PageContent have exactly the CONTACT and FREE_TALK branches; a new entry needs a branch in
    // each.
    val pagerState =
        rememberPagerState(
            pageCount = { MentionOnboardingPage.entries.size },
        )
    // Reports the current page to the caller whenever it changes.
    LaunchedEffect(pagerState.currentPage) {
        // The effect also runs on first composition, so the caller receives 0 before any swipe; a
        // page change relaunches it and cancels any previous run still in progress.
        onPageChanged(pagerState.currentPage)
    }
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    color = LocalAppColors.current.surface,
                    shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
                )
                .padding(top = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each page comes from MentionOnboardingPagerContent, which turns the page index into its
        // enum entry.
        HorizontalPager(
            state = pagerState,
            pageContent = MentionOnboardingPagerContent,
        )
        val currentPage = pagerState.currentPage
        PageIndicator(currentPage)
        // The 24dp side padding matches the inset that PageTitleAndDescription uses for the text
        // above.
        val padding2 = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp)
        DefaultButton(
            text = stringResource(R.string.chat_mention_onboarding_footer_button),
            modifier = padding2,
            onClickButton = onClick,
        )
    }
}

/**
 * Stacks an info icon, the title and the description, centered inside 24dp side padding; the icon
 * has a null content description, so accessibility services skip it.
 */
@Composable
fun PageTitleAndDescription(
    title: String,
    description: String,
) {
    Column(
        modifier =
            Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(painter = painterResource(R.drawable.ic_info_current_color), contentDescription = null)
        Text(
            text = title,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.heading3,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = description,
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body2_Normal,
        )
    }
}

/**
 * Draws one 8dp dot per MentionOnboardingPage entry and colours the dot whose index equals
 * currentPage. For example, with two entries and currentPage 1, the first dot is textDisabled and
 * the second is primary. A currentPage outside 0 until entries.size leaves every dot disabled.
 */
@Composable
fun PageIndicator(currentPage: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        var i = 0
        while (i < MentionOnboardingPage.entries.size) {
            val indicatorColor =
                if (currentPage == i) {
                    LocalAppColors.current.primary
                } else {
                    LocalAppColors.current.textDisabled
                }
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = 6.dp)
                        .clip(CircleShape)
                        .background(indicatorColor)
                        .size(8.dp),
            )
            i++
        }
    }
}

/**
 * Renders one walkthrough page. The title is the same on every page, while the description and a
 * 220dp visual are chosen by page: an animation for CONTACT and a still image for FREE_TALK.
 */
@Composable
fun PageContent(
    page: MentionOnboardingPage,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val title = stringResource(R.string.chat_mention_onboarding_page_title)
        val description =
            when (page) {
                MentionOnboardingPage.CONTACT -> {
                    stringResource(R.string.chat_mention_onboarding_page_description_1)
                }

                MentionOnboardingPage.FREE_TALK -> {
                    stringResource(R.string.chat_mention_onboarding_page_description_2)
                }
            }
        PageTitleAndDescription(title, description)
        Spacer(Modifier.height(16.dp))
        when (page) {
            MentionOnboardingPage.CONTACT -> {
                val animationComposition =
                    rememberLottieComposition(
                        spec = LottieCompositionSpec.RawRes(R.raw.lottie_exclamation_typing),
                    )
                // The composition value is null until the raw resource has loaded, and nothing is
                // drawn until then; IterateForever loops the animation for as long as the page
                // stays composed.
                LottieAnimation(
                    composition = animationComposition.value,
                    modifier = Modifier.height(220.dp),
                    iterations = LottieConstants.IterateForever,
                )
            }

            MentionOnboardingPage.FREE_TALK -> {
                val painterResource = painterResource(R.drawable.img_mention_onboarding_long_click)
                Image(
                    painter = painterResource,
                    contentDescription = "mention_onboarding_long_click",
                    modifier = Modifier.height(220.dp),
                )
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * onClickButton goes to ChatComposableContent for the sheet body, while onDismiss is wired only to
 * the sheet's dismiss request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmationBottomSheet(
    title: String,
    description: String,
    sheetState: SheetState,
    onClickButton: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Nothing is composed while the sheet state is hidden.
    if (!sheetState.isVisible) {
        return
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.Transparent,
        dragHandle = null,
    ) {
        // The first commit's sheet body: header, image and the dismiss button.
        ChatComposableContent(title, description, onClickButton)(null)
    }
}
