/*
 * Gson target for the zone list reply. success, code and message describe the call, and data holds
 * the ZoneItem entries that ZoneSpinnerListener indexes by spinner position.
 */
package app.zone.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope for the zone list. success is boxed and is null when absent.
 */
public class ZoneResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("code")
    @Expose
    public Integer code;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("data")
    @Expose
    public List<ZoneItem> data = null;

    public Boolean getSuccess() {
        return success;
    }

    public List<ZoneItem> getData() {
        return data;
    }
}
