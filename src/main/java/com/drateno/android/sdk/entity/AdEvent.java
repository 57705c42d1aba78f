/*
 * The kinds of ad event the helper reports to the game.
 */
package com.drateno.android.sdk.entity;

public enum AdEvent {
    ERROR,
    DISPLAY,
    CLOSE,
    CLICK,
    FINISH,
    PURCHASE
}
