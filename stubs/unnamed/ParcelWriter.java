package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Stand-in for Play services' SafeParcelWriter: an object header, then each field as a header (id in the
 * low 16 bits, size in the high 16 bits, or 0xFFFF and a separate size int) followed by its data.
 */
public final class ParcelWriter {
    public static int beginObject(Parcel parcel, int headerId) {
        // Writes headerId as the object's id; Play services' beginObjectHeader takes no id and
        // writes a fixed marker.
        return beginVariable(parcel, headerId);
    }

    public static int beginHeader(Parcel parcel, int headerId) {
        return beginObject(parcel, headerId);
    }

    public static void endObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void finishHeader(Parcel parcel, int start) {
        endObject(parcel, start);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        // Null writes no field, as Play services' writeString does only with writeNull false.
        if (value != null) {
            int start = beginVariable(parcel, id);
            parcel.writeString(value);
            endObject(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginVariable(parcel, id);
            parcel.writeBundle(value);
            endObject(parcel, start);
        }
    }

    public static void writeParcelableList(Parcel parcel, int id, List<? extends Parcelable> value) {
        if (value != null) {
            int start = beginVariable(parcel, id);
            parcel.writeParcelableList(value, 0);
            endObject(parcel, start);
        }
    }

    private static int beginVariable(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
}
