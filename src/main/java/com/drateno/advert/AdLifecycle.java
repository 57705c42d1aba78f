package com.drateno.advert;

import com.drateno.sdk.adapter.ILifecycle;

/**
 * The Application and Activity hooks the ad helper hands to every ad-network adapter.
 */
public interface AdLifecycle extends ILifecycle {
}
