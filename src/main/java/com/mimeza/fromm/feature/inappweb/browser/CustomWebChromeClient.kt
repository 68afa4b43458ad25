/*
 * Gives a WebView full-screen custom views and file choosing. onShowCustomView adds the page's
 * view straight to the window through the WindowManager and keeps it in customView, and
 * onHideCustomView removes it and turns a landscape lock back to portrait. Only one custom view is
 * shown at a time: while customView is set, new show requests are turned down at once. File
 * choosing stores the WebView's callback in fileChooser, then launches its image picker, or before
 * Android 11 first asks for any storage permission that is missing. The context must be an
 * Activity, since hiding casts it to one.
 */
package com.mimeza.fromm.feature.inappweb.browser

import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.net.Uri
import app.holder.EmojiMetadataRepo
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

class CustomWebChromeClient(
    private val fileChooser: EmojiMetadataRepo,
    private val context: Context,
    private val onCustomViewShow: () -> Unit
) : WebChromeClient(){

    /**
     * Non-null only between a completed onShowCustomView and the next onHideCustomView; while set,
     * further show requests are declined.
     */
    private var customView: View? = null

    /**
     * Lazy, so the system service is looked up only on the first add or remove of a custom view.
     */
    private val windowManager: WindowManager by lazy {
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    override fun onHideCustomView() {
        super.onHideCustomView()

        //커스텀 뷰 제거
        customView?.run {
            // Guards removeView, which throws for a view that is not attached to this window
            // manager.
            if (isAttachedToWindow) {
                windowManager.removeView(customView)
            }
        }
        customView = null

        //방향을 세로로 제한
        (context as Activity).run {
            // Only a landscape lock is reset, so any other requested orientation is left as it is.
            if (requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE) {
                requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)

        //기존 뷰가 있을 시
        if (customView != null) {
            // Tells the WebView at once that the second view is hidden, so it is not left waiting
            // for it to show.
            callback?.onCustomViewHidden()
            return
        }

        if(view == null) return

        // Called only when a new, non-null view is about to be shown, before it is added.
        onCustomViewShow.invoke()
        // Hides the status and navigation bars and lays the view out beneath them; with immersive
        // sticky, a swipe shows the bars only for a moment.
        view.setSystemUiVisibility(
            SYSTEM_UI_FLAG_FULLSCREEN
                    or SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        )

        //커스텀 뷰 추가
        windowManager.addView(view, WindowManager.LayoutParams())
        // Set only after addView returns, so if addView throws, customView stays null.
        customView = view
    }

    override fun onShowFileChooser(
        webView: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // With no callback there is nowhere to send results, yet true still reports the request as
        // handled here.
        if (callback == null) return true

        // Stored weakly before either launch, so fileChooser does not keep the callback alive.
        fileChooser.fileCallback = WeakReference(callback)
        //if android 11...
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 on, the picker opens with no permission check.
            fileChooser.launchImagePicker()
        }
        else {
            val checkAndRequestPermissions: Array<String> = arrayOf(
                permission.WRITE_EXTERNAL_STORAGE
            )
            // If the activity has been collected, neither the picker nor the permission request
            // runs.
            fileChooser.activityRef.get()?.let { activity ->
                val lackingPermissions = ArrayList<String>()
                checkAndRequestPermissions.forEach { permission ->
                    val permissionCheck = ContextCompat.checkSelfPermission(activity, permission)
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        lackingPermissions.add(permission)
                    }
                }

                val lacking = lackingPermissions.toTypedArray()
                // Empty means every permission is granted, so the picker opens; otherwise only the
                // missing ones are requested, and nothing happens if permissionLauncher is null.
                if (lacking.isEmpty()) {
                    fileChooser.launchImagePicker()
                } else fileChooser.permissionLauncher?.launch(lacking)
            }
        }

        // True on every path, including when nothing was launched.
        return true
    }

}
