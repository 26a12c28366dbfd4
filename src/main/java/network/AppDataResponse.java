/*
 * A Gson model for the reply of ApiService.getDevAppsDataAll. It maps each JSON key named in a
 * SerializedName annotation onto the field of the same name, with a getter and a setter for each.
 * Most values are plain strings. status and adsstatus are Boolean objects, so they stay null
 * rather than false when the key is missing. adsdetails and data hold nested AdsDetail and
 * AppDetail entries.
 */
package network;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AppDataResponse {
    @SerializedName("ads_priority")
    private String ads_priority;

    @SerializedName("app_version")
    private String app_version;

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    @SerializedName("ads_priority_text")
    private String ads_priority_text;

    @SerializedName("adsrates")
    private String adsrates;

    @SerializedName("redirect_app_link")
    private String redirect_app_link;

    public List<AdsDetail> getAdsdetails() {
        return adsdetails;
    }

    public void setAdsdetails(List<AdsDetail> adsdetails) {
        this.adsdetails = adsdetails;
    }

    /**
     * adsdetails has no annotation, so Gson fills it from the key "adsdetails". It starts as an
     * empty list, and it is public as well as having accessors.
     */
    public List<AdsDetail> adsdetails = new ArrayList<>();


    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    @SerializedName("banner")
    private String banner;

    public String getAds_priority() {
        return ads_priority;
    }

    public void setAds_priority(String ads_priority) {
        this.ads_priority = ads_priority;
    }

    public String getAds_priority_text() {
        return ads_priority_text;
    }

    public void setAds_priority_text(String ads_priority_text) {
        this.ads_priority_text = ads_priority_text;
    }

    public String getAdsrates() {
        return adsrates;
    }

    public void setAdsrates(String adsrates) {
        this.adsrates = adsrates;
    }

    public String getRedirect_app_link() {
        return redirect_app_link;
    }

    public void setRedirect_app_link(String redirect_app_link) {
        this.redirect_app_link = redirect_app_link;
    }

    /**
     * This returns the boxed value. Using it directly in a condition unboxes it, which throws
     * NullPointerException when the key was missing from the reply.
     */
    public Boolean getAdsstatus() {
        return adsstatus;
    }

    public void setAdsstatus(Boolean adsstatus) {
        this.adsstatus = adsstatus;
    }

    public String getIs_applink() {
        return is_applink;
    }

    public void setIs_applink(String is_applink) {
        this.is_applink = is_applink;
    }

    public String getShortdescription() {
        return shortdescription;
    }

    public void setShortdescription(String shortdescription) {
        this.shortdescription = shortdescription;
    }

    public String getBanner_link() {
        return banner_link;
    }

    public void setBanner_link(String banner_link) {
        this.banner_link = banner_link;
    }

    public String getShowdialog() {
        return showdialog;
    }

    public void setShowdialog(String showdialog) {
        this.showdialog = showdialog;
    }

    public String getActiontext() {
        return actiontext;
    }

    public void setActiontext(String actiontext) {
        this.actiontext = actiontext;
    }

    public String getAc_link() {
        return ac_link;
    }

    public void setAc_link(String ac_link) {
        this.ac_link = ac_link;
    }

    @SerializedName("status")
    private Boolean status;
    /**
     * adsstatus is public, unlike its neighbours, so code can read it either directly or through
     * getAdsstatus.
     */
    @SerializedName("adsstatus")
    public Boolean adsstatus;

    @SerializedName("is_applink")
    private String is_applink;
    @SerializedName("shortdescription")
    private String shortdescription;

    @SerializedName("banner_link")
    private String banner_link;

    @SerializedName("showdialog")
    private String showdialog;
    @SerializedName("actiontext")
    private String actiontext;

    @SerializedName("ac_link")
    private String ac_link;

    @SerializedName("privacy_link")
    private String privacy_link;

    public List<AppDetail> getData() {
        return data;
    }

    public void setData(List<AppDetail> data) {
        this.data = data;
    }

    /**
     * data has no annotation, so Gson fills it from the key "data" with one AppDetail per app. It
     * starts as an empty list.
     */
    public List<AppDetail> data = new ArrayList<>();

    /**
     * getStatus reads only the status key; adsstatus is a separate flag with its own accessors.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getPrivacy_link() {
        return privacy_link;
    }

    public void setPrivacy_link(String privacy_link) {
        this.privacy_link = privacy_link;
    }
}
