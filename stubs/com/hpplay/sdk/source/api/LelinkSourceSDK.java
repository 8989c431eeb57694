// Stand-in for the Lelink casting SDK: plays the receivers' part in-process, answering on the
// calling thread (a scan's list comes on the main thread a second later). Receivers come and go
// with addReceiver and removeReceiver; the playing one reports progress with reportPosition.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public final class LelinkSourceSDK {

    public static final int MEDIA_TYPE_AUDIO = 101;
    public static final int MEDIA_TYPE_VIDEO = 102;
    public static final int MEDIA_TYPE_IMAGE = 103;

    private static final int PUSH_ERROR = 210000;
    private static final int PUSH_ERROR_RECEIVER_OFFLINE = 210004;
    private static final int VOLUME_STEP = 10;
    private static final long SCAN_MILLIS = 1000;

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<LelinkServiceInfo> receivers = new ArrayList<>();
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private INewPlayerListener playerListener;
    private boolean browsing;
    private LelinkServiceInfo connected;
    private CastBean current;
    private boolean playing;
    private long duration;
    private long position;
    private int volume = 50;

    private LelinkSourceSDK() {
    }

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored and the answer is always success, given at once; the SDK itself binds
     * to its service and can report a failed bind.
     */
    public void bindSdk(Context context, IBindSdkListener listener) {
        if (listener != null) {
            listener.onBindCallback(true);
        }
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void setNewPlayerListener(INewPlayerListener listener) {
        playerListener = listener;
    }

    /**
     * Both protocol flags are ignored in this stub, so turning off Lelink or DLNA discovery
     * changes nothing here.
     */
    public void startBrowse(boolean useLelink, boolean useDlna) {
        browsing = true;
        reportReceivers();
    }

    public void stopBrowse() {
        browsing = false;
    }

    public void connect(LelinkServiceInfo info) {
        LelinkServiceInfo known = findReceiver(info);
        if (known == null) {
            if (connectListener != null) {
                connectListener.onDisconnect(info, IConnectListener.CONNECT_ERROR_FAILED, 0);
            }
            return;
        }
        if (connected != null && !sameUid(connected, known)) {
            // The old receiver stops playing when another one takes the connection.
            stopPlay();
        }
        connected = known;
        if (connectListener != null) {
            connectListener.onConnect(info, 0);
        }
    }

    public void disconnect(LelinkServiceInfo info) {
        if (connected == null || !sameUid(connected, info)) {
            return;
        }
        stopPlay();
        connected = null;
        if (connectListener != null) {
            connectListener.onDisconnect(info, IConnectListener.DISCONNECT_SUCCESS, 0);
        }
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        String url = TextUtils.isEmpty(info.getLocalPath()) ? info.getUrl() : info.getLocalPath();
        CastBean bean = new CastBean(url);
        LelinkServiceInfo target = info.getLelinkServiceInfo();
        if (connected == null || target == null || !sameUid(connected, target)) {
            if (playerListener != null) {
                playerListener.onError(bean, PUSH_ERROR, PUSH_ERROR_RECEIVER_OFFLINE);
            }
            return;
        }
        current = bean;
        playing = true;
        duration = 0;
        position = 0;
        if (playerListener != null) {
            playerListener.onLoading(bean);
            playerListener.onStart(bean);
        }
    }

    public void pause() {
        if (current == null || !playing) {
            return;
        }
        playing = false;
        if (playerListener != null) {
            playerListener.onPause(current);
        }
    }

    public void resume() {
        if (current == null || playing) {
            return;
        }
        playing = true;
        if (playerListener != null) {
            playerListener.onStart(current);
        }
    }

    public void stopPlay() {
        if (current == null) {
            return;
        }
        CastBean stopped = current;
        current = null;
        playing = false;
        duration = 0;
        position = 0;
        if (playerListener != null) {
            playerListener.onStop(stopped);
        }
    }

    public void seekTo(int position) {
        if (current == null) {
            return;
        }
        CastBean bean = current;
        this.position = Math.max(0, position);
        if (playerListener != null) {
            playerListener.onSeekComplete(bean, (int) this.position);
            playerListener.onPositionUpdate(bean, duration, this.position);
            // A receiver that was playing goes on playing from the new position and says so.
            if (playing) {
                playerListener.onStart(bean);
            }
        }
    }

    public void addVolume() {
        changeVolume(VOLUME_STEP);
    }

    public void subVolume() {
        changeVolume(-VOLUME_STEP);
    }

    public void addReceiver(LelinkServiceInfo info) {
        LelinkServiceInfo known = findReceiver(info);
        if (known != null) {
            receivers.set(receivers.indexOf(known), info);
        } else {
            receivers.add(info);
        }
        if (browsing) {
            reportReceivers();
        }
    }

    public void removeReceiver(LelinkServiceInfo info) {
        LelinkServiceInfo known = findReceiver(info);
        if (known == null) {
            return;
        }
        receivers.remove(known);
        if (browsing) {
            reportReceivers();
        }
    }

    public void reportPosition(long duration, long position) {
        if (current == null) {
            return;
        }
        this.duration = duration;
        this.position = position;
        if (playerListener != null) {
            playerListener.onPositionUpdate(current, duration, position);
        }
    }

    private void changeVolume(int delta) {
        if (connected == null) {
            return;
        }
        volume = Math.max(0, Math.min(100, volume + delta));
        // The callback carries the playing media, so it is only sent while something is loaded.
        if (current != null && playerListener != null) {
            playerListener.onVolumeChanged(current, volume / 100f);
        }
    }

    // A scan answers a second later on the main thread, as a search of the network does.
    private void reportReceivers() {
        List<LelinkServiceInfo> found = new ArrayList<>(receivers);
        mainHandler.postDelayed(() -> {
            if (browsing && browseListener != null) {
                browseListener.onBrowse(IBrowseListener.BROWSE_SUCCESS, found);
            }
        }, SCAN_MILLIS);
    }

    private LelinkServiceInfo findReceiver(LelinkServiceInfo info) {
        for (LelinkServiceInfo receiver : receivers) {
            if (sameUid(receiver, info)) {
                return receiver;
            }
        }
        return null;
    }

    private static boolean sameUid(LelinkServiceInfo a, LelinkServiceInfo b) {
        return a.getUid() != null && a.getUid().equals(b.getUid());
    }
}
