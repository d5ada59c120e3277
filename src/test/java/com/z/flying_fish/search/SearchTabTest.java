/*
 * Covers the search tab of MainActivity and SearchActivity, with user 1 logged in and frames
 * paused. The first test loads the hot keywords into the FlowLayout. It checks that the super/fish
 * toggle decides the searchType extra that is passed on, and that tapping a keyword or
 * tv_find_taste starts the right activity. The other two tests drive SearchActivity's et_title
 * through keyboard actions or the tv_search button. They check what gets started and what the Hawk
 * list stored under Data holds as history.
 */
package com.z.flying_fish.search;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.z.flying_fish.Backend;
import com.z.flying_fish.R;
import com.z.flying_fish.Ui;
import com.z.flying_fish.bean.search.HotSearchBean;
import com.z.flying_fish.ui.MainActivity;
import com.z.flying_fish.ui.search.activity.SearchActivity;
import com.z.flying_fish.ui.search.activity.SearchFragment;
import com.z.flying_fish.ui.search.activity.SearchGoodsActivity;
import com.z.flying_fish.ui.search.activity.TaobaoTasteActivity;
import com.z.flying_fish.utils.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTabTest {

    @Before
    public void login() throws Exception {
        ShadowChoreographer.setPaused(true);
        Backend.login("13800000001", "fish1234");
    }

    @Test
    public void hotKeywordsAndTheChosenSearchKind() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Ui.idle();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        Ui.click(main.findViewById(R.id.rb_search));
        // hot_flowLayout exists only once the search fragment is shown, and it fills only after
        // the hot-keyword reply arrives.
        Ui.until(() -> main.findViewById(R.id.hot_flowLayout) != null
                && ((FlowLayout) main.findViewById(R.id.hot_flowLayout)).getChildCount() > 0);
        FlowLayout hot = main.findViewById(R.id.hot_flowLayout);
        assertTrue(hot.getChildCount() <= 12);
        assertEquals("连衣裙", ((TextView) hot.getChildAt(0)).getText().toString());

        // The toggle is set first and the search box tapped afterwards; the chosen kind travels as
        // searchType, either super or fy.
        Ui.click(main.findViewById(R.id.tv_super_search));
        Ui.click(main.findViewById(R.id.ll_search));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("super", next.getStringExtra("searchType"));
        Ui.click(main.findViewById(R.id.tv_fish_search));
        Ui.click(main.findViewById(R.id.ll_search));
        assertEquals("fy", shadowOf(main).getNextStartedActivity().getStringExtra("searchType"));

        // A hot keyword skips SearchActivity and opens the results directly with that keyword.
        Ui.click(hot.getChildAt(0));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("连衣裙", next.getStringExtra("SearchName"));
        Ui.click(main.findViewById(R.id.tv_find_taste));
        assertEquals(TaobaoTasteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Fourteen keywords are built through Gson from JSON, as the server would send them, and
        // handed straight to the fragment's _onNext.
        List<HotSearchBean> many = new ArrayList<>();
        for (int i = 1; i <= 14; i++) {
            many.add(new Gson().fromJson("{\"keyword\":\"k" + i + "\"}", HotSearchBean.class));
        }
        ((SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main))._onNext(many);
        // The layout keeps the first 12 keywords in order: child 11 is k12, and k13 and k14 are
        // dropped.
        assertEquals(12, hot.getChildCount());
        assertEquals("k12", ((TextView) hot.getChildAt(11)).getText().toString());
    }

    @Test
    public void theKeyboardsSendKeySearchesAndOtherActionsDoNot() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("searchType", "fy")).setup().get();
        EditText input = activity.findViewById(R.id.et_title);
        input.setText("面膜");
        // GO starts nothing; only the SEND action below runs the search.
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertNull(shadowOf(activity).getNextStartedActivity());
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("面膜", shadowOf(activity).getNextStartedActivity().getStringExtra("SearchName"));
        // A successful search also stores the keyword in the Hawk history under Data.
        assertEquals(Arrays.asList("面膜"), Hawk.get("Data"));
        input.setText("");
        // With the text emptied, the DONE action starts nothing, and the last toast is the
        // empty-input message.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("搜索内容不能为空", Ui.toast());
    }

    @Test
    public void historyIsAddedOnceReusedAndDeletedAndEmptyInputRefused() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("searchType", "super")).setup().get();
        Ui.idle();
        EditText input = activity.findViewById(R.id.et_title);
        RecyclerView history = activity.findViewById(R.id.rv_history);
        // There are three searches, with 耳机 entered twice; each starts SearchGoodsActivity with
        // the word and the kind taken from the intent.
        for (String word : new String[]{"耳机", "面膜", "耳机"}) {
            input.setText(word);
            Ui.click(activity.findViewById(R.id.tv_search));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(SearchGoodsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(word, next.getStringExtra("SearchName"));
            assertEquals("super", next.getStringExtra("searchType"));
        }
        // The repeated 耳机 is stored only once and keeps its first place, so the history reads 耳机
        // then 面膜.
        assertEquals(Arrays.asList("耳机", "面膜"), Hawk.get("Data"));
        assertEquals("面膜", Ui.text(history, 1, R.id.tv_shop));

        // Tapping a history row searches that word again.
        Ui.click(history.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("面膜", shadowOf(activity).getNextStartedActivity().getStringExtra("SearchName"));

        // Deleting row 0 removes 耳机 from both Hawk and the list, and the main looper is idled
        // first so work queued on it runs before the checks.
        Ui.click(history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("面膜"), Hawk.get("Data"));
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("面膜", Ui.text(history, 0, R.id.tv_shop));

        // Two spaces count as empty input: nothing starts and the same toast shows.
        input.setText("  ");
        Ui.click(activity.findViewById(R.id.tv_search));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("搜索内容不能为空", Ui.toast());
    }
}
