package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model2.Downgrade
import app.model2.NoPurchaseOption
import app.model2.PurchaseOption
import app.model2.PurchaseTicket
import app.model2.Ticket
import app.model2.Upgrade
import app.ui.bar.BackTopBar
import app.ui4.TicketNoticeHeader
import app.util.AppHelpers
import buttons.DefaultButton
import com.mimeza.fromm.feature.ticket.component.TicketDetailSection
import com.mimeza.fromm.feature.ticket.component.ticketColors
import friends.ArtiSummary
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * A ticket's detail, the page the first commit's TicketDetailContentLambda draws (written from that
 * caller over the first commit's ticket card, TicketDetailSection, and notice header): the ticket's
 * card, marked in use when it is the fan's ticket; under the notice, [items], the friends a change to
 * this ticket says goodbye to; and the purchase button ("Change" for an upgrade or a downgrade),
 * which a ticket with no purchase option lacks. A tap on the card loads the ticket again.
 */
@Composable
fun TicketDetailContent(
    ticket: Ticket,
    purchaseOption: PurchaseOption,
    purchaseTicket: PurchaseTicket?,
    items: List<*>,
    modifier: Modifier,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onPurchase: () -> Unit,
) {
    val inUse = purchaseTicket?.ticket?.id == ticket.id
    Column(modifier = modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        BackTopBar(title = null, onBack = onBack)
        LazyColumn(modifier = Modifier.weight(1f)) {
            item {
                TicketDetailSection(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp).fillMaxWidth(),
                    disabled = inUse,
                    title = ticket.title,
                    couponName = ticket.currencyPrice,
                    validPeriods = if (inUse) " ~" + AppHelpers.formatShortDate(purchaseTicket?.endAt, LocalContext.current) else "",
                    containerColor = ticketColors[ticket.order.mod(ticketColors.size)],
                    onClick = onRetry,
                )
            }
            if (items.isNotEmpty()) {
                item { TicketNoticeHeader(Modifier.padding(top = 16.dp)) }
                items(items) { item ->
                    Text(
                        text = (item as? ArtiSummary)?.arti?.name ?: item.toString(),
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 6.dp),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.body2_Normal,
                    )
                }
            }
            item { Spacer(Modifier.height(24.dp)) }
        }
        if (purchaseOption != NoPurchaseOption) {
            DefaultButton(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                text = stringResource(if (purchaseOption is Upgrade || purchaseOption is Downgrade) 2131951821 else 2131951826),
                onClickButton = onPurchase,
            )
        }
    }
}
