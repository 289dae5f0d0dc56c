// Part of the backend stand-in (see StubServer): the home dashboard's endpoints: the user's paid
// state (from the payments the subscription area records), subjects, teachers (paged), the free
// videos grouped by subject, and a dashboard summary. Seeded from home.json and subjects.json.
package backend;

import backend.StubServer.HttpError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.List;

public final class HomeRoutes {
    private final JsonObject seed = StubServer.data("home.json").getAsJsonObject();
    private final JsonArray subjects = StubServer.data("subjects.json").getAsJsonObject().getAsJsonArray("subjects");
    private final JsonArray teachers = seed.getAsJsonArray("teachers");
    private final JsonArray freeVideos = seed.getAsJsonArray("freeVideos");

    public void register(StubServer s) {
        State st = s.state;
        s.get("check", r -> {
            JsonArray modules = new JsonArray();
            List<JsonObject> payments = st.rows("payments", r.user);
            for (int i = 0; i < payments.size(); i++) {
                JsonObject p = payments.get(i);
                JsonObject m = new JsonObject();
                m.addProperty("id", i + 1);
                m.addProperty("user_id", r.user.id);
                m.addProperty("userModuleId", p.has("typeId") ? p.get("typeId").getAsString() : "");
                m.addProperty("type", p.has("name") ? p.get("name").getAsString() : "");
                String expires = p.has("expiresAt") ? p.get("expiresAt").getAsString() : null;
                m.addProperty("expireDate", expires);
                m.addProperty("paid", expires != null && Instant.now().isBefore(State.expiry(expires)) ? 1 : 0);
                modules.add(m);
            }
            JsonObject user = r.user.toJson();
            user.add("userModules", modules);
            JsonObject o = new JsonObject();
            o.add("user", user);
            return o;
        });
        s.get("mbbs/subject/", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : subjects) out.add(subject(e.getAsJsonObject()));
            JsonObject o = new JsonObject();
            o.add("subjects", out);
            return o;
        });
        s.get("mbbs/teacher/teacher/", r -> {
            int limit = r.intParam("limit", 10), offset = r.intParam("offset", 0);
            if (limit < 1 || offset < 0) throw new HttpError(400, "limit must be positive and offset not negative");
            JsonArray rows = new JsonArray();
            for (int i = offset; i < Math.min(teachers.size(), offset + limit); i++) rows.add(teachers.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("count", teachers.size());
            o.add("rows", rows);
            return o;
        });
        s.get("mbbs/video/", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : subjects) {
                JsonObject subject = subject(e.getAsJsonObject());
                JsonArray videos = new JsonArray();
                for (JsonElement v : freeVideos) {
                    if (v.getAsJsonObject().get("subjectId").getAsInt() == subject.get("id").getAsInt()) videos.add(v);
                }
                subject.add("videos", videos);
                out.add(subject);
            }
            JsonObject o = new JsonObject();
            o.add("subject", out);
            return o;
        });
        s.get("mbbs/home/", r -> {
            JsonObject o = new JsonObject();
            o.add("user", r.user.toJson());
            o.addProperty("subjects", subjects.size());
            o.addProperty("teachers", teachers.size());
            o.addProperty("freeVideos", freeVideos.size());
            return o;
        });
    }

    private static JsonObject subject(JsonObject seedRow) {
        JsonObject o = new JsonObject();
        o.addProperty("id", seedRow.get("id").getAsInt());
        o.addProperty("subject_id", seedRow.get("id").getAsInt());
        o.addProperty("subject_name", seedRow.get("name").getAsString());
        return o;
    }
}
