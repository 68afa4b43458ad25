/*
 * Marker interface for terms screen events, extending the MVI marker type.
 */
package com.mimeza.fromm.feature.fan.auth.screen.terms;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface TermsEvent extends MviMarker {
}
