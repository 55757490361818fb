/*
 * Fetches albums with their photos attached, or one album's photos by id, through
 * CysdAlbumLoadRepository. init must run first because both getters read the lateinit repository.
 * Both getters run on the caller's thread and return their lists directly.
 */
package com.pelbezo.hchjzl.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelbezo.hchjzl.bean.CysdAlbumBean
import com.pelbezo.hchjzl.bean.CysdAlbumLoadRepository
import com.pelbezo.hchjzl.bean.CysdPhotoBean
import com.ok.common.base.BaseViewModel

class AlbunListViewModel : BaseViewModel() {

    private lateinit var albumLoadRepository: CysdAlbumLoadRepository
    fun init(context: Context) {
        albumLoadRepository = CysdAlbumLoadRepository(context.applicationContext)
    }

    val _photoList = MutableLiveData<List<CysdPhotoBean>>()
    val photoList: LiveData<List<CysdPhotoBean>> = _photoList


    // 先获取所有相册列表，再逐个获取每个相册的照片
    fun getAlbumInfoList(): List<CysdAlbumBean> {
        // 获取所有相册
        val albums = albumLoadRepository.getAllAlbums()

        // 逐个获取每个相册的照片
        for (album in albums) {
            // Runs one query per album; each album's list is overwritten in place, and the same
            // album objects are returned.
            val photos = albumLoadRepository.getPhotosFromAlbum(album.id)
            album.list = photos
        }

        return albums
    }

    fun getPhotoListByAlbumId(albumId: Long): List<CysdPhotoBean> {
        return albumLoadRepository.getPhotosFromAlbum(albumId)

    }

}
