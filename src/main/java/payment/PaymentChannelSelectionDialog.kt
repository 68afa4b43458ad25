package payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import insets.sheetInsets
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Bottom sheet listing the pay channels in [data] ("wechat", "alipay", matched exactly): a tap
 * on one calls its callback, dismissing the sheet calls [onDismiss]. The content keeps its own
 * insets, so the sheet adds none.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentChannelSelectionDialog(
    data: List<String>,
    onDismiss: () -> Unit,
    onWxPay: () -> Unit,
    onAlipay: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = LocalAppColors.current.sheetBackground,
        contentWindowInsets = { WindowInsets(0) },
    ) {
        PaymentChannelSheetContent(data, onWxPay, onAlipay)
    }
}

/**
 * The first commit's payment sheet body in source form (the payment mode of the merged
 * `auth/screen/phone/component/SheetContentLambda`, which waits in unbuilt/): the title, then a
 * row for WeChat Pay and one for Alipay where [methods] names them, 10 dp apart when both show.
 */
@Composable
fun PaymentChannelSheetContent(methods: List<String>, onWechat: () -> Unit, onAlipay: () -> Unit) {
    Column(
        modifier = Modifier.windowInsetsPadding(sheetInsets()).fillMaxWidth().padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(2131952617),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.heading5_SemiBold,
        )
        Spacer(modifier = Modifier.height(16.dp))
        if (methods.contains("wechat")) {
            PaymentMethodItem(2131231042, stringResource(2131952618), onWechat)
            if (methods.contains("alipay")) Spacer(modifier = Modifier.height(10.dp))
        }
        if (methods.contains("alipay")) {
            PaymentMethodItem(2131231005, stringResource(2131952616), onAlipay)
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/** A pay channel's row: its icon and name; a tap calls [onClick]. */
@Composable
fun PaymentMethodItem(icon: Int, label: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(28.dp), tint = Color.Unspecified)
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = label, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body1_Medium)
    }
}
