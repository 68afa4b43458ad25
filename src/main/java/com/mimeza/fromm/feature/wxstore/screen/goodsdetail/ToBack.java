/*
 * Goods detail navigation event for going back, kept as one shared instance that equals any ToBack
 * and has a constant hash.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail;

public final class ToBack extends GoodsDetailNavigation {
  public static final ToBack INSTANCE = new ToBack();
  
  private ToBack() {}
  
  public boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof ToBack))
      return false; 
    return true;
  }
  
  public int hashCode() {
    return 403141460;
  }
  
  public String toString() {
    return "ToBack";
  }
}
