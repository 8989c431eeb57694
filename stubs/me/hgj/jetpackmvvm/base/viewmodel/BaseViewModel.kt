// Stand-in for JetpackMvvm's BaseViewModel: the common ViewModel base of the app's screens.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
