/*
 * Drives the app end to end in one Robolectric process as a JUnit rule. before starts
 * StubApiServer and points the API-URL system property at it. after and restart end a simulated
 * process: they close every activity started here, destroy the service, shut down the bus
 * executors found by reflection and drop greenrobot's default bus. idle is the single place that
 * runs the main looper and creates or destroys CylaNixService from the app's bound connections.
 * The await methods poll that loop until a condition holds, the bus threads are quiet or due
 * refreshes have run.
 */
package com.cylanix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.cylanix.android.groupedEntries.GroupedEntryListItemView;
import com.cylanix.android.live.R;
import com.cylanix.android.services.CylaNixService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import stubs.server.StubApiServer;

/**
 * The host's part of a run under Robolectric, as a JUnit rule: the stand-in API server the app's
 * setting points at, the launcher activity, the main looper, the bound service (which Robolectric
 * itself never creates), the FutureEventBus's delayed posts, and what the tests read off screens.
 */
public final class AppHost extends ExternalResource {
    public final StubApiServer server = new StubApiServer();
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller started here, in start order; controller() finds one by its activity, and
     * endProcess closes them all.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * Null while no connection is bound; only idle and endProcess change it.
     */
    private ServiceController<CylaNixService> service;

    @Override
    protected void before() throws Throwable {
        // server.start() returns the base URL, and ReleaseModeDebugProvider reads this property on
        // each getApiBaseUrl call.
        System.setProperty("cylanix.api.url", server.start());
    }

    /** Ends the run: the app's process ends, the server stops. */
    @Override
    protected void after() {
        endProcess();
        server.stop();
    }

    /** A new launch over the same app files: the process ends, the Application starts with a new object graph. */
    public void restart() {
        endProcess();
        // Runs only after endProcess has nulled greenrobot's default instance, so the new graph
        // gets a fresh bus instead of the old one with its stopped executor.
        app.onCreate();
    }

    /**
     * The end of the app's process: its screens close, the service goes, its bus threads stop (or
     * their delayed posts would reach a later server), and the next run gets a new greenrobot bus.
     */
    private void endProcess() {
        for (ActivityController<? extends Activity> activity : activities) {
            activity.close();
        }
        activities.clear();
        if (service != null) {
            service.destroy();
            service = null;
        }
        // The Application's eventBus field holds the FutureEventBus. Its own scheduled executor
        // holds the delayed posts, and its inner eventBus has the executor the app's requests run
        // on. shutdownNow drops queued tasks and interrupts running ones on both.
        Object futureBus = ReflectionHelpers.getField(app, "eventBus");
        ((ExecutorService) ReflectionHelpers.getField(futureBus, "executor")).shutdownNow();
        ((ExecutorService) ReflectionHelpers.getField(ReflectionHelpers.getField(futureBus, "eventBus"), "executor")).shutdownNow();
        // With defaultInstance null, greenrobot's EventBus.getDefault() builds a new bus on its
        // next call.
        ReflectionHelpers.setStaticField(de.greenrobot.event.EventBus.class, "defaultInstance", null);
    }

    /** Starts the manifest's launcher activity, as the launcher does. */
    public Activity launch() throws Exception {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity an intent names, as the system does for startActivity. */
    public Activity start(Intent intent) throws Exception {
        // Needs an explicit intent: getComponent() is null for an implicit one, and this line then
        // throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible; the
        // idle after it lets any binding made there create the service.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the activity the app last asked for with startActivity. */
    public Activity next() throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started activity is taken
        // once; awaitNext only peeks while it waits.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return start(intent);
    }

    /** Waits until the app asks for an activity, and starts it. */
    public Activity awaitNext() throws Exception {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return next();
    }

    /** Starts the activity the app asked for over a screen, which pauses and stops as under the system. */
    public Activity nextOver(Activity screen) throws Exception {
        // Pause, then start the next activity, then stop, as when one activity opens another: the
        // old screen stops only after the new one is up.
        controller(screen).pause();
        Activity next = next();
        controller(screen).stop();
        return next;
    }

    public ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> controller : activities) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError(activity + " was not started by the host");
    }

    /** From the launcher: Log in on the welcome screen; returns the login screen. */
    public Activity openLogin() throws Exception {
        launch().findViewById(R.id.welcome_login_button).performClick();
        return next();
    }

    /** From the launcher: the login screen, the credentials; returns the screen that follows. */
    public Activity logIn(String email, String password, boolean keepLoggedIn) throws Exception {
        Activity login = openLogin();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((CompoundButton) login.findViewById(R.id.keep_me_logged_in)).setChecked(keepLoggedIn);
        login.findViewById(R.id.log_in_button).performClick();
        return awaitNext();
    }

    /** Home: scrolls a tab's list until the contest's row shows, taps it and opens the contest over Home. */
    public Activity openContest(Activity home, int tab, int position, String contestName) throws Exception {
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(tab);
        // setSelection is repeated on every poll because the list may fill or refill after the
        // first try, and row() searches only the views laid out now, so the target must be
        // scrolled into view before it can be found. page() throws until the page's fragment
        // exists, which await treats as not yet.
        await(() -> {
            ((StickyListHeadersListView) page(home, tab).findViewById(R.id.roster_entries_list)).setSelection(position);
            return row(page(home, tab), contestName) != null;
        });
        row(page(home, tab), contestName).performClick();
        return nextOver(home);
    }

    /** The user leaves the app (the screen stops, the service goes) and comes back to the same screen. */
    public void leaveAndReturn(Activity activity) {
        controller(activity).pause().stop();
        // If stopping dropped the screen's bindings, this idle destroys the service; the idle
        // after resume builds a new one once bindings are back.
        idle();
        controller(activity).restart().start().resume();
        idle();
    }

    /** Runs what is due on the main thread and creates or destroys the service as bindings ask. */
    public void idle() {
        // The first idle runs pending work, including any bind or unbind calls it makes, before
        // the connections are counted; the second runs whatever creating or destroying the service
        // queued on the main thread.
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
        // A 15000 ms deadline, polled every 50 ms with an idle before each check.
        long end = System.currentTimeMillis() + 15000;
        RuntimeException last = null;
        while (true) {
            idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // A RuntimeException from the condition, such as a failed cast or null dereference
                // on a view not built yet, counts as not yet, and the last one becomes the cause
                // if time runs out. Checked exceptions end the wait at once.
                last = notYet;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time", last);
            }
            Thread.sleep(50);
        }
    }

    /**
     * Waits until the app is at rest: no work queued or running on its bus threads (where its
     * requests run) since the last look, and nothing due on the main thread.
     */
    public void awaitQuiet() throws Exception {
        ThreadPoolExecutor bus = ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(app, "eventBus"), "eventBus"), "executor");
        // Holds the completed-task count from the previous poll. Starting at -1, below any real
        // count, makes the first poll always fail, so quiet needs two matching polls: counts 12
        // then 12 with nothing active or queued pass, while 12 then 13 wait again.
        long[] done = {-1};
        await(() -> {
            long before = done[0];
            done[0] = bus.getCompletedTaskCount();
            return done[0] == before && bus.getActiveCount() == 0 && bus.getQueue().isEmpty()
                    && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /** Waits until the condition holds, running the delayed posts (the 30 s refreshes) as their time comes. */
    public void awaitRefreshed(Callable<Boolean> condition) throws Exception {
        await(() -> {
            runPendingPosts();
            return condition.call();
        });
    }

    /** Runs now the FutureEventBus's pending delayed posts, as when their time comes (a cancelled one does nothing). */
    public void runPendingPosts() {
        ScheduledThreadPoolExecutor executor = ReflectionHelpers.getField(ReflectionHelpers.getField(app, "eventBus"), "executor");
        // The queue is copied first because remove changes it. remove returns true only if the
        // task was still queued, so a post the executor already took is not run a second time.
        for (Runnable post : executor.getQueue().toArray(new Runnable[0])) {
            if (executor.remove(post)) {
                post.run();
            }
        }
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A score as its two views show it. */
    public static String score(View parent) {
        return text(parent, R.id.score_whole_number) + text(parent, R.id.score_fraction_number);
    }

    /** The view of a pager's page (FragmentPagerAdapter's fragment tag). */
    public static View page(Activity activity, int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:" + pager id + ":" + position.
        // findFragmentByTag is null for a page never created, and this line then throws.
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    /** The first row shown of a Home list. */
    public static View firstRow(View page) {
        return row(page, null);
    }

    /** The row shown of a Home list for that contest (any contest when null), or null. */
    public static View row(View view, String contestName) {
        if (view instanceof GroupedEntryListItemView) {
            // A list item view counts as a row only if its item_content is visible and, when a
            // name is given, its name text equals that name; otherwise it is skipped along with
            // its children.
            return view.findViewById(R.id.item_content).getVisibility() == View.VISIBLE
                    && (contestName == null || contestName.equals(text(view, R.id.name_text_view))) ? view : null;
        }
        // Searches depth-first in child order and returns the first match; a view that is not a
        // ViewGroup ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), contestName);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The app's dialog fragment (the "simple_dialog" the dialog builder shows), or null. */
    public static AlertDialog dialog(Activity activity) {
        DialogFragment fragment = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("simple_dialog");
        // Null when no fragment has that tag; the dialog is cast to AlertDialog, so any other
        // dialog type throws.
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    public static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
