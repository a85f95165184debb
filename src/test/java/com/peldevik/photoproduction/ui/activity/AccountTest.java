/*
 * Runs the account screens end to end against the ApiServer. It registers through the form, logs
 * out, logs in with a wrong and then the right password, and resets a password through the forget
 * link. Screens are built with Robolectric, and fields are filled by view id. Results are read
 * from toasts, from whether a screen finishes, and from the state MemberUtil stores.
 */
package com.peldevik.photoproduction.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.peldevik.photoproduction.AppTestCase;
import com.peldevik.photoproduction.R;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.MemberUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in, wrong password, reset password, log out, against the stand-in server. */
public class AccountTest extends AppTestCase {
    private static final String PHONE = "13800000001";

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Registers through the screen; the new account ends up logged in. */
    private void register(String password) throws Exception {
        final RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        View button = register.findViewById(R.id.btn_register);
        assertFalse(button.isEnabled());
        type(register, R.id.et_account, PHONE);
        type(register, R.id.et_password, password);
        // "secret1".substring(0, 5) is the five letters secre, and the button stays off with that
        // in the confirm field. The eight letters secret1x turn it on even though they do not
        // match, so the match is only checked on click.
        type(register, R.id.et_confirm_password, password.substring(0, 5));
        assertFalse(button.isEnabled());
        type(register, R.id.et_confirm_password, password + "x");
        assertTrue(button.isEnabled());
        // The agreement check comes before the match check: the first click is refused because the
        // agreement is unticked, the second because the passwords differ.
        button.performClick();
        assertEquals("请先同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        register.findViewById(R.id.iv_agree).performClick();
        button.performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_confirm_password, password);
        button.performClick();
        // Registration goes over the network, so the test waits for the screen to close before
        // checking that the account is logged in.
        waitUntil(register::isFinishing);
        assertTrue(MemberUtil.isLogin());
    }

    /** Logs in through the screen; true if it closed logged in. */
    private LoginActivity logIn(String password) throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_account, PHONE);
        type(login, R.id.et_password, password);
        // Cleared so that any toast seen afterwards comes from this login, which lets the wait
        // stop on either outcome.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        // Stops on either a closed screen or any toast and returns the screen, so the caller
        // checks which of the two it expected.
        waitUntil(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    @Test
    public void registerNewPhone() throws Exception {
        register("secret1");
        // Registration also stores the phone, read here as a string.
        assertEquals(PHONE, MemberUtil.get("phone", ""));
    }

    @Test
    public void logOutThenLogInAndWrongPasswordRefused() throws Exception {
        register("secret1");
        UserUtil.exitLogin();
        assertFalse(MemberUtil.isLogin());
        // The login flag is false right away, while the test waits for the stored token to become
        // empty.
        waitUntil(() -> "".equals(MemberUtil.get("token", "")));

        LoginActivity refused = logIn("secret2");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login leaves the screen open and the user logged out.
        assertFalse(refused.isFinishing());
        assertFalse(MemberUtil.isLogin());

        assertTrue(logIn("secret1").isFinishing());
        assertTrue(MemberUtil.isLogin());
    }

    @Test
    public void resetPasswordThenLogInWithNewOne() throws Exception {
        register("secret1");
        UserUtil.exitLogin();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_forget).performClick();
        // Robolectric does not start the next screen by itself, so the reset screen is built from
        // the intent the forget link recorded.
        Intent next = shadowOf(login).getNextStartedActivity();
        final ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        View finish = reset.findViewById(R.id.tv_finsh);
        type(reset, R.id.et_phone, PHONE);
        type(reset, R.id.et_psw, "new12");
        // A five-letter password keeps finish disabled, and a seven-letter one enables it.
        assertFalse(finish.isEnabled());
        type(reset, R.id.et_psw, "newpass");
        assertTrue(finish.isEnabled());
        finish.performClick();
        waitUntil(reset::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());

        // The old password is now refused and the new one logs in.
        logIn("secret1");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(logIn("newpass").isFinishing());
    }
}
