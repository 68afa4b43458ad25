package payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import com.mimeza.fromm.R
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Bottom sheet listing the pay channels in [data] ("wechat", "alipay", matched exactly): a tap
 * on one calls its callback, dismissing the sheet calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentChannelSelectionDialog(
    data: List<String>,
    onDismiss: () -> Unit,
    onWxPay: () -> Unit,
    onAlipay: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = LocalAppColors.current.sheetBackground) {
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
            Text(
                text = stringResource(R.string.payment_method_title),
                modifier = Modifier.padding(horizontal = 24.dp),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.heading4,
            )
            Spacer(modifier = Modifier.height(16.dp))
            if (data.contains("wechat")) {
                PaymentMethodItem(R.drawable.ic_payment_wechat, stringResource(R.string.payment_method_wechat), onWxPay)
                // The gap only separates two items.
                if (data.contains("alipay")) Spacer(modifier = Modifier.height(10.dp))
            }
            if (data.contains("alipay")) {
                PaymentMethodItem(R.drawable.ic_payment_alipay, stringResource(R.string.payment_method_alipay), onAlipay)
            }
        }
    }
}

@Composable
private fun PaymentMethodItem(icon: Int, label: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(28.dp), tint = Color.Unspecified)
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = label, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body1_Medium)
    }
}
