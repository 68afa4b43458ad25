/*
 * Vip discount navigation event that opens the user service agreement page held in url.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount;

public final class OpenAgreement extends VipDiscountNavigation {
  /** The agreement's page, as toString gives it. */
  public final String url = "https://cdn.store.example/h5/user-service-agreement.html";

  public boolean equals(Object paramObject) {
    // All OpenAgreement objects are equal, because url is the same literal in each of them.
    // hashCode is a constant to match.
    return this == paramObject || paramObject instanceof OpenAgreement;
  }
  
  public int hashCode() {
    return 1380874505;
  }
  
  public String toString() {
    return "OpenAgreement(url=https://cdn.store.example/h5/user-service-agreement.html)";
  }
}
