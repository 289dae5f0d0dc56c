// Part of the backend stand-in (see StubServer): the in-memory state shared by the areas' routes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class State {
    public static final class User {
        public int id;
        public String name, email, phone, imageId, fcmToken;
        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", name);
            o.addProperty("email", email);
            o.addProperty("phone", phone);
            o.addProperty("imageId", imageId);
            return o;
        }
    }

    private final SecureRandom random = new SecureRandom();
    public final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> tokens = new LinkedHashMap<>();
    private final Map<String, String> otps = new LinkedHashMap<>();
    /**
     * Rows that more than one area reads, each a JSON object with at least "userId":
     * "testAttempts" (testId, subjectId, score, correct, wrong, answers), "practiceAttempts"
     * (questionId, subjectId, correct), "bookmarks" (questionId), "payments" (planId, ...).
     */
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    public final JsonObject seed;

    State() {
        seed = StubServer.data("account.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            addUser(u.get("name").getAsString(), u.get("email").getAsString(), u.get("phone").getAsString());
        }
    }

    public User addUser(String name, String email, String phone) {
        User u = new User();
        u.id = usersByPhone.size() + 1;
        u.name = name; u.email = email; u.phone = phone; u.imageId = "";
        usersByPhone.put(phone, u);
        return u;
    }

    public User userById(int id) {
        for (User u : usersByPhone.values()) if (u.id == id) return u;
        throw new IllegalStateException("no user " + id);
    }

    /** When a payment's plan ends: an ISO instant, or an ISO date taken as the end of that day (UTC). */
    public static Instant expiry(String iso) {
        if (iso.length() <= 10) return LocalDate.parse(iso).plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC);
        return Instant.parse(iso);
    }

    /** Paid while one of the user's payments has not expired. */
    public boolean paid(User user) {
        for (JsonObject p : rows("payments", user)) {
            if (p.has("expiresAt") && !p.get("expiresAt").isJsonNull()
                    && Instant.now().isBefore(expiry(p.get("expiresAt").getAsString()))) return true;
        }
        return false;
    }

    public List<JsonObject> table(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    /** The rows of a table that belong to the user. */
    public List<JsonObject> rows(String table, User user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) if (o.get("userId").getAsInt() == user.id) out.add(o);
        return out;
    }

    public JsonArray array(List<JsonObject> rows) { JsonArray a = new JsonArray(); rows.forEach(a::add); return a; }

    /** Makes a new 6-digit OTP for the phone; the real server would send it by SMS. */
    public String newOtp(String phone) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(phone, otp);
        StubServer.LOG.info("OTP for " + phone + ": " + otp);
        return otp;
    }
    public String lastOtp(String phone) { return otps.get(phone); }

    /** Checks the OTP; the right one is used up and gives a new bearer token. */
    public String verify(String phone, String otp) {
        String expected = otps.get(phone);
        if (expected == null || !expected.equals(otp) || !usersByPhone.containsKey(phone)) return null;
        otps.remove(phone);
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        tokens.put(token.toString(), usersByPhone.get(phone));
        return token.toString();
    }

    /** The user of an Authorization header ("Bearer <token>" or the token alone); 401 otherwise. */
    public User userForToken(String header) {
        String t = header == null ? "" : header.trim();
        if (t.startsWith("Bearer ")) t = t.substring(7).trim();
        User u = tokens.get(t);
        if (u == null) throw new StubServer.HttpError(401, "Unauthenticated.");
        return u;
    }
}
