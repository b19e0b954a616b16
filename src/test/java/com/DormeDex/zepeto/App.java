package com.DormeDex.zepeto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app as Android would under Robolectric: the launcher first, then each activity that the
 * previous one started.
 */
final class App {

    static final String CONFIG_ROOT = "stubs/config-server";

    /**
     * Serves the files under root on the port that the url string names, as the stand-in does.
     */
    static HttpServer serve(String root) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // The port comes from the url resource, so the app's fetch reaches this server unchanged.
        int port = URI.create(app.getString(R.string.url)).getPort();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            // The request path is appended to root as is, e.g. /a.json maps to root + "/a.json".
            Path file = Paths.get(root + exchange.getRequestURI().getPath());
            boolean found = Files.isRegularFile(file);
            // A missing file answers 404, which lets tests drive the app's failed-fetch path.
            byte[] body = found ? Files.readAllBytes(file) : "Not found".getBytes();
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /**
     * Starts the launcher activity, in a new process whose config list is empty, and waits until
     * its config fetch has answered.
     */
    static Activity launch() throws InterruptedException {
        // Clearing the static list acts as a fresh process, because statics survive between tests.
        TheJsonConfig.list.clear();
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Activity start(Intent intent) throws InterruptedException {
        Activity activity = build(intent);
        // Polls at most 500 × 20 ms = 10 s until the activity starts another or a dialog shows. It
        // returns anyway when neither happens.
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivity() == null
                && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * Fetches the served config from the launcher and follows the app to Menu.
     */
    static Menu openMenu() throws Exception {
        HttpServer server = serve(CONFIG_ROOT);
        try {
            MainActivity main = next(launch());
            main.findViewById(R.id.start).performClick();
            return next(main);
        } finally {
            // Stopped even on failure, so the next test can bind the same port.
            server.stop(0);
        }
    }

    /**
     * Creates the activity that from started last, as Android would on its startActivity.
     */
    static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity consumes the intent, so a second call for the same start gets
        // null.
        return build(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T build(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
