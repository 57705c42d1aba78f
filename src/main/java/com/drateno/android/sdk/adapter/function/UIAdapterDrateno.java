/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.drateno.android.sdk.adapter.function;

public class UIAdapterDrateno {
}
