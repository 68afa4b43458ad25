/*
 * Shows the outcome of a WeChat Pay payment. The screen starts in Loading, and a coroutine maps
 * each event from PayEventBus into one shared ResultState, which picks the Loading, success or
 * error layout on every recomposition. The success layout keeps its button disabled for one
 * second. System back and every button call the same onFinished callback, so the caller decides
 * where the flow goes next.
 */
package com.mimeza.fromm.fan.wxpay.screen.result

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.fan.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Warning
import buttons.DefaultButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import model.result.ErrorResult
import model.result.PayCancelEvent
import model.result.PayEventBus
import model.result.SuccessResult
import theme.LocalAppColors as AppColors
import theme.LocalAppTypography as AppTypography
import app.ui.bar.AppTopBar

/** What WeChat reported for the payment; Loading until its answer arrives. */
sealed interface ResultState {
    object Loading : ResultState
    /**
     * Holds the id taken from the success event, or an empty string when that id was null.
     */
    data class Success(val paymentId: String) : ResultState
    /**
     * Set only for a PayCancelEvent, and rendered with the error layout without the service
     * contact styling.
     */
    object Idle : ResultState
    /**
     * message is the event's errStr as given; a null is replaced with a generic string only at
     * render time.
     */
    data class Error(val message: String?) : ResultState
}

/**
 * The WeChat Pay result: waits for WeChat's answer (PayEventBus), then shows the paid plan or the
 * failure. Back and the button end the flow through onFinished.
 */
@Composable
fun WxPayResultScreen(
    artistName: String,
    planName: String,
    priceText: String,
    periodText: String,
    onFinished: () -> Unit,
) {
    // remember keeps the state across recompositions but not across activity recreation, so a
    // recreated screen returns to Loading and waits for a new event.
    val state = remember { mutableStateOf<ResultState>(ResultState.Loading) }

    // The Unit key starts collection once, when the screen enters composition, and cancels it when
    // the screen leaves, so events are observed only while this screen is shown.
    LaunchedEffect(Unit) {
        collectResults(state)
    }

    val onComplete = onFinished

    // Intercepts system back in every state, including Loading, so leaving always goes through the
    // caller's callback instead of the default back navigation.
    BackHandler {
        onComplete()
    }

    Column(modifier = Modifier.fillMaxSize().systemBarsPadding(), horizontalAlignment = Alignment.CenterHorizontally) {
        AppTopBar()
        // Reading state.value here subscribes this composable, so each assignment in
        // collectResults triggers a recomposition and a switch of layout. The explicit casts below
        // are needed because a MutableState property read cannot be smart-cast. The amount line
        // drops empty parts: price "30" with period "1 month" gives "30 / 1 month", an empty
        // period gives "30", and both empty give "".
        when (state.value) {
            is ResultState.Loading -> LoadingContent()
            is ResultState.Success -> SuccessContent(artistName, planName, (state.value as ResultState.Success).paymentId, listOf(priceText, periodText).filter { it.isNotEmpty() }.joinToString(" / "), onComplete)
            is ResultState.Idle -> ErrorContent(
                title = stringResource(R.string.alipay_payment_verify_error),
                message = stringResource(R.string.alipay_payment_resolve_error),
                showServiceContact = false,
                onConfirmClick = onComplete,
            )

            is ResultState.Error -> ErrorContent(
                title = stringResource(R.string.alipay_payment_callback_error),
                message = (state.value as ResultState.Error).message ?: stringResource(R.string.alipay_payment_unknown_error),
                showServiceContact = true,
                onConfirmClick = onComplete,
            )
        }
    }
}

@Composable
private fun LoadingContent() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.alipay_payment_verification_in_progress),
            style = AppTypography.current.heading2,
            color = AppColors.current.textPrimary,
        )
    }
}

@Composable
private fun SuccessContent(
    teamName: String,
    appName: String,
    paymentId: String,
    paidAmount: String,
    onConfirmClick: () -> Unit,
) {
    // Starts false, which shows the note and disables the button, and flips to true once, after
    // the delay.
    val showServiceContact = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // Runs once per entry into composition. It is cancelled with the composable, so leaving
        // early never writes to the state.
        delay(1000)
        showServiceContact.value = true
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(96.dp))

        Icon(
            imageVector = Icons.Filled.CheckCircle,
            contentDescription = null,
            modifier = Modifier.width(72.dp),
            tint = AppColors.current.primary,
        )

        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.fan_payment_success),
            style = AppTypography.current.heading1,
            color = AppColors.current.textPrimary,
            textAlign = TextAlign.Center,
        )
        
        // The note is visible only during the first second. Removing it shifts the content below
        // it up by its height plus the 12dp spacer.
        if (!showServiceContact.value) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.alipay_payment_coupon_applied_note),
                style = AppTypography.current.body2_Normal,
                color = AppColors.current.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
        
        Spacer(modifier = Modifier.height(48.dp))
        
        // 卡片
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = AppColors.current.surfaceVariant,
            ),
            elevation = CardDefaults.cardElevation(0.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // The argument order matters: the screen passes planName as appName and artistName
                // as teamName.
                DetailContent(stringResource(R.string.alipay_success_app_name), appName)
                DetailContent(stringResource(R.string.alipay_success_team_name), teamName)
                DetailContent(stringResource(R.string.alipay_success_payment_id), paymentId)
                DetailContent(stringResource(R.string.alipay_success_price), paidAmount)
            }
        }

        // The weighted spacer takes all leftover height in the full-size column, which pins the
        // button to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // Tapping does nothing until the one-second delay has passed, even though back navigation
        // works at once.
        DefaultButton(
            text = stringResource(R.string.home),
            modifier = Modifier.fillMaxWidth()
                .padding(bottom = 24.dp),
            enabled = showServiceContact.value,
            onClickButton = onConfirmClick,
        )
    }
}

@Composable
private fun DetailContent(title: String, value: String){
    // SpaceBetween places the title at the left edge and the value at the right edge of each row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ){
        Text(
            text = title,
            style = AppTypography.current.body2_Normal,
            color = AppColors.current.textSecondary,
        )

        Text(
            text = value,
            style = AppTypography.current.body1_Normal,
            color = AppColors.current.textPrimary,
        )
    }
}

@Composable
private fun ErrorContent(
    title: String, 
    message: String, 
    showServiceContact: Boolean, 
    onConfirmClick: () -> Unit
) {
    // The Error state passes true and gets the error color with a Warning icon; Idle passes false
    // and gets the tertiary text color with an Error icon.
    val statusColor = if (showServiceContact) AppColors.current.error else AppColors.current.textTertiary

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(120.dp))

        Icon(
            imageVector = if (showServiceContact) Icons.Filled.Warning else Icons.Filled.Error,
            contentDescription = null,
            modifier = Modifier.width(64.dp),
            tint = statusColor,
        )

        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = title,
            style = AppTypography.current.heading1,
            color = AppColors.current.textPrimary,
            textAlign = TextAlign.Center,
        )
        
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = message,
            style = AppTypography.current.body2_Normal,
            color = AppColors.current.textSecondary,
            textAlign = TextAlign.Center,
        )
        
        // As in the success layout, this weight keeps the button at the bottom however short the
        // message is.
        Spacer(modifier = Modifier.weight(1f))

        // Unlike the success button, this one has no enabled argument, so it can be tapped at
        // once.
        DefaultButton(
            text = stringResource(R.string.home),
            modifier = Modifier.fillMaxWidth()
                .padding(bottom = 24.dp),
            onClickButton = onConfirmClick,
        )
    }
}

// Maps each payment result WeChat reports to the screen's state.
private suspend fun collectResults(resultState: MutableState<ResultState>) {
    // The body never suspends, so collectLatest cannot cut an assignment short; the newest result
    // always wins.
    PayEventBus.events.collectLatest { result ->
        resultState.value = when (result) {
            is SuccessResult -> {
                // A null prepayId becomes an empty string, so the payment id row is then shown
                // with an empty value.
                ResultState.Success(result.prepayId.orEmpty())
            }
            is PayCancelEvent -> {
                // A cancelled payment resets the screen to idle, not an error.
                ResultState.Idle
            }
            is ErrorResult -> {
                // A null errStr is kept as null here; ErrorContent's caller substitutes the
                // unknown-error text.
                ResultState.Error(result.errStr)
            }
        }
    }
}
