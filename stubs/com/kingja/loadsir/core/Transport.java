// Stand-in for LoadSir's Transport: receives a callback's view so the caller can change it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
