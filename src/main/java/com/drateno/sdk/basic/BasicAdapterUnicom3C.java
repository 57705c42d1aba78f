/*
 * Adds nothing to BasicAdapterBase, so every inherited behaviour stays as is.
 */
package com.drateno.sdk.basic;

import com.drateno.sdk.adapter.function.BasicAdapterBase;

public class BasicAdapterUnicom3C extends BasicAdapterBase {
}
