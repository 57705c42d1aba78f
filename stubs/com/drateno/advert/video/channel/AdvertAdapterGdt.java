/* Stand-in adapter for the Gdt ad network's rewarded videos: the Ny stand-in under the code Gdt. */
package com.drateno.advert.video.channel;

public class AdvertAdapterGdt extends AdvertAdapterNy {

    @Override
    public String getAdvertCode() {
        return "Gdt";
    }
}
