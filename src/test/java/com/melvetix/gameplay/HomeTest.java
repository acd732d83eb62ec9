/*
 * Robolectric tests that open the main tab screen, wait for the home tab to fill, then check its
 * banners, tabs and category lists and follow taps into the topic, new-product and game-detail
 * screens. Each test starts from home(), which builds the activity and stores it in main, and
 * fragment() then searches that activity's fragments, so home() must run before any fragment()
 * lookup. The helpers rows() and tapBanner() turn list contents into comparable text and drive the
 * banner pager.
 */
package com.melvetix.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.widget.TagAndSizeView;
import com.dalvano.nest_tree.lib_base.act.BaseFragment;
import com.dalvano.nest_tree.widget_banner.BannerViewPager;
import com.melvetix.gameplay.activity.GameDetailActivity;
import com.melvetix.gameplay.activity.MainTabActivity;
import com.melvetix.gameplay.activity.NewProductActivity;
import com.melvetix.gameplay.activity.SpecialTopicActivity;
import com.melvetix.gameplay.adapter.HomeClassifyAdapter;
import com.melvetix.gameplay.databinding.AcNewProductBinding;
import com.melvetix.gameplay.databinding.FgHomeClassifyListBinding;
import com.melvetix.gameplay.databinding.FgShellHomeBinding;
import com.melvetix.gameplay.databinding.FgSpecialTopBinding;
import com.melvetix.gameplay.fragment.HomeClassifyFragment;
import com.melvetix.gameplay.fragment.ShellHomeFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The home tab of the main screen: banners, hot-search ticker, category pages, topics and new products. */
public class HomeTest extends AppTest {

    /**
     * Set only by home(); fragment() and the next(main) calls read it, so it is null until home()
     * has run in the current test.
     */
    private MainTabActivity main;

    /**
     * Builds a fresh main screen on each call and returns the home tab's binding, with the banner
     * data loaded and the search tip hidden.
     */
    private FgShellHomeBinding home() {
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        FgShellHomeBinding binding = (FgShellHomeBinding) ((BaseFragment<?>) fragment(ShellHomeFragment.class, 1)).mBaseBinding;
        // Tests read banner sizes right after this returns, so returning before the data arrives
        // would make those counts fail.
        waitUntil(() -> binding.bvpBanner.getData() != null && binding.tvSearchTip.getVisibility() == View.GONE);
        return binding;
    }

    /** The fragment of that type the main screen holds; for category pages, the one of that list type. */
    private Fragment fragment(Class<?> type, int listType) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments without arguments match whatever listType is given, so ShellHomeFragment
            // is found with any value; category pages carry a listType, and 1 or 2 picks the
            // PS4/PS5 or Switch page.
            if (type.isInstance(f) && (f.getArguments() == null || f.getArguments().getInt("listType") == listType)) {
                return f;
            }
        }
        // Fails the test instead of returning null when nothing matches.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Joins the texts of each laid-out row into one line per row, so only rows currently attached
     * as children appear.
     */
    private static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Line breaks inside a row become spaces, so a first row reading "星海远征", "¥3.0/天起"
            // yields "星海远征 ¥3.0/天起\n", which the startsWith check matches whole.
            out.append(texts(list.getChildAt(i)).replace('\n', ' ').trim()).append('\n');
        }
        return out.toString();
    }

    /** Taps the banner page showing the given banner. */
    private static void tapBanner(BannerViewPager<?> banner, int index) {
        ViewPager2 pager = (ViewPager2) banner.getChildAt(0);
        // The move is relative to the pager's current page, so it reaches the given banner only
        // when the first banner is showing; index 1 advances exactly one page.
        pager.setCurrentItem(pager.getCurrentItem() + index, false);
        waitUntil(() -> banner.getCurrentItem() == index);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // Clicks the view holder of the page now showing, the same page whose banner index was
        // just confirmed.
        pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.performClick();
    }

    @Test
    public void bannersTickerAndCategoryPages() {
        FgShellHomeBinding home = home();
        assertEquals(3, home.bvpBanner.getData().size());
        assertEquals(6, home.advertBanner.getRealCount());
        assertEquals("PS4/PS5\nSwitch\n", texts(home.includeNavigatTabLayout.tabGroup));

        RecyclerView ps = ((FgHomeClassifyListBinding) ((BaseFragment<?>) fragment(HomeClassifyFragment.class, 1)).mBaseBinding).commonRecy;
        waitUntil(() -> ps.getChildCount() > 0);
        assertTrue(rows(ps), rows(ps).startsWith("星海远征 ¥3.0/天起\n"));
        // The adapter reports one item more than the four expected, so five in total.
        assertEquals(4, ps.getAdapter().getItemCount() - 1);
        // A row bound again to a game without tags shows its language alone.
        HomeClassifyAdapter classify = (HomeClassifyAdapter) ps.getAdapter();
        classify.getData().get(0).setTags("");
        classify.notifyItemChanged(0);
        // Waiting until no layout is pending ensures notifyItemChanged has rebound row 0 before
        // its tag view is read.
        waitUntil(() -> !ps.isLayoutRequested() && ps.findViewHolderForAdapterPosition(0) != null);
        TagAndSizeView tag = ps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTag);
        assertEquals(List.of("中文"), tag.categoryTags);

        ((View) ((CommonNavigator) home.includeNavigatTabLayout.tabGroup.getChildAt(0)).getPagerTitleView(1)).performClick();
        // The list for listType 2 is looked up only after the pager reaches page 1.
        waitUntil(() -> home.vpSlipcaseHome.getCurrentItem() == 1);
        RecyclerView sw = ((FgHomeClassifyListBinding) ((BaseFragment<?>) fragment(HomeClassifyFragment.class, 2)).mBaseBinding).commonRecy;
        waitUntil(() -> sw.getChildCount() > 0);
        assertTrue(rows(sw), rows(sw).contains("蘑菇王国大冒险"));

        sw.getChildAt(0).performClick();
        // The activity started from main by the row click is expected to be the game detail
        // screen.
        GameDetailActivity detail = next(main);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("蘑菇王国大冒险"));
    }

    @Test
    public void topicBannerOpensTheTopicAndItsGames() {
        FgShellHomeBinding home = home();
        // Banner 0 leads to a special topic; banner 1 in the next test leads to a new product.
        tapBanner(home.bvpBanner, 0);
        SpecialTopicActivity topic = next(main);
        FgSpecialTopBinding page = (FgSpecialTopBinding) topic.binding;
        waitUntil(() -> page.commonRecy.getChildCount() > 0);
        assertEquals("合家欢派对精选", page.lyHead.tvMainTitle.getText().toString());
        assertEquals("共3款", page.lyHead.tvTotalGame.getText().toString());
        assertTrue(rows(page.commonRecy), rows(page.commonRecy).startsWith("派对大乱斗"));
        page.commonRecy.getChildAt(0).performClick();
        GameDetailActivity detail = next(topic);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("派对大乱斗"));
    }

    @Test
    public void newProductBannerOpensTheProductAndItsDetail() {
        FgShellHomeBinding home = home();
        tapBanner(home.bvpBanner, 1);
        NewProductActivity product = next(main);
        AcNewProductBinding page = (AcNewProductBinding) product.binding;
        waitUntil(() -> page.lyHead.tvTitle.getText().length() > 0);
        assertEquals("新品上架：星海远征", page.lyHead.tvTitle.getText().toString());
        assertEquals("¥3.00", page.lyHead.tvPrice.getText().toString());
        page.tvDetail.performClick();
        GameDetailActivity detail = next(product);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("星海远征"));
    }
}
