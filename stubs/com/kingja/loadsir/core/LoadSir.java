// Stand-in for LoadSir's LoadSir: the default configuration (callbacks, default state) and register().
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LoadSir {

    private static volatile LoadSir defaultLoadSir;

    private final Set<Class<? extends Callback>> callbackClasses = new LinkedHashSet<>();
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        for (Callback callback : builder.callbacks) {
            callbackClasses.add(callback.getClass());
        }
        defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() {
        if (defaultLoadSir == null) {
            synchronized (LoadSir.class) {
                if (defaultLoadSir == null) {
                    defaultLoadSir = new LoadSir(new Builder());
                }
            }
        }
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public <T> LoadService<T> register(Object target, Callback.OnReloadListener listener) {
        if (!(target instanceof View)) {
            throw new IllegalArgumentException("LoadSir can only register a View, got " + target);
        }
        return new LoadService<>((View) target, listener, callbackClasses, defaultCallback);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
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
