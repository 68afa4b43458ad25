/*
 * Marker interface for terms screen actions, extending the MVI action type.
 */
package com.mimeza.fromm.feature.fan.auth.screen.terms;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface TermsAction extends MviAction {
}
