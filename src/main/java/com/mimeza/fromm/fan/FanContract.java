/*
 * An empty interface with no members, implemented by AbstractFanPushReceiver.
 */
package com.mimeza.fromm.fan;

public interface FanContract {

}
