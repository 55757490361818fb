/*
 * Loads the user-installed app list through UserInstalledAppsRespository in viewModelScope and
 * publishes it on appInfoList. Callers run init, then loadAppInfoList, then observe appInfoList;
 * each completed load replaces the previous value.
 */
package com.pelbezo.hchjzl.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelbezo.hchjzl.bean.CysdAppInfoBean
import com.pelbezo.hchjzl.bean.UserInstalledAppsRespository
import com.ok.common.base.BaseViewModel
import kotlinx.coroutines.launch

class AppListViewModel : BaseViewModel() {


    private lateinit var userInstalledAppsRespository : UserInstalledAppsRespository
    /**
     * Must run first. Otherwise the lateinit read in loadAppInfoList throws inside the try, where
     * it is only logged.
     */
    fun init(context: Context) {
        // Only the application Context is stored, so the repository never keeps the Context passed
        // in, which may be shorter-lived than this ViewModel.
        userInstalledAppsRespository = UserInstalledAppsRespository(context.applicationContext)
    }

    private val _appInfoList = MutableLiveData<List<CysdAppInfoBean>>()
    val appInfoList: LiveData<List<CysdAppInfoBean>> = _appInfoList


    fun loadAppInfoList()
    {
        viewModelScope.launch {
            try {
                val datalist = userInstalledAppsRespository.getUserInstalledApps()
                // postValue hands the list to the main thread, so observers may see only the
                // latest of several rapid posts.
                _appInfoList.postValue(datalist)
            } catch (e: Exception) {
                Log.e("AppSendListViewModel", "Error fetching contacts", e)
            }
        }
    }
}
