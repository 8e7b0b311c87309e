// Part of the backend stand-in (see StandInServer): the merchant's dashboard (totals and the
// delivered/returned graph), notifications and invoices, all worked out from the merchant's parcels.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import static server.StandInServer.*;

final class MerchantRoutes {
    static void register(StandInServer s) {
        // ?from_date=&to_date= (y-M-d; empty = no bound): the parcels booked on those dates
        s.route("GET", "v1/dashboard/counted", true, r -> {
            int sale = 0, pending = 0, shipping = 0, uninvoiced = 0, delivered = 0;
            for (JsonObject p : s.mine("deliveries", r.user)) {
                if (!inRange(str(p, "created_at"), r.query.get("from_date"), r.query.get("to_date"))) continue;
                int status = num(p, "status");
                boolean closed = status == Parcels.DELIVERED || status == Parcels.RETURNED;
                pending += status == Parcels.PENDING ? 1 : 0;
                delivered += status == Parcels.DELIVERED ? 1 : 0;
                sale += status == Parcels.DELIVERED ? num(p, "receive_amount") : 0;
                shipping += closed ? num(p, "charge") + num(p, "cod_charge") : 0;
                uninvoiced += closed && blank(str(p, "invoice_date")) ? 1 : 0;
            }
            return ok("Dashboard", obj("total_sale", sale, "total_pending", pending, "total_shipping", shipping,
                    "total_uninvoiced", uninvoiced, "total_delivered", delivered));
        });

        // The last 7 days (by delivery date): the merchant's delivered and returned parcels per day
        s.route("GET", "v1/dashboard/graph", true, r -> {
            JsonArray data = new JsonArray();
            for (int i = 6; i >= 0; i--) {
                String day = LocalDate.now().minusDays(i).toString();
                int delivered = 0, returned = 0;
                for (JsonObject p : s.mine("deliveries", r.user)) {
                    if (!inRange(str(p, "delivery_date"), day, day)) continue;
                    delivered += num(p, "status") == Parcels.DELIVERED ? 1 : 0;
                    returned += num(p, "status") == Parcels.RETURNED ? 1 : 0;
                }
                data.add(obj("date", day, "delivered", delivered, "returned", returned));
            }
            return ok("Graph", data);
        });

        // Status changes of the merchant's parcels, newest first, one section per day
        s.route("GET", "v1/merchant-notification", true, r -> {
            TreeMap<String, JsonArray> days = new TreeMap<>();
            List<JsonObject> mine = s.mine("notifications", r.user);
            Collections.reverse(mine);
            mine.sort((a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
            for (JsonObject n : mine) {
                JsonObject p = s.find("deliveries", "id", num(n, "deliveries_id"));
                JsonObject flag = s.find("flag_statuses", "id", num(n, "flag_status_id"));
                JsonObject v = n.deepCopy();
                v.addProperty("consignment_id", p == null ? "" : str(p, "consignment_id"));
                v.addProperty("flag_text", flag == null ? "" : str(flag, "flag_text"));
                v.addProperty("color_code", flag == null ? "#9E9E9E" : str(flag, "color_code"));
                days.computeIfAbsent(str(n, "created_at").substring(0, 10), k -> new JsonArray()).add(v);
            }
            JsonArray sections = new JsonArray();
            for (String day : days.descendingKeySet()) {
                sections.add(obj("title", day.equals(today()) ? "Today" : day, "data", days.get(day)));
            }
            JsonObject o = ok("Notifications");
            o.add("response", sections);
            return o;
        });

        // One invoice per invoice date, with the sums of its parcels
        s.route("GET", "v1/invoices", true, r -> {
            TreeMap<String, JsonObject> byDate = new TreeMap<>();
            for (JsonObject p : s.mine("deliveries", r.user)) {
                if (blank(str(p, "invoice_date"))) continue;
                JsonObject inv = byDate.computeIfAbsent(str(p, "invoice_date").substring(0, 10), k -> obj("invoice_date", k,
                        "collected", 0, "cod", 0.0, "fees", 0.0, "delivered", 0, "returned", 0));
                inv.addProperty("collected", num(inv, "collected") + num(p, "receive_amount"));
                inv.addProperty("cod", dbl(inv, "cod") + num(p, "cod_charge"));
                inv.addProperty("fees", dbl(inv, "fees") + num(p, "charge") + num(p, "cod_charge"));
                if (num(p, "status") == Parcels.DELIVERED) inv.addProperty("delivered", num(inv, "delivered") + 1);
                if (num(p, "status") == Parcels.RETURNED) inv.addProperty("returned", num(inv, "returned") + 1);
            }
            JsonArray invoices = new JsonArray();
            byDate.descendingMap().values().forEach(invoices::add);
            return ok("Invoices", obj("invoices", invoices));
        });

        // The parcels on one invoice (the date may come with a time: its date part is matched)
        s.route("GET", "v1/invoice/{date}", true, r -> {
            String day = String.valueOf(date(r.path.get("date")));
            int charge = 0, received = 0, cod = 0;
            JsonArray data = new JsonArray();
            for (JsonObject p : s.mine("deliveries", r.user)) {
                if (!String.valueOf(str(p, "invoice_date")).startsWith(day)) continue;
                data.add(Parcels.view(s, p, null, null));
                charge += num(p, "charge");
                received += num(p, "receive_amount");
                cod += num(p, "cod_charge");
            }
            JsonObject o = ok(data.size() == 0 ? "No invoice on " + day : "Invoice " + day, data);
            o.add("sum_data", obj("total_delivery_charge", charge, "total_receive_amount", received, "total_cod", (double) cod,
                    "total_charge", (double) charge + cod, "total_paid_out", (double) received - charge - cod));
            return o;
        });
    }
}
