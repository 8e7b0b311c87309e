/*
 * Wraps a success flag, a numeric code and a list of FlagItem entries read from the JSON data
 * array.
 */
package api.model.dto.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataListResponse{

	@SerializedName("success")
	@Expose
	public Boolean success;

	@SerializedName("code")
	@Expose
	public Integer code;

	/**
	 * Stays null when the data key is absent or null, so callers must check before iterating.
	 */
	@SerializedName("data")
	@Expose
	public List<FlagItem> data = null;


	public void setSuccess(Boolean success){
		this.success = success;
	}
	public List<FlagItem> getData(){
		return data;
	}

	public Boolean getSuccess(){
		return success;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setData(List<FlagItem> data) {
		this.data = data;
	}
}
