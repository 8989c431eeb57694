package com.nordelor.egg.event

import androidx.lifecycle.MutableLiveData
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * App-wide events, shared through the application's view model provider.
 */
class EventViewModel : BaseViewModel() {
    /** The latest list of discovered receivers. */
    val onUpdateDevicesEvent = MutableLiveData<List<LelinkServiceInfo?>>()
}
