/*
 * Stand-in for the JPush SDK, which no registry serves: a notification, with its extras as JSON
 * text.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
