package com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils;

import com.google.gson.JsonObject;

/** JSON helpers for the event logs. */
public class JsonUtil {

    /** The text as the JSON object {"msg": text}, for an event log's data field. */
    public static String parseStringToJsonWithMsg(String text) {
        JsonObject json = new JsonObject();
        json.addProperty("msg", text);
        return json.toString();
    }
}
