// Part of the backend stand-in (see StandInServer): the rider's pickups (parcels booked at the
// merchants' stores in the rider's zone, pending or collected), SMS to recipients, and the
// directions route that stands in for Google's Directions API.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StandInServer.*;

final class PickupRoutes {
    static void register(StandInServer s) {
        // {zone_id, fromDate, toDate}: counts over the parcels pickup-lists shows for those dates
        s.route("POST", "v1/pickup-dashboard", true, r -> {
            List<JsonObject> items = pickups(s, r, "");
            Set<Integer> merchants = new HashSet<>(), visited = new HashSet<>();
            for (JsonObject p : items) {
                merchants.add(num(p, "merchant_id"));
                if (num(p, "status") == Parcels.COLLECTED) visited.add(num(p, "merchant_id"));
            }
            int received = (int) items.stream().filter(p -> num(p, "status") == Parcels.COLLECTED).count();
            return ok("Pickup dashboard", obj("today_pickup", merchants.size(), "today_visited", visited.size(),
                    "today_quantity", items.size(), "total_received", received, "total_pending", items.size() - received));
        });

        // PickupFilterRequest {user_id, zone_id, from_date, to_date, rider_lat, rider_lon, flag_status, per_page}
        s.route("POST", "v1/pickup-lists", true, r -> {
            Map<Integer, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject p : pickups(s, r, str(r.body, "flag_status"))) {
                JsonObject v = Parcels.view(s, p, null, null), store = s.find("stores", "id", num(p, "store_id"));
                // a pickup's place is where it is picked up: its store (none without one)
                for (String k : new String[]{"latitude", "longitude"}) v.add(k, store == null ? null : store.get(k));
                v.addProperty("distance", Parcels.distance(str(r.body, "rider_lat"), str(r.body, "rider_lon"), str(v, "latitude"), str(v, "longitude")));
                groups.computeIfAbsent(num(p, "merchant_id"), id -> obj("merchant_id", id,
                        "merchant_business_name", str(v, "merchant_business_name"), "merchant_items_list", new JsonArray()))
                        .getAsJsonArray("merchant_items_list").add(v);
            }
            JsonArray data = new JsonArray();
            groups.values().forEach(data::add);
            return ok("Pickup list", data);
        });

        // {user_id, deliveried_id}: a pending parcel becomes COLLECTED
        s.route("POST", "v1/pickup-confirmation", true, r -> {
            JsonObject p = s.find("deliveries", "id", num(r.body, "deliveried_id"));
            if (p == null) return fail("Parcel not found");
            if (num(p, "status") != Parcels.PENDING) return fail("Parcel " + str(p, "consignment_id") + " is not pending");
            JsonObject rider = s.user(num(r.body, "user_id"));
            Parcels.setStatus(s, p, s.find("flag_statuses", "id", Parcels.COLLECTED), rider == null ? r.user : rider, "Picked up");
            return ok("Parcel " + str(p, "consignment_id") + " collected");
        });

        // {mobile_no, message, delivery_id}: kept in "sms" and printed (there is no SMS gateway)
        s.route("POST", "v1/send-sms-recipient", true, r -> {
            if (blank(str(r.body, "mobile_no")) || blank(str(r.body, "message"))) return fail("mobile_no and message are required");
            JsonObject sms = r.body.deepCopy();
            sms.addProperty("sent_at", now());
            s.list("sms").add(sms);
            System.out.println("[stand-in] SMS to " + str(r.body, "mobile_no") + ": " + str(r.body, "message"));
            return ok("SMS sent");
        });

        // Directions: ?origin=lat,lng&destination=lat,lng&key= gives a street-like route with one corner
        s.route("GET", "json", false, r -> {
            // Only a plain "lat,lng" pair is read here, and the key is never checked. Google's
            // Directions API also takes addresses, place names and place IDs, and it answers
            // REQUEST_DENIED without a valid key.
            double[] a = latLng(r.query.get("origin")), b = latLng(r.query.get("destination"));
            JsonArray routes = new JsonArray();
            if (a != null && b != null) {
                // Whatever the roads, the single route runs from the origin along its latitude to
                // the destination's longitude, then on to the destination. It carries only a
                // summary and the overview polyline, while Google's routes also hold legs with
                // distance and duration, bounds and warnings.
                routes.add(obj("summary", "Stand-in route", "overview_polyline", obj("points", encode(new double[][]{a, {a[0], b[1]}, b}))));
            }
            // Anything but two readable pairs gives INVALID_REQUEST here. Google gives NOT_FOUND
            // for a place it cannot geocode and ZERO_RESULTS when no route exists.
            return obj("status", routes.size() > 0 ? "OK" : "INVALID_REQUEST", "routes", routes);
        });
    }

    /** Parcels to pick up in the zone sent (or the user's), booked on the dates sent, by flag (status id). */
    static List<JsonObject> pickups(StandInServer s, Req r, String flag) {
        Integer zone = num(r.body, "zone_id") != null ? num(r.body, "zone_id") : num(r.user, "zone_id");
        String from = r.body.has("fromDate") ? str(r.body, "fromDate") : str(r.body, "from_date");
        String to = r.body.has("toDate") ? str(r.body, "toDate") : str(r.body, "to_date");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("deliveries")) {
            JsonObject p = e.getAsJsonObject();
            int status = num(p, "status");
            boolean wanted = blank(flag) ? status == Parcels.PENDING || status == Parcels.COLLECTED : flag.trim().equals("" + status);
            if (wanted && zone != null && zone.equals(Parcels.pickupZone(s, p)) && inRange(str(p, "created_at"), from, to)) out.add(p);
        }
        return out;
    }

    private static double[] latLng(String s) {
        try {
            String[] p = s.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Google's encoded polyline: per point, the lat and lng deltas in 1e-5 degrees, 5-bit chunks + 63. */
    static String encode(double[][] points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                for (; v >= 0x20; v >>= 5) sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }
}
