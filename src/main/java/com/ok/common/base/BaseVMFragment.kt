/*
 * Builds each fragment's view model and view binding in onCreateView through the reflective
 * helpers, so both lateinit fields stay unset until then and reading them earlier throws. The four
 * hooks then run in a fixed order once the view exists.
 */
package com.ok.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * A fragment whose view model and binding come from its type arguments. onViewCreated calls
 * initView, initData, initObserve and initListener.
 */
abstract class BaseVMFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mBinding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewModel = createViewModel(this)
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root itself.
        mBinding = inflateBinding(this, inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initData()
        initObserve()
        initListener()
    }

    open fun initView(savedInstanceState: Bundle?) {}
    open fun initData() {}
    open fun initObserve() {}
    open fun initListener() {}

    /**
     * Both loading helpers use WaitDialog's static calls, not a dialog held by this fragment.
     */
    fun showLoading(text: String) {
        WaitDialog.show(text)
    }

    fun dismissLoading() {
        WaitDialog.dismiss()
    }
}
