/*
 * Holds the user profile returned by the profile update call. Gson fills the public fields from
 * the JSON keys named in each @SerializedName, and the Parcelable methods let the same object
 * travel between Android components. writeToParcel and the Response(Parcel) constructor work as a
 * pair and must stay in step: both handle the same twenty-five fields, in the same order, with
 * matching calls. The getters and setters read and write those fields without conversion, so dates
 * stay as the server's strings and codes stay as raw integers.
 */
package com.alvarex.provati.webapi.rider_model.authentication.user_profile.user_profile.update_user_profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.user.profile.update.ResponseCreator;

public class Response implements Parcelable {
    /**
     * Android finds this field by reflection when it reads the type from a parcel, so the name
     * CREATOR and its public static modifiers must stay as they are. New instances come from the
     * ResponseCreator held here.
     */
    public static final Creator<Response> CREATOR = new ResponseCreator();

  @SerializedName("id")
  @Expose
  public Integer profileId;
  @SerializedName("first_name")
  @Expose
  public String firstName;
  @SerializedName("last_name")
  @Expose
  public String lastName;
  @SerializedName("designation")
  @Expose
  public String designation;
  /**
   * Kept as the server's integer code; nothing in this class turns it into text.
   */
  @SerializedName("gender")
  @Expose
  public Integer gender;
  @SerializedName("date_of_birth")
  @Expose
  public String dateOfBirth;
  @SerializedName("profile_pic")
  @Expose
  public String profilePic;
  @SerializedName("profile_pic_url")
  @Expose
  public String profilePicUrl;
  @SerializedName("pic_mime_type")
  @Expose
  public String picMimeType;
  @SerializedName("member_id")
  @Expose
  public Integer memberId;
  @SerializedName("hub_id")
  @Expose
  public Integer hubId;
  @SerializedName("nid")
  @Expose
  public Integer nid;
  @SerializedName("zone_id")
  @Expose
  public Integer zoneId;
  @SerializedName("created_at")
  @Expose
  public String createdAt;
  @SerializedName("updated_at")
  @Expose
  public String updatedAt;
  @SerializedName("deleted_at")
  @Expose
  public String deletedAt;
  @SerializedName("created_by")
  @Expose
  public Integer createdBy;
  @SerializedName("edited_by")
  @Expose
  public Integer editedBy;
  @SerializedName("deleted_by")
  @Expose
  public Integer deletedBy;
  @SerializedName("status")
  @Expose
  public Integer status;
  @SerializedName("user_id")
  @Expose
  public Integer userId;
  @SerializedName("username")
  @Expose
  public String username;
  @SerializedName("email")
  @Expose
  public String email;
  @SerializedName("mobile_no")
  @Expose
  public String mobileNo;
  @SerializedName("unique_id")
  @Expose
  public String uniqueId;

    /**
     * Gson can create the object through this no-argument constructor and then set the fields from
     * the JSON. Without such a constructor Gson falls back to building the instance without
     * running any constructor.
     */
    public Response() {
    }

  public String getUniqueId() {
    return uniqueId;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  public Integer getUserId() {
    return userId;
  }

  public String getUsername() {
    return username;
  }

  public Integer getZoneId() {
    return zoneId;
  }

    /**
     * Setters store whatever they are given, null included, with no checks.
     */
    public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
    }

    public void setDateOfBirth(String dateOfBirth) {
    this.dateOfBirth = dateOfBirth;
    }

    public void setDeletedAt(String deletedAt) {
    this.deletedAt = deletedAt;
    }

    public void setDesignation(String designation) {
    this.designation = designation;
    }

    public void setHubId(Integer hubId) {
    this.hubId = hubId;
    }

    /**
     * The JSON key id is stored in profileId, so this setter and getProfileId are the way to reach
     * the server's id.
     */
    public void setProfileId(Integer id) {
    this.profileId = id;
    }

    public void setLastName(String lastName) {
    this.lastName = lastName;
    }

    public void setNid(Integer nid) {
    this.nid = nid;
    }

    public String getDateOfBirth() {
    return dateOfBirth;
    }

    public void setProfilePic(String profilePic) {
    this.profilePic = profilePic;
    }

    public void setProfilePicUrl(String profilePicUrl) {
    this.profilePicUrl = profilePicUrl;
    }

    public String getDesignation() {
    return designation;
    }

    public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
    }

    public void setUsername(String username) {
    this.username = username;
    }

    public String getFirstName() {
    return firstName;
    }

    public Integer getGender() {
    return gender;
    }

    public Integer getHubId() {
    return hubId;
    }

    public Integer getProfileId() {
    return profileId;
    }

    public String getLastName() {
    return lastName;
    }

    public Integer getMemberId() {
    return memberId;
    }

    public String getMobileNo() {
    return mobileNo;
    }

    public Integer getNid() {
    return nid;
    }

    public String getPicMimeType() {
    return picMimeType;
    }

    /**
     * Integer fields go through writeValue, which writes a type tag before the value, so a null
     * Integer survives the trip. String fields use writeString, which can carry null by itself.
     * The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(profileId);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(designation);
        parcel.writeValue(gender);
        parcel.writeString(dateOfBirth);
        parcel.writeString(profilePic);
        parcel.writeString(profilePicUrl);
        parcel.writeString(picMimeType);
        parcel.writeValue(memberId);
        parcel.writeValue(hubId);
        parcel.writeValue(nid);
        parcel.writeValue(zoneId);
        parcel.writeString(createdAt);
        parcel.writeString(updatedAt);
        parcel.writeString(deletedAt);
        parcel.writeValue(createdBy);
        parcel.writeValue(editedBy);
        parcel.writeValue(deletedBy);
        parcel.writeValue(status);
        parcel.writeValue(userId);
        parcel.writeString(username);
        parcel.writeString(email);
        parcel.writeString(mobileNo);
        parcel.writeString(uniqueId);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getProfilePic() {
    return profilePic;
    }

    public String getProfilePicUrl() {
    return profilePicUrl;
    }

    public Integer getStatus() {
    return status;
    }

    /**
     * Reads back in exactly the order writeToParcel wrote, taking each Integer through readValue
     * and a cast and each String through readString. Suppose a new field were written after
     * firstName but read nowhere: lastName would receive that value and every later field would
     * shift by one. Any new field must therefore go in at the same position in both methods.
     */
    public Response(Parcel parcel) {
        this.profileId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.firstName = parcel.readString();
        this.lastName = parcel.readString();
        this.designation = parcel.readString();
        this.gender = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.dateOfBirth = parcel.readString();
        this.profilePic = parcel.readString();
        this.profilePicUrl = parcel.readString();
        this.picMimeType = parcel.readString();
        this.memberId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.hubId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.nid = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.zoneId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.createdAt = parcel.readString();
        this.updatedAt = parcel.readString();
        this.deletedAt = parcel.readString();
        this.createdBy = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.editedBy = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.deletedBy = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.status = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.userId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.username = parcel.readString();
        this.email = parcel.readString();
        this.mobileNo = parcel.readString();
        this.uniqueId = parcel.readString();
    }

    public void setCreatedBy(Integer createdBy) {
    this.createdBy = createdBy;
    }

    public void setDeletedBy(Integer deletedBy) {
    this.deletedBy = deletedBy;
    }

    public void setEditedBy(Integer editedBy) {
    this.editedBy = editedBy;
    }

    public void setGender(Integer gender) {
    this.gender = gender;
    }

    public void setEmail(String email) {
    this.email = email;
    }

    public void setFirstName(String firstName) {
    this.firstName = firstName;
    }

    public void setMemberId(Integer memberId) {
    this.memberId = memberId;
    }

    public Integer getCreatedBy() {
    return createdBy;
    }

    public void setPicMimeType(String picMimeType) {
    this.picMimeType = picMimeType;
    }

    public String getDeletedAt() {
    return deletedAt;
    }

    public void setZoneId(Integer zoneId) {
    this.zoneId = zoneId;
    }

    public void setUniqueId(String uniqueId) {
    this.uniqueId = uniqueId;
    }

    public Integer getEditedBy() {
    return editedBy;
    }

    public String getEmail() {
    return email;
    }

    public String getCreatedAt() {
    return createdAt;
    }

    public void setMobileNo(String mobileNo) {
    this.mobileNo = mobileNo;
    }

    public void setStatus(Integer status) {
    this.status = status;
    }

    public void setUserId(Integer userId) {
    this.userId = userId;
    }

    public Integer getDeletedBy() {
    return deletedBy;
    }
}
