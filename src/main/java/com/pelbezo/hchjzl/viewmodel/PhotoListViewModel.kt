/*
 * Loads one album's photos in viewModelScope and publishes them on photoList. Callers run init,
 * then getAlbumPhotoList with the album, and observe photoList. photoList holds the photos of
 * whichever album loaded last.
 */
package com.pelbezo.hchjzl.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelbezo.hchjzl.bean.CysdAlbumBean
import com.pelbezo.hchjzl.bean.CysdAlbumLoadRepository
import com.pelbezo.hchjzl.bean.CysdPhotoBean
import com.ok.common.base.BaseViewModel
import kotlinx.coroutines.launch

class PhotoListViewModel : BaseViewModel() {

    private lateinit var albumLoadRepository: CysdAlbumLoadRepository
    /**
     * Must run before getAlbumPhotoList. Otherwise the lateinit read throws inside the try and is
     * only logged.
     */
    fun init(context: Context) {
        albumLoadRepository = CysdAlbumLoadRepository(context.applicationContext)
    }

    private val _photoInfoList = MutableLiveData<List<CysdPhotoBean>>()
    /**
     * A read-only view; only getAlbumPhotoList writes through _photoInfoList.
     */
    val photoList: LiveData<List<CysdPhotoBean>> = _photoInfoList


    fun getAlbumPhotoList(albumBean: CysdAlbumBean) {
        viewModelScope.launch {
            try {
                // Only the album's id is read, so any CysdAlbumBean with that id works; its list
                // field is neither read nor filled.
                val photolist = albumLoadRepository.getPhotosFromAlbum(albumBean.id)
                _photoInfoList.postValue(photolist)
            } catch (e: Exception) {
                Log.e("photoListViewModel", "Error fetching contacts", e)
            }
        }
    }
}
