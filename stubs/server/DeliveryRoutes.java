// Part of the backend stand-in (see StandInServer): the rider's deliveries (parcels out for or
// done with delivery to recipients in the rider's zone, due on the dates sent), their
// confirmation, and the flag statuses a rider may set.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.*;

final class DeliveryRoutes {
    static void register(StandInServer s) {
        // {user_id, from_date, to_date}: counts over the rider's deliveries on those dates
        s.route("POST", "v1/delivery-dashboard", true, r -> {
            JsonObject rider = s.user(num(r.body, "user_id"));
            List<JsonObject> items = deliveries(s, num(rider == null ? r.user : rider, "zone_id"), str(r.body, "from_date"), str(r.body, "to_date"), null);
            int delivered = count(items, Parcels.DELIVERED), returned = count(items, Parcels.RETURNED), onHold = count(items, Parcels.ON_HOLD);
            int amount = items.stream().filter(p -> num(p, "status") == Parcels.DELIVERED).mapToInt(p -> num(p, "receive_amount")).sum();
            return ok("Delivery dashboard", obj("today_collected", items.size(), "today_visited", delivered + returned + onHold,
                    "today_returned", returned, "today_on_hold", onHold, "today_delivered", delivered, "today_collected_amount", amount));
        });

        // PickupFilterRequest {zone_id, from_date, to_date, rider_lat, rider_lon, flag_status, per_page}
        s.route("POST", "v1/delivery-lists", true, r -> {
            Integer zone = num(r.body, "zone_id") != null ? num(r.body, "zone_id") : num(r.user, "zone_id");
            JsonArray items = new JsonArray();
            for (JsonObject p : deliveries(s, zone, str(r.body, "from_date"), str(r.body, "to_date"), str(r.body, "flag_status"))) {
                items.add(Parcels.view(s, p, str(r.body, "rider_lat"), str(r.body, "rider_lon")));
            }
            return ok("Delivery list", page(items));
        });

        // DeliveryUpdateRequest {user_id, deliveried_id, flag_status_id, notes, receive_amount}
        s.route("POST", "v1/delivery-confirmation", true, r -> {
            JsonObject p = s.find("deliveries", "id", num(r.body, "deliveried_id"));
            JsonObject flag = s.find("flag_statuses", "id", num(r.body, "flag_status_id"));
            if (p == null) return fail("Parcel not found");
            if (flag == null || !"1".equals(str(flag, "user_type"))) return fail("Choose a delivery status");
            if (num(p, "status") != Parcels.ON_THE_WAY && num(p, "status") != Parcels.ON_HOLD) {
                return fail("Consignment " + str(p, "consignment_id") + " is already closed");
            }
            if (!blank(str(r.body, "receive_amount")) && num(r.body, "receive_amount") == null) return fail("Received amount must be a number");
            p.addProperty("receive_amount", blank(str(r.body, "receive_amount")) ? 0 : num(r.body, "receive_amount"));
            p.addProperty("delivery_note", str(r.body, "notes"));
            if (num(flag, "id") == Parcels.RETURNED) p.addProperty("return_date", today());
            JsonObject rider = s.user(num(r.body, "user_id"));
            Parcels.setStatus(s, p, flag, rider == null ? r.user : rider, str(r.body, "notes"));
            return ok("Consignment " + str(p, "consignment_id") + " is " + str(flag, "flag_text"));
        });

        // ?user_type=1: the statuses that user type may set (all, when none is sent)
        s.route("GET", "v1/flag-status", true, r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.list("flag_statuses")) {
                if (blank(r.query.get("user_type")) || r.query.get("user_type").equals(str(e.getAsJsonObject(), "user_type"))) data.add(e);
            }
            return ok("Flag status", data);
        });
    }

    static int count(List<JsonObject> items, int status) {
        return (int) items.stream().filter(p -> num(p, "status") == status).count();
    }

    /** Parcels for recipients in the zone, due on the dates: out for delivery or done, or by flag (status id). */
    static List<JsonObject> deliveries(StandInServer s, Integer zone, String from, String to, String flag) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("deliveries")) {
            JsonObject p = e.getAsJsonObject();
            int status = num(p, "status");
            boolean wanted = blank(flag) ? status == Parcels.ON_THE_WAY || status == Parcels.DELIVERED
                    || status == Parcels.RETURNED || status == Parcels.ON_HOLD : flag.trim().equals("" + status);
            if (wanted && zone != null && zone.equals(num(p, "recipient_zone_id")) && inRange(str(p, "delivery_date"), from, to)) out.add(p);
        }
        return out;
    }
}
