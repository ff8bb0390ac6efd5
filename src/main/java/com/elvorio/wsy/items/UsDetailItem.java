/*
 * A mutable holder that setPropertys fills from one JSON object.
 */
package com.elvorio.wsy.items;

import org.json.JSONObject;

/**
 * One "about us" entry: its title and the address that a tap opens.
 */
public class UsDetailItem {

    public String title;
    public String toUrl;

    public void setPropertys(JSONObject joItem) {
        // optString gives an empty string, not null, when a key is missing.
        title = joItem.optString("title");
        toUrl = joItem.optString("toUrl");
    }
}
