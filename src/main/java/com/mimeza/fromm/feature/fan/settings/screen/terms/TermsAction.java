/*
 * Common action type for the terms screen, extending MviAction with no members.
 */
package com.mimeza.fromm.feature.fan.settings.screen.terms;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface TermsAction extends MviAction {
}
