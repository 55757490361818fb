package com.ok.common.base

import androidx.lifecycle.ViewModel

/**
 * The base of the app's view models; they run their work in viewModelScope.
 */
open class BaseViewModel : ViewModel()
