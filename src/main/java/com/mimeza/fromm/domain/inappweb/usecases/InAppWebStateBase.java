/*
 * Empty marker interface that declares no methods.
 */
package com.mimeza.fromm.domain.inappweb.usecases;

public interface InAppWebStateBase {
}
