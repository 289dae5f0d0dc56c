// Part of the backend stand-in (see StubServer): the Profile tab's statistics (computed from the
// stored test attempts, practice attempts and revision bookmarks), renaming the user, the profile
// picture upload, feedback, and the user's last payment.
package backend;

import backend.StubServer.HttpError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProfileRoutes {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    /** Uploaded profile pictures by imageId. */
    public final Map<String, byte[]> images = new LinkedHashMap<>();
    /** Sent feedback, one row each: userId, description, rating, submittedAt. */
    public final List<JsonObject> feedback = new ArrayList<>();

    /** The routes registered on that server. */
    public static ProfileRoutes of(StubServer s) { return s.area(ProfileRoutes.class); }

    public void register(StubServer s) {
        State st = s.state;
        int totalTests = StubServer.data("tests.json").getAsJsonObject().getAsJsonArray("tests").size();

        s.get("mbbs/test/user/stat", r -> {
            Set<String> taken = new HashSet<>();
            for (JsonObject a : st.rows("testAttempts", r.user)) taken.add(a.get("testId").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("totalTestCount", totalTests);
            o.addProperty("userTestCount", taken.size());
            return o;
        });

        s.get("mbbs/qbank/stat", r -> {
            Integer subjectId = null;
            if (r.param("subjectId") != null) subjectId = r.intParam("subjectId", 0);
            int correct = 0, incorrect = 0, revision = 0;
            for (JsonObject a : st.rows("practiceAttempts", r.user)) {
                if (!inSubject(a, subjectId)) continue;
                if (a.get("correct").getAsBoolean()) correct++; else incorrect++;
            }
            for (JsonObject b : st.rows("bookmarks", r.user)) {
                // rows with a title are question reports, not revision bookmarks
                if (!b.has("title") && inSubject(b, subjectId)) revision++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("correct", correct);
            o.addProperty("incorrect", incorrect);
            o.addProperty("revision", revision);
            return o;
        });

        s.post("mbbs/profile/", r -> {
            r.user.name = r.required("name");
            JsonObject o = StubServer.msg("Profile updated successfully.");
            o.add("user", r.user.toJson());
            return o;
        });

        s.post("mbbs/profile/upload/", r -> {
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) throw new HttpError(400, "file is required");
            if (!isImage(file)) throw new HttpError(400, "file must be a JPEG, PNG or GIF image");
            String imageId = "profile/" + r.user.id + "_" + (images.size() + 1) + ".jpg";
            images.put(imageId, file);
            r.user.imageId = imageId;
            JsonObject o = StubServer.msg("Profile picture uploaded.");
            o.addProperty("imageId", imageId);
            return o;
        });

        s.post("mbbs/feedback/", r -> {
            String description = r.required("description");
            int rating = r.intParam("rating", 5);
            if (rating < 1 || rating > 5) throw new HttpError(400, "rating must be 1 to 5");
            JsonObject row = new JsonObject();
            row.addProperty("userId", r.user.id);
            row.addProperty("description", description);
            row.addProperty("rating", rating);
            row.addProperty("submittedAt", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
            feedback.add(row);
            return StubServer.msg("Thank you for your feedback.");
        });

        s.get("mbbs/payment/last", r -> {
            List<JsonObject> payments = st.rows("payments", r.user);
            if (payments.isEmpty()) return StubServer.msg("No payment found.");
            JsonObject p = payments.get(payments.size() - 1);
            String gateway = text(p, "gateway"), reference = text(p, "reference");
            JsonObject pay = new JsonObject();
            pay.addProperty("id", payments.size());
            pay.addProperty("userId", r.user.id);
            pay.addProperty("amount", p.get("price").getAsInt());
            pay.addProperty("discount", p.has("discount") ? p.get("discount").getAsInt() : 0);
            pay.addProperty("ent_date", iso(p.get("purchasedAt").getAsString()));
            pay.addProperty("start_date", iso(p.get("purchasedAt").getAsString()));
            pay.addProperty("expire_date", iso(p.get("expiresAt").getAsString()));
            pay.addProperty("module_id", p.has("moduleId") ? text(p, "moduleId") : text(p, "name"));
            pay.addProperty("subscriptionTypeId", p.get("typeId").getAsInt());
            pay.addProperty("subscriptionPeriod", p.has("period") ? p.get("period").getAsInt() : Math.round(p.get("days").getAsInt() / 30f));
            pay.addProperty("merchantType", gateway);
            pay.addProperty("invoiceId", reference);
            pay.addProperty("esewaRId", "esewa".equalsIgnoreCase(gateway) ? reference : null);
            pay.addProperty("esewaPId", (String) null);
            pay.addProperty("khaltiToken", (String) null);
            pay.addProperty("khaltiTransactionId", "khalti".equalsIgnoreCase(gateway) ? reference : null);
            JsonObject o = new JsonObject();
            o.add("payment", pay);
            return o;
        });
    }

    private static boolean inSubject(JsonObject row, Integer subjectId) {
        return subjectId == null || (row.has("subjectId") && row.get("subjectId").getAsInt() == subjectId);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** An ISO date-time in the form the app parses (milliseconds and an offset). */
    private static String iso(String value) {
        return ISO.format(OffsetDateTime.parse(value));
    }

    private static boolean isImage(byte[] b) {
        boolean jpeg = b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
        boolean png = b.length > 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        boolean gif = b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F';
        return jpeg || png || gif;
    }
}
