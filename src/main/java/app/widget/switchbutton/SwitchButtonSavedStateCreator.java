/*
 * Rebuilds a switch button's saved state from a Parcel and allocates arrays of that state, which
 * lets the view's state survive being saved and restored through parceling.
 */
package app.widget.switchbutton;

import android.os.Parcel;
import android.os.Parcelable;

import com.kyleduo.switchbutton.SwitchButton;

public final class SwitchButtonSavedStateCreator implements Parcelable.Creator<SwitchButton.SavedState> {

    @Override
    public SwitchButton.SavedState createFromParcel(Parcel source) {
        return new SwitchButton.SavedState(source, null);
    }

    @Override
    public SwitchButton.SavedState[] newArray(int size) {
        return new SwitchButton.SavedState[size];
    }

}
