/*
 * Declares an empty public class with no fields or methods, so it adds no behaviour.
 */
package com.drateno.sdk.ui;

public class UIAdapterBaidu {
}
