/*
 * Stand-in for the JPush SDK, which no registry serves: the result of an alias or tag operation,
 * as JPushMessageReceiver gets it (0 is success).
 */
package cn.jpush.android.api;

public class JPushMessage {
    private final int errorCode;

    public JPushMessage(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
