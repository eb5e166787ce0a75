// Stand-in for the recording SDK's event properties (com.smartlook.android.core.api.model.Properties).
package com.smartlook.android.core.api.model;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Properties {
    public final Map<String, String> values = new LinkedHashMap<>();

    public void putString(String key, String value) {
        values.put(key, value);
    }
}
