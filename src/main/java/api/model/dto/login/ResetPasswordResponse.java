/*
 * Holds a sign-in style reply as Gson fills it: ids, contact details, names, the token, a picture
 * URL and a msg text. Each field has a plain getter and setter that neither checks nor converts
 * the value. Gson fills the public fields directly, so the accessors only matter to code that
 * reads or builds the object by hand.
 */
package api.model.dto.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a login reply; every field is boxed, so any key missing from the JSON leaves null
 * and unboxing it throws.
 */
public class ResetPasswordResponse {

	/**
	 * Compare with Boolean.TRUE.equals(...) so that an absent key reads as false instead of
	 * failing.
	 */
	@SerializedName("success")
	@Expose
	public Boolean success;

	/**
	 * An Integer here, while MobileUserType carries its user_type as a String.
	 */
	@SerializedName("member_type")
	@Expose
	public Integer memberType;

	/**
	 * A String, so a number sent as text with leading zeros or a plus sign keeps them.
	 */
	@SerializedName("mobile_no")
	@Expose
	public String mobileNo;

	/**
	 * Free text as sent; nothing here maps it to a fixed set of values.
	 */
	@SerializedName("status")
	@Expose
	public String status;

	/**
	 * Kept as received; this class does no checking of the token.
	 */
	@SerializedName("token")
	@Expose
	public String token;

	/**
	 * Sent back as user_id by the delivery and dashboard requests.
	 */
	@SerializedName("user_id")
	@Expose
	public Integer userId;

	@SerializedName("user_name")
	@Expose
	public String userName;

	/**
	 * Null when the key is absent. SessionManager's rider sign-ins take the zone as an Integer and
	 * remove the stored zone when given null.
	 */
	@SerializedName("zone_id")
	@Expose
	public Integer zoneId;

	@SerializedName("email")
	@Expose
	public String email;

	/**
	 * Stored as sent; nothing here checks that it is a well-formed URL.
	 */
	@SerializedName("profile_picture_url")
	@Expose
	public String profilePictureUrl;

	/**
	 * A separate key from user_id; PasswordChangeRequest sends this value as member_id.
	 */
	@SerializedName("member_id")
	@Expose
	public Integer memberId;

	/**
	 * first_name and last_name arrive as separate keys, and nothing in this class joins them into
	 * a full name.
	 */
	@SerializedName("first_name")
	@Expose
	public String firstName;

	@SerializedName("last_name")
	@Expose
	public String lastName;

	/**
	 * Read from msg, not the message key used by the other replies.
	 */
	@SerializedName("msg")
	@Expose
	public String msg;

	public void setSuccess(Boolean success){
		this.success = success;
	}

	public void setMemberType(Integer memberType) {
		this.memberType = memberType;
	}

	public String getLastName() {
		return lastName;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public Integer getMemberType() {
		return memberType;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public void setToken(String token){
		this.token = token;
	}


	public String getStatus(){
		return status;
	}

	/**
	 * Returns the boxed value itself, which is null when the reply had no success key.
	 */
	public Boolean getSuccess(){
		return success;
	}

	public String getToken(){
		return token;
	}

	public Integer getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public Integer getZoneId() {
		return zoneId;
	}


	public String getEmail() {
		return email;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public Integer getMemberId() {
		return memberId;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setProfilePictureUrl(String profilePictureUrl) {
		this.profilePictureUrl = profilePictureUrl;
	}

	public String getMsg() {
		return msg;
	}

	public String getProfilePictureUrl() {
		return profilePictureUrl;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setZoneId(Integer zoneId) {
		this.zoneId = zoneId;
	}

	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}
}
