/*
 * Checks the home search in two forms. The search-all box is given a word that both a lost notice
 * and an adoption contain. Its results come grouped by kind, each group a header row followed by
 * its matching post. The test checks which detail page a result opens and that clearing the box
 * brings back the kind buttons. The lost-and-found kind search, opened from the same page, refuses
 * an empty search and lists only its own kind's match.
 */
package com.norlarex.chongbao.biz.home;

import static com.norlarex.chongbao.AppTestSupport.click;
import static com.norlarex.chongbao.AppTestSupport.latestToast;
import static com.norlarex.chongbao.AppTestSupport.nextStartedActivity;
import static com.norlarex.chongbao.AppTestSupport.openNext;
import static com.norlarex.chongbao.AppTestSupport.type;
import static com.norlarex.chongbao.AppTestSupport.waitUntil;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.shown;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.HERE_LAT;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.HERE_LNG;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.row;
import static com.norlarex.chongbao.biz.home.HomeTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.ui.activity.FindOrLostActivity;
import com.norlarex.chongbao.biz.home.ui.activity.HomepageSearchActivity;
import com.norlarex.chongbao.biz.home.ui.activity.OrganizationSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search of everything, the search of one kind. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    /** Lets answers still on their way land in this test rather than in the next one. */
    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    @Test
    public void typingShowsEachKindsMatchesAndAMatchOpensItsPost() {
        AppTestSupport.logInBySms("13900000151");
        // Kind 1 is lost and 2 is found, the same codes the map's findOrLostType uses. Both posts
        // sit at HERE.
        HomeTestSupport.publishFindOrLost(1, "走失的比格犬，三岁", HERE_LAT, HERE_LNG);
        HomeTestSupport.publishAdoption("比格幼犬待领养", HERE_LAT, HERE_LNG);
        HomepageSearchActivity search = Robolectric.buildActivity(HomepageSearchActivity.class).setup().get();
        RecyclerView results = search.findViewById(R.id.recycler);

        type(search, R.id.et_search, "比格");
        // While the box holds text, the row of kind buttons is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_type).getVisibility());
        // Four rows: rows 0 and 2 are group headers read from tv_item_name, and rows 1 and 3 are
        // the posts read from tv_content.
        waitUntil("the results", () -> results.getAdapter().getItemCount() == 4);
        // Rows exist as views only after a layout pass, so the list is laid out before row() reads
        // them.
        HomeTestSupport.laidOut(results);
        assertEquals("宠物走失/拾得", shown(row(results, 0), R.id.tv_item_name));
        assertEquals("走失的比格犬，三岁", shown(row(results, 1), R.id.tv_content));
        assertEquals("宠物领养", shown(row(results, 2), R.id.tv_item_name));
        assertEquals("比格幼犬待领养", shown(row(results, 3), R.id.tv_content));

        click(row(results, 3));
        Intent detail = nextStartedActivity();
        assertEquals(FindOrLostActivity.class.getName(), detail.getComponent().getClassName());
        // The adoption result opens the same detail page as lost notices and is told apart by type
        // id 4.
        assertEquals(4, detail.getIntExtra(FindOrLostActivity.INTENT_KEY_TYPE_ID, -1));

        // clearing the box shows the kinds again
        type(search, R.id.et_search, "");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_type).getVisibility());
    }

    @Test
    public void aKindsSearchNeedsAWordAndListsThatKindsMatches() {
        AppTestSupport.logInBySms("13900000152");
        HomeTestSupport.publishFindOrLost(2, "拾得一只暹罗猫，蓝眼睛", HERE_LAT, HERE_LNG);
        HomeTestSupport.publishAdoption("暹罗猫妈妈生的小猫待领养", HERE_LAT, HERE_LNG);
        HomepageSearchActivity search = Robolectric.buildActivity(HomepageSearchActivity.class).setup().get();
        click(search, R.id.rl_find_or_lost);
        OrganizationSearchActivity kind = openNext(OrganizationSearchActivity.class);
        EditText box = kind.findViewById(R.id.et_organizaiton_search);
        assertEquals("搜索走丢、拾得宠物", box.getHint().toString());

        // Fires the search key directly on the still-empty box.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", latestToast());
        // No search key is pressed after typing, and the wait below shows the list fills from the
        // typed text alone.
        type(kind, R.id.et_organizaiton_search, "暹罗");
        RecyclerView results = kind.findViewById(R.id.rv_organization);
        waitUntil("the lost and found matches",
                () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size() == 1);
        assertNotNull(withText(HomeTestSupport.laidOut(results), "拾得一只暹罗猫，蓝眼睛"));
        click(row(results, 0));
        Intent detail = nextStartedActivity();
        assertEquals(FindOrLostActivity.class.getName(), detail.getComponent().getClassName());
        // Type id 2 is the found kind published above, carried through into the detail intent.
        assertEquals(2, detail.getIntExtra(FindOrLostActivity.INTENT_KEY_TYPE_ID, -1));
    }
}
