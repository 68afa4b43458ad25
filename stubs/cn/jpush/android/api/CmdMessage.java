/*
 * Stand-in for the JPush SDK, which no registry serves: a command result passed to
 * JPushMessageReceiver.onCommandResult (the app reads nothing from it).
 */
package cn.jpush.android.api;

public class CmdMessage {
}
