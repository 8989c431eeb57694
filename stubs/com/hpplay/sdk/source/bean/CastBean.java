// Stand-in for the Lelink SDK's CastBean: the media a receiver is playing, passed to player callbacks.
package com.hpplay.sdk.source.bean;

public class CastBean {

    private final String url;

    public CastBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
