/*
 * Parcelable.Creator for the profile update Response. createFromParcel hands the Parcel to
 * Response's Parcel constructor, and newArray returns an array of the requested size with every
 * slot null.
 */
package app.user.profile.update;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvarex.provati.webapi.rider_model.authentication.user_profile.user_profile.update_user_profile.Response;

/**
 * Rebuilds the profile Response through its Parcel constructor, which reads the fields in the
 * order writeToParcel wrote them.
 */
public final class ResponseCreator implements Parcelable.Creator<Response> {

    @Override
    public Response createFromParcel(Parcel source) {
        return new Response(source);
    }

    @Override
    public Response[] newArray(int size) {
        return new Response[size];
    }

}
