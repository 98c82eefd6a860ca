package com.torvavex.douyin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.tencent.imsdk.TIMManager;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.State;
import stubserver.StubServer;

/** Starts the backend stand-in for each test and drives the app's screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife turns clicks back on through the main looper; a test that ended between a
        // click and that post would leave them off for the next test in the same sandbox.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = StubServer.start();
        TIMManager.getInstance().reset();
    }

    /** The app as it starts on u's phone: u's account saved as the signed-in one. */
    protected static void saveSignIn(State.User u) {
        UserInfoBean saved = new UserInfoBean();
        saved.setUid(String.valueOf(u.uid));
        saved.setToken(u.token);
        saved.setSig(u.sig);
        SaveData.getInstance().saveData(saved);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, 100 ms of app time a step, letting network answers arrive, until the
     * condition holds (or 10 s of real time pass).
     */
    protected static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean() || System.currentTimeMillis() > deadline) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets pending network calls finish and the looper settle. */
    protected static void settle() {
        long[] last = {0};
        idleUntil(() -> ++last[0] > 25);
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The next activity the app started (waiting for it), or null. */
    protected static Intent nextStarted() {
        Intent[] found = {null};
        idleUntil(() -> (found[0] = startedNow()) != null);
        return found[0];
    }

    /** The next activity the app has started, or null; the system's permission dialog is none (left unanswered). */
    protected static Intent startedNow() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    /** Opens the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity open(Intent intent) {
        try {
            return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The TextView under v whose text is text, or null. */
    protected static View titled(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = titled(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Draws the activity's window into target/screens/name.png. */
    protected static void screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        root.draw(c);
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
