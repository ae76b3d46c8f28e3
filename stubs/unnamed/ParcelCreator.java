package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/** Stand-in for Play services' merged safe-parcelable creators: kind 12 reads a StringBundleParcel, 7 an ItemListParcelable. */
public class ParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        ClassLoader loader = ParcelCreator.class.getClassLoader();
        // The object header is read but not checked; Play services' reader throws a ParseException
        // for a wrong header id and, after the fields, for a read past the end.
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        String text = null;
        Bundle extras = null;
        int code = 0;
        ArrayList<Parcelable> items = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = header & 0xFFFF;
            int size = (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
            int start = parcel.dataPosition();
            if (kind == 12 && id == 1) {
                text = parcel.readString();
            } else if (kind == 12 && id == 2) {
                extras = parcel.readBundle(loader);
            } else if (id == 1) {
                code = parcel.readInt();
            } else if (id == 2) {
                items = new ArrayList<>();
                parcel.readParcelableList(items, loader);
            }
            parcel.setDataPosition(start + size);
        }
        parcel.setDataPosition(end);
        return kind == 12 ? new StringBundleParcel(text, extras) : new ItemListParcelable(code, items);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 12 ? new StringBundleParcel[size] : new ItemListParcelable[size];
    }
}
