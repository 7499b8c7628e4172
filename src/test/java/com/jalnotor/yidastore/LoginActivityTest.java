/*
 * Exercises SMS login against the test server. login() from MallTestSupport fills in the phone,
 * requests a code, reads the code back from the server's log and submits it. The first test checks
 * the stored token, nickname and points; the second shows that an empty phone is refused before
 * any request and that a wrong code stores nothing. Both tests call startMain first, so
 * MainActivity.mList holds the endpoints' security codes before any login request.
 */
package com.jalnotor.yidastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * J3: log in with a phone and the SMS code that the server's log shows.
 */
public class LoginActivityTest extends MallTestSupport {

    @Test
    public void rightCodeStoresTokenAndProfile() throws Exception {
        startMain();
        LoginActivity login = login("13800000000");
        // RESULT_OK tells the screen that opened the login that the user is now signed in.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(PreferenceUtils.getPrefString(login, PreferenceKey.token, "").isEmpty());
        assertEquals("小明", PreferenceUtils.getPrefString(login, PreferenceKey.nickname, ""));
        assertEquals("500", PreferenceUtils.getPrefString(login, PreferenceKey.points, ""));
    }

    @Test
    public void wrongCodeOrEmptyPhoneStaysLoggedOut() throws Exception {
        startMain();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.bt_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // An empty phone with start 0 scans the whole log; null proves no code was sent.
        assertNull(smsCode("", 0));

        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000001");
        // Only log lines after this index count, so codes from earlier requests cannot be picked
        // up.
        int from = server.log().size();
        click(login, R.id.bt_code);
        waitFor(() -> smsCode("13900000001", from) != null);
        // Picks a six-digit code that surely differs from the one sent: if the server sent 000000,
        // then 111111 is used.
        String wrong = smsCode("13900000001", from).equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.et_code)).setText(wrong);
        click(login, R.id.btn_login);
        // Waits until the login request is the last log line, then idles once more so its reply is
        // handled before the checks.
        waitFor(() -> server.log().get(server.log().size() - 1).contains("/shop/Login"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(login.isFinishing());
        assertEquals("", PreferenceUtils.getPrefString(login, PreferenceKey.token, ""));
        // The code request started the countdown timer, so it is cancelled here just as login()
        // does.
        stopCountdown(login);
    }
}
