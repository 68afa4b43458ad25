/*
 * Renders a subscription management screen in Compose: a top bar, a list of subscribed items or an
 * empty-state message, a bottom button and a loading overlay. SubscriptionManageScreen reads its
 * state from SubscriptionManageViewModel, starts the view model's subscribe-event collection when
 * the lifecycle is created, and sends Refresh once on entering composition. Each item is drawn by
 * SubscriptionItem, which turns the item's status string into a StatusInfo badge and reformats its
 * expiry time. The composables hold no navigation logic of their own; taps go out through the
 * onAddClick, onActionClick and onItemClick callbacks.
 */
package com.mimeza.fromm.feature.wxstore.screen.subscribe

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.R
import app.ui.bar.TopBarButton
import coil.compose.AsyncImage
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import app.model2.TicketListItem as SubscribedStore
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import kotlinx.coroutines.launch
import theme.LocalAppColors
import theme.LocalAppTypography
import app.ui.bar.AppTopBar
import java.text.SimpleDateFormat
import java.util.Locale

const val DefaultCount = 0
const val DefaultIndex = 0

@Composable
fun SubscriptionManageBottomButton(onClick: () -> Unit) {
    // The 20.dp horizontal padding matches the list's contentPadding, so the button lines up with
    // the card edges above it.
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
        // clip comes before background and clickable, so both the fill and the click ripple follow
        // the 12.dp rounded shape; padding comes after clickable, so the whole 48.dp row is the
        // touch target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(LocalAppColors.current.primary)
                .clickable(onClick = onClick)
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(2131231198),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = LocalAppColors.current.onPrimary
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = stringResource(2131953001),
                color = LocalAppColors.current.onPrimary,
                style = LocalAppTypography.current.body1_SemiBold
            )
        }
    }
}

@Composable
fun SubscriptionManageEmpty(modifier: Modifier) {
    // The caller's modifier is applied first, so a weight passed in, as SubscriptionManageScreen
    // does, sizes the column before fillMaxSize centres the message inside it.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(2131953025),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.body2_Normal
        )
    }
}

@Composable
fun SubscriptionItem(item: SubscribedStore, onClick: () -> Unit) {
    val context = LocalContext.current
    val status = item.status
    // The status is compared without regard to case, so "expired" and "EXPIRED" both match. Any
    // other value, including an empty string, yields null, and no badge is drawn at the check
    // further down. Three statuses use their colour at 12% alpha as the pill background; Expired
    // uses fixed disabled and surface-variant colours instead.
    val badge: StatusInfo? = if (status.equals("ExpiringSoon", ignoreCase = true)) {
        val text = context.getString(2131953024)
        val colors = LocalAppColors.current
        StatusInfo(text, colors.error, colors.error.copy(alpha = 0.12f))
    } else if (status.equals("Renew", ignoreCase = true)) {
        val text = context.getString(2131953022)
        val colors = LocalAppColors.current
        StatusInfo(text, colors.accent, colors.accent.copy(alpha = 0.12f))
    } else if (status.equals("Normal", ignoreCase = true)) {
        val text = context.getString(2131953021)
        val colors = LocalAppColors.current
        StatusInfo(text, colors.primary, colors.primary.copy(alpha = 0.12f))
    } else if (status.equals("Expired", ignoreCase = true)) {
        val text = context.getString(2131953023)
        val colors = LocalAppColors.current
        StatusInfo(text, colors.textDisabled, colors.surfaceVariant)
    } else {
        null
    }

    // The card clips before its background and clickable, so the ripple stays inside the rounded
    // corners and the whole card, badge included, triggers onClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(LocalAppColors.current.surface)
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = item.picUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(52.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(LocalAppColors.current.surfaceVariant),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) lets the text column take the width left after the 52.dp image and
            // spacer, so long names are ellipsized instead of pushing the row wider.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.name,
                    color = LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.body1_SemiBold
                )
                Spacer(modifier = Modifier.height(2.dp))
                val description = item.artistName
                Text(
                    text = if (description.length == 0) "/" else description,
                    color = LocalAppColors.current.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.body3_Normal
                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        // A 1.dp-high Spacer with a background serves as the divider line between the header row
        // and the date row.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(LocalAppColors.current.divider)
        )
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(2131231153),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = LocalAppColors.current.textSecondary
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Shown as yyyy/MM/dd; if parsing fails, the first ten characters are used with '-' replaced by '/'
                val date = item.expireTime?.takeIf { it.length > 0 }?.let { raw ->
                    try {
                        val locale = Locale.US
                        val parsed: Any? = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).parse(raw)
                        SimpleDateFormat("yyyy/MM/dd", locale).format(parsed ?: raw)
                    } catch (e: Exception) {
                        raw.take(10).replace("-", "/")
                    }
                } ?: "----/--/--"
                Text(
                    text = date,
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.caption1
                )
            }
            // The pill is drawn only for the four recognised statuses; for any other status the
            // date sits alone at the start of the row.
            if (badge != null) {
                Text(
                    text = badge.label,
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(badge.bgColor)
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                    color = badge.textColor,
                    style = LocalAppTypography.current.caption2
                )
            }
        }
    }
}

@Composable
fun SubscriptionManageScreen(
    viewModel: SubscriptionManageViewModel = hiltViewModel(),
    onAddClick: () -> Unit,
    onActionClick: () -> Unit,
    onItemClick: (String) -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the screen is below STARTED and
    // recomposes whenever tickets or isLoading change.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Payments made from the store reload the list.
    ComposableLifecycle(onCreate = { launch { viewModel.collectSubscribeEvents() } })

    // The Unit key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.processAction(Refresh)
    }

    Column(
        modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background)
                .systemBarsPadding()
    ) {
        AppTopBar(
            title = stringResource(2131953003),
            navigationButton = TopBarButton(onClick = {}, icon = {}),
            actionButton = TopBarButton(onClick = onActionClick, icon = { Icon(painterResource(R.drawable.ic_subscribe_button), "open mini program", Modifier.size(22.dp), tint = LocalAppColors.current.iconTint) })
        )
        // The empty message appears only after loading ends. During a load with no tickets, an
        // empty LazyColumn is laid out instead, with the loading overlay shown over it.
        if (uiState.tickets.isEmpty() && !uiState.isLoading) {
            SubscriptionManageEmpty(modifier = Modifier.weight(1f))
        } else {
            // weight(1f) gives the list the height left between the top bar and the bottom button,
            // so the button stays pinned at the bottom however many items there are.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(20.dp, 12.dp, 20.dp, 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Only the item's starId is passed to onItemClick, so the destination must look
                // the item up by that id.
                items(uiState.tickets) { item ->
                    SubscriptionItem(item = item, onClick = { onItemClick(item.starId) })
                }
            }
        }
        SubscriptionManageBottomButton(onAddClick)
    }
    // FullScreenLoading is emitted after the Column rather than inside it, so it does not take a
    // slot in the column layout and is shown in addition to the content.
    if (uiState.isLoading) {
        FullScreenLoading()
    }
}
