/*
 * Goods detail navigation event for restarting, held as one shared instance. Equality depends only
 * on the type, and the hash is a constant.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail;

public final class Restart extends GoodsDetailNavigation {
  public static final Restart INSTANCE = new Restart();
  
  /**
   * The private constructor keeps INSTANCE as the only instance of this class.
   */
  private Restart() {}
  
  public boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof Restart))
      return false; 
    return true;
  }
  
  public int hashCode() {
    return 1891968765;
  }
  
  public String toString() {
    return "Restart";
  }
}
