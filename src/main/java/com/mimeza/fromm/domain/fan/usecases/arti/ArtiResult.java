package com.mimeza.fromm.domain.fan.usecases.arti;

/**
 * Empty abstract base that ArtiSlotsSuccess extends as a result type.
 */
public abstract class ArtiResult {
}
