package com.mimeza.fromm.feature.inappweb.browser;

/**
 * Who is writing a post: a fan (FanMembership) or no one with a membership (NoMembership).
 */
public abstract class MembershipState {
}
