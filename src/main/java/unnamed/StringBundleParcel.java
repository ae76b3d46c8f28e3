/*
 * A parcelable pairing a string with a bundle. It is written in a headered parcel layout with the
 * text as field 1 and the bundle as field 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class StringBundleParcel extends BaseParcelable {

    /**
     * Reading back is delegated to a SafeParcelCreator built with 12.
     */
    public static final Parcelable.Creator<StringBundleParcel> CREATOR = new SafeParcelCreator((byte) 12);

    public final String text;

    public final Bundle extras;


    public StringBundleParcel(final String text, final Bundle extras) {
        super();
        this.text = text;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // 20293 is the header id of a parcelled object
        final int mark = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.text);
        ParcelWriter.writeBundle(parcel, 2, this.extras);
        // The mark returned by beginHeader is passed back here, so both fields must be written
        // between these two calls.
        ParcelWriter.finishHeader(parcel, mark);
    }
}
