/*
 * A Parcelable model for one category row, carrying its name, row count and id between activities.
 * DbHelper fills only name, count and categoryId. ShayariActivity reads the name to detect
 * "Favourite" and the id to filter rows; label, tag and note travel through the parcel unset.
 */
package cynovik.writesmsbyvoice;

import android.os.Parcel;
import android.os.Parcelable;

public class ShayariCategory implements Parcelable {

    public String label;
    public String name;
    public int count;
    public int categoryId;
    public String tag;
    public String note;


    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Fields are written in the order label, name, count, categoryId, tag, note, and
     * createFromParcel reads exactly that sequence. Adding or moving a field means changing both
     * places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.name);
        dest.writeInt(this.count);
        dest.writeInt(this.categoryId);
        dest.writeString(this.tag);
        dest.writeString(this.note);
    }

    public static final Creator<ShayariCategory> CREATOR = new Creator<ShayariCategory>() {
        @Override
        public ShayariCategory createFromParcel(Parcel source) {
            ShayariCategory shayariCategory = new ShayariCategory();
            shayariCategory.label = source.readString();
            shayariCategory.name = source.readString();
            shayariCategory.count = source.readInt();
            shayariCategory.categoryId = source.readInt();
            shayariCategory.tag = source.readString();
            shayariCategory.note = source.readString();
            return shayariCategory;
        }

        @Override
        public ShayariCategory[] newArray(int size) {
            return new ShayariCategory[size];
        }
    };
}
