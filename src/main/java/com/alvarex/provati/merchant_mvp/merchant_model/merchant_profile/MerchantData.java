/*
 * Holds one merchant profile record as Gson builds it from JSON, and lets it travel between
 * Android components as a Parcelable. Gson fills the public fields by their @SerializedName keys.
 * writeToParcel writes all 31 fields in one fixed order, and the Parcel constructor reads them
 * back in that same order; CREATOR is the entry point Android calls to rebuild the object. The
 * getters and setters only read and write the fields, which are also public, so any code can
 * change them directly.
 */
package com.alvarex.provati.merchant_mvp.merchant_model.merchant_profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantData implements Parcelable
{

    /**
     * Integer rather than int, like the other numeric fields, so an absent or null JSON value
     * stays null. Code that unboxes getId() or the other Integer getters must check for null
     * first.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("first_name")
    @Expose
    public String firstName;
    @SerializedName("last_name")
    @Expose
    public String lastName;
    @SerializedName("profile_pic")
    @Expose
    public String profilePic;
    /**
     * The stored name and the URL of each picture are kept as separate strings, and nothing here
     * derives one from the other.
     */
    @SerializedName("profile_pic_url")
    @Expose
    public String profilePicUrl;
    @SerializedName("pic_mime_type")
    @Expose
    public String picMimeType;
    @SerializedName("id_type")
    @Expose
    public String idType;
    @SerializedName("id_number")
    @Expose
    public String idNumber;
    @SerializedName("front_image")
    @Expose
    public String frontImage;
    @SerializedName("front_image_url")
    @Expose
    public String frontImageUrl;
    @SerializedName("operator_name")
    @Expose
    public String operatorName;
    @SerializedName("operator_number")
    @Expose
    public String operatorNumber;
    @SerializedName("operator_email")
    @Expose
    public String operatorEmail;
    @SerializedName("business_name")
    @Expose
    public String businessName;
    @SerializedName("media_link")
    @Expose
    public String mediaLink;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("member_id")
    @Expose
    public Integer memberId;
    @SerializedName("hub_id")
    @Expose
    public Integer hubId;
    /**
     * A whole number: Gson's Integer mapping rejects a fractional JSON value such as 12.5 with a
     * parse error instead of rounding it.
     */
    @SerializedName("cod_percentage")
    @Expose
    public Integer codPercentage;
    /**
     * Timestamps are kept as the raw JSON strings, and nothing in this class parses or compares
     * them. deletedAt stays null when its key is absent or null.
     */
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
    /**
     * Typed Object, so it holds whatever Gson's default mapping builds for the JSON value: for
     * example a String for a JSON string, a Double for a JSON number, and null for JSON null.
     */
    @SerializedName("unique_id")
    @Expose
    public Object uniqueId;

    /**
     * Android calls createFromParcel to rebuild an instance, for example when getParcelableExtra
     * reads this object back out of an Intent. It calls newArray when it needs a typed array of
     * them.
     */
    public final static Parcelable.Creator<MerchantData> CREATOR = new Creator<MerchantData>() {


        @SuppressWarnings({
                "unchecked"
        })
        public MerchantData createFromParcel(Parcel in) {
            // Hands all reading to the Parcel constructor, so field order is defined only there
            // and in writeToParcel.
            return new MerchantData(in);
        }

        public MerchantData[] newArray(int size) {
            // Only allocates the array; every slot stays null until the caller fills it.
            return (new MerchantData[size]);
        }

    }
            ;

    /**
     * Must read exactly the 31 values that writeToParcel writes, in the same order, because
     * readValue returns values by position. Swapping two lines, or adding a field on one side
     * only, shifts every later value into the wrong field. That can make the casts fail, for
     * example with a ClassCastException when a String lands where an Integer is cast.
     */
    public MerchantData(Parcel in) {
        // readValue reads back the type tag that writeValue stored, so a null that was written
        // comes back as null and the cast still passes.
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.firstName = ((String) in.readValue((String.class.getClassLoader())));
        this.lastName = ((String) in.readValue((String.class.getClassLoader())));
        this.profilePic = ((String) in.readValue((String.class.getClassLoader())));
        this.profilePicUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.picMimeType = ((String) in.readValue((String.class.getClassLoader())));
        this.idType = ((String) in.readValue((String.class.getClassLoader())));
        this.idNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.frontImage = ((String) in.readValue((String.class.getClassLoader())));
        this.frontImageUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.operatorName = ((String) in.readValue((String.class.getClassLoader())));
        this.operatorNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.operatorEmail = ((String) in.readValue((String.class.getClassLoader())));
        this.businessName = ((String) in.readValue((String.class.getClassLoader())));
        this.mediaLink = ((String) in.readValue((String.class.getClassLoader())));
        this.address = ((String) in.readValue((String.class.getClassLoader())));
        this.memberId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.hubId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.codPercentage = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.createdAt = ((String) in.readValue((String.class.getClassLoader())));
        this.updatedAt = ((String) in.readValue((String.class.getClassLoader())));
        this.deletedAt = ((String) in.readValue((String.class.getClassLoader())));
        this.createdBy = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.editedBy = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.deletedBy = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.status = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.userId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.username = ((String) in.readValue((String.class.getClassLoader())));
        this.email = ((String) in.readValue((String.class.getClassLoader())));
        this.mobileNo = ((String) in.readValue((String.class.getClassLoader())));
        // No cast is needed: the value comes back as whatever type writeValue tagged for it, and
        // the field is typed Object.
        this.uniqueId = in.readValue((Object.class.getClassLoader()));
    }

    /**
     * Gson uses this no-argument constructor to create the instance before it fills the fields,
     * and every field starts as null.
     */
    public MerchantData() {
    }


    /**
     * Getters and setters here only return or assign the field, with no checks or conversion.
     * Because the fields are public, direct writes skip them with the same effect.
     */
    public String getOperatorEmail() {
        return operatorEmail;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorNumber() {
        return operatorNumber;
    }

    public String getPicMimeType() {
        return picMimeType;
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
     * Callers get the raw Object and must test its type before use, because the type follows
     * whatever the JSON value was.
     */
    public Object getUniqueId() {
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setHubId(Integer hubId) {
        this.hubId = hubId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public void setFrontImageUrl(String frontImageUrl) {
        this.frontImageUrl = frontImageUrl;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMediaLink(String mediaLink) {
        this.mediaLink = mediaLink;
    }

    public Integer getDeletedBy() {
        return deletedBy;
    }

    public void setOperatorEmail(String operatorEmail) {
        this.operatorEmail = operatorEmail;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setPicMimeType(String picMimeType) {
        this.picMimeType = picMimeType;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public Integer getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdType() {
        return idType;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMediaLink() {
        return mediaLink;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * Writes each field with writeValue, which puts a type tag before each value, so nulls and
     * boxed numbers survive the round trip. The order here is the contract the Parcel constructor
     * reads by. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(profilePic);
        dest.writeValue(profilePicUrl);
        dest.writeValue(picMimeType);
        dest.writeValue(idType);
        dest.writeValue(idNumber);
        dest.writeValue(frontImage);
        dest.writeValue(frontImageUrl);
        dest.writeValue(operatorName);
        dest.writeValue(operatorNumber);
        dest.writeValue(operatorEmail);
        dest.writeValue(businessName);
        dest.writeValue(mediaLink);
        dest.writeValue(address);
        dest.writeValue(memberId);
        dest.writeValue(hubId);
        dest.writeValue(codPercentage);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        dest.writeValue(deletedAt);
        dest.writeValue(createdBy);
        dest.writeValue(editedBy);
        dest.writeValue(deletedBy);
        dest.writeValue(status);
        dest.writeValue(userId);
        dest.writeValue(username);
        dest.writeValue(email);
        dest.writeValue(mobileNo);
        // uniqueId must hold a type that Parcel.writeValue can marshal. Any other type makes
        // writeValue throw a RuntimeException, and the whole write fails.
        dest.writeValue(uniqueId);
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setCodPercentage(Integer codPercentage) {
        this.codPercentage = codPercentage;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getAddress() {
        return address;
    }

    public String getBusinessName() {
        return businessName;
    }

    public Integer getCodPercentage() {
        return codPercentage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public Integer getEditedBy() {
        return editedBy;
    }

    public String getEmail() {
        return email;
    }

    public void setOperatorNumber(String operatorNumber) {
        this.operatorNumber = operatorNumber;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public String getFrontImageUrl() {
        return frontImageUrl;
    }

    public Integer getHubId() {
        return hubId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Accepts any object, but whatever is stored here must still be writable by Parcel.writeValue
     * when the record is parceled.
     */
    public void setUniqueId(Object uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
