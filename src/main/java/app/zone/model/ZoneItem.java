/*
 * Gson target for one zone entry. zoneId is a boxed Integer, so a missing "zone_id" reads back as
 * null rather than 0; ZoneSpinnerListener reads it by list position.
 */
package app.zone.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One zone of the zone list: its id and the name the zone spinners show.
 */
public class ZoneItem {

    @SerializedName("zone_id")
    @Expose
    public Integer zoneId;

    @SerializedName("zone_name")
    @Expose
    public String zoneName;

    public Integer getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }
}
