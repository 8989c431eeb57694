/*
 * Privacy policy screen. Every hook the base class requires is left empty, so nothing is set up
 * beyond what the base class does.
 */
package com.nordelor.egg.setting

import android.os.Bundle
import com.nordelor.egg.databinding.ActivityPrivacyPolicyBinding
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 注释: 隐私政策
 */
class PrivacyPolicyActivity: BaseVmVbActivity<BaseViewModel, ActivityPrivacyPolicyBinding>() {
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun createObserver() {
    }

    /**
     * No views are bound or filled in this method.
     */
    override fun initView(savedInstanceState: Bundle?) {
    }

}
