// Stand-in for the Lelink SDK's CastBean: the media a receiver is playing, passed to player callbacks.
package com.hpplay.sdk.source.bean;

public class CastBean {

    private final String url;
    private final int mediaType;
    private final String name;

    public CastBean(String url, int mediaType, String name) {
        this.url = url;
        this.mediaType = mediaType;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }
}
