// Part of the backend stand-in (see StubServer): subscription plans, the payment gateways' keys, and
// the check of Khalti and eSewa payments. The gateways' records of settled charges (standing in for
// Khalti's and eSewa's servers) are kept here too; only tests settle a charge (settleKhalti,
// settleEsewa), so otherwise every payment is refused: no billing can be had here.
package backend;

import backend.StubServer.HttpError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PaymentRoutes {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    private final JsonObject seed = StubServer.data("payment.json").getAsJsonObject();
    private final SecureRandom random = new SecureRandom();
    /** Settled charges by Khalti token and by eSewa reference id; each pays for one purchase. */
    private final Map<String, JsonObject> khaltiCharges = new LinkedHashMap<>(), esewaCharges = new LinkedHashMap<>();
    private State state;

    /** The routes registered on that server. */
    public static PaymentRoutes of(StubServer s) { return s.area(PaymentRoutes.class); }

    public void register(StubServer s) {
        state = s.state;
        s.get("mbbs/payment/type/", r -> {
            JsonObject o = new JsonObject();
            o.add("types", seed.getAsJsonArray("types").deepCopy());
            return o;
        });
        // The gateway-key service the app reaches by an absolute URL (its host becomes the stand-in's).
        s.route("GET", "api/v1/fetch", false, r -> {
            JsonObject apps = seed.getAsJsonObject("apps");
            String app = r.required("app_name");
            if (!apps.has(app)) throw new HttpError(404, "Unknown app.");
            JsonObject o = new JsonObject();
            o.add("data", apps.getAsJsonArray(app).deepCopy());
            return o;
        });
        s.post("mbbs/payment/khalti", r -> {
            JsonObject body = r.body();
            JsonObject payload = object(body, "payload"), plan = plan(string(object(body, "selectedType"), "id"));
            JsonObject charge = khaltiCharges.get(string(payload, "token"));
            if (charge == null || charge.has("used")
                    || charge.get("amount").getAsLong() != plan.get("amount").getAsLong() * 100
                    || !charge.get("productId").getAsString().equals(plan.get("id").getAsString()))
                throw new HttpError(400, "The Khalti payment could not be verified.");
            charge.addProperty("used", true);
            return record(r.user, plan, "khalti", string(payload, "token"));
        });
        s.post("mbbs/payment/mobile/esewa", r -> {
            String ref = r.required("txnRefId");
            JsonObject charge = esewaCharges.get(ref);
            if (charge == null || charge.has("used")) throw new HttpError(400, "The eSewa payment could not be verified.");
            JsonObject plan = plan(charge.get("productId").getAsString());
            if (Double.parseDouble(charge.get("amount").getAsString()) != plan.get("amount").getAsDouble())
                throw new HttpError(400, "The eSewa payment does not match the plan.");
            charge.addProperty("used", true);
            return record(r.user, plan, "esewa", ref);
        });
    }

    /** Khalti settles a charge (amount in paisa) to the merchant's key: the token, or null when refused. */
    public String settleKhalti(String publicKey, String productId, long amount, String mobile) {
        synchronized (state) {
            if (!publicKey.equals(key("khalti", "khalti_public_key")) || amount <= 0) return null;
            String token = hex(11);
            JsonObject charge = new JsonObject();
            charge.addProperty("productId", productId);
            charge.addProperty("amount", amount);
            charge.addProperty("mobile", mobile);
            khaltiCharges.put(token, charge);
            return token;
        }
    }

    /** eSewa settles a payment to the merchant's client id: the reference id, or null when refused. */
    public String settleEsewa(String clientId, String productId, String amount) {
        synchronized (state) {
            if (!clientId.equals(key("esewa", "esewa_client_id"))) return null;
            String ref = hex(4).toUpperCase();
            JsonObject charge = new JsonObject();
            charge.addProperty("productId", productId);
            charge.addProperty("amount", amount);
            esewaCharges.put(ref, charge);
            return ref;
        }
    }

    private JsonObject record(State.User user, JsonObject plan, String gateway, String reference) {
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        int period = plan.get("period").getAsInt();
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.id);
        row.addProperty("typeId", plan.get("id").getAsInt());
        row.addProperty("name", plan.get("title").getAsString());
        row.addProperty("price", plan.get("amount").getAsInt());
        row.addProperty("days", period * 30);
        row.addProperty("purchasedAt", ISO.format(now));
        row.addProperty("expiresAt", ISO.format(now.plusDays(period * 30L)));
        row.addProperty("moduleId", plan.get("module_id").getAsString());
        row.addProperty("discount", plan.get("discount").getAsInt());
        row.addProperty("period", period);
        row.addProperty("gateway", gateway);
        row.addProperty("reference", reference);
        state.table("payments").add(row);
        JsonObject o = StubServer.msg("Payment successful.");
        o.add("payment", row);
        return o;
    }

    private JsonObject plan(String id) {
        for (JsonElement e : seed.getAsJsonArray("types"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new HttpError(400, "Unknown subscription type.");
    }

    private String key(String gateway, String field) {
        for (Map.Entry<String, JsonElement> app : seed.getAsJsonObject("apps").entrySet())
            for (JsonElement e : app.getValue().getAsJsonArray())
                if (e.getAsJsonObject().get("name").getAsString().equals(gateway)) return e.getAsJsonObject().get(field).getAsString();
        return null;
    }

    private static JsonObject object(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonObject()) throw new HttpError(400, name + " is required");
        return e.getAsJsonObject();
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonPrimitive()) throw new HttpError(400, name + " is required");
        return e.getAsString();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
