// Stand-in for the Lelink SDK's LelinkServiceInfo: a receiver on the network (name, uid, types).
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {

    private String name;
    private String uid;
    private String types;

    public LelinkServiceInfo() {
    }

    public LelinkServiceInfo(String name, String uid, String types) {
        this.name = name;
        this.uid = uid;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public String getTypes() {
        return types;
    }
}
