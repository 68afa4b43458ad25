/*
 * Immutable parameter carrying one FontSize, compared by identity and hashed from that value.
 */
package com.mimeza.fromm.domain.fan.usecases.apptheme;

import com.mimeza.fromm.core.model.apptheme.FontSize;

public final class FontSizeParam {
  public final FontSize fontSize;

  public FontSizeParam(FontSize fontSize) {
    this.fontSize = fontSize;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FontSizeParam)) return false;
    FontSizeParam that = (FontSizeParam) o;
    // == means equality requires the very same FontSize instance.
    return fontSize == that.fontSize;
  }

  @Override
  public int hashCode() {
    // A null fontSize would make hashing throw, so callers are expected to pass a value.
    return fontSize.hashCode();
  }

  @Override
  public String toString() {
    return "Param(" +
        "fontSize=" + fontSize +
        ")";
  }
}
