// Part of the backend stand-in (see StubServer): sign-up, log-in with an OTP, verification, access
// check, the push token, announcements and the AI-teacher chat (answered from the seeded practice
// questions, as no assistant can be had here).
package backend;

import backend.StubServer.HttpError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class AccountRoutes {
    private static final Set<String> COMMON = new HashSet<>(Arrays.asList(
        "the", "and", "for", "are", "was", "what", "which", "who", "whom", "how", "why", "when", "where",
        "does", "with", "from", "that", "this", "these", "those", "into", "its", "can", "you", "about"));
    private final List<JsonObject> announcements = new ArrayList<>();
    private final List<JsonObject> questions = new ArrayList<>();

    public void register(StubServer s) {
        State st = s.state;
        s.route("POST", "auth/login/", false, r -> {
            String phone = r.required("phone");
            if (!st.usersByPhone.containsKey(phone)) throw new HttpError(404, "User with this phone number does not exist. Please sign up.");
            st.newOtp(phone);
            return StubServer.msg("Otp sent successfully");
        });
        s.route("POST", "auth/new/register/", false, r -> {
            String email = r.required("email"), phone = r.required("phone"), name = r.required("name");
            JsonObject o = new JsonObject();
            if (st.usersByPhone.containsKey(phone)) {
                o.addProperty("error", true);
                o.addProperty("message", "This phone number is already registered.");
                return o;
            }
            st.addUser(name, email, phone);
            st.newOtp(phone);
            o.addProperty("error", false);
            o.addProperty("message", "Otp sent successfully");
            return o;
        });
        s.route("POST", "api/v2/auth/verify/", false, r -> {
            String phone = r.required("user");
            String token = st.verify(phone, r.required("token"));
            if (token == null) throw new HttpError(400, "Invalid OTP.");
            JsonObject o = StubServer.msg("Verified successfully");
            o.addProperty("token", token);
            o.add("user", st.usersByPhone.get(phone).toJson());
            return o;
        });
        s.get("mbbs/access/", r -> StubServer.msg("Access granted"));
        s.post("api/v1/mbbs/access/fcmToken", r -> {
            r.user.fcmToken = r.required("fcmToken");
            return StubServer.msg("Token saved");
        });

        for (JsonElement e : st.seed.getAsJsonArray("announcements")) announcements.add(e.getAsJsonObject());
        announcements.sort(Comparator.comparing((JsonObject a) -> a.get("ent_date").getAsString()).reversed());
        s.get("mbbs/announcement/", r -> {
            int limit = r.intParam("limit", announcements.size());
            if (limit < 1) throw new HttpError(400, "limit must be at least 1");
            JsonArray list = new JsonArray();
            announcements.stream().limit(limit).forEach(list::add);
            JsonObject o = new JsonObject();
            o.add("announcement", list);
            return o;
        });

        try {
            for (JsonElement e : StubServer.data("practice.json").getAsJsonObject().getAsJsonArray("questions"))
                questions.add(e.getAsJsonObject());
        } catch (IllegalStateException noPracticeData) {
            // without the question bank's seed data the chat says it has no answer
        }
        // The app posts to an absolute chat URL whose host the API module points at this server.
        s.route("POST", "chatai", false, r -> StubServer.msg(answer(r.required("text"))));
    }

    /** The explanation of the seeded question sharing most words with the one asked. */
    private String answer(String asked) {
        Set<String> words = words(asked);
        JsonObject best = null;
        int bestShared = 0;
        for (JsonObject q : questions) {
            if (!q.has("question") || q.get("question").isJsonNull() || !q.has("explanation") || q.get("explanation").isJsonNull()) continue;
            Set<String> shared = words(q.get("question").getAsString());
            shared.retainAll(words);
            if (shared.size() > bestShared) { bestShared = shared.size(); best = q; }
        }
        if (best == null) return "Sorry, I have no answer to that question yet. Try asking it in other words.";
        return plain(best.get("question").getAsString()) + "\n\n" + plain(best.get("explanation").getAsString());
    }

    private static Set<String> words(String text) {
        Set<String> out = new HashSet<>();
        for (String w : plain(text).toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+"))
            if (w.length() > 2 && !COMMON.contains(w)) out.add(w);
        return out;
    }

    private static String plain(String html) { return html.replaceAll("<[^>]+>", " ").replaceAll("&nbsp;", " ").replaceAll("[ \\t]+", " ").trim(); }
}
