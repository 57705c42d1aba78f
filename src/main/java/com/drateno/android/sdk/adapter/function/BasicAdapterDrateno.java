/*
 * A basic adapter that adds nothing, so it keeps every behaviour of BasicAdapterBase.
 */
package com.drateno.android.sdk.adapter.function;

import com.drateno.sdk.adapter.function.BasicAdapterBase;

public class BasicAdapterDrateno extends BasicAdapterBase {
}
