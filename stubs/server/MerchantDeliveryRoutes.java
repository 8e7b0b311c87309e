// Part of the backend stand-in (see StandInServer): the merchant's deliveries (parcels booked for
// recipients): the status lists and the aging report, one delivery's details, booking and
// editing, and the delivery plans.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static server.StandInServer.*;

final class MerchantDeliveryRoutes {
    private static final String INTS = "amount_to_be_collected,recipient_zone_id,plan_id,store_id";
    private static final String TEXTS = "recipient_name,recipient_number,recipient_email,package_description,"
            + "special_instruction,merchant_order_id,delivery_date,recipient_address,latitude,longitude";

    static void register(StandInServer s) {
        // ?flag= (or ?type=): "" all, newest first; a status id; "aging": still open and booked before today, oldest first
        s.route("GET", "v1/deliveries", true, r -> {
            String flag = r.query.containsKey("flag") ? r.query.get("flag") : r.query.get("type");
            boolean aging = "aging".equals(flag);
            List<JsonObject> mine = s.mine("deliveries", r.user);
            mine.sort((a, b) -> (aging ? 1 : -1) * str(a, "created_at").compareTo(str(b, "created_at")));
            JsonArray items = new JsonArray();
            for (JsonObject p : mine) {
                int status = num(p, "status");
                boolean wanted = aging ? status != Parcels.DELIVERED && status != Parcels.RETURNED
                        && str(p, "created_at").compareTo(today()) < 0 : blank(flag) || flag.trim().equals("" + status);
                if (wanted) items.add(Parcels.view(s, p, null, null));
            }
            return ok("Deliveries", page(items));
        });

        s.route("GET", "v1/delivery/{id}", true, r -> {
            JsonObject p = s.own("deliveries", r.user, r.path.get("id"));
            if (p == null) return fail("Delivery not found");
            JsonObject v = Parcels.view(s, p, null, null);
            JsonArray tracking = new JsonArray();
            for (JsonElement t : s.list("tracking")) {
                if (num(t.getAsJsonObject(), "deliveries_id").equals(num(p, "id"))) tracking.add(t);
            }
            v.add("tracking_details", tracking);
            return ok("Delivery", v);
        });

        // {merchant_id, recipient_name, recipient_number, recipient_email, package_description, amount_to_be_collected,
        //  special_instruction, merchant_order_id, delivery_date, products "3,7", recipient_address, latitude, longitude,
        //  recipient_zone_id, plan_id, store_id}: booked as PENDING, for pickup from the store
        s.route("POST", "v1/delivery/store", true, r -> {
            for (String k : new String[]{"recipient_name", "recipient_number", "recipient_address", "delivery_date"}) {
                if (blank(str(r.body, k))) return fail(k + " is required");
            }
            JsonObject p = obj("id", s.nextId("deliveries", "id"), "merchant_id", num(r.user, "member_id"), "created_at", now());
            edit(s, p, r.body);
            s.list("deliveries").add(p);
            Parcels.setStatus(s, p, s.find("flag_statuses", "id", Parcels.PENDING), r.user, "Booked");
            return ok("Delivery " + str(p, "consignment_id") + " booked", num(p, "id"));
        });

        // The same keys: the sent values replace the stored ones
        s.route("POST", "v1/delivery/store/{id}", true, r -> {
            JsonObject p = s.own("deliveries", r.user, r.path.get("id"));
            if (p == null) return fail("Delivery not found");
            edit(s, p, r.body);
            p.addProperty("updated_at", now());
            return ok("Delivery " + str(p, "consignment_id") + " updated", num(p, "id"));
        });

        s.route("GET", "v1/plans", true, r -> ok("Plans", s.list("plans")));
    }

    /** Stores the sent values and works the charges out again from the plan and the amount. */
    private static void edit(StandInServer s, JsonObject p, JsonObject body) {
        copy(body, p, INTS, TEXTS);
        if (body.has("products")) p.add("products", ids(body.get("products")));
        p.remove("charge");
        p.remove("cod_charge");
        Parcels.fill(s, p);
    }
}
