/*
 * Vip discount error case for failures with no more specific kind, kept as one shared instance
 * that equals any UnknownError.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount;

public final class UnknownError extends VipDiscountError {
  public static final UnknownError INSTANCE = new UnknownError();
  
  private UnknownError() {}
  
  public boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof UnknownError))
      return false; 
    return true;
  }
  
  public int hashCode() {
    return 253868956;
  }
  
  public String toString() {
    return "UnknownError";
  }
}
