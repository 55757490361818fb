package com.ok.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * An activity whose view model and binding come from its type arguments. onCreate sets the
 * binding's root as the content, then calls initView, initData, initObserve and initListener.
 */
abstract class BaseVMActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = createViewModel(this)
        mBinding = inflateBinding(this, layoutInflater, null)
        setContentView(mBinding.root)
        initView(savedInstanceState)
        initData()
        initObserve()
        initListener()
    }

    open fun initView(savedInstanceState: Bundle?) {}
    open fun initData() {}
    open fun initObserve() {}
    open fun initListener() {}

    fun showLoading(text: String) {
        WaitDialog.show(text)
    }

    fun dismissLoading() {
        WaitDialog.dismiss()
    }
}
