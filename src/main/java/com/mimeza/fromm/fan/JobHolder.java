/*
 * Holds one SwitchingProvider2 given at construction; the final field never changes after that.
 */
package com.mimeza.fromm.fan;

public final class JobHolder {
  public final SwitchingProvider2 dependency;

  public JobHolder(SwitchingProvider2 dependency) {
    this.dependency = dependency;
  }
}
