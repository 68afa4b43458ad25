/*
 * Empty subtype of EditPhoneIntent that adds no members.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone;

public interface SubmitPhoneIntent extends EditPhoneIntent {
}
