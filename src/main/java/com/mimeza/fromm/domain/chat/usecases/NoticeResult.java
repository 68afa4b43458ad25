/*
 * Immutable result pairing a showNotice flag with a promotion-target flag, compared and hashed on
 * both fields.
 */
package com.mimeza.fromm.domain.chat.usecases;

public final class NoticeResult {
  public final boolean showNotice;
  public final boolean isChinaPromotionTarget;

  public NoticeResult(
      boolean showNotice,
      boolean isChinaPromotionTarget
  ) {
    this.showNotice = showNotice;
    this.isChinaPromotionTarget = isChinaPromotionTarget;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NoticeResult)) return false;
    NoticeResult that = (NoticeResult) o;
    // Both flags must match for equality.
    return showNotice == that.showNotice
        && isChinaPromotionTarget == that.isChinaPromotionTarget;
  }

  @Override
  public int hashCode() {
    int result = Boolean.hashCode(showNotice);
    // For showNotice true and isChinaPromotionTarget false the hash is 1231*31+1237=39398;
    // swapping the flags gives 1237*31+1231=39578, so order matters.
    result = result * 31 + Boolean.hashCode(isChinaPromotionTarget);
    return result;
  }

  @Override
  public String toString() {
    return "Result("
        + "showNotice=" + showNotice
        + ", isChinaPromotionTarget=" + isChinaPromotionTarget
        + ")";
  }
}
