/*
 * Binder interface whose descriptor is built at class load by replacing each '$' with '.'.
 */
package app.notification2;

import android.os.IInterface;

public interface NotificationSideChannel extends IInterface {
    public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
}
