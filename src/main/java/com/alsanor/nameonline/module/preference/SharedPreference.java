/*
 * Wraps one private SharedPreferences file that holds the login token, profile fields, paid flag,
 * theme and onboarding flag. Each getter returns a fixed default when its key is absent: an empty
 * string, 0 or false. Each setter commits with apply(), so the in-memory value changes at once
 * while the disk write happens in the background. Login state depends on the token alone.
 */
package com.alsanor.nameonline.module.preference;

import android.content.Context;
import android.content.SharedPreferences;

/** The user's session and settings, kept in Android SharedPreferences. */
public class SharedPreference {
    /**
     * Every instance opens this same file name, so all instances read and write the same values.
     */
    private static final String FILE = "nameonline_preferences";
    private static final String TOKEN = "token";
    private static final String NAME = "name";
    private static final String PHONE = "phone";
    private static final String EMAIL = "email";
    private static final String IMAGE = "image";
    private static final String USER_ID = "user_id";
    private static final String PAID = "paid_user";
    private static final String THEME_DARK = "theme_dark";
    private static final String ON_BOARDING = "on_boarding_shown";

    private final SharedPreferences preferences;

    public SharedPreference(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when no token is stored, which isLoggedIn() reads as logged out.
     */
    public String getToken() { return preferences.getString(TOKEN, ""); }

    public void setToken(String token) { preferences.edit().putString(TOKEN, token).apply(); }

    public String getName() { return preferences.getString(NAME, ""); }

    public String getPhone() { return preferences.getString(PHONE, ""); }

    public String getEmail() { return preferences.getString(EMAIL, ""); }

    public String getImageLink() { return preferences.getString(IMAGE, ""); }

    public void setImageLink(String imageLink) { preferences.edit().putString(IMAGE, imageLink).apply(); }

    /**
     * Returns 0 when no user has been saved.
     */
    public int getUserId() { return preferences.getInt(USER_ID, 0); }

    public boolean isPaidUser() { return preferences.getBoolean(PAID, false); }

    public void setIsPaidUser(boolean paid) { preferences.edit().putBoolean(PAID, paid).apply(); }

    public boolean isThemeDark() { return preferences.getBoolean(THEME_DARK, false); }

    public void setTheme(boolean dark) { preferences.edit().putBoolean(THEME_DARK, dark).apply(); }

    public boolean isOnBoardingShown() { return preferences.getBoolean(ON_BOARDING, false); }

    public void setOnBoardingShown(boolean shown) { preferences.edit().putBoolean(ON_BOARDING, shown).apply(); }

    /**
     * For example, a stored token "abc" counts as logged in, while a missing token or "" counts as
     * logged out.
     */
    public boolean isLoggedIn() { return !getToken().isEmpty(); }

    /**
     * Null arguments are stored as "", so the getters never return null for these keys. All five
     * values go into one edit and are applied together.
     */
    public void saveUserInfo(String email, String phone, String name, int id, String imageId) {
        preferences.edit()
                .putString(EMAIL, email == null ? "" : email)
                .putString(PHONE, phone == null ? "" : phone)
                .putString(NAME, name == null ? "" : name)
                .putInt(USER_ID, id)
                .putString(IMAGE, imageId == null ? "" : imageId)
                .apply();
    }

    /** Clears the session, the user and every setting. */
    public void logout(Context context) {
        // Afterwards isLoggedIn(), isThemeDark() and isOnBoardingShown() all return false, and
        // getUserId() returns 0.
        preferences.edit().clear().apply();
    }
}
