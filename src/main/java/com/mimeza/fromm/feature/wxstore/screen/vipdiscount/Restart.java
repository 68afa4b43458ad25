/*
 * Vip discount navigation event for restarting, kept as one shared instance. Equality depends only
 * on the type, and the hash is a constant.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount;

public final class Restart extends VipDiscountNavigation {
  public static final Restart INSTANCE = new Restart();
  
  private Restart() {}
  
  public boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof Restart))
      return false; 
    return true;
  }
  
  public int hashCode() {
    return 1880749149;
  }
  
  public String toString() {
    return "Restart";
  }
}
