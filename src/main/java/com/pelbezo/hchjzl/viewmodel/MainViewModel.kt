package com.pelbezo.hchjzl.viewmodel

import com.ok.common.base.BaseViewModel

/** The view model of the screens that keep no state of their own. */
class MainViewModel : BaseViewModel()
