/*
 * Works as the launch screen. It asks for privacy consent until CacheUtil records agreement, and
 * after that it forwards to MainActivity. initActivity runs before MainActivity is started because
 * it may finish this activity when a launcher intent lands on top of an existing task, and
 * initView checks isFinishing afterwards.
 */
package com.nordelor.egg.welcome

import android.content.Intent
import android.os.Bundle
import com.nordelor.egg.aop.SingleClick
import com.nordelor.egg.base.BaseDialog
import com.nordelor.egg.databinding.ActivitySplashBinding
import com.nordelor.egg.dialog.PrivacyDialog
import com.nordelor.egg.main.MainActivity
import com.nordelor.egg.utils.ActivityManager
import com.nordelor.egg.utils.CacheUtil
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WelcomeActivity : BaseVmVbActivity<BaseViewModel, ActivitySplashBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        // Until the user agrees, the privacy dialog is shown on every launch. Once they have
        // agreed, the app goes straight to MainActivity, unless initActivity has finished this
        // launch because the task already holds the app.
        if (!CacheUtil.isAgreePrivacy()) {
            //用户协议
            initRule()
        } else {
            initActivity()
            // initActivity may already have called finish; only in that case is MainActivity not
            // started.
            if (!isFinishing) {
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        }
    }

    //用户协议
    @SingleClick
    private fun initRule() {
        PrivacyDialog.Builder(this)
            .setTitle("用户协议和隐私政策概要")
            .setListener(object : PrivacyDialog.Builder.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    // Saved before moving on, so later launches take the direct path in initView.
                    CacheUtil.setAgreePrivacy(true)
                    initActivity()
                    val intent = Intent(this@WelcomeActivity, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }

                override fun onCancel(dialog: BaseDialog?) {
                    // Declining stores false, so the dialog comes back on the next launch, and
                    // ActivityManager closes every activity it tracks.
                    CacheUtil.setAgreePrivacy(false)
                    ActivityManager.getInstance().finishAllActivities()
                }
            })
            .show()
    }

    /**
     * Finishes this activity only when it is not the root of its task and was started by a
     * launcher MAIN intent, so a repeated launcher tap leaves the running task as it was.
     */
    fun initActivity() {
        //判断当前Activity是否在任务栈的根部
        if (!this.isTaskRoot) {
            //获取启动当前Activity的意图
            if (intent != null) {
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN == intent.action
                ) {
                    //关闭当前页面
                    finish()
                }
            }
        }
    }

    override fun createObserver() {

    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }
}
