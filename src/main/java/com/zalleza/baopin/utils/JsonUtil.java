package com.zalleza.baopin.utils;

import com.google.gson.Gson;
import com.zalleza.baopin.model.LFModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    /**
     * Each object of the array as a T. For an LFModel, each (property, key) pair of
     * replaceKeyFromPropertyName fills the property from that JSON key.
     */
    public static <T> List<T> fromJsonArrayToList(JSONArray array, Class<T> type) throws Exception {
        List<T> list = new ArrayList<T>();
        String[] names = LFModel.class.isAssignableFrom(type)
                ? ((LFModel) type.newInstance()).replaceKeyFromPropertyName() : new String[0];
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            for (int n = 0; n + 1 < names.length; n += 2) {
                if (item.has(names[n + 1])) {
                    item.put(names[n], item.get(names[n + 1]));
                }
            }
            list.add(GSON.fromJson(item.toString(), type));
        }
        return list;
    }
}
