// Stand-in for JetpackMvvm's Ktx: the app-wide Application, set by BaseApp.onCreate.
package me.hgj.jetpackmvvm.base

import android.app.Application

lateinit var appContext: Application
