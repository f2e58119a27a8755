/*
 * Holds the mod's display name and id, plus an init hook whose body is empty.
 */
package com.ixvebex.friendlyornot;

public final class FriendlyOrNotCommon {
	public static final String MOD_NAME = "Friendly or Not";
	public static final String MOD_ID = "friendlyornot";

	private FriendlyOrNotCommon() {

	}

	public static void init() {

	}
}
