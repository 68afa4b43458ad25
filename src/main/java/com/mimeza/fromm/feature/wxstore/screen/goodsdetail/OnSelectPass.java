/*
 * Goods detail action that carries an index and is compared by value, so two instances with the
 * same index are equal and hash alike.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail;


public final class OnSelectPass extends GoodsDetailIntent {
  public final int index;
  
  public OnSelectPass(int paramInt) {
    this.index = paramInt;
  }
  
  public boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof OnSelectPass))
      return false; 
    // Equality needs the same class and the same index. The index is not range-checked, so
    // negative values compare the same way.
    return (this.index == ((OnSelectPass)paramObject).index) ? true : false;
  }
  
  public int hashCode() {
    // Integer.hashCode returns the int itself, so OnSelectPass(3) hashes to 3.
    return Integer.hashCode(this.index);
  }
  
  public String toString() {
    return "OnSelectPass(index=" + this.index + ")";
  }
}
