/*
 * A Gson model for one ad source entry in the server reply. It maps ads_source_name and is_approve
 * as strings and adsdata as a list of AdsItem. Each value has a getter and a setter.
 */
package network;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdsDetail {

    @SerializedName("ads_source_name")
    private String ads_source_name;

    public String getIs_approve() {
        return is_approve;
    }

    public void setIs_approve(String is_approve) {
        this.is_approve = is_approve;
    }

    @SerializedName("is_approve")
    private String is_approve;

    public List<AdsItem> getAdsdata() {
        return adsdata;
    }

    public void setAdsdata(List<AdsItem> adsdata) {
        this.adsdata = adsdata;
    }

    /**
     * adsdata has no SerializedName annotation, so Gson matches it to the JSON key with the same
     * field name. It starts as an empty list.
     */
    public List<AdsItem> adsdata = new ArrayList<>();

    public String getAds_source_name() {
        return ads_source_name;
    }

    public void setAds_source_name(String ads_source_name) {
        this.ads_source_name = ads_source_name;
    }
}
