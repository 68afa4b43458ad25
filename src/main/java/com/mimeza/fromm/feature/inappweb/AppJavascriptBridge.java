/*
 * Declares the calls a web page can make into the app through an Android WebView JavaScript
 * bridge. They cover closing and opening browsers, live rooms, base64 image downloads, post
 * editors, notification settings, reloads, crash logs and error display. Android exposes only
 * methods marked @JavascriptInterface to page script, and it runs them on a WebView background
 * thread rather than the main thread, so implementations must move UI work across.
 */
package com.mimeza.fromm.feature.inappweb;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

public interface AppJavascriptBridge {
    @JavascriptInterface
    void closeInAppBrowser();

    @JavascriptInterface
    void createLiveRoom(String liveInfo) throws JSONException;

    @JavascriptInterface
    void download(String b64Img, String fileName);

    @JavascriptInterface
    void downloadAll(String b64Imgs) throws JSONException;

    /**
     * This is the only bridge method that returns a value, and its boolean goes straight back to
     * the calling script.
     */
    @JavascriptInterface
    boolean isNotificationEnable();

    @JavascriptInterface
    void joinLiveRoom(String data) throws JSONException;

    @JavascriptInterface
    void openBrowser(String directUrl);

    @JavascriptInterface
    void openEditPostArtiFeed(String postInfo) throws JSONException;

    @JavascriptInterface
    void openEditPostFanFeed(String postInfo) throws JSONException;

    @JavascriptInterface
    void openInAppBrowser(String url);

    @JavascriptInterface
    void openNotificationSetting();

    @JavascriptInterface
    void openPostFanFeed(String postInfo) throws JSONException;

    @JavascriptInterface
    void openPostFeed(String postInfo) throws JSONException;

    @JavascriptInterface
    void pageLoadFinished();

    @JavascriptInterface
    void refreshHome();

    @JavascriptInterface
    void sendCrashLog(String log);

    @JavascriptInterface
    void showErrorView(String body);
}
