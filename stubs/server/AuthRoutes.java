// Part of the backend stand-in (see StandInServer): sign-in and sign-out, passwords and
// verification codes, and the user profile with its picture upload.
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static server.StandInServer.*;

final class AuthRoutes {
    private static final Random RANDOM = new Random();

    static void register(StandInServer s) throws IOException {
        Path uploads = Files.createTempDirectory("standin-uploads");

        // {mobile_no[, user_type]}: is there an account to sign in to?
        s.route("POST", "v1/check-mobile-no", false, r -> {
            boolean known = s.userByPhone(str(r.body, "mobile_no"), str(r.body, "user_type")) != null;
            return obj("status_code", "200", "sign_in", known, "sign_up", !known, "sign_up_data", false,
                    "message", known ? "Registered user" : "You are not a valid user");
        });

        // {user_name (the mobile number), password, user_type, device_id}
        s.route("POST", "v1/login", false, r -> {
            JsonObject u = s.userByPhone(r.body.has("user_name") ? str(r.body, "user_name") : str(r.body, "mobile_no"), str(r.body, "user_type"));
            if (u == null || !str(u, "password").equals(str(r.body, "password"))) return fail("Invalid mobile number or password");
            if (r.body.has("device_id")) u.add("device_id", r.body.get("device_id"));
            return signedIn(s, u, r.base(), "Login successful");
        });

        // No body; ends the token. Never 420: a bad token is signed out already.
        s.route("POST", "v1/get-logout", false, r -> {
            if (r.user == null) return ok("No active session");
            s.data().getAsJsonObject("tokens").remove(r.token());
            return ok("Logged out");
        });

        // {member_id, current_password, new_password, confirm_new_password}, for the token's user
        s.route("POST", "v1/change-password", true, r -> {
            String pw = str(r.body, "new_password");
            if (!str(r.user, "password").equals(str(r.body, "current_password"))) return fail("Current password is wrong");
            if (blank(pw)) return fail("New password is required");
            if (r.body.has("confirm_new_password") && !pw.equals(str(r.body, "confirm_new_password"))) return fail("New passwords do not match");
            r.user.addProperty("password", pw);
            return ok("Password changed");
        });

        // {mobile_no, user_type}: sends a 5-digit code (printed to stdout: there is no SMS here)
        s.route("POST", "v1/forgot-password-request", false, r -> {
            JsonObject u = s.userByPhone(str(r.body, "mobile_no"), str(r.body, "user_type"));
            if (u == null) return fail("Mobile number not found");
            String code = String.valueOf(10000 + RANDOM.nextInt(90000));
            s.data().getAsJsonObject("codes").add(str(u, "mobile_no"), obj("code", code, "user_id", num(u, "user_id")));
            System.out.println("[stand-in] verification code for " + str(u, "mobile_no") + ": " + code);
            return ok("A verification code was sent to " + str(u, "mobile_no"));
        });

        // {mobile_no, code} (or "token"): is it the code last sent to that phone?
        s.route("POST", "v1/check-verification-code", false, r -> {
            String code = r.body.has("code") ? str(r.body, "code") : str(r.body, "token");
            String sent = s.lastCode(str(r.body, "mobile_no"));
            return sent != null && sent.equals(code) ? ok("Code verified") : fail("Invalid verification code");
        });

        // {token: the 5-digit code, new_password}: sets the password of the code's user and signs in
        s.route("POST", "v1/forgot-password", false, r -> {
            JsonObject codes = s.data().getAsJsonObject("codes");
            for (String phone : codes.keySet()) {
                if (!str(codes.getAsJsonObject(phone), "code").equals(str(r.body, "token"))) continue;
                if (blank(str(r.body, "new_password"))) return fail("New password is required");
                JsonObject u = s.user(num(codes.getAsJsonObject(phone), "user_id"));
                u.addProperty("password", str(r.body, "new_password"));
                codes.remove(phone);
                return signedIn(s, u, r.base(), "Password changed");
            }
            return fail("Invalid verification code");
        });

        // The user with this user_id and user_type
        s.route("GET", "v1/profile/{user_id}/{user_type}", true, r -> {
            JsonObject u = s.user(num(obj("id", r.path.get("user_id")), "id"));
            if (u == null || !str(u, "user_type").equals(r.path.get("user_type"))) return fail("User not found");
            JsonObject o = ok("Profile");
            o.add("response", profile(u, r.base()));
            return o;
        });

        // {full_name, email, mobile_no, date_of_birth, user_id, user_type, old_password, gender}, for the token's user
        s.route("POST", "v1/profile-update", true, r -> {
            JsonObject u = r.user;
            if (!str(u, "password").equals(str(r.body, "old_password"))) return fail("Old password is wrong");
            if (!blank(str(r.body, "full_name"))) {
                String[] names = str(r.body, "full_name").trim().split(" ", 2);
                u.addProperty("first_name", names[0]);
                u.addProperty("last_name", names.length > 1 ? names[1].trim() : "");
            }
            for (String k : new String[]{"email", "mobile_no", "date_of_birth"}) {
                if (!blank(str(r.body, k))) u.addProperty(k, str(r.body, k).trim());
            }
            if (num(r.body, "gender") != null) u.addProperty("gender", num(r.body, "gender"));
            return ok("Profile updated");
        });

        // multipart: profile_pic (the file), user_id, user_type; for the token's user
        s.route("POST", "v1/profile-image-change", true, r -> {
            Object[] pic = parts(r.raw, r.ex.getRequestHeaders().getFirst("Content-Type")).get("profile_pic");
            if (pic == null) return fail("profile_pic is required");
            JsonObject u = r.user;
            String name = "u" + num(u, "user_id") + "-" + System.currentTimeMillis()
                    + String.valueOf(pic[0]).replaceAll("^.*?(\\.\\w+)?$", "$1");
            Files.write(uploads.resolve(name), (byte[]) pic[1]);
            u.addProperty("profile_pic_file", name);
            return ok("Profile picture changed");
        });

        // The uploaded pictures, without a token (image loaders send none)
        s.route("GET", "uploads/{name}", false, r -> {
            String name = r.path.get("name");
            if (!name.matches("[\\w.-]+") || !Files.exists(uploads.resolve(name))) {
                r.send(404, "application/json", fail("Not found").toString().getBytes(StandardCharsets.UTF_8));
            } else {
                r.send(200, name.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(uploads.resolve(name)));
            }
            return null;
        });
    }

    /** The sign-in reply (LoginResponse, ResetPasswordResponse) with a new token. */
    static JsonObject signedIn(StandInServer s, JsonObject u, String base, String message) {
        JsonObject o = obj("success", true, "status", "active", "token", s.newToken(u), "member_type", num(u, "user_type"),
                "user_name", str(u, "mobile_no"), "profile_picture_url", picUrl(u, base), "msg", message);
        for (String k : new String[]{"user_id", "member_id", "zone_id", "first_name", "last_name", "email", "mobile_no"}) o.add(k, u.get(k));
        return o;
    }

    /** The profile (the rider's Response and the merchant's MerchantData keys), without the password. */
    static JsonObject profile(JsonObject u, String base) {
        JsonObject v = u.deepCopy();
        for (String k : new String[]{"password", "device_id", "profile_pic_file"}) v.remove(k);
        JsonObject more = obj("id", num(u, "member_id"), "username", str(u, "mobile_no"), "status", 1,
                "profile_pic", picUrl(u, base), "profile_pic_url", picUrl(u, base));
        for (String k : more.keySet()) v.add(k, more.get(k));
        return v;
    }

    private static String picUrl(JsonObject u, String base) {
        return u.has("profile_pic_file") ? base + "uploads/" + str(u, "profile_pic_file") : null;
    }

    /** The parts of a multipart/form-data body: name to {file name, bytes}. Latin-1 keeps bytes as chars. */
    static Map<String, Object[]> parts(byte[] body, String contentType) {
        Map<String, Object[]> out = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(contentType));
        for (String part : b.find() ? new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1))) : new String[0]) {
            int headEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(part);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            if (headEnd < 0 || !name.find() || name.start() > headEnd) continue;
            out.put(name.group(1), new Object[]{file.find() && file.start() < headEnd ? file.group(1) : null,
                    part.substring(headEnd + 4, part.length() - 2).getBytes(ISO_8859_1)});
        }
        return out;
    }
}
