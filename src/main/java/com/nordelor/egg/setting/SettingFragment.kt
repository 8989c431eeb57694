/*
 * Settings tab. initView first keeps the toolbar clear of the status bar, then binds four rows to
 * the help, user agreement, privacy policy and about screens. The two agreement rows reuse
 * AgreementActivity and differ only in the title and asset URL they pass. Data loading and
 * observer hooks are empty.
 */
package com.nordelor.egg.setting

import android.content.Intent
import android.os.Bundle
import com.nordelor.egg.databinding.FragmentSettingBinding
import com.nordelor.egg.ext.init
import com.nordelor.egg.welcome.AgreementActivity
import com.nordelor.egg.welcome.CastHelpActivity
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 设置
 */
class SettingFragment : BaseVmVbFragment<BaseViewModel, FragmentSettingBinding>() {

    override fun showLoading(message: String) {}

    override fun dismissLoading() {}

    override fun createObserver() {}

    override fun initView(savedInstanceState: Bundle?) {
        // This runs before the rows are wired so the toolbar is already laid out beneath the
        // status bar.
        fitsLayoutOverlap()
        mViewBind.toolbar.init("")

        mViewBind.llOne.setOnClickListener {
            // Each row starts its screen from the host activity through requireActivity, which
            // throws if the fragment is not attached.
            requireActivity().startActivity(Intent(requireActivity(), CastHelpActivity::class.java))
        }
        mViewBind.llTwo.setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), AgreementActivity::class.java).apply {
                putExtra("title", "用户协议")
                putExtra("url", "file:///android_asset/user_agreement.html")
            })
        }
        mViewBind.llThree.setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), AgreementActivity::class.java).apply {
                putExtra("title", "隐私政策")
                putExtra("url", "file:///android_asset/privacy.html")
            })
        }
        mViewBind.llFour.setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), AboutUsActivity::class.java))
        }
    }

    /**
     * Nothing is loaded when the fragment first becomes visible.
     */
    override fun lazyLoadData() {}

    /**
     * 状态栏域 Toolbar 标题重叠
     */
    private fun fitsLayoutOverlap() {
        // ImmersionBar pads the toolbar by the status bar height so its title is not covered by
        // the status bar.
        ImmersionBar.setTitleBar(this, mViewBind.toolbar)
    }
}
