/*
 * Empty abstract base class with no members that subclasses can extend.
 */
package com.mimeza.fromm.core.architecture.mvi;

public abstract class MviBase {
}
