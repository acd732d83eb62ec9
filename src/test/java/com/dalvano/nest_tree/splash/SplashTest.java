/*
 * Tests the start-up flow from the manifest's launcher: the agreement dialog with its policy link,
 * the storage-permission explanation, refusal, the guide pages and the delayed main route. Before
 * each test RouteRecorder is put into ARouter's tables as the pretreatment provider, so every app
 * navigation path lands in the static routes list. Helpers idle the main looper after each tap, so
 * the next dialog or started activity is in place before the assertions.
 */
package com.dalvano.nest_tree.splash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.act.CommonBrowserActivity;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.lib_base.service.InitializeService;
import com.dalvano.nest_tree.widget_banner.BannerViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The program's start, from the manifest's launcher: agreement, permission explanation, guide, main route. */
public class SplashTest extends AppTest {

    /** The pages the app asked ARouter to open, in order (the main screen's route is not in the tables yet). */
    static final List<String> routes = new ArrayList<>();

    /**
     * ARouter asks this provider before each navigation; returning true lets every navigation go
     * on after it is recorded.
     */
    public static class RouteRecorder implements PretreatmentService {
        @Override
        public boolean onPretreatment(Context context, Postcard postcard) {
            // Paths under /arouter/ are ARouter's own services and are left out, so routes holds
            // only app pages.
            if (!postcard.getPath().startsWith("/arouter/")) {
                routes.add(postcard.getPath());
            }
            return true;
        }

        @Override
        public void init(Context context) {
        }
    }

    @Before
    @SuppressWarnings("unchecked")
    public void recordRoutes() throws Exception {
        // The list is static and shared by every test, so it is emptied first.
        routes.clear();
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        // Registered under PretreatmentService's name in providersIndex, so ARouter's lookup by
        // that interface finds RouteRecorder, and under its path in routes, so ARouter can build
        // it.
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, RouteRecorder.class, "/test/routes", "test", null, -1, Integer.MIN_VALUE);
        ((Map<String, RouteMeta>) field(warehouse, "providersIndex")).put(PretreatmentService.class.getName(), meta);
        ((Map<String, RouteMeta>) field(warehouse, "routes")).put("/test/routes", meta);
    }

    /**
     * Reads a static field, hence the null receiver.
     */
    private static Object field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static Dialog dialog() {
        // Idling first lets a dialog shown by posted work appear; if none is new, the latest
        // earlier dialog is returned, which the granted-permission test relies on.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean agreed() {
        // The flag is false until the agreement is confirmed.
        return KVUtils.getInstance().getDefaultStore().getBoolean("is_shell_splash_dialog", false);
    }

    @Test
    public void firstLaunchShowsTheAgreementWithThePolicyAsALink() {
        SplashActivity splash = launch();
        Dialog agree = dialog();
        assertTrue(agree.isShowing());
        assertEquals("隐私政策", ((TextView) agree.findViewById(R.id.tvAgreeTitle)).getText().toString());
        TextView policy = agree.findViewById(R.id.tv_agree_policy_txt);
        Spanned text = (Spanned) policy.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly one clickable span, covering only the bracketed policy title.
        assertEquals(1, links.length);
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertTrue(policy.getMovementMethod() instanceof LinkMovementMethod);
        assertFalse(splash.isFinishing());
        // The Application hands the start-up work (crash reporting) to its job service.
        JobInfo init = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(InitializeService.class.getName(), init.getService().getClassName());
    }

    @Test
    public void tappingThePolicyOpensTheAgreementPage() {
        SplashActivity splash = launch();
        tap(dialog(), R.id.tv_agree_policy_txt);
        // Exactly one navigation, to the browser.
        assertEquals(List.of("/common/CommonBrowserActivity"), routes);
        CommonBrowserActivity browser = next(splash);
        assertEquals("http://app.example/agreement.html", browser.url);
        WebView web = browser.findViewById(com.dalvano.nest_tree.common.R.id.wvBrowserView);
        assertEquals("http://app.example/agreement.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void agreeingStoresTheFlagThenThePermissionExplanationAsksForStorage() {
        SplashActivity splash = launch();
        tap(dialog(), R.id.tv_ui_confirm);
        assertTrue(agreed());
        Dialog explain = dialog();
        assertTrue(explain.isShowing());
        tap(explain, R.id.tv_ui_confirm);
        // The storage request goes out with request code 0.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertTrue(next(splash) instanceof GuideActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anAlreadyGrantedStorageDoesNotBringTheAgreementBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SplashActivity splash = launch();
        tap(dialog(), R.id.tv_ui_confirm);
        Dialog explain = dialog();
        tap(explain, R.id.tv_ui_confirm);
        // With storage already granted, confirming the explanation shows no new dialog, so the
        // latest is still the explanation.
        assertSame(explain, dialog());
        assertTrue(next(splash) instanceof GuideActivity);
    }

    @Test
    public void cancellingThePermissionExplanationGoesOnWithoutAsking() {
        SplashActivity splash = launch();
        tap(dialog(), R.id.tv_ui_confirm);
        tap(dialog(), R.id.tv_ui_cancel);
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertTrue(next(splash) instanceof GuideActivity);
    }

    /**
     * Launch one: cancel the agreement, then cancel the refusal, and the splash finishes. Launch
     * two: cancel, then confirm on the refusal, and the guide opens but the agreed flag stays
     * false. Launch three therefore shows the agreement again.
     */
    @Test
    public void refusingShowsTheRefusalDialog() {
        SplashActivity splash = launch();
        tap(dialog(), R.id.tv_ui_cancel);
        Dialog refusal = dialog();
        assertTrue(texts(refusal.getWindow().getDecorView()).contains("您需要同意以下协议\n才能正常使用壳"));
        tap(refusal, R.id.tv_ui_cancel);
        assertTrue(splash.isFinishing());

        SplashActivity again = launch();
        tap(dialog(), R.id.tv_ui_cancel);
        tap(dialog(), R.id.tv_ui_confirm);
        assertFalse(agreed());
        assertTrue(next(again) instanceof GuideActivity);

        launch();
        // Only the agreement dialog has this title view, so finding it shows the agreement is
        // back.
        assertEquals(R.id.tvAgreeTitle, dialog().findViewById(R.id.tvAgreeTitle).getId());
    }

    @Test
    public void firstRunShowsTheGuideThenOpensTheMainScreen() {
        SplashActivity splash = launch();
        tap(dialog(), R.id.tv_ui_confirm);
        tap(dialog(), R.id.tv_ui_cancel);
        GuideActivity guide = next(splash);
        // Opening the guide clears the first-run flag, so later launches skip it.
        assertFalse(KVUtils.getInstance().getDefaultStore().getBoolean("isFirstLoadApp", true));
        BannerViewPager<?> pager = guide.findViewById(R.id.viewpager);
        View start = guide.findViewById(R.id.btnStart);
        assertEquals("游戏租赁\n游戏光盘租赁新模式\n", texts(pager));
        assertEquals(View.GONE, start.getVisibility());

        ((ViewPager2) pager.getChildAt(0)).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertTrue(texts(pager).contains("游戏回收\n一键回收上门取件\n"));
        assertEquals(View.VISIBLE, start.getVisibility());

        // Back on the guide does not leave it; only the start button goes on.
        guide.onBackPressed();
        assertFalse(guide.isFinishing());
        start.performClick();
        assertEquals(List.of("/main//main"), routes);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterLaunchHoldsOneSecondThenOpensTheMainScreen() {
        KVUtils.getInstance().getDefaultStore().putBoolean("is_shell_splash_dialog", true);
        KVUtils.getInstance().getDefaultStore().putBoolean("isFirstLoadApp", false);
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // 900 ms is not enough for the route; 100 ms more reaches the one-second mark, and the
        // main route is then recorded.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertTrue(routes.isEmpty());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(List.of("/main//main"), routes);
        assertTrue(splash.isFinishing());
    }
}
