package com.jalnotor.yidastore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import com.zhy.http.okhttp.httputils.NetWorkRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Callable;

import mallserver.MallServer;
import okhttp3.Dispatcher;

/**
 * Runs the app against the mall server replacement, started once on a free port of this machine
 * and put back to its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MallTestSupport {
    protected static MallServer server;
    /** The main screen of the last startMain, to send it to the back and bring it to the front. */
    protected static ActivityController<MainActivity> mainScreen;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = MallServer.start(0);
        }
        server.reset();
        System.setProperty("mall.server", server.url());
        MainActivity.mList = null;
    }

    /** Runs the main looper until the condition holds (server replies arrive on it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /**
     * Opens the main screen, waits for the endpoints' security codes and its tabs, and dismisses
     * the permission request of the home tab.
     */
    protected static MainActivity startMain() throws Exception {
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        waitFor(() -> MainActivity.mList != null && main.getSupportFragmentManager().getFragments().size() == 4);
        Intent request = shadowOf(main).peekNextStartedActivity();
        if (request != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.getAction())) {
            shadowOf(main).getNextStartedActivity();
        }
        return main;
    }

    /** The SMS code the server "sent" to the phone after the first log lines, read from its log. */
    protected static String smsCode(String phone, int from) {
        List<String> log = server.log();
        for (int i = log.size() - 1; i >= from; i--) {
            if (log.get(i).startsWith("SMS code for " + phone + ": ")) {
                return log.get(i).substring(log.get(i).length() - 6);
            }
        }
        return null;
    }

    /** Logs in through LoginActivity with the phone and the code from the server's log. */
    protected static LoginActivity login(String phone) throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        int from = server.log().size();
        click(login, R.id.bt_code);
        waitFor(() -> smsCode(phone, from) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(smsCode(phone, from));
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        stopCountdown(login);
        return login;
    }

    /** Logs in from a prompt of the main screen, which LoginActivity covers until it ends. */
    protected static void loginOverMain(String phone) throws Exception {
        mainScreen.pause().stop();
        login(phone);
        mainScreen.restart().resume();
    }

    /**
     * Stops the SMS countdown that LoginActivity leaves running: its timer thread would keep
     * posting to the main looper during later tests.
     */
    protected static void stopCountdown(LoginActivity login) throws Exception {
        Field timer = LoginActivity.class.getDeclaredField("timer");
        timer.setAccessible(true);
        ((Timer) timer.get(login)).cancel();
    }

    /** Lets the requests still under way answer before the next test starts. */
    @After
    public void drainRequests() throws Exception {
        Dispatcher dispatcher = NetWorkRequest.getInstance().client().dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0);
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static void click(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
        shadowOf(getMainLooper()).idle();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
