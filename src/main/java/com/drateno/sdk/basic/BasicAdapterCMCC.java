/*
 * A basic adapter with no overrides; it inherits everything from BasicAdapterBase.
 */
package com.drateno.sdk.basic;

import com.drateno.sdk.adapter.function.BasicAdapterBase;

public class BasicAdapterCMCC extends BasicAdapterBase {
}
