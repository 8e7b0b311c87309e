/*
 * Describes one flag entry as Gson reads it: an id, its text, a colour code string and creation
 * and update timestamps.
 */
package api.model.dto.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlagItem{

	@SerializedName("id")
	@Expose
	public Integer id;

	@SerializedName("flag_text")
	@Expose
	public String flagText;

	/**
	 * Kept as the raw JSON string; it is not parsed into a colour here.
	 */
	@SerializedName("color_code")
	@Expose
	public String colorCode;

	@SerializedName("created_at")
	@Expose
	public String createdAt;

	/**
	 * Typed Object, so Gson stores whatever JSON value arrives, null or a string for example, and
	 * callers must check its type before casting.
	 */
	@SerializedName("updated_at")
	@Expose
	public Object updatedAt;

	public void setId(Integer id){
		this.id = id;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getFlagText(){
		return flagText;
	}

	public Integer getId(){
		return id;
	}


	public Object getUpdatedAt(){
		return updatedAt;
	}


	public String getColorCode() {
		return colorCode;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setFlagText(String flagText) {
		this.flagText = flagText;
	}

	public void setColorCode(String colorCode) {
		this.colorCode = colorCode;
	}

	public void setUpdatedAt(Object updatedAt) {
		this.updatedAt = updatedAt;
	}
}
