/*
 * Fans the casting SDK's playback callbacks out to any number of listeners. A single shared
 * instance implements INewPlayerListener. Each callback it receives is passed on unchanged, in
 * registration order, to every listener added through addPlayerListener. The forwarding methods
 * differ only in the lambda they hand to each.
 */
package com.nordelor.egg.manager;

import com.hpplay.sdk.source.api.INewPlayerListener;
import com.hpplay.sdk.source.bean.CastBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's player listener: hands every playback callback on to the listeners added here.
 */
public final class CastManager implements INewPlayerListener {

    /**
     * Eagerly created, so getInstance always returns this same object.
     */
    private static final CastManager INSTANCE = new CastManager();

    /**
     * Copy-on-write iteration runs over a snapshot, so a listener that removes itself during a
     * callback causes no ConcurrentModificationException; it still gets the current event, and the
     * removal applies from the next dispatch.
     */
    private final List<INewPlayerListener> mListeners = new CopyOnWriteArrayList<>();

    private CastManager() {
    }

    public static CastManager getInstance() {
        return INSTANCE;
    }

    public void addPlayerListener(INewPlayerListener listener) {
        // A listener that is already present, as judged by equals, is not added again, so adding
        // it twice still gives one call per event.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(INewPlayerListener listener) {
        // Removing a listener that was never added changes nothing.
        mListeners.remove(listener);
    }

    /**
     * Lets each forwarding method pass one lambda describing the call to make on every listener.
     */
    private interface Call {
        void on(INewPlayerListener listener);
    }

    /**
     * Listeners are called in the order they were added; an exception thrown by one propagates out
     * and the remaining listeners miss that event.
     */
    private void each(Call call) {
        for (INewPlayerListener listener : mListeners) {
            call.on(listener);
        }
    }

    @Override
    public void onLoading(CastBean bean) {
        each(listener -> listener.onLoading(bean));
    }

    @Override
    public void onStart(CastBean bean) {
        each(listener -> listener.onStart(bean));
    }

    @Override
    public void onPause(CastBean bean) {
        each(listener -> listener.onPause(bean));
    }

    @Override
    public void onCompletion(CastBean bean, int type) {
        // type and the other int and float arguments are forwarded as received; this class never
        // interprets them.
        each(listener -> listener.onCompletion(bean, type));
    }

    @Override
    public void onStop(CastBean bean) {
        each(listener -> listener.onStop(bean));
    }

    @Override
    public void onSeekComplete(CastBean bean, int position) {
        each(listener -> listener.onSeekComplete(bean, position));
    }

    @Override
    public void onInfo(CastBean bean, int what, int extra) {
        each(listener -> listener.onInfo(bean, what, extra));
    }

    @Override
    public void onInfo(CastBean bean, int what, String data) {
        each(listener -> listener.onInfo(bean, what, data));
    }

    @Override
    public void onError(CastBean bean, int what, int extra) {
        each(listener -> listener.onError(bean, what, extra));
    }

    @Override
    public void onVolumeChanged(CastBean bean, float percent) {
        each(listener -> listener.onVolumeChanged(bean, percent));
    }

    @Override
    public void onPositionUpdate(CastBean bean, long duration, long position) {
        // duration and position are passed through untouched, in the SDK's own units.
        each(listener -> listener.onPositionUpdate(bean, duration, position));
    }
}
