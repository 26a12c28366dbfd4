/*
 * A key/value pair filled by Gson. The SerializedName annotations bind each field to its JSON
 * name, and with no setters the values come only from deserialization.
 */
package network;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of AdsDetail's adsdata: the ad format as key ("Banner", "Native", "Interstitial",
 * "Rewarded", "Open") and the ad unit id as value.
 */
public class AdsItem {
    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
