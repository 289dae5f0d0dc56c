// Part of the backend stand-in (see StubServer): courses and videos: a subject's units, a unit's
// chapters with their videos and the caller's progress (from the question bank's practiceAttempts),
// a subject's free videos, one video with a signed address (course videos only for a paid user),
// and the comments on a video with their likes and replies. Seeded from courses.json (units,
// chapters, videos, first comments) and home.json (the free videos).
package backend;

import backend.StubServer.HttpError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class CourseRoutes {
    static final String MODULE = "mbbs";
    static final String VIDEO_BASE = "https://media.courses.example/videos/";
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final JsonObject seed = StubServer.data("courses.json").getAsJsonObject();
    private final JsonArray freeVideos = StubServer.data("home.json").getAsJsonObject().getAsJsonArray("freeVideos");
    /** Units by unit_id, chapters by unit_id, every known video by id (course and free). */
    private final Map<Integer, JsonObject> units = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> videos = new LinkedHashMap<>();
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();
    private final byte[] signingKey = new byte[32];
    private int nextCommentId = 1, nextReplyId = 1;

    private static final class Comment {
        int id, videoId, userId;
        String text, entDate;
        final Set<Integer> voters = new LinkedHashSet<>();
        final List<Reply> replies = new ArrayList<>();
    }

    private static final class Reply {
        int id, userId;
        String text, entDate;
    }

    public void register(StubServer s) {
        State st = s.state;
        new SecureRandom().nextBytes(signingKey);
        for (JsonElement e : seed.getAsJsonArray("units")) {
            JsonObject u = e.getAsJsonObject();
            units.put(u.get("unit_id").getAsInt(), u);
            for (JsonElement c : u.getAsJsonArray("chapters")) {
                for (JsonElement v : c.getAsJsonObject().getAsJsonArray("videos")) {
                    videos.put(v.getAsJsonObject().get("id").getAsInt(), courseVideo(u, c.getAsJsonObject(), v.getAsJsonObject()));
                }
            }
        }
        for (JsonElement e : freeVideos) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("link", VIDEO_BASE + v.get("id").getAsInt() + ".mp4");
            videos.put(v.get("id").getAsInt(), v);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            Comment comment = addComment(c.get("videoId").getAsInt(), st.usersByPhone.get(c.get("phone").getAsString()).id,
                    c.get("text").getAsString(), c.get("ent_date").getAsString());
            for (JsonElement re : c.getAsJsonArray("replies")) {
                JsonObject ro = re.getAsJsonObject();
                addReply(comment, st.usersByPhone.get(ro.get("phone").getAsString()).id, ro.get("text").getAsString(),
                        ro.get("ent_date").getAsString());
            }
        }

        s.get("mbbs/practice/allUnit/", r -> {
            int subjectId = r.intParam("subjectId", -1);
            if (subjectId < 0) throw new HttpError(400, "subjectId is required");
            JsonArray out = new JsonArray();
            for (JsonObject u : units.values()) {
                if (u.get("subject_id").getAsInt() == subjectId) out.add(unitHead(u));
            }
            JsonObject o = new JsonObject();
            o.add("units", out);
            return o;
        });

        s.get("mbbs/practice/detail/", r -> {
            JsonObject u = units.get(r.intParam("unitId", -1));
            if (u == null) throw new HttpError(404, "No such unit");
            Map<Integer, Boolean> attempts = new LinkedHashMap<>();
            for (JsonObject a : st.rows("practiceAttempts", r.user)) {
                attempts.put(a.get("questionId").getAsInt(), a.has("correct") && a.get("correct").getAsBoolean());
            }
            JsonArray chapters = new JsonArray();
            int total = 0, solved = 0, correct = 0, completed = 0, videosCount = 0, videosLength = 0;
            for (JsonElement ce : u.getAsJsonArray("chapters")) {
                JsonObject c = ce.getAsJsonObject();
                int chapterTotal = 0, chapterSolved = 0;
                for (JsonElement q : c.getAsJsonArray("questionIds")) {
                    chapterTotal++;
                    Boolean right = attempts.get(q.getAsInt());
                    if (right != null) chapterSolved++;
                    if (Boolean.TRUE.equals(right)) correct++;
                }
                JsonArray chapterVideos = new JsonArray();
                for (JsonElement v : c.getAsJsonArray("videos")) {
                    JsonObject video = videos.get(v.getAsJsonObject().get("id").getAsInt());
                    chapterVideos.add(video);
                    videosCount++;
                    videosLength += video.get("length").getAsInt();
                }
                JsonObject chapter = new JsonObject();
                chapter.addProperty("id", c.get("id").getAsInt());
                chapter.addProperty("chapters_id", c.get("chapters_id").getAsInt());
                chapter.addProperty("module_id", MODULE);
                chapter.addProperty("unit_id", u.get("unit_id").getAsInt());
                chapter.addProperty("subject_id", u.get("subject_id").getAsInt());
                chapter.addProperty("chapter_name", c.get("chapter_name").getAsString());
                chapter.addProperty("solvedQuestion", chapterSolved);
                chapter.addProperty("totalQuestion", chapterTotal);
                chapter.add("videos", chapterVideos);
                chapters.add(chapter);
                total += chapterTotal;
                solved += chapterSolved;
                if (chapterTotal > 0 && chapterSolved == chapterTotal) completed++;
            }
            JsonObject unit = unitHead(u);
            unit.addProperty("solvedQuestion", percent(solved, total));
            unit.addProperty("correctQuestion", percent(correct, total));
            unit.addProperty("completedChapter", percent(completed, chapters.size()));
            unit.addProperty("totalQuestion", total);
            unit.addProperty("videosCount", videosCount);
            unit.addProperty("videosLength", videosLength);
            unit.add("chapters", chapters);
            JsonObject o = new JsonObject();
            o.add("unit", unit);
            return o;
        });

        s.get("mbbs/video/category", r -> {
            int subjectId = r.intParam("subjectId", -1);
            if (subjectId < 0) throw new HttpError(400, "subjectId is required");
            JsonArray out = new JsonArray();
            for (JsonElement e : freeVideos) {
                JsonObject v = videos.get(e.getAsJsonObject().get("id").getAsInt());
                if (v.get("subjectId").getAsInt() == subjectId) out.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("video", out);
            return o;
        });

        s.get("mbbs/video/single", r -> {
            JsonObject v = video(r.intParam("id", -1));
            if (v.get("premium").getAsInt() == 1 && !st.paid(r.user)) {
                throw new HttpError(403, "Subscribe to watch this video.");
            }
            JsonObject out = v.deepCopy();
            out.addProperty("signedUrl", sign(v.get("link").getAsString(), r.user));
            JsonObject o = new JsonObject();
            o.add("video", out);
            return o;
        });

        s.get("mbbs/video/comment/", r -> {
            int videoId = video(r.intParam("videoId", -1)).get("id").getAsInt();
            List<Comment> list = new ArrayList<>();
            for (Comment c : comments.values()) if (c.videoId == videoId) list.add(0, c);
            JsonArray out = new JsonArray();
            for (Comment c : list) out.add(commentJson(st, c, r.user));
            JsonObject o = new JsonObject();
            o.add("comment", out);
            return o;
        });

        s.post("mbbs/video/comment/", r -> {
            int videoId = video(r.intParam("videoId", -1)).get("id").getAsInt();
            Comment c = addComment(videoId, r.user.id, r.required("text"), ISO.format(Instant.now()));
            JsonObject o = StubServer.msg("Comment added");
            o.add("comment", commentJson(st, c, r.user));
            return o;
        });

        s.post("mbbs/video/comment/vote", r -> {
            Comment c = comment(r.intParam("commentId", -1));
            if (r.intParam("type", 0) != 1) throw new HttpError(400, "type must be 1");
            if (!c.voters.add(r.user.id)) throw new HttpError(409, "You have already liked this comment.");
            JsonObject o = StubServer.msg("Vote added");
            o.addProperty("vote", c.voters.size());
            return o;
        });

        s.delete("mbbs/video/comment", r -> {
            Comment c = comment(r.intParam("commentId", -1));
            if (c.userId != r.user.id) throw new HttpError(403, "You can delete only your own comments.");
            comments.remove(c.id);
            return StubServer.msg("Comment deleted");
        });

        s.get("mbbs/video/comment/reply", r -> {
            Comment c = comment(r.intParam("commentId", -1));
            JsonArray out = new JsonArray();
            for (Reply reply : c.replies) {
                JsonObject o = new JsonObject();
                o.addProperty("id", reply.id);
                o.addProperty("commentId", c.id);
                o.addProperty("module_id", MODULE);
                o.addProperty("text", reply.text);
                o.addProperty("userId", reply.userId);
                o.addProperty("vote", 0);
                o.addProperty("ent_date", reply.entDate);
                o.add("user", user(st, reply.userId));
                out.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("reply", out);
            return o;
        });

        s.post("mbbs/video/comment/reply", r -> {
            Comment c = comment(r.intParam("commentId", -1));
            Reply reply = addReply(c, r.user.id, r.required("text"), ISO.format(Instant.now()));
            JsonObject o = StubServer.msg("Reply added");
            o.addProperty("id", reply.id);
            return o;
        });
    }

    private Comment addComment(int videoId, int userId, String text, String entDate) {
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.videoId = videoId;
        c.userId = userId;
        c.text = text;
        c.entDate = entDate;
        comments.put(c.id, c);
        return c;
    }

    private Reply addReply(Comment c, int userId, String text, String entDate) {
        Reply reply = new Reply();
        reply.id = nextReplyId++;
        reply.userId = userId;
        reply.text = text;
        reply.entDate = entDate;
        c.replies.add(reply);
        return reply;
    }

    private JsonObject commentJson(State st, Comment c, State.User caller) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("module_id", MODULE);
        o.addProperty("text", c.text);
        o.addProperty("videoId", c.videoId);
        o.addProperty("vote", c.voters.size());
        o.addProperty("answer", c.replies.size());
        o.addProperty("userId", c.userId);
        o.addProperty("ent_date", c.entDate);
        o.add("user", user(st, c.userId));
        if (c.voters.contains(caller.id)) {
            JsonObject vote = new JsonObject();
            vote.addProperty("type", 1);
            o.add("videoVote", vote);
        } else {
            o.add("videoVote", null);
        }
        return o;
    }

    private static JsonObject user(State st, int userId) {
        State.User u = st.userById(userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("imageId", u.imageId == null ? "" : u.imageId);
        return o;
    }

    private JsonObject video(int id) {
        JsonObject v = videos.get(id);
        if (v == null) throw new HttpError(404, "No such video");
        return v;
    }

    private Comment comment(int id) {
        Comment c = comments.get(id);
        if (c == null) throw new HttpError(404, "No such comment");
        return c;
    }

    private static JsonObject unitHead(JsonObject u) {
        int questions = 0;
        for (JsonElement c : u.getAsJsonArray("chapters")) questions += c.getAsJsonObject().getAsJsonArray("questionIds").size();
        JsonObject o = new JsonObject();
        o.addProperty("id", u.get("id").getAsInt());
        o.addProperty("unit_id", u.get("unit_id").getAsInt());
        o.addProperty("module_id", MODULE);
        o.addProperty("subject_id", u.get("subject_id").getAsInt());
        o.addProperty("unit_name", u.get("unit_name").getAsString());
        o.addProperty("logo_id", u.get("logo_id").getAsString());
        o.addProperty("total_question", questions);
        return o;
    }

    private static JsonObject courseVideo(JsonObject unit, JsonObject chapter, JsonObject seedVideo) {
        JsonObject v = new JsonObject();
        int id = seedVideo.get("id").getAsInt();
        v.addProperty("id", id);
        v.addProperty("module_id", MODULE);
        v.addProperty("title", seedVideo.get("title").getAsString());
        v.addProperty("description", seedVideo.get("description").getAsString());
        v.addProperty("subjectId", unit.get("subject_id").getAsInt());
        v.addProperty("unitId", unit.get("unit_id").getAsInt());
        v.addProperty("chapterId", chapter.get("chapters_id").getAsInt());
        v.addProperty("length", seedVideo.get("length").getAsInt());
        v.addProperty("level", seedVideo.get("level").getAsString());
        v.addProperty("link", VIDEO_BASE + id + ".mp4");
        v.addProperty("visibility", "subscribers");
        v.addProperty("premium", 1);
        v.add("videoTags", new JsonArray());
        return v;
    }

    private static int percent(int part, int whole) {
        return whole == 0 ? 0 : Math.round(part * 100f / whole);
    }

    /** The link with an expiry an hour ahead and an HMAC of link, user and expiry. */
    private String sign(String link, State.User user) throws Exception {
        long expires = Instant.now().getEpochSecond() + 3600;
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
        byte[] sig = mac.doFinal((link + "|" + user.id + "|" + expires).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : sig) hex.append(String.format("%02x", b));
        return link + "?user=" + user.id + "&expires=" + expires + "&signature=" + hex;
    }
}
