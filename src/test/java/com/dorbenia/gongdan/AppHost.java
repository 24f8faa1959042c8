package com.dorbenia.gongdan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.time.Duration;

/**
 * Runs the app in Robolectric as a device would (login, then the main window the login started)
 * and reaches the test database.
 */
public final class AppHost {
    private AppHost() {}

    /** Runs one statement on app_db, with its values as parameters. */
    public static void sql(String sql, Object... values) throws Exception {
        Class.forName("com.mysql.jdbc.Driver");   // registers this sandbox's own copy of the driver
        try (Connection conn = DriverManager.getConnection(
                "jdbc:mysql://mysql-host.example:3306/app_db?useUnicode=true&characterEncoding=utf-8&useSSL=false",
                "DB_USER", "DB_PASSWORD");
             PreparedStatement ps = conn.prepareStatement(sql)) {
            // JDBC parameters are 1-based: values[0] binds to the first ?.
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.execute();
        }
    }

    /** Types the phone into the login and presses the button; the login stays on screen. */
    public static ActivityController<LoginActivity> pressLogin(String phone) {
        // setup() runs create, start and resume, so the button exists and its listener is set.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.editTextPhone)).setText(phone);
        login.get().findViewById(R.id.loginButton).performClick();
        // Lets posted main-looper work run, such as toasts and the started activity.
        idle();
        return login;
    }

    /** Builds the MainActivity that the login started, after destroying the finished login; null if none. */
    public static MainActivity startedMain(ActivityController<LoginActivity> login) {
        // Null when the login started nothing, as with an unregistered phone or a failed
        // connection.
        Intent next = shadowOf(login.get()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        // The login has already called finish(). It is destroyed first, as a device would do,
        // before the next window is built.
        login.pause().stop().destroy();
        // Built from the login's own Intent, so MainActivity sees what the login sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    /** Picks a drawer item, as a touch on it would. */
    public static void openDrawerItem(MainActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Goes through the listener NavigationUI set on the view, so navigation happens as for a
        // tap.
        nav.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    public static void idle() {
        // Runs only tasks due within the next 100 ms of Robolectric's clock. Later ones stay
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
