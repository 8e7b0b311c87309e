/*
 * Holds one error's details from JSON: a description, a string form, a numeric code, a reason and
 * a link, each mapped by its SerializedName key. Only the default constructor exists, so Gson
 * fills the fields directly and any key missing from the JSON stays null.
 */
package api.model.dto.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorDetail{

	@SerializedName("description")
	@Expose
	public String description;

	@SerializedName("error_as_string")
	@Expose
	public String errorAsString;

	/**
	 * Integer rather than int, so an absent error_code reads as null instead of 0.
	 */
	@SerializedName("error_code")
	@Expose
	public Integer errorCode;

	@SerializedName("reason")
	@Expose
	public String reason;

	@SerializedName("link")
	@Expose
	public String link;

	public String getDescription() {
		return description;
	}

	public String getErrorAsString() {
		return errorAsString;
	}

	public Integer getErrorCode() {
		return errorCode;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getReason() {
		return reason;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setErrorAsString(String errorAsString) {
		this.errorAsString = errorAsString;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getLink() {
		return link;
	}

	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}
}
