package com.ok.common.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.BaseApplication
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.BaseResult
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.GetadswitchResultBean
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net.ApiCallback
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net.AppRiskConfigBean
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * The app's backend: the risk lists, the ad switches, the user's switches and the event logs, as
 * JSON over HTTP POST. The base URL is the system property "globalapi.baseUrl" (default
 * http://127.0.0.1:8765/). Requests run on a background thread; callbacks come on the main thread.
 */
object GlobalApi {
    private val gson = Gson()
    private val io = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    private val baseUrl: String
        get() = System.getProperty("globalapi.baseUrl", "http://127.0.0.1:8765/").trimEnd('/') + "/"

    fun getAppRiskConfig(callback: ApiCallback<BaseResult<AppRiskConfigBean>?>) {
        post("getAppRiskConfig", device(BaseApplication.instance),
            object : TypeToken<BaseResult<AppRiskConfigBean>>() {}.type, callback)
    }

    fun getadswitch(callback: ApiCallback<BaseResult<GetadswitchResultBean>?>) {
        post("getadswitch", device(BaseApplication.instance),
            object : TypeToken<BaseResult<GetadswitchResultBean>>() {}.type, callback)
    }

    /** Sends the switches this device settled on and the risk-listed apps found on it. */
    fun updateUserInfo(context: Context, callback: ApiCallback<BaseResult<GetadswitchResultBean>?>) {
        val sp = BaseModuleSpUtils.getInstance()
        val body = device(context) + mapOf(
            "adSwitch" to sp.getString("nativeAdSwitch"),
            "privacySwitch" to sp.getString("nativePrivacySwitch"),
            "blackList" to sp.getStringList("blackList"),
            "whiteList" to sp.getStringList("whiteList"),
        )
        post("updateUserInfo", body,
            object : TypeToken<BaseResult<GetadswitchResultBean>>() {}.type, callback)
    }

    /** Sends event log entries; each sent entry moves the "seq" counter on. */
    fun sendLog(params: List<Map<String, Any>>) {
        val sp = BaseModuleSpUtils.getInstance()
        sp.putInt("seq", sp.getInt("seq", 1) + params.size)
        io.execute {
            try {
                request("sendLog", gson.toJson(params))
            } catch (e: Exception) {
                Log.e("GlobalApi", "sendLog: $e")
            }
        }
    }

    private fun device(context: Context) = mapOf(
        "packageName" to context.packageName,
        "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
    )

    private fun <T> post(path: String, body: Map<String, Any>, type: Type, callback: ApiCallback<T?>) {
        io.execute {
            val result: Result<T?> = try {
                Result.success(gson.fromJson<T>(request(path, gson.toJson(body)), type))
            } catch (e: Exception) {
                Result.failure(e)
            }
            main.post {
                result.fold({ callback.onSuccess(it) }, { callback.onFailure(it.message ?: it.toString()) })
                callback.onFinish()
            }
        }
    }

    /** POSTs the JSON to baseUrl + path and gives the answer's text; an HTTP error throws. */
    private fun request(path: String, json: String): String {
        val conn = URL(baseUrl + path).openConnection() as HttpURLConnection
        try {
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            conn.outputStream.use { it.write(json.toByteArray()) }
            if (conn.responseCode !in 200..299) {
                throw IllegalStateException("HTTP ${conn.responseCode} from $path")
            }
            return conn.inputStream.bufferedReader().use { it.readText() }
        } finally {
            conn.disconnect()
        }
    }
}
