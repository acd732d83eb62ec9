/*
 * Edits the profile and checks each change in two places: the login bean stored through KVUtils
 * and the server's user record. Name and sex go through EditorInfoActivity, which is opened from
 * the profile and saved with the title bar's '完成'. The avatar goes through the bottom dialog's
 * album choice and a picked image.
 */
package com.dalvano.nest_tree.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.mine.act.EditorInfoActivity;
import com.dalvano.nest_tree.mine.act.PersonInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The profile (routes /mine//info and /mine//editor). */
public class PersonInfoTest extends AppTest {

    private static final String MOBILE = "13800000004";

    @Test
    public void nicknameAndSexAreSaved() {
        signIn(MOBILE);
        Intent intent = new Intent().setClassName("com.dalvano.nest_tree.shell", PersonInfoActivity.class.getName());
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();

        info.findViewById(R.id.cmEditorName).performClick();
        EditorInfoActivity name = next(info);
        AddressTest.tap(name.getTitleBar(), "完成");
        // Saving with an empty name is refused with a toast.
        assertEquals("请输入修改昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.etName)).setText("小明");
        AddressTest.tap(name.getTitleBar(), "完成");
        waitUntil(() -> "小明".equals(KVUtils.getInstance().getLoginBean().getUsername()));
        assertEquals("小明", server.user(MOBILE).get("username").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        info.findViewById(R.id.cmEditorSex).performClick();
        EditorInfoActivity sex = next(info);
        AddressTest.tap(sex.getTitleBar(), "完成");
        // With no sex chosen, the save is refused the same way.
        assertEquals("请点击选择性别", ShadowToast.getTextOfLatestToast());
        sex.findViewById(R.id.tvBoy).performClick();
        AddressTest.tap(sex.getTitleBar(), "完成");
        waitUntil(() -> Integer.valueOf(1).equals(KVUtils.getInstance().getLoginBean().getGender()));
        assertEquals(1, server.user(MOBILE).get("gender").getAsInt());
        // Saving the sex must leave the name set earlier in place, both in the bean and on the
        // server.
        assertEquals("小明", KVUtils.getInstance().getLoginBean().getUsername());
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        String before = signIn(MOBILE).getHeadimgurl();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent().setClassName("com.dalvano.nest_tree.shell", PersonInfoActivity.class.getName());
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();

        info.findViewById(R.id.ivAvatar).performClick();
        // Idling the main looper lets the bottom dialog opened by the avatar tap show before its
        // album option is used.
        shadowOf(info.getMainLooper()).idle();
        info.getBottomDialog().getDialog().findViewById(R.id.tv_dialog_ablum).performClick();
        pick(info, picture("ocr_page.png"));
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = server.user(MOBILE).get("headimgurl").getAsString();
        // The server now holds a new avatar URL, and the same value is copied into the stored
        // login bean.
        assertNotEquals(before, avatar);
        assertEquals(avatar, KVUtils.getInstance().getLoginBean().getHeadimgurl());
    }
}
