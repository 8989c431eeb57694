/*
 * Supplies viewBinding helpers that turn a generated binding factory into a binding for an
 * activity, a fragment, a dialog fragment or a view group. The activity and dialog-fragment
 * versions inflate from the host's layoutInflater once, on first access, through an unsynchronized
 * lazy. The fragment version binds the view the fragment already has and caches the result until
 * its view lifecycle is destroyed. The view-group version inflates again on every call.
 */
package com.nordelor.egg.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Activity中使用
 */
fun <T : ViewBinding> AppCompatActivity.viewBinding(
    factory: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) {
    factory(layoutInflater)
}

/**
 * Fragment中使用
 * 视图销毁时释放缓存的 ViewBinding
 */
fun <T : ViewBinding> Fragment.viewBinding(
    factory: (View) -> T
): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
        private var binding: T? = null
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            if (binding != null) return binding!!
            // requireView() and viewLifecycleOwner both throw when the fragment has no view, so
            // the property may only be read while the view exists.
            val viewBinding = factory(requireView())
            val lifecycle = viewLifecycleOwner.lifecycle
            // 只有视图生命周期有效时才缓存
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                lifecycle.addObserver(this)
                binding = viewBinding
            }
            return viewBinding
        }

        // Clearing here lets the next view get a fresh binding instead of one tied to the old
        // view.
        override fun onDestroy(owner: LifecycleOwner) {
            binding = null
        }
    }

/**
 * DialogFragment 中使用
 */
fun <T : ViewBinding> DialogFragment.viewBinding(
    factory: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) {
    factory(layoutInflater)
}

/**
 * ViewGroup 中使用
 */
@JvmOverloads
fun <T : ViewBinding> ViewGroup.viewBinding(
    factory: (LayoutInflater, ViewGroup, Boolean) -> T,
    attachToRoot: Boolean = false
): T {
    val inflater = LayoutInflater.from(context)
    return factory(inflater, this, attachToRoot)
}
