/*
 * Shows a feedback form whose submit button is enabled only while both the suggestion and contact
 * fields hold text. Two flags record whether each field has text, and a TextWatcher on each field
 * updates its flag and recomputes the button state. Submitting only clears both fields and shows a
 * success toast.
 */
package com.pelbezo.hchjzl.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.pelbezo.hchjzl.databinding.ActivityFeedBackBinding
import com.pelbezo.hchjzl.viewmodel.MainViewModel
import com.ok.common.base.BaseVMActivity
import com.ok.common.ext.toast

class FeedBackActivity:BaseVMActivity<MainViewModel,ActivityFeedBackBinding>() {
    /**
     * These flags mirror whether each field is non-empty; the button state is always computed from
     * both.
     */
    private var isSuggestionEditStatus = false
    private var isConnectionEdit = false
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mBoxHead.headTitles.text = "反馈"

        mBinding.mBoxBtn.setOnClickListener {
            // Clearing fires both watchers with empty text, which resets the flags and disables
            // the button again.
            mBinding.mSuggestionEdit.text.clear()
            mBinding.mConnectionEdit.text.clear()
            toast("提交成功")
        }

        mBinding.mSuggestionEdit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any length above zero marks the field as filled; deleting back to empty marks it
                // unfilled.
                if (s?.length!! > 0) {
                    isSuggestionEditStatus = true
                }else{
                    isSuggestionEditStatus = false
                }
                // The same AND check runs in both watchers, so typing in either field re-evaluates
                // the button.
                mBinding.mBoxBtn.isEnabled = isConnectionEdit && isSuggestionEditStatus
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        mBinding.mConnectionEdit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length!! > 0) {
                    isConnectionEdit = true
                }else{
                    isConnectionEdit = false
                }
                mBinding.mBoxBtn.isEnabled = isConnectionEdit && isSuggestionEditStatus
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })



        mBinding.mBoxHead.headBack.setOnClickListener {
            finish()
        }
    }
}
