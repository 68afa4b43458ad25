/*
 * Stand-in for the JPush SDK, which no registry serves: a custom (pass-through) message, with
 * its text and its extras as JSON text.
 */
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;
}
