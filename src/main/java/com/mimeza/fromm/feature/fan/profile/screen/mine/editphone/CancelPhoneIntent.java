/*
 * Empty subtype of EditPhoneIntent; implementing it makes a type an edit-phone intent.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone;

public interface CancelPhoneIntent extends EditPhoneIntent {
}
