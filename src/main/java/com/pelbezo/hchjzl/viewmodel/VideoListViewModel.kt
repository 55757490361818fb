/*
 * Publishes the video list on videoList, preferring a list cached in MMKV under
 * AppConstans.VIDEOLISTBEAN over a fresh repository scan. init must run first for the scan path,
 * because that path reads the lateinit repository.
 */
package com.pelbezo.hchjzl.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelbezo.hchjzl.bean.CysdVideoItemBean
import com.pelbezo.hchjzl.bean.CysdVideoLoadRespository
import com.pelbezo.hchjzl.common.AppConstans
import com.pelbezo.hchjzl.utils.MMKVUtils
import com.ok.common.base.BaseViewModel
import kotlinx.coroutines.launch

class VideoListViewModel : BaseViewModel() {

    private lateinit var videoLoadRepository: CysdVideoLoadRespository
    fun init(context: Context) {
        videoLoadRepository = CysdVideoLoadRespository(context.applicationContext)
    }

    private val _videoInfoList = MutableLiveData<List<CysdVideoItemBean>>()
    val videoList: LiveData<List<CysdVideoItemBean>> = _videoInfoList


    fun getVideoInfoList() {
        viewModelScope.launch {
            try {

                // If the cache returns null, !! throws a NullPointerException that the catch only
                // logs, so no scan runs and nothing is posted.
                var cachedList = MMKVUtils.getVideoList(AppConstans.VIDEOLISTBEAN)!!
                // A non-empty cache is posted as is and is not refreshed here. Only an empty cache
                // triggers loadVideos, and this code does not write the result back to the cache.
                if(cachedList.isNotEmpty())
                {
                    _videoInfoList.postValue(cachedList)
                }
                else
                {
                    val videolist = videoLoadRepository.loadVideos()
                    _videoInfoList.postValue(videolist)
                }
            } catch (e: Exception) {
                Log.e("photoListViewModel", "Error fetching contacts", e)
            }
        }
    }
}
