/*
 * A Gson model for one entry of the data list in AppDataResponse. It maps seven JSON keys onto
 * string fields of the same names, each with a getter and a setter. Any key missing from the reply
 * leaves its field null, so code showing these values must allow for null.
 */
package network;

import com.google.gson.annotations.SerializedName;

public class AppDetail {
    /**
     * Each SerializedName value repeats its field name. Renaming a field is safe for parsing only
     * while its annotation keeps the original key.
     */
    @SerializedName("actiontext")
    private String actiontext;

    public String getActiontext() {
        return actiontext;
    }

    public String getApplication_link() {
        return application_link;
    }

    public String getApplication_name() {
        return application_name;
    }

    public String getBanner() {
        return banner;
    }

    public String getBanner_link() {
        return banner_link;
    }

    public String getIcon_link() {
        return icon_link;
    }

    public String getShortdescription() {
        return shortdescription;
    }

    @SerializedName("application_link")
    private String application_link;

    @SerializedName("application_name")
    private String application_name;

    @SerializedName("banner")
    private String banner;

    @SerializedName("banner_link")
    private String banner_link;

    @SerializedName("icon_link")
    private String icon_link;

    @SerializedName("shortdescription")
    private String shortdescription;

    public void setActiontext(String actiontext) {
        this.actiontext = actiontext;
    }

    public void setApplication_link(String application_link) {
        this.application_link = application_link;
    }

    public void setApplication_name(String application_name) {
        this.application_name = application_name;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBanner_link(String banner_link) {
        this.banner_link = banner_link;
    }

    public void setIcon_link(String icon_link) {
        this.icon_link = icon_link;
    }

    public void setShortdescription(String shortdescription) {
        this.shortdescription = shortdescription;
    }
}
