package com.nordelor.egg.manager;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * What the screens hear from the casting SDK and the network.
 */
public interface IUIUpdateListener {

    void onUpdateDevices(List<LelinkServiceInfo> list);

    void onBindSuccess();

    void onConnect(LelinkServiceInfo info);

    void onDisconnect(LelinkServiceInfo info);

    void onNetChanged();
}
