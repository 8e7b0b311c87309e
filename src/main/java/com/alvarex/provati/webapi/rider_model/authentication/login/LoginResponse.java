/*
 * Gson model of a login reply: success flag, status, session token, member type, user and contact
 * details, ids, zone and message. Every field is public and also has a getter and a setter, so
 * both styles reach the same storage. It is Parcelable: writeToParcel writes the fourteen fields
 * in declaration order, Strings with writeString and boxed Boolean and Integer values with
 * writeValue. The Parcel constructor reads them back in that same order, and CREATOR is supplied
 * as a LoginResponseCreator instance.
 */
package com.alvarex.provati.webapi.rider_model.authentication.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import auth.login.LoginResponseCreator;

/**
 * LoginResponse POJO class.
 *
 */

public class LoginResponse implements Parcelable {
    /**
     * Boxed, so a reply without a success key leaves it null rather than false.
     */
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("token")
    @Expose
    public String token;
    /**
     * The numeric ids and types are boxed Integers, so each may be null when its key is absent
     * from the reply.
     */
    @SerializedName("member_type")
    @Expose
    public Integer memberType;
    @SerializedName("user_name")
    @Expose
    public String userName;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("mobile_no")
    @Expose
    public String mobileNo;
    @SerializedName("member_id")
    @Expose
    public Integer memberId;
    @SerializedName("zone_id")
    @Expose
    public Integer zoneId;
    @SerializedName("first_name")
    @Expose
    public String firstName;
    @SerializedName("last_name")
    @Expose
    public String lastName;
    @SerializedName("profile_picture_url")
    @Expose
    public String profilePictureUrl;
    @SerializedName("user_id")
    @Expose
    public Integer userId;
    @SerializedName("msg")
    @Expose
    public String msg;

    /**
     * Assigns each of the fourteen arguments to the field of the same name with no checks, so
     * nulls are stored as given; the argument order matches the field declarations.
     */
    public LoginResponse(Boolean success, String status, String token, Integer memberType, String userName, String email, String mobileNo, Integer memberId, Integer zoneId, String firstName, String lastName, String profilePictureUrl, Integer userId, String msg) {
        this.success = success;
        this.status = status;
        this.token = token;
        this.memberType = memberType;
        this.userName = userName;
        this.email = email;
        this.mobileNo = mobileNo;
        this.memberId = memberId;
        this.zoneId = zoneId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.profilePictureUrl = profilePictureUrl;
        this.userId = userId;
        this.msg = msg;
    }

    /**
     * 
     * @return
     *     The success
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     * 
     * @param success
     *     The success
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The token
     */
    public String getToken() {
        return token;
    }

    /**
     * 
     * @param token
     *     The token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 
     * @return
     *     The memberType
     */
    public Integer getMemberType() {
        return memberType;
    }

    /**
     * 
     * @param memberType
     *     The member_type
     */
    public void setMemberType(Integer memberType) {
        this.memberType = memberType;
    }

    /**
     * 
     * @return
     *     The userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 
     * @param userName
     *     The user_name
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 
     * @return
     *     The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * 
     * @param email
     *     The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * 
     * @return
     *     The mobileNo
     */
    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * 
     * @param mobileNo
     *     The mobile_no
     */
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * 
     * @return
     *     The memberId
     */
    public Integer getMemberId() {
        return memberId;
    }

    /**
     * 
     * @param memberId
     *     The member_id
     */
    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    /**
     * 
     * @return
     *     The zoneId
     */
    public Integer getZoneId() {
        return zoneId;
    }

    /**
     * 
     * @param zoneId
     *     The zone_id
     */
    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * 
     * @return
     *     The firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * 
     * @param firstName
     *     The first_name
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * 
     * @return
     *     The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * 
     * @param lastName
     *     The last_name
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * 
     * @return
     *     The profilePictureUrl
     */
    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    /**
     * 
     * @param profilePictureUrl
     *     The profile_picture_url
     */
    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * 
     * @param userId
     *     The user_id
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * 
     * @return
     *     The msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * 
     * @param msg
     *     The msg
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }
    /**
     * Android uses this CREATOR to rebuild instances from a Parcel and to make arrays of them; it
     * is an instance of LoginResponseCreator.
     */
    public static final Creator<LoginResponse> CREATOR = new LoginResponseCreator();
    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and boxed values, with no file
        // descriptors.
        return 0;
    }
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeValue stores a type tag before the value, so null Boolean and Integer fields come
        // back as null; writeString likewise keeps null Strings.
        dest.writeValue(success);
        dest.writeString(status);
        dest.writeString(token);
        dest.writeValue(memberType);
        dest.writeString(userName);
        dest.writeString(email);
        dest.writeString(mobileNo);
        dest.writeValue(memberId);
        dest.writeValue(zoneId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(profilePictureUrl);
        dest.writeValue(userId);
        // msg is written last, so a new field must be appended in the same slot on both the write
        // and read sides.
        dest.writeString(msg);
    }
    /**
     * Must read in exactly the order writeToParcel wrote. Swapping two adjacent String reads, such
     * as email and mobileNo, would not fail but would swap their values, while swapping a String
     * read with a readValue read would misread the stream from that point on.
     */
    public LoginResponse(android.os.Parcel in) {
        success =  (Boolean) in.readValue(Boolean.class.getClassLoader());
        status = in.readString();
        token = in.readString();
        memberType = (Integer) in.readValue(Integer.class.getClassLoader());
        userName = in.readString();
        email = in.readString();
        mobileNo = in.readString();
        // memberId, zoneId and userId sit between String fields, so their casts to Integer depend
        // on that exact position.
        memberId = (Integer) in.readValue(Integer.class.getClassLoader());
        zoneId = (Integer) in.readValue(Integer.class.getClassLoader());
        firstName = in.readString();
        lastName = in.readString();
        profilePictureUrl = in.readString();
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        msg = in.readString();
    }
}
