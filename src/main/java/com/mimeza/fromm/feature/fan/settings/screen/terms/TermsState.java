/*
 * Empty MviIntent for the terms screen, with no fields or behavior.
 */
package com.mimeza.fromm.feature.fan.settings.screen.terms;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;

public final class TermsState implements MviIntent {
}
