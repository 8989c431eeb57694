// Stand-in for the Lelink SDK's IBindSdkListener: the result of bindSdk.
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {

    void onBindCallback(boolean success);
}
