/*
 * Walks the FAQ screen. The first tab's questions load, choosing the second tab loads that tab's
 * own list, and tapping a question opens its answer. The find helpers locate views by the text
 * they show, searching depth first.
 */
package com.dalvano.nest_tree.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.mine.act.CommonProblemActivity;
import com.dalvano.nest_tree.mine.act.ProblemDeatilsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The FAQ (routes /mine//common_problem and /mine//problem_deatils). */
public class ProblemTest extends AppTest {

    /** Each tab loads its own type when it first resumes: the second one when it is chosen. */
    @Test
    public void twoTabsAndTheAnswer() {
        Intent intent = new Intent().setClassName("com.dalvano.nest_tree.shell", CommonProblemActivity.class.getName());
        CommonProblemActivity faq = Robolectric.buildActivity(CommonProblemActivity.class, intent).setup().get();
        View root = faq.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("押金什么时候退还？"));
        ViewGroup titles = (ViewGroup) ((ViewGroup) faq.findViewById(R.id.tab_group)).getChildAt(0);
        find(titles, "回收问题").performClick();
        waitUntil(() -> texts(root).contains("回收价格怎么确定？"));
        // The recycling tab's list must not hold the first tab's question, so each tab keeps its
        // own list.
        assertEquals(false, texts(list(root, "回收价格怎么确定？")).contains("押金什么时候退还？"));

        RecyclerView rentals = list(root, "押金什么时候退还？");
        // Adapter position 1 in the first tab's list opens the answer screen, whose title is that
        // question.
        rentals.findViewHolderForAdapterPosition(1).itemView.performClick();
        ProblemDeatilsActivity detail = next(faq);
        assertEquals("押金什么时候退还？", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("归还的游戏检测完好后，押金在 1-3 个工作日内原路退回。",
                ((TextView) detail.findViewById(R.id.tvContent)).getText().toString().trim());
    }

    private static RecyclerView list(View root, String text) {
        return (RecyclerView) find(root, text, RecyclerView.class);
    }

    private static View find(View root, String text) {
        return find(root, text, TextView.class);
    }

    /** The innermost view of the type that shows this text. */
    private static View find(View view, String text, Class<?> type) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, type);
                if (found != null) {
                    return found;
                }
            }
        }
        // This is reached only when no child matched, so a container is returned only if no
        // descendant of the type shows the text. null means no match anywhere, and find callers
        // would then fail on the click.
        return type.isInstance(view) && texts(view).contains(text) ? view : null;
    }
}
