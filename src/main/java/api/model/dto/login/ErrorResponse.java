/*
 * Reads a failure reply: a success flag, a string code, a token code, a message and a nested
 * ErrorListResponse under error.
 */
package api.model.dto.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse{

	@SerializedName("success")
	@Expose
	public Boolean success;

	@SerializedName("code")
	@Expose
	public String code;

	/**
	 * The JSON key is all lower case, tokencode, while the field is camel case; the mapping rests
	 * on this SerializedName.
	 */
	@SerializedName("tokencode")
	@Expose
	public String tokenCode;

	@SerializedName("message")
	@Expose
	public String message;

	/**
	 * Nested object; null when the reply has no error key.
	 */
	@SerializedName("error")
	@Expose
	public ErrorListResponse error;

	public void setSuccess(Boolean success){
		this.success = success;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setTokenCode(String tokenCode){
		this.tokenCode = tokenCode;
	}


	public Boolean getSuccess(){
		return success;
	}

	public String getTokenCode() {
		return tokenCode;
	}

	public String getCode() {
		return code;
	}

	public ErrorListResponse getError() {
		return error;
	}

	public String getMessage(){
		return message;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setError(ErrorListResponse error) {
		this.error = error;
	}
}
