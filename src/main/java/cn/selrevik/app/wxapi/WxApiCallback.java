/*
 * Declares a callback interface that has no members, so implementers need no methods.
 */
package cn.selrevik.app.wxapi;

public interface WxApiCallback {
}
