package com.nordelor.egg.ext

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.nordelor.egg.R
import com.nordelor.egg.control.ControlFragment
import com.nordelor.egg.loadCallBack.EmptyCallback
import com.nordelor.egg.loadCallBack.LoadingCallback
import com.nordelor.egg.local.LocalFragment
import com.nordelor.egg.setting.SettingFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

fun Toolbar.init(titleStr: String = ""): Toolbar {
    title = titleStr
    return this
}

/**
 * Shows the title and a back arrow whose tap calls onBack.
 */
fun Toolbar.initClose(titleStr: String = "", onBack: (toolbar: Toolbar) -> Unit): Toolbar {
    title = titleStr
    setNavigationIcon(R.drawable.abc_ic_ab_back_material)
    setNavigationOnClickListener { onBack.invoke(this) }
    return this
}

fun RecyclerView.init(layoutManager: RecyclerView.LayoutManager, bindAdapter: RecyclerView.Adapter<*>): RecyclerView {
    this.layoutManager = layoutManager
    adapter = bindAdapter
    return this
}

/**
 * Pages over the given list, which the caller may fill later and then notify the adapter.
 */
fun ViewPager2.init(activity: FragmentActivity, fragments: ArrayList<Fragment>): ViewPager2 {
    adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
    return this
}

/**
 * The main screen's pages: local, control and settings, switched only by the bottom bar.
 */
fun ViewPager2.initMain(activity: AppCompatActivity): ViewPager2 {
    isUserInputEnabled = false
    offscreenPageLimit = 3
    return init(activity, arrayListOf(LocalFragment(), ControlFragment(), SettingFragment()))
}

/**
 * One title per page; the selected one shows in the main colour, a tap opens its page.
 */
fun MagicIndicator.bindTopViewPager2(viewPager: ViewPager2, titles: List<String>) {
    val navigator = CommonNavigator(context)
    navigator.isAdjustMode = true
    navigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount() = titles.size

        override fun getTitleView(context: android.content.Context, index: Int): View =
            TextView(context).apply {
                text = titles[index]
                gravity = Gravity.CENTER
                textSize = 16f
                setTextColor(
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                        intArrayOf(ContextCompat.getColor(context, R.color.main_color), Color.GRAY)
                    )
                )
                setOnClickListener { viewPager.currentItem = index }
            }
    }
    this.navigator = navigator
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            this@bindTopViewPager2.onPageSelected(position)
        }
    })
}

/**
 * Puts the view under LoadSir, showing its content; a tap on the empty or error view calls
 * onRetry.
 */
fun View.loadServiceInit(onRetry: () -> Unit): LoadService<Any> {
    val loadService = LoadSir.getDefault().register<Any>(this) { onRetry.invoke() }
    loadService.showSuccess()
    return loadService
}

fun showLoading(loadService: LoadService<*>) = loadService.showLoading()

fun showEmpty(loadService: LoadService<*>) = loadService.showEmpty()

@JvmName("showLoadingCallback")
fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}

/**
 * Shows the empty view, with the given message when there is one.
 */
fun LoadService<*>.showEmpty(message: String = "") {
    if (message.isNotEmpty()) {
        setCallBack(EmptyCallback::class.java) { _, view ->
            view.findViewById<TextView>(R.id.error_text).text = message
        }
    }
    showCallback(EmptyCallback::class.java)
}

/**
 * mode 0 turns the list animation off; 1 to 5 pick BaseQuickAdapter's animation types in order.
 */
fun setAdapterAnimation(adapter: BaseQuickAdapter<*, *>, mode: Int) {
    if (mode == 0) {
        adapter.animationEnable = false
    } else {
        adapter.animationEnable = true
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.values()[mode - 1])
    }
}
