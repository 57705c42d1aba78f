/* Stand-in adapter for the Gdt ad network's interstitials: the Ny stand-in under the code Gdt. */
package com.drateno.advert.interstitial.channel;

public class AdvertAdapterGdt extends AdvertAdapterNy {

    @Override
    public String getAdvertCode() {
        return "Gdt";
    }
}
