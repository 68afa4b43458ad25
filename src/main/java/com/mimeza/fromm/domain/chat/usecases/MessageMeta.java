/*
 * Abstract accessors for a message's date, title, body and enabled state.
 */
package com.mimeza.fromm.domain.chat.usecases;

import java.util.Date;

public abstract class MessageMeta {
  public abstract Date getDate();
  public abstract String getTitle();
  public abstract String getBody();
  public abstract boolean isEnabled();
}
