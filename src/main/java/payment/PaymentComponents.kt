package payment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.LocalAppColors

/** Pieces of the payment pages. */
object PaymentComponents {
    /** The WeChat Pay confirm page's content while WeChat takes the payment: a progress indicator. */
    @Composable
    fun PaymentContent(modifier: Modifier = Modifier) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = LocalAppColors.current.primary)
        }
    }
}
