/*
 * Parcelable creator that rebuilds DialogEntity objects from a Parcel through its two-argument
 * constructor, with null as the second argument, and sizes typed arrays. The untyped overrides
 * delegate to the typed methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zq.common.dialog.DialogEntity;

public class DialogEntityCreator implements Parcelable.Creator {
    public DialogEntity createEntity(Parcel parcel) {
        return new DialogEntity(parcel, null);
    }

    public DialogEntity[] newEntityArray(int i) {
        return new DialogEntity[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createEntity(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newEntityArray(i);
    }
}
