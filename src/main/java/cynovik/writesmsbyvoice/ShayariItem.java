/*
 * Holds one text item with its count, id, status id and a flag, and can be passed through a
 * Parcel. writeToParcel and CREATOR must handle fields in the same order: text, id, count, then
 * the flag as one byte. statusId is not written, so an item read back from a parcel has statusId
 * 0.
 */
package cynovik.writesmsbyvoice;

import android.os.Parcel;
import android.os.Parcelable;

public class ShayariItem implements Parcelable {

    String text;
    int count;
    int id;
    int statusId;

    boolean flag;

    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public static final Parcelable.Creator<ShayariItem> CREATOR = new Parcelable.Creator<ShayariItem>() {
        public ShayariItem createFromParcel(Parcel parcel) {
            ShayariItem shayariItem = new ShayariItem();
            shayariItem.setText(parcel.readString());
            shayariItem.setId(parcel.readInt());
            shayariItem.setCount(parcel.readInt());
            // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
            shayariItem.setFlag(parcel.readByte() != 0);
            return shayariItem;
        }

        public ShayariItem[] newArray(int size) {
            return new ShayariItem[size];
        }
    };


    public void setText(String text) {
        this.text = text;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeInt(this.id);
        dest.writeInt(this.count);
        dest.writeByte((byte) (this.flag ? 1 : 0));
    }
}
