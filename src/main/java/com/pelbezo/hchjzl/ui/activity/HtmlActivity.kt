/*
 * Shows a web page in this screen's WebView, taking its address and header text from the launching
 * intent's "url" and "title" extras; the back button closes the screen.
 */
package com.pelbezo.hchjzl.ui.activity

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.pelbezo.hchjzl.databinding.ActivityHtmlBinding
import com.pelbezo.hchjzl.viewmodel.MainViewModel
import com.ok.common.base.BaseVMActivity

class HtmlActivity : BaseVMActivity<MainViewModel, ActivityHtmlBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.back.setOnClickListener {
            finish()
        }
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        try {
            // If the intent has no "url" extra, nothing is loaded and the WebView stays blank.
            url?.let {
            mBinding.web.loadUrl(it)
            }
            mBinding.web.settings.let { settings->
                settings.javaScriptEnabled = true
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
            }
            // With a WebViewClient set, links the user taps open inside this WebView instead of an
            // external browser.
            mBinding.web.webViewClient = WebViewClient()

        } catch (e: Exception) {
        }
        mBinding.tvTitle.text=title
    }



}
