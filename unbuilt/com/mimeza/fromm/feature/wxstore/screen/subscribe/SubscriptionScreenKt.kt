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
import androidx.compose.ui.layout.e_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.TopBarButton
import coil3.compose.AsyncImage
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import model.SubscribedStore
import theme.LocalAppColors
import theme.LocalAppTypography
import app.ui.bar.AppTopBar
import java.text.SimpleDateFormat
import java.util.Locale

const val DefaultCount = 0
const val DefaultIndex = 0

@Composable
fun SubscriptionManageBottomButton(onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
        // The clip comes before background and clickable, so the fill and the ripple both follow
        // the rounded corners. Padding comes after clickable, so the whole 48dp bar responds to
        // taps.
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
                style = LocalAppTypography.current.titleSmall
            )
        }
    }
}

@Composable
fun SubscriptionManageEmpty(modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(2131953025),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.bodyMedium
        )
    }
}

@Composable
fun SubscriptionItem(item: SubscribedStore, onClick: () -> Unit) {
    val context = LocalContext.current
    val status = item.status
    // Status matching ignores case. Any value outside these four yields a null badge, and the
    // badge is then not drawn at all.
    val badge: StatusBadge? = if (status.equals("ExpiringSoon", ignoreCase = true)) {
        val text = context.getString(2131953024)
        val colors = LocalAppColors.current
        StatusBadge(colors.warning, colors.warningContainer, text)
    } else if (status.equals("Renew", ignoreCase = true)) {
        val text = context.getString(2131953022)
        val colors = LocalAppColors.current
        // Accent has no container color in the theme, so the background is the accent color at 12%
        // alpha.
        StatusBadge(colors.accent, colors.accent.copy(alpha = 0.12f), text)
    } else if (status.equals("Normal", ignoreCase = true)) {
        val text = context.getString(2131953021)
        val colors = LocalAppColors.current
        StatusBadge(colors.positive, colors.positiveContainer, text)
    } else if (status.equals("Expired", ignoreCase = true)) {
        val text = context.getString(2131953023)
        val colors = LocalAppColors.current
        StatusBadge(colors.textDisabled, colors.surfaceVariant, text)
    } else {
        null
    }

    // The item is clipped before its background and click, so the touch ripple stays inside the
    // 12dp corners.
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
                model = item.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(52.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(LocalAppColors.current.surfaceVariant),
                contentScale = e_2.a
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.name,
                    color = LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.titleSmall
                )
                Spacer(modifier = Modifier.height(2.dp))
                val description = item.description
                Text(
                    text = if (description.length == 0) "/" else description,
                    color = LocalAppColors.current.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.bodySmall
                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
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
                val date = item.expiredAt?.takeIf { it.length > 0 }?.let { raw ->
                    try {
                        val locale = Locale.US
                        // Locale.US keeps digits and separators ASCII on any device locale. A
                        // value shorter than the pattern throws ParseException, which the catch
                        // below handles. Text after the seconds, such as a zone suffix, is left
                        // unparsed and does not throw.
                        val parsed: Any? = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).parse(raw)
                        SimpleDateFormat("yyyy/MM/dd", locale).format(parsed ?: raw)
                    } catch (e: Exception) {
                        // With fewer than ten characters the whole raw value is kept. Only dashes
                        // are swapped, so other separators pass through unchanged.
                        raw.take(10).replace("-", "/")
                    }
                } ?: "----/--/--"
                Text(
                    text = date,
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.labelMedium
                )
            }
            // A null badge leaves only the date, which SpaceBetween keeps at the start of the row.
            if (badge != null) {
                Text(
                    text = badge.text,
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(badge.backgroundColor)
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                    color = badge.textColor,
                    style = LocalAppTypography.current.labelSmall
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
    onItemClick: (SubscribedStore) -> Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    Y0.a_2.e(null, { result -> viewModel.onResult(result) })

    // Keyed on Unit, so refresh runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }

    Column(
        modifier = androidx.compose.foundation.layout.b_2.z(
            Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background)
        )
    ) {
        AppTopBar(
            title = stringResource(2131953003),
            navigationButton = TopBarButton(onClick = {}, icon = SubscriptionManageTopBarIcons.navigation),
            actionButton = TopBarButton(onClick = onActionClick, icon = SubscriptionManageTopBarIcons.action)
        )
        // The empty message needs both an empty list and no load in progress. While the first load
        // runs, an empty LazyColumn is shown instead, so the message does not flash before data
        // arrives.
        if (uiState.items.isEmpty() && !uiState.isLoading) {
            SubscriptionManageEmpty(modifier = Modifier.weight(1f))
        } else {
            // The list and the empty state both take weight(1f), which keeps the bottom button
            // pinned below them whatever the item count.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(20.dp, 12.dp, 20.dp, 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(uiState.items) { item ->
                    SubscriptionItem(item = item, onClick = { onItemClick(item) })
                }
            }
        }
        SubscriptionManageBottomButton(onAddClick)
    }
    // This is emitted after the Column, so the indicator is laid out after the whole screen
    // content rather than inside the list.
    if (uiState.isLoading) {
        FullScreenLoading()
    }
}
