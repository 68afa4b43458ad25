package com.mimeza.fromm.feature.inappweb.browser;

/**
 * Abstract subtype of za.a_2 that adds no members.
 */
public abstract class MembershipState extends za.a_2 {
}
