package com.pelbezo.hchjzl.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.pelbezo.hchjzl.bean.AudioLoadRespository
import com.pelbezo.hchjzl.bean.ContactsRepository
import com.pelbezo.hchjzl.bean.CysdAlbumBean
import com.pelbezo.hchjzl.bean.CysdAlbumLoadRepository
import com.pelbezo.hchjzl.bean.CysdAllPhotoBean
import com.pelbezo.hchjzl.bean.CysdAppInfoBean
import com.pelbezo.hchjzl.bean.CysdAppSendListBean
import com.pelbezo.hchjzl.bean.CysdAudioItemBean
import com.pelbezo.hchjzl.bean.CysdCallRecordBean
import com.pelbezo.hchjzl.bean.CysdCallRecordRepository
import com.pelbezo.hchjzl.bean.CysdContactBean
import com.pelbezo.hchjzl.bean.CysdPhotoBean
import com.pelbezo.hchjzl.bean.CysdSmsItemBean
import com.pelbezo.hchjzl.bean.CysdSmsLoadRespository
import com.pelbezo.hchjzl.bean.CysdVideoItemBean
import com.pelbezo.hchjzl.bean.CysdVideoLoadRespository
import com.pelbezo.hchjzl.bean.UserInstalledAppsRespository
import com.ok.common.base.BaseViewModel

import kotlinx.coroutines.launch

class AppSendListViewModel ( ) : BaseViewModel() {
    private val _appsendList  = MutableLiveData<List<CysdAppSendListBean>>()
    private val _appinfoList = MutableLiveData<List<CysdAppInfoBean>>()

    private val _contactList = MutableLiveData<List<CysdContactBean>>()

    private val _allphotoList = MutableLiveData<List<CysdAllPhotoBean>>()

    private val _albumInfoList = MutableLiveData<List<CysdAlbumBean>>()

    private val _videoInfoList = MutableLiveData<List<CysdVideoItemBean>>()

    private val _audioInfoList = MutableLiveData<List<CysdAudioItemBean>>()

    private val _smsInfoList = MutableLiveData<List<CysdSmsItemBean>>()

    private val _callRecordList = MutableLiveData<List<CysdCallRecordBean>>()

    val appsendList: LiveData<List<CysdAppSendListBean>>
        get() = _appsendList

    val appinfolist: LiveData<List<CysdAppInfoBean>>
        get() = _appinfoList

    val contactList: LiveData<List<CysdContactBean>>
        get() = _contactList

    val allphotoList: LiveData<List<CysdAllPhotoBean>>
        get() = _allphotoList

    val albumInfoList: LiveData<List<CysdAlbumBean>>
        get() = _albumInfoList

    val videoInfoList: LiveData<List<CysdVideoItemBean>>
        get() = _videoInfoList

    val audioInfoList: LiveData<List<CysdAudioItemBean>>
        get() = _audioInfoList

    val smsInfoList: LiveData<List<CysdSmsItemBean>>
        get() = _smsInfoList

    val callRecordlist: LiveData<List<CysdCallRecordBean>>
        get() = _callRecordList

    private lateinit var contactsRepository: ContactsRepository
    private lateinit var userInstalledAppsRespository:UserInstalledAppsRespository
    private lateinit var albumLoadRepository:CysdAlbumLoadRepository
    private lateinit var videoLoadRespository: CysdVideoLoadRespository

    private lateinit var audioLoadRespository: AudioLoadRespository
    private lateinit var smsLoadRespository: CysdSmsLoadRespository
    private lateinit var callRecordRepository:CysdCallRecordRepository

    /**
     * Must run before any loader below, since the repositories are lateinit. The application
     * context keeps them from holding an Activity that this ViewModel outlives.
     */
    fun init(context: Context) {
        contactsRepository = ContactsRepository(context.applicationContext)
        userInstalledAppsRespository = UserInstalledAppsRespository(context.applicationContext)
        albumLoadRepository = CysdAlbumLoadRepository(context.applicationContext)
        videoLoadRespository = CysdVideoLoadRespository(context.applicationContext)
        audioLoadRespository = AudioLoadRespository(context.applicationContext)
        smsLoadRespository = CysdSmsLoadRespository(context.applicationContext)
        callRecordRepository = CysdCallRecordRepository(context.applicationContext)

    }

    /**
     * Uses setValue, so call it on the main thread. getMAppInfoList only toggles entries once this
     * list has a value.
     */
    fun getFileList(context: Context) {
        val fileList = CysdAppSendListBean().getFileAllTypes(context)
        _appsendList.value = fileList
    }


    fun getMContactList() {
        // On failure the error is only logged; contactList keeps its previous value and observers
        // get nothing. The other loaders below behave the same way.
        viewModelScope.launch {
            try {
                val contacts = contactsRepository.fetchContacts()
                _contactList.postValue(contacts)
            } catch (e: Exception) {
                Log.e("AppSendListViewModel", "Error fetching contacts", e)
            }
        }
    }

    fun getMAppInfoList() {
        viewModelScope.launch {
            try {
                // Mark the "apps" entry as loading while installed apps are fetched
                _appsendList.value?.map {
                    if(it.fileTypeName == "\u5e94\u7528"){
                        it.copy(isLeftCheck = true)
                    }else{
                        it
                    }
                }?.let {
                    _appsendList.value = it
                }
                val appinfo =  userInstalledAppsRespository.getUserInstalledApps()

                // postValue delivers later on the main thread, while the setValue below is
                // immediate. Observers therefore see the flag cleared before appinfolist arrives.
                _appinfoList.postValue(appinfo)

                _appsendList.value?.map {
                    if(it.fileTypeName == "\u5e94\u7528"){
                        it.copy(isLeftCheck = false)
                    }else{
                        it
                    }
                }?.let {
                    _appsendList.value = it
                }
            } catch (e: Exception) {
                Log.e("AppSendListViewModel", "Error fetching AppInfo", e)
                // Clears the flag on failure too, so the entry does not stay marked as loading.
                _appsendList.value?.map {
                    if(it.fileTypeName == "\u5e94\u7528"){
                        it.copy(isLeftCheck = false)
                    }else{
                        it
                    }
                }?.let {
                    _appsendList.value = it
                }
            }
        }
    }

    /**
     * Runs on the caller's thread with no try/catch. It throws if init has not run.
     */
    fun getMAllPhotoList(): MutableList<CysdAllPhotoBean> {
       return albumLoadRepository.getAllPhotos()
    }

    fun getMAlbumInfoList() {
        viewModelScope.launch {
            try {
                val albumlist =  albumLoadRepository.getAllAlbums()
                // For an empty album list the range 0..-1 is empty. One photo query runs per
                // album, one after another.
                for (i in 0..albumlist.size-1){
                    val album=albumlist.get(i)
                    val photos = albumLoadRepository.getPhotosFromAlbum(album.id)
                    // Fills each album in place, so the posted list already carries its photos.
                    album.list = photos
                }
                _albumInfoList.postValue(albumlist)
            } catch (e: Exception) {
                Log.e("albumListViewModel", "Error fetching contacts", e)
            }
        }
    }

    fun getMAlbumInfoList(albumId:Long) {
        viewModelScope.launch {
            try {
                albumLoadRepository.getPhotosFromAlbum(albumId)
            } catch (e: Exception) {
                Log.e("photoListViewModel", "Error fetching contacts", e)
            }
        }
    }

    fun getMVideoInfoList() {
        viewModelScope.launch {
            try {
                val videolist =  videoLoadRespository.loadVideos()

                _videoInfoList.postValue(videolist)
            } catch (e: Exception) {
                Log.e("AppSendListViewModel", "Error fetching Video", e)
            }
        }
    }

    fun getMAudioInfoList() {
        viewModelScope.launch {
            try {
                val audiolist =  audioLoadRespository.loadAudioFiles()
                _audioInfoList.postValue(audiolist)
            } catch (e: Exception) {
                Log.e("AppSendListViewModel", "Error fetching \u97f3\u4e50", e)
            }
        }
    }

    fun getMSmsInfoList() {
        viewModelScope.launch {
            try {
                val smslist =  smsLoadRespository.readSms()
                _smsInfoList.postValue(smslist)
            } catch (e: Exception) {
                Log.e("AppSendListViewModel", "Error fetching Sms", e)
            }
        }
    }

    fun getCallRecordList() {
        viewModelScope.launch {
            try {
                val callRecords =  callRecordRepository.loadCallLogs()
                _callRecordList.postValue(callRecords)
            } catch (e: Exception) {
                Log.e("AppSendListViewModel", "Error fetching tCallRecord", e)
            }
        }
    }

    /**
     * Synchronous and unguarded, like getMAllPhotoList.
     */
    fun getPhotoListByAlbumId(albumId: Long):MutableList<CysdPhotoBean> {
        return albumLoadRepository.getPhotosFromAlbum(albumId)
    }

}
