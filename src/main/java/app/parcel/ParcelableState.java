/*
 * Both constructors defer to ParcelableValue, one reading from a Parcel and one taking an href and
 * a title. CREATOR is a ParcelCreator built with 9.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.ParcelCreator;
import model.ParcelableValue;

public final class ParcelableState extends ParcelableValue
{
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelCreator(9);

    public ParcelableState(Parcel parcel)
    {
        super(parcel);
    }

    public ParcelableState(String href, String title)
    {
        super(href, title);
    }
}
