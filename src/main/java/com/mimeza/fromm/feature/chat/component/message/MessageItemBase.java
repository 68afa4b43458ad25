/*
 * Declares an empty abstract base type with no fields, constructors or methods.
 */
package com.mimeza.fromm.feature.chat.component.message;

public abstract class MessageItemBase {
}
