package com.mimeza.fromm.fan.handler;

import billing.InAppBillingHandler;

/**
 * Marker implementation of InAppBillingHandler with no members.
 */
public final class NotificationHandler  implements InAppBillingHandler {

}
