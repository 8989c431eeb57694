// Stand-in for the Lelink SDK's IConnectListener: connection results for a receiver.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {

    int CONNECT_ERROR_FAILED = 212010;
    int DISCONNECT_SUCCESS = 212000;

    void onConnect(LelinkServiceInfo info, int extra);

    void onDisconnect(LelinkServiceInfo info, int what, int extra);
}
