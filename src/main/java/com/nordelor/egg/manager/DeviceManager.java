/*
 * Holds the selected receiver and relays the casting SDK's bind, browse and connect callbacks to
 * registered IUIUpdateListeners. A successful bind first notifies the listeners and then starts
 * discovery. Successful discovery results are then delivered to onUpdateDevices. Connect and
 * disconnect are passed on with only the receiver info. Nothing here calls onNetChanged.
 */
package com.nordelor.egg.manager;

import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the selected receiver and hands the SDK's bind, browse and connect results on to the UI
 * listeners.
 */
public final class DeviceManager implements IBindSdkListener, IBrowseListener, IConnectListener {

    private static final DeviceManager INSTANCE = new DeviceManager();

    /**
     * Copy-on-write, so listeners can add or remove themselves during a notification without
     * breaking the loop; duplicates are kept out by addUIListener.
     */
    private final List<IUIUpdateListener> mUIListeners = new CopyOnWriteArrayList<>();
    /**
     * Written only by setSelectInfo; null until a receiver is set, and not cleared by onDisconnect
     * here.
     */
    private LelinkServiceInfo mSelectInfo;

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public void addUIListener(IUIUpdateListener listener) {
        if (!mUIListeners.contains(listener)) {
            mUIListeners.add(listener);
        }
    }

    public void removeUIListener(IUIUpdateListener listener) {
        mUIListeners.remove(listener);
    }

    public LelinkServiceInfo getSelectInfo() {
        return mSelectInfo;
    }

    public void setSelectInfo(LelinkServiceInfo selectInfo) {
        mSelectInfo = selectInfo;
    }

    /**
     * Once the SDK is bound, discovery starts.
     */
    @Override
    public void onBindCallback(boolean success) {
        // On a failed bind, no listener is told and browsing does not start.
        if (!success) {
            return;
        }
        for (IUIUpdateListener listener : mUIListeners) {
            listener.onBindSuccess();
        }
        // Listeners hear about the bind before browsing starts, so they are ready before any
        // onBrowse results come in.
        LelinkSourceSDK.getInstance().startBrowse(true, true);
    }

    @Override
    public void onBrowse(int resultCode, List<LelinkServiceInfo> list) {
        // Non-success results are dropped, so listeners keep whatever list they last received.
        if (resultCode != IBrowseListener.BROWSE_SUCCESS) {
            return;
        }
        for (IUIUpdateListener listener : mUIListeners) {
            listener.onUpdateDevices(list);
        }
    }

    @Override
    public void onConnect(LelinkServiceInfo info, int extra) {
        // extra is not forwarded; listeners get only the receiver info.
        for (IUIUpdateListener listener : mUIListeners) {
            listener.onConnect(info);
        }
    }

    @Override
    public void onDisconnect(LelinkServiceInfo info, int what, int extra) {
        // what and extra are dropped, so listeners cannot tell why the connection ended.
        for (IUIUpdateListener listener : mUIListeners) {
            listener.onDisconnect(info);
        }
    }
}
