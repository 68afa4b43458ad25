/*
 * Callback that receives the parsed subscription state after a subscription response.
 */
package com.ixvotor;

import app.holder.SubscriptionInfo;

public interface SubscriptionListener {
    void onSubscriptionChanged(SubscriptionInfo subscriptionInfo);
}
