/*
 * Success result for arti slot data, holding two raw friend lists and two slot counts, with
 * equality and hashing over all four fields in a fixed order.
 */
package com.mimeza.fromm.domain.fan.usecases.arti;

import java.util.ArrayList;

public final class ArtiSlotsSuccess
    extends ArtiResult {

  public final ArrayList normalFriends;
  public final ArrayList selectedGoodbyeFriends;
  public final int goodbyeSlot;
  public final int nextTicketSlot;

  public ArtiSlotsSuccess(
      ArrayList normalFriends,
      ArrayList selectedGoodbyeFriends,
      int goodbyeSlot,
      int nextTicketSlot
  ) {
    this.normalFriends = normalFriends;
    this.selectedGoodbyeFriends = selectedGoodbyeFriends;
    this.goodbyeSlot = goodbyeSlot;
    this.nextTicketSlot = nextTicketSlot;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ArtiSlotsSuccess)) return false;
    ArtiSlotsSuccess that = (ArtiSlotsSuccess) o;
    // ArrayList.equals compares elements in order, so the same friends in another order make
    // results unequal; both lists must be non-null.
    return normalFriends.equals(that.normalFriends)
        && selectedGoodbyeFriends.equals(that.selectedGoodbyeFriends)
        && goodbyeSlot == that.goodbyeSlot
        && nextTicketSlot == that.nextTicketSlot;
  }

  @Override
  public int hashCode() {
    // Fold order is normalFriends, selectedGoodbyeFriends, goodbyeSlot, nextTicketSlot; with two
    // empty lists (hash 1 each), goodbyeSlot 2 and nextTicketSlot 3: 1*31+1=32, 32*31+2=994,
    // 994*31+3=30817.
    int result = normalFriends.hashCode();
    result = result * 31 + selectedGoodbyeFriends.hashCode();
    result = result * 31 + goodbyeSlot;
    result = result * 31 + nextTicketSlot;
    return result;
  }

  @Override
  public String toString() {
    return "Success("
        + "normalFriends=" + normalFriends
        + ", selectedGoodbyeFriends=" + selectedGoodbyeFriends
        + ", goodbyeSlot=" + goodbyeSlot
        + ", nextTicketSlot=" + nextTicketSlot
        + ")";
  }
}
