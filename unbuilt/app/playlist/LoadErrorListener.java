/*
 * Callback for load errors on a given Uri, plus a completion notice.
 */
package app.playlist;

import android.net.Uri;

import app.menu.LoadErrorInfo;

public interface LoadErrorListener {

    void onFinish();
    boolean handleLoadError(Uri uri, LoadErrorInfo loadErrorInfo, boolean z10);

}
