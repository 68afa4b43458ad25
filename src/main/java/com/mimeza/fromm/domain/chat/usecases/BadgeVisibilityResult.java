/*
 * Immutable value holder with three badge visibility flags, compared and hashed by all three
 * flags.
 */
package com.mimeza.fromm.domain.chat.usecases;

public final class BadgeVisibilityResult {
  public final boolean showBadge;
  public final boolean shownInReply;
  public final boolean shownInLiveChat;

  public BadgeVisibilityResult(
      boolean showBadge,
      boolean shownInReply,
      boolean shownInLiveChat
  ) {
    this.showBadge = showBadge;
    this.shownInReply = shownInReply;
    this.shownInLiveChat = shownInLiveChat;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BadgeVisibilityResult)) return false;
    BadgeVisibilityResult that = (BadgeVisibilityResult) o;
    // Two results are equal only when each of the three flags matches, so any single differing
    // flag makes them unequal.
    return showBadge == that.showBadge
        && shownInReply == that.shownInReply
        && shownInLiveChat == that.shownInLiveChat;
  }

  @Override
  public int hashCode() {
    // Boolean.hashCode gives 1231 for true and 1237 for false, folded with 31; for all false
    // flags: 1237*31+1237=39584, then 39584*31+1237=1228341.
    int result = Boolean.hashCode(showBadge);
    result = result * 31 + Boolean.hashCode(shownInReply);
    result = result * 31 + Boolean.hashCode(shownInLiveChat);
    return result;
  }

  @Override
  public String toString() {
    return "Result("
        + "showBadge=" + showBadge
        + ", shownInReply=" + shownInReply
        + ", shownInLiveChat=" + shownInLiveChat
        + ")";
  }
}
