// Stand-in for LoadSir's LoadService: wraps the target view in a FrameLayout and switches between
// the target (success) and the callbacks' views.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadService<T> {

    private final View target;
    private final FrameLayout loadLayout;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, Callback> callbacks;
    private final Map<Class<? extends Callback>, View> callbackViews = new HashMap<>();

    LoadService(View target, Callback.OnReloadListener listener,
                Map<Class<? extends Callback>, Callback> callbacks,
                Class<? extends Callback> defaultCallback) {
        this.target = target;
        this.listener = listener;
        this.callbacks = callbacks;
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeViewAt(index);
        loadLayout = new FrameLayout(target.getContext());
        parent.addView(loadLayout, index, params);
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    public void showSuccess() {
        for (View view : callbackViews.values()) {
            view.setVisibility(View.GONE);
        }
        target.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> callback) {
        if (callback == SuccessCallback.class) {
            showSuccess();
            return;
        }
        View shown = obtainView(callback);
        for (View view : callbackViews.values()) {
            if (view != shown) {
                view.setVisibility(View.GONE);
            }
        }
        target.setVisibility(View.GONE);
        shown.setVisibility(View.VISIBLE);
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        View view = callback == SuccessCallback.class ? target : obtainView(callback);
        transport.order(loadLayout.getContext(), view);
        return this;
    }

    private View obtainView(Class<? extends Callback> callback) {
        View view = callbackViews.get(callback);
        if (view != null) {
            return view;
        }
        // A callback class never added to the builder gives null here and a NullPointerException,
        // whereas the library throws an IllegalArgumentException naming the missing callback.
        view = callbacks.get(callback).inflateView(loadLayout.getContext(), loadLayout);
        // Every click goes straight to the listener, while the library first lets the callback's
        // onReloadEvent consume the click.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReload(v);
            }
        });
        view.setVisibility(View.GONE);
        loadLayout.addView(view);
        callbackViews.put(callback, view);
        return view;
    }
}
