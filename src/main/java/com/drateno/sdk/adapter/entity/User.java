package com.drateno.sdk.adapter.entity;

/**
 * The player a pay is made for; the pay adapters pass it along.
 */
public class User {
}
