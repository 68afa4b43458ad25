/*
 * Empty marker interface that PostIdSuccess implements as a result type.
 */
package com.mimeza.fromm.domain.inappweb.usecases;

public interface InAppWebResult {}
