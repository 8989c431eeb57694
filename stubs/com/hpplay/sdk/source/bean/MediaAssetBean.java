// Stand-in for the Lelink SDK's MediaAssetBean: descriptive data (name) of the media to cast.
package com.hpplay.sdk.source.bean;

public class MediaAssetBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
