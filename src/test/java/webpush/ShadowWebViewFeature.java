package webpush;

import androidx.webkit.WebViewFeature;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric's WebView has no WebView APK behind it, so it supports none of the features such an APK adds. */
@Implements(WebViewFeature.class)
public class ShadowWebViewFeature {
    @Implementation
    public static boolean isFeatureSupported(String feature) {
        return false;
    }
}
