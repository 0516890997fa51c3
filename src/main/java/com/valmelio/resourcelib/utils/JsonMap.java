/*
 * Turns JSON text into string-valued maps: getMap handles one object, and getList handles an array
 * of objects by running each element through getMap.
 */
package com.valmelio.resourcelib.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonMap {

    public static Map<String,String> getMap(String jsonString) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Map<String,String> valueMap = new HashMap<>();
            while(keyIter.hasNext()){
                key = keyIter.next();
                // getString turns non-string values into their text, so a value of 1 is stored as
                // "1"; the HashMap keeps no key order.
                valueMap.put(key, jsonObject.getString(key));
            }

            return valueMap;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<Map<String,String>> getList(String jsonString) {

        List<Map<String,String>> list = null;
        JSONArray jsonArr = null;
        try {
            jsonArr = new JSONArray(jsonString);
            list = new ArrayList<>();
            JSONObject jsonObject;
            for(int i=0; i < jsonArr.length(); i++) {
                jsonObject = jsonArr.getJSONObject(i);
                // Each element is written back to JSON text and reparsed by getMap instead of
                // being read directly.
                Map<String,String> valueMap = JsonMap.getMap(jsonObject.toString());
                list.add(valueMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }
}
