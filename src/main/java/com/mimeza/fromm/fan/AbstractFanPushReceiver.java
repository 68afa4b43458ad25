/*
 * An abstract class with no members of its own that joins the contract, push entry point and
 * marker interfaces it implements into one type.
 */
package com.mimeza.fromm.fan;

import dagger.hilt.internal.GeneratedComponent;
import markers.ReceiverMarker;
import markers.ServiceMarker;

import com.mimeza.fromm.fan.push.service.JPushMessageService;

public abstract class AbstractFanPushReceiver
    implements FanContract, JPushMessageService.PushEntryPoint, ServiceMarker, ReceiverMarker, GeneratedComponent {

}
