/*
 * Logs the exception of a failed token task at debug level and ignores successful tasks, so the
 * token value itself is not used.
 */
package com.ixvotor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TokenCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            Utils.logDebug("Error getting FCM token : " + exception);
        }
    }
}
