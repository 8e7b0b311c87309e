// Part of the backend stand-in (see StandInServer): a parcel ("delivery") as the app's list and
// detail models read it, and its status changes. Shared by the rider and merchant routes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static server.StandInServer.*;

final class Parcels {
    // Flag status ids (seed.json "flag_statuses")
    static final int PENDING = 1, COLLECTED = 11, ON_THE_WAY = 2, DELIVERED = 6, RETURNED = 3, ON_HOLD = 4;

    /** Fills what a new or seeded parcel leaves out; the charges come from its plan and merchant. */
    static void fill(StandInServer s, JsonObject p) {
        JsonObject plan = s.find("plans", "plan_id", num(p, "plan_id"));
        JsonObject m = merchant(s, p);
        double amount = dbl(p, "amount_to_be_collected");
        JsonObject defaults = obj("consignment_id", "CN" + (100000 + num(p, "id")), "charge", plan == null ? 60 : num(plan, "charge"),
                "cod_charge", (int) Math.round(amount * (m == null ? 1 : dbl(m, "cod_percentage")) / 100),
                "hub_id", 1, "consignment_weight", 1, "receive_amount", 0, "payment_status", 0, "store_id", 0, "plan_id", 0,
                "recipient_zone_id", 0, "amount_to_be_collected", 0, "recipient_email", "", "special_instruction", "",
                "merchant_order_id", "", "package_description", "", "updated_at", str(p, "created_at"), "products", new JsonArray());
        for (String k : defaults.keySet()) {
            if (!p.has(k) || p.get(k).isJsonNull()) p.add(k, defaults.get(k));
        }
    }

    static JsonObject merchant(StandInServer s, JsonObject p) {
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if ("2".equals(str(u, "user_type")) && num(u, "member_id").equals(num(p, "merchant_id"))) return u;
        }
        return null;
    }

    /** The zone a parcel is picked up in: its store's, else its merchant's. */
    static Integer pickupZone(StandInServer s, JsonObject p) {
        JsonObject store = s.find("stores", "id", num(p, "store_id"));
        return num(store != null ? store : merchant(s, p), "zone_id");
    }

    /** The parcel with names, colours and sums, and its distance in km from the rider (when sent). */
    static JsonObject view(StandInServer s, JsonObject p, String riderLat, String riderLon) {
        JsonObject v = p.deepCopy();
        JsonObject m = merchant(s, p), store = s.find("stores", "id", num(p, "store_id"));
        JsonObject flag = s.find("flag_statuses", "id", num(p, "status"));
        JsonObject zone = s.find("zones", "zone_id", num(p, "recipient_zone_id"));
        JsonObject plan = s.find("plans", "plan_id", num(p, "plan_id"));
        JsonArray products = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("products")) {
            JsonObject product = s.find("products", "id", id.getAsInt());
            if (product != null) products.add(obj("id", id.getAsInt(), "name", str(product, "name")));
        }
        JsonObject more = obj("merchant_name", m == null ? "" : str(m, "first_name") + " " + str(m, "last_name"),
                "merchant_business_name", str(m, "business_name"), "merchant_email", str(m, "email"),
                "merchant_contact", str(m, "mobile_no"), "merchant_address", str(m, "address"),
                "merchant_cod_percentage", (int) dbl(m, "cod_percentage"),
                "store_name", str(store, "name"), "store_latitude", str(store, "latitude"), "store_longitude", str(store, "longitude"),
                "status_text", flag == null ? "UNKNOWN" : str(flag, "flag_text"),
                "status_color", flag == null ? "#9E9E9E" : str(flag, "color_code"),
                "recipient_zone_name", str(zone, "zone_name"), "plan_name", str(plan, "plan_name"),
                "cod", dbl(p, "cod_charge"), "total_charge", dbl(p, "charge") + dbl(p, "cod_charge"), "products", products,
                "distance", distance(riderLat, riderLon, str(p, "latitude"), str(p, "longitude")));
        for (String k : more.keySet()) v.add(k, more.get(k).isJsonNull() ? new JsonPrimitive("") : more.get(k));
        return v;
    }

    /** Great-circle distance in km, to 2 decimals; 0 when a position is missing. */
    static double distance(String lat1, String lon1, String lat2, String lon2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
            double dLon = Math.toRadians(Double.parseDouble(lon2) - Double.parseDouble(lon1));
            double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dLon / 2), 2);
            return Math.round(6371 * 2 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Sets a parcel's status and records it in its tracking and in its merchant's notifications. */
    static void setStatus(StandInServer s, JsonObject p, JsonObject flag, JsonObject by, String notes) {
        p.addProperty("status", num(flag, "id"));
        p.addProperty("updated_at", now());
        s.list("tracking").add(obj("id", s.nextId("tracking", "id"), "deliveries_id", num(p, "id"),
                "flag_status_id", num(flag, "id"), "assign_to", num(by, "user_id"), "is_hub", 0, "in_out", 0, "is_active", 1,
                "notes", notes, "description", str(flag, "flag_text"), "created_at", now()));
        s.list("notifications").add(obj("id", s.nextId("notifications", "id"), "merchant_id", num(p, "merchant_id"),
                "deliveries_id", num(p, "id"), "flag_status_id", num(flag, "id"),
                "notification_msg", "Consignment " + str(p, "consignment_id") + " is " + str(flag, "flag_text"), "created_at", now()));
    }
}
