/*
 * Robolectric tests for the "mine" tab and the screens it opens: profile editing, phone change,
 * message centre, points, help, about and the agreements. They run against the stub server from
 * MallTestSupport. Native graphics mode lets shows() decode avatar bitmaps and read their pixels.
 * The small helpers open activities, read text from views and WebViews, and read user 1's stored
 * fields. Each test starts the main screen and, where needed, logs in with PHONE before opening a
 * screen.
 */
package com.jalnotor.yidastore.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotor.yidastore.MainActivity;
import com.jalnotor.yidastore.MallTestSupport;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.widget.CommonItem;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * J17-J21: mine tab, profile, phone change, message centre, points, help, about and agreements.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest extends MallTestSupport {
    /**
     * This phone logs in as the server's user with id 1, the row that user() reads.
     */
    static final String PHONE = "13800000000";

    /** Shows the main screen's mine tab (coming from the home tab, so it refreshes) and returns its view. */
    static View showMine(MainActivity main) {
        click(main, R.id.tv_tab_home);
        click(main, R.id.tv_tab_mine);
        // The mine tab's fragment is at index 3 in the manager's fragment list.
        return main.getSupportFragmentManager().getFragments().get(3).getView();
    }

    /** By the middle pixel: head0.png (uploaded) is plain #E65050, the seed's head1.png #3E60B3. */
    static boolean shows(ImageView view, int colour) {
        // Anything but a BitmapDrawable, such as a placeholder before the image loads, counts as
        // no match, so waitFor keeps polling.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        android.graphics.Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == colour;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent is passed on as null. Otherwise the intent is pointed at the target class,
        // so an intent captured by nextStarted can be used to open that screen.
        return Robolectric.buildActivity(type, intent == null ? null : intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static String user(String field) {
        return server.store().find("users", "id", 1).get(field).getAsString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String row(LinearLayout list, int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    private static String page(Activity activity) {
        WebView web = activity.findViewById(R.id.web_view);
        // The HTML last given to loadDataWithBaseURL, or "" before any page has been loaded.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void asksForLoginThenShowsProfileOrderCountsAndUnread() throws Exception {
        MainActivity main = startMain();
        View mine = showMine(main);
        assertEquals("登录/注册", text(mine, R.id.tv_username));
        // Showing the mine tab while logged out raises the login prompt.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("账号未登录，请先登录账号！", ((TextView) prompt.findViewById(R.id.tv_dialog_msg)).getText().toString());
        prompt.dismiss();
        click(mine, R.id.tv_integral1);
        // The points entry opens no screen while logged out. It shows a fresh login dialog
        // instead.
        assertNull(nextStarted(main));
        assertTrue(ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog().isShowing());
        click(mine, R.id.tv_userprivate);
        // The privacy link opens even without a login.
        assertEquals("隐私政策", nextStarted(main).getStringExtra("name"));

        loginOverMain(PHONE);
        waitFor(() -> "小明".equals(text(mine, R.id.tv_username)) && mine.findViewById(R.id.tv_infor_num).getVisibility() == View.VISIBLE);
        for (int id : new int[]{R.id.tv_num1, R.id.tv_num2, R.id.tv_num3, R.id.tv_num4, R.id.tv_num5}) {
            assertEquals("1", text(mine, id));
        }
        // The seed holds three unread messages for this user.
        assertEquals("3", text(mine, R.id.tv_infor_num));
        waitFor(() -> shows(mine.findViewById(R.id.iv_head), 0xFF3E60B3));

        click(mine, R.id.tv_payment);
        assertEquals(1, nextStarted(main).getIntExtra("type", 0));
        click(mine, R.id.rl_infor);
        // Opening the message entry hides the unread badge.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_infor_num).getVisibility());
    }

    @Test
    public void userCentreEditsNicknameAndAvatarAndLogsOut() throws Exception {
        startMain();
        login(PHONE);
        UserCenterActivity centre = open(UserCenterActivity.class, null);
        CommonItem nickname = centre.findViewById(R.id.item_nickname);
        waitFor(() -> "小明".equals(nickname.rightText.getText().toString()));

        click(centre, R.id.item_nickname);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_name);
        // A nickname of only spaces counts as empty: a toast appears and the dialog stays open.
        name.setText("  ");
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        name.setText("小红");
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        waitFor(() -> "小红".equals(nickname.rightText.getText().toString()));
        assertEquals("小红", user("nickname"));

        click(centre, R.id.iv_avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        File picked = File.createTempFile("head", ".png");
        // createTempFile makes the file, and Files.copy without REPLACE_EXISTING would fail on it,
        // so the file is deleted first.
        picked.delete();
        Files.copy(new File("stubs/server/img/head0.png").toPath(), picked.toPath());
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picked.getPath());
        // The picker's result is handed back as if the album returned one compressed photo.
        shadowOf(centre).receiveResult(nextStarted(centre), Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The uploaded image is stored as /upload/u<number>.png on the server.
        assertTrue(user("headImg").matches("http://.*/upload/u\\d+\\.png"));
        // a second change in the same screen (the picker opens once in 800 ms) uploads its one photo alone
        String first = user("headImg");
        Thread.sleep(810);
        click(centre, R.id.iv_avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        shadowOf(centre).receiveResult(nextStarted(centre), Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        waitFor(() -> !first.equals(user("headImg")));
        int n = Integer.parseInt(first.replaceAll(".*/u(\\d+)\\.png", "$1"));
        // The second upload gets the next number, showing that exactly one more file was stored.
        assertTrue(user("headImg").endsWith("/upload/u" + (n + 1) + ".png"));

        startMain();
        UserCenterActivity again = open(UserCenterActivity.class, null);
        waitFor(() -> "小红".equals(((CommonItem) again.findViewById(R.id.item_nickname)).rightText.getText().toString())
                && shows(again.findViewById(R.id.iv_avatar), 0xFFE65050));
        String token = PreferenceUtils.getPrefString(again, PreferenceKey.token, "");
        click(again, R.id.bt_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        waitFor(again::isFinishing);
        assertEquals("", PreferenceUtils.getPrefString(again, PreferenceKey.token, ""));
        // Logging out clears the saved token and deletes it from the server's tokens table.
        assertNull(server.store().find("tokens", "token", token));
    }

    @Test
    public void changePhoneNeedsTheNewPhonesCode() throws Exception {
        startMain();
        login(PHONE);
        ChangeBindPhoneActivity change = open(ChangeBindPhoneActivity.class, new Intent().putExtra("phone", PHONE));
        ((EditText) change.findViewById(R.id.et_phone)).setText("13900000002");
        // The current log size is kept so that smsCode only looks at codes sent after this point.
        int from = server.log().size();
        click(change, R.id.bt_code);
        waitFor(() -> smsCode("13900000002", from) != null);
        String sent = smsCode("13900000002", from);
        EditText code = change.findViewById(R.id.et_code);
        // The wrong code is chosen to differ from the one actually sent.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        click(change, R.id.bt_submit);
        waitFor(() -> "修改失败，请检查验证码".equals(ShadowToast.getTextOfLatestToast()));
        // A failed check leaves the stored phone unchanged.
        assertEquals(PHONE, user("phone"));
        code.setText(sent);
        click(change, R.id.bt_submit);
        waitFor(change::isFinishing);
        assertEquals("13900000002", user("phone"));
    }

    @Test
    public void messageCentreCountsUnreadAndReadingClearsThem() throws Exception {
        startMain();
        login(PHONE);
        ActivityController<MessageCenterActivity> controller = Robolectric.buildActivity(MessageCenterActivity.class).setup();
        LinearLayout kinds = controller.get().findViewById(R.id.ll_list);
        // Three message kinds are listed. Only the first starts with one unread message.
        waitFor(() -> kinds.getChildCount() == 3);
        assertEquals("1条未读", row(kinds, 0, R.id.tv_row_right));
        for (int kind = 0; kind < 2; kind++) {
            kinds.getChildAt(kind).performClick();
            // Tapping a kind starts the same activity for that kind, opened here from the captured
            // intent.
            LinearLayout list = open(MessageCenterActivity.class, nextStarted(controller.get())).findViewById(R.id.ll_list);
            waitFor(() -> list.getChildCount() == 1);
            assertEquals(kind == 0 ? "系统升级通知" : "订单已发货", row(list, 0, R.id.tv_row_title));
        }
        // Going through stop and restart reloads the kinds. The two opened above now show no
        // unread count, while the third keeps its one.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> row(kinds, 0, R.id.tv_row_right).isEmpty());
        assertEquals("", row(kinds, 1, R.id.tv_row_right));
        assertEquals("1条未读", row(kinds, 2, R.id.tv_row_right));
    }

    @Test
    public void pointsHelpAndPagesShowServerContent() throws Exception {
        startMain();
        login(PHONE);
        IntegralListActivity points = open(IntegralListActivity.class, null);
        LinearLayout records = points.findViewById(R.id.ll_list);
        // The seed holds three point records for this user, and 500 is the balance shown above
        // them.
        waitFor(() -> records.getChildCount() == 3);
        assertEquals("500积分", text(points, R.id.tv_list_head));
        assertEquals("积分抵扣", row(records, 0, R.id.tv_row_title));
        assertEquals("-100", row(records, 0, R.id.tv_row_right));

        HelpServiceActivity help = open(HelpServiceActivity.class, null);
        LinearLayout questions = help.findViewById(R.id.ll_list);
        waitFor(() -> questions.getChildCount() == 3);
        questions.getChildAt(1).performClick();
        // The second question opens its answer screen, whose HTML text is loaded into a WebView.
        ServiceDetailActivity answer = open(ServiceDetailActivity.class, nextStarted(help));
        waitFor(() -> page(answer).contains("付款后 48 小时内发货"));
        assertEquals("多久可以发货？", text(answer, R.id.tv_title));

        AboutUsActivity about = open(AboutUsActivity.class, null);
        waitFor(() -> page(about).contains("正品好物"));
        // The agreement screen picks its text from the "name" extra.
        RegistrationAgreementActivity terms = open(RegistrationAgreementActivity.class, new Intent().putExtra("name", "用户协议"));
        waitFor(() -> page(terms).contains("注册即表示您同意"));
        RegistrationAgreementActivity privacy = open(RegistrationAgreementActivity.class, new Intent().putExtra("name", "隐私政策"));
        waitFor(() -> page(privacy).contains("收集和使用您的信息"));
    }
}
