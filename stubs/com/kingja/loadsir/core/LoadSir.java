// Stand-in for LoadSir's LoadSir: the default configuration (callbacks, default state) and register().
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadSir {

    private static LoadSir defaultLoadSir = new LoadSir(new Builder());

    private final Map<Class<? extends Callback>, Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = builder.callbacks;
        defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() {
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public <T> LoadService<T> register(Object target, Callback.OnReloadListener listener) {
        // Casts the target to View, so an Activity target, which the library accepts, fails here
        // with a ClassCastException.
        return new LoadService<>((View) target, listener, callbacks, defaultCallback);
    }

    public static class Builder {
        private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.put(callback.getClass(), callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        public void commit() {
            defaultLoadSir = new LoadSir(this);
        }
    }
}
