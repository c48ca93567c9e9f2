// Stand-in for a merged hashMapOf(key to value) helper.
package com.adjust.sdk;

import java.util.HashMap;

public final class a_2 {
    public static HashMap<String, Object> m(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
