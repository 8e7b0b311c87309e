/*
 * Parcelable.Creator for LoginResponse. createFromParcel passes the Parcel to the LoginResponse
 * constructor, and newArray returns an array of the requested size with every slot null.
 */
package auth.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvarex.provati.webapi.rider_model.authentication.login.LoginResponse;

/**
 * Rebuilds LoginResponse through its Parcel constructor, which reads the fields in the order
 * writeToParcel wrote them.
 */
public final class LoginResponseCreator implements Parcelable.Creator<LoginResponse> {

    @Override
    public LoginResponse createFromParcel(Parcel source) {
        return new LoginResponse(source);
    }

    @Override
    public LoginResponse[] newArray(int size) {
        return new LoginResponse[size];
    }

}
