/*
 * Loads audio items through AudioLoadRespository in viewModelScope and publishes them on
 * audioList. init must run before getAudioInfoList; otherwise the lateinit read throws inside the
 * try and is only logged.
 */
package com.pelbezo.hchjzl.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelbezo.hchjzl.bean.AudioLoadRespository
import com.pelbezo.hchjzl.bean.CysdAudioItemBean
import com.ok.common.base.BaseViewModel
import kotlinx.coroutines.launch

class AudioListViewModel : BaseViewModel() {
    private lateinit var audioLoadRepository : AudioLoadRespository
    fun init(context: Context) {
        audioLoadRepository = AudioLoadRespository(context.applicationContext)
    }

    private val _audioInfoList = MutableLiveData<List<CysdAudioItemBean>>()
    /**
     * Exposed read-only so that only this class posts values.
     */
    val audioList: LiveData<List<CysdAudioItemBean>> = _audioInfoList


    /**
     * Each call starts a new coroutine; overlapping calls each post, and the last post to land
     * sets audioList.
     */
    fun getAudioInfoList() {
        viewModelScope.launch {
            try {
                val audiolist = audioLoadRepository.loadAudioFiles()
                // On any exception nothing is posted, so audioList keeps its last value or stays
                // unset.
                _audioInfoList.postValue(audiolist)
            } catch (e: Exception) {
                Log.e("audioViewModel", "Error fetching contacts", e)
            }
        }
    }

}
