/*
 * Provides the launch and text-gathering helpers that the other tests build on, plus a test that
 * starts the app and prints what its screen shows. launch creates and starts
 * NotificationConnectionService and registers its binder. It then sets up the manifest's launcher
 * activity and drains the main looper. texts walks the view tree parent-first, children in index
 * order, and collects the non-empty texts of shown views.
 */
package com.quarilor.vpnpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as its launcher does and prints what the screen shows: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity activity = launch().get();
        System.out.println("Started " + activity.getClass().getName() + "; the screen shows:");
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    /**
     * The manifest's launch intent, started under Robolectric. Robolectric runs no service by
     * itself, so it is given the notification service to start and bind, as the system would.
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Flags 0 and start id 1 stand for an ordinary first start.
        NotificationConnectionService service = Robolectric.buildService(NotificationConnectionService.class).create().startCommand(0, 1).get();
        // Registered before the activity is built, so a bind made during setup already receives
        // this binder. Every bind to that component connects to this same service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NotificationConnectionService.class), service.onBind(null));
        // Robolectric resolves this intent from the manifest's MAIN/LAUNCHER activity. If there is
        // none, it is null and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            ActivityController<Activity> controller = Robolectric.buildActivity(
                    (Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup();
            // setup has already run the activity through create, start and resume. Idling also
            // runs work posted during those steps, such as the service connection callback, before
            // callers look at the screen.
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked so that callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible views under view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false if the view or any ancestor is not visible. For example, a GONE layout
        // contributes nothing, because the recursion below stops at it. Empty TextViews are
        // skipped.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
