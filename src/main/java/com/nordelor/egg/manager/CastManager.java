package com.nordelor.egg.manager;

import com.hpplay.sdk.source.api.INewPlayerListener;
import com.hpplay.sdk.source.bean.CastBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's player listener: hands every playback callback on to the listeners added here.
 */
public final class CastManager implements INewPlayerListener {

    private static final CastManager INSTANCE = new CastManager();

    private final List<INewPlayerListener> mListeners = new CopyOnWriteArrayList<>();

    private CastManager() {
    }

    public static CastManager getInstance() {
        return INSTANCE;
    }

    public void addPlayerListener(INewPlayerListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(INewPlayerListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onLoading(CastBean bean) {
        for (INewPlayerListener listener : mListeners) {
            listener.onLoading(bean);
        }
    }

    @Override
    public void onStart(CastBean bean) {
        for (INewPlayerListener listener : mListeners) {
            listener.onStart(bean);
        }
    }

    @Override
    public void onPause(CastBean bean) {
        for (INewPlayerListener listener : mListeners) {
            listener.onPause(bean);
        }
    }

    @Override
    public void onCompletion(CastBean bean, int type) {
        for (INewPlayerListener listener : mListeners) {
            listener.onCompletion(bean, type);
        }
    }

    @Override
    public void onStop(CastBean bean) {
        for (INewPlayerListener listener : mListeners) {
            listener.onStop(bean);
        }
    }

    @Override
    public void onSeekComplete(CastBean bean, int position) {
        for (INewPlayerListener listener : mListeners) {
            listener.onSeekComplete(bean, position);
        }
    }

    @Override
    public void onInfo(CastBean bean, int what, int extra) {
        for (INewPlayerListener listener : mListeners) {
            listener.onInfo(bean, what, extra);
        }
    }

    @Override
    public void onInfo(CastBean bean, int what, String data) {
        for (INewPlayerListener listener : mListeners) {
            listener.onInfo(bean, what, data);
        }
    }

    @Override
    public void onError(CastBean bean, int what, int extra) {
        for (INewPlayerListener listener : mListeners) {
            listener.onError(bean, what, extra);
        }
    }

    @Override
    public void onVolumeChanged(CastBean bean, float percent) {
        for (INewPlayerListener listener : mListeners) {
            listener.onVolumeChanged(bean, percent);
        }
    }

    @Override
    public void onPositionUpdate(CastBean bean, long duration, long position) {
        for (INewPlayerListener listener : mListeners) {
            listener.onPositionUpdate(bean, duration, position);
        }
    }
}
