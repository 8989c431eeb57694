package com.nordelor.egg

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hpplay.sdk.source.api.INewPlayerListener
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.bean.CastBean
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.nordelor.egg.main.MainActivity
import com.nordelor.egg.manager.CastManager
import com.nordelor.egg.manager.DeviceManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.time.Duration

val sdk: LelinkSourceSDK get() = LelinkSourceSDK.getInstance()

val TV = LelinkServiceInfo("客厅电视", "tv-1", "Lelink,DLNA")

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets the casting stand-in's scan (a second) answer. */
fun scan() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** The casting SDK and DeviceManager live for the whole test run: each test starts with no receiver. */
fun resetCasting() {
    sdk.stopPlay()
    sdk.disconnect(TV)
    sdk.removeReceiver(TV)
    DeviceManager.getInstance().selectInfo = null
}

/** A receiver connected and selected, as the cast dialog leaves it. */
fun connectTv() {
    sdk.addReceiver(TV)
    sdk.connect(TV)
    DeviceManager.getInstance().selectInfo = TV
}

/** Every player callback from now on, as "name(url,args...)". */
fun recordPlayer(): List<String> {
    val calls = mutableListOf<String>()
    CastManager.getInstance().addPlayerListener(Proxy.newProxyInstance(
        INewPlayerListener::class.java.classLoader, arrayOf(INewPlayerListener::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args[0]
            "hashCode" -> System.identityHashCode(proxy)
            else -> null.also {
                calls += method.name + args.joinToString(",", "(", ")") { (it as? CastBean)?.url ?: it.toString() }
            }
        }
    } as INewPlayerListener)
    return calls
}

fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

fun shownDialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

/** The texts of the shown text views under this view, in layout order. */
fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

fun View.clickText(text: String) {
    fun find(view: View): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var view = find(this) ?: error("no \"$text\" in ${texts()}")
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
    idle()
}
