/*
 * Shows a web page in a WebView, taking the toolbar title and the page address from the launching
 * intent; the toolbar's close action finishes the activity. initView reads the extras first, so
 * both the toolbar title and the later loadUrl see them. It then applies the WebView settings and
 * installs the chrome client before the load, so the first page already runs with them. The chrome
 * client turns page alerts and confirms into native dialogs and answers prompts itself, while the
 * observer and loading hooks are empty.
 */
package com.nordelor.egg.welcome

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.nordelor.egg.R
import com.nordelor.egg.databinding.ActivityAgreementBinding
import com.nordelor.egg.ext.initClose
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AgreementActivity : BaseVmVbActivity<BaseViewModel, ActivityAgreementBinding>() {
    /**
     * Both fields are filled from the intent extras in initView; a missing extra comes back null,
     * and toString turns that into the text null.
     */
    private var title = ""
    private var url = ""

    override fun layoutId(): Int = R.layout.activity_agreement

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .navigationBarColorInt(ContextCompat.getColor(appContext, R.color.white))
            .statusBarColor(R.color.main_color)
            .autoDarkModeEnable(true)
            .init()
        intent?.let { i ->
            title = i.getStringExtra("title").toString()
            url = i.getStringExtra("url").toString()
        }
        mViewBind.toolbar.initClose(title) {
            finish()
        }
        with(mViewBind.webView.settings) {
            // CookieManager is a process-wide singleton, so this turns on cookie acceptance for
            // every WebView in the app, not only for these settings.
            CookieManager.getInstance().setAcceptCookie(true)
            //设置js可用
            javaScriptEnabled = true
            // With the wide viewport off, the page's viewport meta tag is ignored and the layout
            // width follows the WebView's own width.
            useWideViewPort = false
            loadWithOverviewMode = true// 缩放至屏幕的大小
            // Replaces the whole default user agent with a fixed string instead of adding to it.
            userAgentString = "User-Agent"
            builtInZoomControls = false
            //使用localStorage则必须打开
            domStorageEnabled = true
            //开启数据库
            databaseEnabled = true
            //  设置缓存模式
            cacheMode = WebSettings.LOAD_NO_CACHE
            // 关闭缩放
            setSupportZoom(false)
            // This is set on the WebView itself, not on its settings, even though it sits inside
            // the settings block.
            mViewBind.webView.isHapticFeedbackEnabled = false
            allowFileAccess = true
            allowContentAccess = true
        }
        mViewBind.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            // Only the superclass runs here, so the page's title never replaces the toolbar title
            // taken from the intent.
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
            }

            // The dialog can't be dismissed by back or by a tap outside, so the page's blocked
            // alert call ends only when confirm is pressed; returning true tells the WebView that
            // the alert is handled here.
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                val builder = AlertDialog.Builder(this@AgreementActivity)
                builder.setTitle("提示")
                builder.setMessage(message)
                builder.setPositiveButton("确认") { _, _ -> result.confirm() }
                builder.setCancelable(false)
                builder.create().show()
                return true
            }

            // Confirm maps to result.confirm(); cancel, back and a tap outside map to
            // result.cancel(), so the page receives true or false.
            override fun onJsConfirm(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                val builder = AlertDialog.Builder(this@AgreementActivity)
                builder.setTitle("提示")
                builder.setMessage(message)
                builder.setPositiveButton("确认") { _, _ -> result.confirm() }
                builder.setNegativeButton("取消") { _, _ -> result.cancel() }
                builder.setOnCancelListener { result.cancel() }
                builder.create().show()
                return true
            }

            // Every prompt is confirmed at once with its default value, without showing the user an
            // input.
            override fun onJsPrompt(
                view: WebView,
                url: String,
                message: String,
                defaultValue: String,
                result: JsPromptResult
            ): Boolean {
                result.confirm(defaultValue)
                return true
            }
        }
        mViewBind.webView.loadUrl(url)
    }

    override fun createObserver() {

    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }
}
