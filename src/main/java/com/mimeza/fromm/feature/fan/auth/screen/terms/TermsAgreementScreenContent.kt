package com.mimeza.fromm.feature.fan.auth.screen.terms

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.bar.BackTopBar
import buttons.DefaultButton
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.noRippleClickable

/**
 * The sign-up terms page that the first commit's [TermsScreen] calls (held nowhere under this
 * name): a back bar over the first commit's [TermsAgreementScreenContent]. Next is enabled once
 * every required term is checked.
 */
@Composable
fun TermsList(termList: List<TermsItem>, onAction: (TermsAction) -> Unit) {
    val isAllAgreed = rememberUpdatedState(termList.all { it.isChecked })
    val isConfirmEnabled = rememberUpdatedState(termList.all { it.isChecked || !it.isRequired })
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { BackTopBar(title = null, onBack = { onAction(OnBack) }) },
    ) { paddingValues ->
        TermsAgreementScreenContent(paddingValues, { onAction(it as TermsAction) }, isAllAgreed, termList, isConfirmEnabled)
    }
}

/**
 * The first commit's sign-up terms page body, in source form (its composer-form original waits in
 * unbuilt/com/mimeza/fromm/feature/chat/screen/fan/setting/main/SettingMainContent.kt): the title,
 * the agree-to-all row, a row per term, and the confirm button.
 */
@Composable
internal fun TermsAgreementScreenContent(
    paddingValues: PaddingValues,
    onEvent: (Any) -> Unit,
    isAllAgreed: State<Boolean>,
    terms: List<TermsItem>,
    isConfirmEnabled: State<Boolean>,
) {
    Column(
        Modifier
            .background(LocalAppColors.current.background, RectangleShape)
            .padding(paddingValues)
            .padding(24.dp)
    ) {
        // Taking all remaining height keeps the confirm button pinned to the bottom of the screen.
        Column(Modifier.weight(1f)) {
            Text(
                text = stringResource(2131952353),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.heading3,
            )

            Spacer(Modifier.height(24.dp))

            val allAgreeText = stringResource(2131952863)
            // Reading the value here makes this composable recompose whenever the all-agreed state
            // changes.
            val allAgreed = isAllAgreed.value
            // Keyed on the State object rather than its value, so flipping the value does not
            // rebuild this callback. It sends the inverse of the current value, so each click toggles it.
            val onAllAgreeClick = remember(onEvent, isAllAgreed) { { onEvent(OnClickTermsCheckAll(!isAllAgreed.value)) } }
            TermsAllAgreeRow(
                Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(8.dp))
                    .padding(horizontal = 16.dp),
                allAgreeText,
                onAllAgreeClick,
                allAgreed,
            )

            Spacer(Modifier.height(16.dp))

            for (term in terms) {
                // Required terms get a different tag text from optional ones.
                val tagText = stringResource(if (term.isRequired) 2131952865 else 2131952864)
                // The title is picked by enum position, not by name, so reordering the term type
                // enum changes which title each term shows. Any position past the three handled
                // here throws NoWhenBranchMatchedException.
                val titleRes = when (term.termsType.ordinal) {
                    0 -> 2131952866
                    1 -> 2131952867
                    2 -> 2131952869
                    else -> throw NoWhenBranchMatchedException()
                }
                val titleText = stringResource(titleRes)

                // Each term gets two callbacks, one for the checkbox and one for the detail link.
                // They are rebuilt when the term or onEvent changes.
                val onCheckClick = remember(onEvent, term) { { onEvent(OnClickTermsCheckbox(term.termsType)) } }
                val onDetailClick = remember(onEvent, term) { { onEvent(OnClickTerms(term.termsType)) } }
                TermsAgreementRow(
                    tagText,
                    titleText,
                    term.isRequired,
                    term.isChecked,
                    onCheckClick,
                    onDetailClick,
                    null,
                )
            }
        }

        val confirmText = stringResource(2131951825)
        val confirmEnabled = isConfirmEnabled.value
        // Keyed only on onEvent, since the confirm action carries no per-term data.
        val onConfirmClick = remember(onEvent) { { onEvent(OnNext) } }
        DefaultButton(
            text = confirmText,
            enabled = confirmEnabled,
            onClickButton = onConfirmClick,
        )
    }
}

/** The agree-to-all row (held nowhere; the first commit calls it under a minified name): its box and text. */
@Composable
internal fun TermsAllAgreeRow(modifier: Modifier, text: String, onClick: () -> Unit, checked: Boolean) {
    Row(modifier.noRippleClickable(onClick), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = { onClick() })
        Text(text = text, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body1_SemiBold)
    }
}

/** A term's row (held nowhere; called under a minified name): its box, the required/optional tag and the title, which opens the term. */
@Composable
internal fun TermsAgreementRow(
    tag: String,
    title: String,
    isRequired: Boolean,
    isChecked: Boolean,
    onCheckClick: () -> Unit,
    onDetailClick: () -> Unit,
    modifier: Modifier?,
) {
    val colors = LocalAppColors.current
    Row((modifier ?: Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = isChecked, onCheckedChange = { onCheckClick() })
        Text(text = tag, color = if (isRequired) colors.primary else colors.textSecondary, style = LocalAppTypography.current.caption1)
        Text(
            text = title,
            color = colors.textPrimary,
            style = LocalAppTypography.current.body3_Normal,
            modifier = Modifier.weight(1f).padding(start = 8.dp).noRippleClickable(onDetailClick),
        )
    }
}
