/*
 * Holds shared string constants for the app in one final class that has no behaviour or state. The
 * constants fall into a few groups: keys named after list beans, flags and counters for send and
 * receive history, flags for tab visibility, an agreement flag, a process key, six lowercase name
 * strings, and two agreement page addresses.
 */
package com.pelbezo.hchjzl.common;

public final class AppConstans {

    /**
     * Most bean keys have a value that is the constant name in lowercase, but the audio key's
     * value differs from its name. Look data up by the value, not by the constant name.
     */
    public static final String SELECTVIDEOLISTBEAN = "selectvideolistbean";
    public static final String CONTACTLISTBEAN = "contactlistbean";
    public static final String SMSLISTBEAN = "smslistbean";
    public static final String CALLRECORDLISTBEAN = "callrecordlistbean";
    public static final String APPINFOLISTBEAN = "appinfolistbean";
    public static final String ALBUMLISTBEAN = "albumlistbean";
    public static final String ALLPHOTOLISTBEAN = "allphotolistbean";
    public static final String VIDEOLISTBEAN = "videolistbean";
    public static final String AUDIOLISTBEAN = "audioitembean";
    public static final String APPSENDBEAN = "appsendbean";
    /**
     * The receive-side values carry a received suffix that the send-side values below lack, which
     * keeps the two sets of counters apart.
     */
    public static final String IS_USED_RECEIVED = "is_used_recived";//是否使用过接受功能
    public static final String History_CONTACT_COUNT_RECIVED = "history_contact_count_recived";//接受处理
    public static final String History_THJL_COUNT_RECIVED = "history_thjl_count_recived";
    public static final String History_app_COUNT_RECIVED = "history_app_count_recived";//app应用接收记录
    public static final String IS_USED_SEND = "is_used_send";//是否使用过发送功能
    public static final String History_CONTACT_COUNT = "history_contact_count";//历史发送记录
    public static final String History_THJL_COUNT = "history_thjl_count";//历史发送记录
    public static final String History_app_COUNT = "history_app_count";//app应用发送记录
    /**
     * These values read is_used_tabN rather than using a show prefix. If they are stored anywhere,
     * changing them would lose what was saved under the old value.
     */
    public static final String IS_show_TAB1 = "is_used_tab1";//是否显示联系人tab
    public static final String IS_show_TAB2 = "is_used_tab2";//是否显示应用tab
    public static final String IS_show_TAB3 = "is_used_tab3";//是否显示历史记录tab
    public static final String IS_USE_FUNCTION = "is_use_function";


    public static final String isAgreeMent = "is_agreement";
    public static final String APP_PROCESS = "app_process";

    /**
     * Each of these six values is the constant's own name in lowercase.
     */
    public static final String HUAWEI = "huawei";
    public static final String VIVO = "vivo";
    public static final String OPPO = "oppo";
    public static final String XIAOMI = "xiaomi";
    public static final String BAIDU = "baidu";
    public static final String YINGYONGBAO = "yingyongbao";


    /**
     * Both agreement pages are kept as absolute web addresses, so screens that open them can share
     * a single value.
     */
    public final static String Privacy_Policy = "https://tools.example/agreement/hchjzl/ysxy.html";//隐私协议

    public final static String User_Agreement = "https://tools.example/agreement/hchjzl/yhxy.html";//用户协议
}
