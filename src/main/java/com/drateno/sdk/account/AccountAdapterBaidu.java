/*
 * An empty class; it declares no members at all.
 */
package com.drateno.sdk.account;

public class AccountAdapterBaidu {
}
