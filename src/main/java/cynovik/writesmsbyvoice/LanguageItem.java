/*
 * A Parcelable pair of table names: status names the table that holds the shayari rows, and
 * category names the table that holds the category rows. ShayariLanguageActivity builds these and
 * passes them down the activities as the "cat" extra.
 */
package cynovik.writesmsbyvoice;

import android.os.Parcel;
import android.os.Parcelable;

public class LanguageItem implements Parcelable {

    public String status;
    public String category;

    public String getCategory() {
        return category;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Status is written before category, and createFromParcel reads them back in that same
        // order, so the two must change together.
        dest.writeString(this.status);
        dest.writeString(this.category);
    }

    public static final Creator<LanguageItem> CREATOR = new Creator<LanguageItem>() {
        @Override
        public LanguageItem createFromParcel(Parcel source) {
            LanguageItem languageItem = new LanguageItem();
            languageItem.status = source.readString();
            languageItem.category = source.readString();
            return languageItem;
        }

        @Override
        public LanguageItem[] newArray(int size) {
            return new LanguageItem[size];
        }
    };
}
