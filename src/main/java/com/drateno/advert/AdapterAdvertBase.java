package com.drateno.advert;

/**
 * Base of every ad-network adapter. Its lifecycle hooks are empty unless a network needs them.
 */
public abstract class AdapterAdvertBase implements AdLifecycle {

    /**
     * The network's code, as listed in the settings key advert_code.
     */
    public abstract String getAdvertCode();

    /**
     * The network SDK's version, or null where it is not set.
     */
    public String getSDKVesion() {
        return null;
    }
}
