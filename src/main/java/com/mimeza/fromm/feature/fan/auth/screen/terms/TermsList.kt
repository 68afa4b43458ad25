package com.mimeza.fromm.feature.fan.auth.screen.terms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.bar.BackTopBar
import buttons.DefaultButton
import com.mimeza.fromm.R
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.noRippleClickable

/**
 * The sign-up terms: agree to all, then each term with its box, its required/optional tag and its
 * title (a tap on the title opens its text). Next is enabled once every required term is checked.
 */
@Composable
fun TermsList(termList: List<TermsItem>, onAction: (TermsAction) -> Unit) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { BackTopBar(title = null, onBack = { onAction(OnBack) }) },
    ) { paddingValues ->
        Column(modifier = Modifier.fillMaxSize().background(colors.background).padding(paddingValues).padding(24.dp)) {
            Column(modifier = Modifier.weight(1f)) {
                val allChecked = termList.all { it.isChecked }
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                    Checkbox(checked = allChecked, onCheckedChange = { onAction(OnClickTermsCheckAll(it)) })
                    Text(text = stringResource(R.string.terms_agree_all), color = colors.textPrimary, style = typography.body1_Normal)
                }
                for (item in termList) {
                    val title = when (item.termsType) {
                        TermsType.TERMS_OF_SERVICE -> R.string.terms_title_service
                        TermsType.PRIVACY_POLICY -> R.string.terms_title_privacy
                        TermsType.MARKETING -> R.string.terms_title_marketing
                    }
                    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                        Checkbox(checked = item.isChecked, onCheckedChange = { onAction(OnClickTermsCheckbox(item.termsType)) })
                        Text(
                            text = stringResource(if (item.isRequired) R.string.setting_agreement_required else R.string.terms_tag_optional),
                            color = colors.textSecondary,
                            style = typography.caption1,
                        )
                        Text(
                            text = stringResource(title),
                            color = colors.textPrimary,
                            style = typography.body3_Normal,
                            modifier = Modifier.weight(1f).padding(start = 8.dp).noRippleClickable { onAction(OnClickTerms(item.termsType)) },
                        )
                    }
                }
            }
            DefaultButton(
                text = stringResource(R.string.string_chat_login_email_button_submit_title),
                enabled = termList.all { it.isChecked || !it.isRequired },
                onClickButton = { onAction(OnNext) },
            )
        }
    }
}
