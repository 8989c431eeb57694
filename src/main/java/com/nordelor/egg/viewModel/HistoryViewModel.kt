/*
 * A BaseViewModel whose only function is a suspend function with an empty body, so it returns at
 * once.
 */
package com.nordelor.egg.viewModel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HistoryViewModel : BaseViewModel() {


    suspend fun getAllHistory() {

    }
}
