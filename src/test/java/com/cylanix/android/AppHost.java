package com.cylanix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.cylanix.android.live.R;
import com.cylanix.android.services.CylaNixService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import stubs.server.StubApiServer;

/**
 * The host's part of a run under Robolectric: the stand-in API server the app's setting points at,
 * the launcher activity, the main looper, and the bound service, which Robolectric itself never
 * creates.
 */
public final class AppHost {
    public final StubApiServer server = new StubApiServer();
    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private ServiceController<CylaNixService> service;

    public AppHost() throws Exception {
        System.setProperty("cylanix.api.url", server.start());
    }

    /** Starts the manifest's launcher activity, as the launcher does. */
    public Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the activity an intent names, as the system does for startActivity. */
    public Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the activity the app last asked for with startActivity. */
    public Activity next() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return start(intent);
    }

    /** From the launcher: Log in on the welcome screen, then the credentials; returns the screen that follows. */
    public Activity logIn(String email, String password, boolean keepLoggedIn) throws Exception {
        Activity welcome = launch();
        welcome.findViewById(R.id.welcome_login_button).performClick();
        final Activity login = next();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((CompoundButton) login.findViewById(R.id.keep_me_logged_in)).setChecked(keepLoggedIn);
        login.findViewById(R.id.log_in_button).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return next();
    }

    /** Runs what is due on the main thread and creates or destroys the service as bindings ask. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean bound = !shadowOf(app).getBoundServiceConnections().isEmpty();
        if (bound && service == null) {
            service = Robolectric.buildService(CylaNixService.class).create();
        } else if (!bound && service != null) {
            service.destroy();
            service = null;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, idling the main thread, until the condition holds (bus and network work on other threads). */
    public void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            Boolean done;
            try {
                done = condition.call();
            } catch (RuntimeException notYet) {
                done = false;
            }
            if (Boolean.TRUE.equals(done)) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(50);
        }
    }

    /**
     * Ends the run, as the end of the app's process would: its screens close, its bus threads
     * stop (or its delayed posts would reach the next test's server), the server stops, and the
     * next app gets a new greenrobot bus.
     */
    public void stop() throws Exception {
        for (ActivityController<? extends Activity> activity : activities) {
            activity.close();
        }
        if (service != null) {
            service.destroy();
        }
        Object futureBus = field(app, "eventBus");
        ((ExecutorService) field(futureBus, "executor")).shutdownNow();
        ((ExecutorService) field(field(futureBus, "eventBus"), "executor")).shutdownNow();
        server.stop();
        Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
