/*
 * Full-screen Compose screen that shows the privacy policy page in a WebView above disagree and
 * agree buttons, each wired straight to its caller's callback. The page URL comes from the app's
 * Hilt component: the application context is cast to GeneratedComponentManager, its component to
 * AppComponent, and its UrlManager gives the base URL. The WebView uses BrowserWebViewClient in
 * mode 0, so links tapped on the page open in outside apps instead of navigating the embedded
 * view. The file-level cornerRadius sets the horizontal padding and, scaled, the gap between the
 * buttons.
 */
package com.mimeza.fromm.fan.ui.splash

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.compose.ui.viewinterop.AndroidView
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.R
import dagger.hilt.internal.GeneratedComponentManager
import url.UrlManager

/**
 * Public and top-level, so other files in the package can read it; here it serves as side padding,
 * not a corner radius.
 */
val cornerRadius = 24.dp

/**
 * Holds no agree or disagree state and never dismisses itself; the caller must drop it from
 * composition after either callback.
 */
@Composable
fun PrivacyPolicyDialog(
    onAgree: () -> Unit,
    onDisagree: () -> Unit,
) {
    val accentColor = Color(0xFFFF6723)
    val context = LocalContext.current
    // Status and navigation bar padding keep the title and buttons clear of the system bars on the
    // white background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.privacy_policy),
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }

        // The factory runs once, when the view is first created, so the page loads once per entry
        // into composition; with no update lambda, recomposition leaves the loaded page alone, and
        // weight(1f) gives the WebView all height left between title and buttons.
        AndroidView(
            factory = { viewContext ->
                WebView(viewContext).apply {
                    // viewContext becomes the mode 0 target, used to start outside activities for
                    // tapped links.
                    webViewClient = BrowserWebViewClient(0, viewContext)
                    // The same privacy page the sign-up terms open, on the environment's web host.
                    val component = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
                    // The provider is read once per WebView creation, and the path is appended
                    // straight after the base URL.
                    loadUrl("${(component.urlManagerProvider.get() as UrlManager).getBaseUrl()}/terms/privacy")
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = cornerRadius),
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = cornerRadius, top = 16.dp, end = cornerRadius, bottom = 32.dp),
        ) {
            // Both buttons take weight 1f, so they split the width left after the spacer equally;
            // clip comes before clickable so the press ripple stays inside the rounded shape.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp)
                    .border(1.dp, Color(0xFFDDDDDD), RoundedCornerShape(24.dp))
                    .clip(RoundedCornerShape(24.dp))
                    .clickable(onClick = onDisagree),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    stringResource(R.string.disagree),
                    fontSize = 16.sp,
                    color = Color(0xFF666666),
                    fontWeight = FontWeight.Medium,
                )
            }

            // 1.5 × 24dp gives a 36dp gap between the two buttons.
            Spacer(Modifier.width(1.5f * cornerRadius))

            // Filled with the accent colour and without the grey outline of the disagree button.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(accentColor, RoundedCornerShape(24.dp))
                    .clickable(onClick = onAgree),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    stringResource(R.string.agree),
                    fontSize = 16.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}
