/*
 * Maps a JSON reply carrying success, code, message and error to fields through Gson
 * SerializedName keys; the Expose marks matter only when Gson is built to skip unexposed fields.
 * The fields are public, so the getters and setters are optional access paths.
 */
package api.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonResponse{

	@SerializedName("success")
	@Expose
	public Boolean success;

	@SerializedName("code")
	@Expose
	public String code;

	@SerializedName("message")
	@Expose
	public String message;

	@SerializedName("error")
	@Expose
	public Error error;

	public void setSuccess(Boolean success){
		this.success = success;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public Boolean getSuccess(){
		return success;
	}

	@Override
 	public String toString(){
		return 
			"CommonResponse{" + 
			"success = '" + success + '\'' + 
			",message = '" + message + '\'' + 
			"}";
		}

	public String getCode() {
		return code;
	}

	public Error getError() {
		return error;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setError(Error error) {
		this.error = error;
	}
}
