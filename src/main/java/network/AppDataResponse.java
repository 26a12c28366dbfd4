package network;

import java.util.ArrayList;
import java.util.List;

import o3.c_2;

/**
 * ads_priority, adsrates, showdialog, is_applink and app_version are all kept as Strings. Callers
 * must parse or compare them as text; nothing here converts them to numbers or flags.
 */
public class AppDataResponse {
    @c_2("ads_priority")
    private String ads_priority;

    @c_2("app_version")
    private String app_version;

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    @c_2("ads_priority_text")
    private String ads_priority_text;

    @c_2("adsrates")
    private String adsrates;

    @c_2("redirect_app_link")
    private String redirect_app_link;

    public List<AdsDetail> getAdsdetails() {
        return adsdetails;
    }

    public void setAdsdetails(List<AdsDetail> adsdetails) {
        this.adsdetails = adsdetails;
    }

    /**
     * Starts as an empty list, so iterating it needs no null check unless setAdsdetails was given
     * null.
     */
    public List<AdsDetail> adsdetails = new ArrayList<>();


    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    @c_2("banner")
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
     * Boxed Boolean: null when the field was never set. Check for null before unboxing to avoid a
     * NullPointerException.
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

    /**
     * status and adsstatus are Boolean objects, not primitives. An unset value is null, so it is
     * distinct from false.
     */
    @c_2("status")
    private Boolean status;
    @c_2("adsstatus")
    public Boolean adsstatus;

    @c_2("is_applink")
    private String is_applink;
    @c_2("shortdescription")
    private String shortdescription;

    @c_2("banner_link")
    private String banner_link;

    @c_2("showdialog")
    private String showdialog;
    @c_2("actiontext")
    private String actiontext;

    @c_2("ac_link")
    private String ac_link;

    @c_2("privacy_link")
    private String privacy_link;

    public List<AppDetail> getData() {
        return data;
    }

    public void setData(List<AppDetail> data) {
        this.data = data;
    }

    /**
     * Starts empty rather than null, matching adsdetails.
     */
    public List<AppDetail> data = new ArrayList<>();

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
