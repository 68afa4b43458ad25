/*
 * Empty abstract base type with no members for arti use cases.
 */
package com.mimeza.fromm.domain.fan.usecases.arti;

public abstract class ArtiBase {
}
