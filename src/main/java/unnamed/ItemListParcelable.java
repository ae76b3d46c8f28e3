/*
 * Parcelable holding an int code and a list of parcelable items, written as fields 1 and 2 of a
 * framed object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ItemListParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<ItemListParcelable> CREATOR = new ParcelCreator((byte) 7);
    public final int code;
    public List items;

    public ItemListParcelable(int i, List list) {
        this.code = i;
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start must reach endObject, and every field is written between the two
        // calls.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // The field 1 header declares 4 bytes, matching the single int written next.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeParcelableList(parcel, 2, this.items);
        ParcelWriter.endObject(parcel, start);
    }
}
