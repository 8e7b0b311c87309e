/*
 * Holds a numeric code and a list of errors read from JSON.
 */
package api.model.dto.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorListResponse{

	@SerializedName("code")
	@Expose
	public Integer code;

	/**
	 * Typed List<Object>, so entries are not converted into ErrorDetail; the list is null when the
	 * errors key is absent.
	 */
	@SerializedName("errors")
	@Expose
	public List<Object> errors = null;

	public Integer getCode() {
		return code;
	}

	public List<Object> getErrors() {
		return errors;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setErrors(List<Object> errors) {
		this.errors = errors;
	}
}
