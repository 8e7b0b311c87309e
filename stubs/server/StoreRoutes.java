// Part of the backend stand-in (see StandInServer): the signed-in merchant's stores and products,
// and the category and zone lists they are filed under.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.StandInServer.*;

final class StoreRoutes {
    private static final String STORE_INTS = "zone_id,is_mart_ready";
    private static final String STORE_TEXTS = "name,contact_name,contact_phone,address,latitude,longitude";
    private static final String PRODUCT_INTS = "store_id,category_id";
    private static final String PRODUCT_TEXTS = "name,subtitle,sku,description,price,sell_price,weight,width,height,depth";

    static void register(StandInServer s) {
        s.route("GET", "v1/stores", true, r -> {
            JsonArray items = new JsonArray();
            for (JsonObject store : s.mine("stores", r.user)) items.add(storeView(s, store));
            return ok("Stores", page(items));
        });

        // {categories "3,7", merchant_id, zone_id, name, contact_name, contact_phone, address, latitude, longitude, is_mart_ready}
        s.route("POST", "v1/store/add", true, r -> save(s, r, "stores", null, STORE_INTS, STORE_TEXTS));
        s.route("POST", "v1/store/add/{id}", true, r -> save(s, r, "stores", r.path.get("id"), STORE_INTS, STORE_TEXTS));

        s.route("GET", "v1/store/{id}", true, r -> {
            JsonObject store = s.own("stores", r.user, r.path.get("id"));
            return store == null ? fail("Store not found") : ok("Store", storeView(s, store));
        });

        s.route("GET", "v1/products", true, r -> {
            JsonArray items = new JsonArray();
            s.mine("products", r.user).forEach(items::add);
            return ok("Products", page(items));
        });

        s.route("GET", "v1/product/{id}", true, r -> {
            JsonObject product = s.own("products", r.user, r.path.get("id"));
            return product == null ? fail("Product not found") : ok("Product", product);
        });

        // {merchant_id, name, subtitle, sku, store_id, category_id, description, price, sell_price, weight, width, height, depth}
        s.route("POST", "v1/product/store", true, r -> save(s, r, "products", null, PRODUCT_INTS, PRODUCT_TEXTS));
        s.route("POST", "v1/product/store/{id}", true, r -> save(s, r, "products", r.path.get("id"), PRODUCT_INTS, PRODUCT_TEXTS));

        s.route("GET", "v1/categories", true, r -> ok("Categories", s.list("categories")));
        s.route("GET", "v1/zones", true, r -> ok("Zones", s.list("zones")));
    }

    /** Creates (id null) or updates one of the merchant's stores or products; answers with its id. */
    static JsonObject save(StandInServer s, Req r, String list, String id, String ints, String texts) {
        JsonObject o = id == null ? obj("id", s.nextId(list, "id"), "merchant_id", num(r.user, "member_id"),
                "status", 1, "created_at", now()) : s.own(list, r.user, id);
        if (o == null) return fail("Not found");
        if (id == null && blank(str(r.body, "name"))) return fail("Name is required");
        copy(r.body, o, ints, texts);
        if (r.body.has("categories")) o.add("categories", ids(r.body.get("categories")));
        o.addProperty("updated_at", now());
        if (id == null) s.list(list).add(o);
        return ok(id == null ? "Saved" : "Updated", num(o, "id"));
    }

    /** A store with its categories as {id, name} and its zone's name. */
    static JsonObject storeView(StandInServer s, JsonObject store) {
        JsonObject v = store.deepCopy();
        JsonArray categories = new JsonArray();
        for (JsonElement id : ids(store.get("categories"))) {
            JsonObject c = s.find("categories", "id", id.getAsInt());
            if (c != null) categories.add(c);
        }
        v.add("categories", categories);
        JsonObject zone = s.find("zones", "zone_id", num(store, "zone_id"));
        v.addProperty("zone_name", zone == null ? "" : str(zone, "zone_name"));
        return v;
    }
}
