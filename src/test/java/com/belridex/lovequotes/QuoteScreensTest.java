/*
 * Exercises the quote screens from end to end on a newly started app. It covers the all-quotes
 * list and the pager opened from a row, with its arrows, heart and share controls. It also covers
 * the favorites filter, the drawer entries, back handling and the falling hearts. Every test
 * starts from startApp, which runs the whole launch through AppHost, and time moves only through
 * frames(), so a check that follows a posted or animated change comes after a frames() call. The
 * expected values rest on the installed data: eight quotes, three favorites, and a second quote by
 * Mahatma Gandhi that starts as a favorite.
 */
package com.belridex.lovequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belridex.lovequotes.adapter.QuoteRepository;
import com.belridex.lovequotes.fragment.EmptyStateFragment;
import com.belridex.lovequotes.fragment.QuoteListFragment;
import com.belridex.lovequotes.ui.activities.AllQuotesActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QuoteScreensTest {

    /**
     * Text of the second installed quote, which starts as a favorite.
     */
    private static final String SECOND_QUOTE = "Where there is love there is life.";

    private AllQuotesActivity activity;

    @Before
    public void startApp() throws Exception {
        activity = AppHost.openQuotes();
    }

    private void frames() {
        // One second of clock, enough here for fragment changes, pager scrolls and posted
        // callbacks to finish.
        AppHost.frames(activity, 1000);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rv_quotes);
    }

    private ViewPager openRow(int position) {
        return AppHost.openRow(activity, position);
    }

    /** The pager's page for the given position. */
    private static View page(ViewPager pager, int position) {
        // Pager children are not kept in position order, so each child is matched through
        // ViewPager's private infoForChild and the position field of what it returns. A position
        // outside the pages kept around the current one throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            Object info = ReflectionHelpers.callInstanceMethod(pager, "infoForChild",
                    ReflectionHelpers.ClassParameter.from(View.class, page));
            if (info != null && (int) ReflectionHelpers.getField(info, "position") == position)
                return page;
        }
        throw new AssertionError("no page at " + position);
    }

    private int heartOf(View page) {
        // Compares resource ids, because the drawable's shadow records which resource it was
        // created from, which tells fav_red from fav_white.
        return shadowOf(((ImageView) page.findViewById(R.id.iv_favorite_btn)).getDrawable()).getCreatedFromResId();
    }

    private void select(int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        frames();
    }

    private String toolbarTitle() {
        return ((TextView) activity.findViewById(R.id.tv_toolbar)).getText().toString();
    }

    private int backStack() {
        return activity.getSupportFragmentManager().getBackStackEntryCount();
    }

    private static String sharedText(Intent chooser) {
        // The share text is wrapped in a chooser, so it is read from the intent inside
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void listShowsEveryQuoteWithTheHeartOnFavorites() {
        assertEquals("All Quotes", toolbarTitle());
        // The adapter counts all eight quotes even when fewer rows are laid out.
        assertEquals(8, list().getAdapter().getItemCount());
        // A quote that is not a favorite keeps its heart in the layout but INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, list().getChildAt(0).findViewById(R.id.icon).getVisibility());
        View favorite = list().getChildAt(1);
        assertEquals(SECOND_QUOTE, ((TextView) favorite.findViewById(R.id.tv_list_item)).getText().toString());
        assertEquals(View.VISIBLE, favorite.findViewById(R.id.icon).getVisibility());
    }

    @Test
    public void tapOpensThePagerAtThatQuoteAndTheArrowsMoveOnePage() {
        ViewPager pager = openRow(1);

        assertEquals(1, pager.getCurrentItem());
        View page = page(pager, 1);
        assertEquals(SECOND_QUOTE, ((TextView) page.findViewById(R.id.tv_quote)).getText().toString());
        assertEquals("Mahatma Gandhi", ((TextView) page.findViewById(R.id.tv_quote_author_name)).getText().toString());
        assertEquals(R.drawable.fav_red, heartOf(page));
        assertEquals(R.drawable.fav_white, heartOf(page(pager, 0)));
        // This only checks that some transformer is set, read from ViewPager's private
        // mPageTransformer field.
        assertTrue(ReflectionHelpers.getField(pager, "mPageTransformer") instanceof ViewPager.PageTransformer);

        // Each arrow moves exactly one page, from 1 to 2 and then back to 1.
        activity.findViewById(R.id.iv_pager_forward).performClick();
        frames();
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.iv_pager_back).performClick();
        frames();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void heartTogglesTheFavoriteInTheDatabaseAndOnThePage() {
        ViewPager pager = openRow(0);
        QuoteRepository repository = new QuoteRepository(activity);

        // page(pager, 0) is looked up again after each click, so the heart is read from whichever
        // view holds position 0 once the frames have run.
        page(pager, 0).findViewById(R.id.iv_favorite_btn).performClick();
        frames();
        // The stored flag is the string YES or NO, read back through a new repository after each
        // click.
        assertEquals("YES", repository.getAllQuotes().get(0).getFavorite());
        assertEquals(R.drawable.fav_red, heartOf(page(pager, 0)));

        page(pager, 0).findViewById(R.id.iv_favorite_btn).performClick();
        frames();
        assertEquals("NO", repository.getAllQuotes().get(0).getFavorite());
        assertEquals(R.drawable.fav_white, heartOf(page(pager, 0)));
    }

    @Test
    public void inFavoritesUnfavoritingRemovesTheQuoteAndTheLastOneBacksOut() {
        select(R.id.nav_favorites);
        ViewPager pager = openRow(0);

        // There are three favorites: each click on the heart removes the quote at position 0, so
        // the count goes 3, 2, 1.
        for (int left = 3; left > 0; left--) {
            assertEquals(left, pager.getAdapter().getCount());
            page(pager, 0).findViewById(R.id.iv_favorite_btn).performClick();
            frames();
        }

        assertTrue(new QuoteRepository(activity).getFavoriteQuotes().isEmpty());
        // With no favorite left, the content holds the empty-state fragment instead of the pager.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof EmptyStateFragment);
    }

    @Test
    public void favoritesClearsTheBackStackAndListsOnlyFavorites() {
        openRow(1);
        select(R.id.nav_favorites);

        // Opening a row had pushed a second back-stack entry; picking Favorites leaves one, so the
        // choice resets the stack instead of adding to it.
        assertEquals(1, backStack());
        assertEquals("Favorites", toolbarTitle());
        assertEquals(3, list().getAdapter().getItemCount());
        for (int i = 0; i < list().getChildCount(); i++)
            assertEquals(View.VISIBLE, list().getChildAt(i).findViewById(R.id.icon).getVisibility());
    }

    @Test
    public void bothShareControlsOpenAChooserWithTheQuoteAndItsAuthor() {
        ViewPager pager = openRow(1);

        // The page's own share adds the sign-off line, while the toolbar share below sends only
        // the quote and its author.
        page(pager, 1).findViewById(R.id.iv_quote_share).performClick();
        assertEquals(SECOND_QUOTE + " :- Mahatma Gandhi\n By sampledev",
                sharedText(shadowOf(activity).getNextStartedActivity()));
        // The previous intent was already taken off the queue, so this check sees only the
        // toolbar's share.
        activity.findViewById(R.id.iv_share).performClick();
        assertEquals(SECOND_QUOTE + " :- Mahatma Gandhi", sharedText(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void toolbarToggleOpensAndClosesTheDrawerAndBackClosesItFirst() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The drawer toggle has no id, so it is taken as the last ImageView child of the toolbar;
        // with none, the click below would throw.
        View toggle = null;
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageView)
                toggle = toolbar.getChildAt(i);

        toggle.performClick();
        frames();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        toggle.performClick();
        frames();
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        toggle.performClick();
        frames();
        // Back with the drawer open only closes the drawer and leaves the activity running.
        activity.onBackPressed();
        frames();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void drawerGoesHomeSharesTheAppAndOpensTheStore() {
        openRow(1);
        select(R.id.nav_home);
        // Home also resets the stack to one entry holding the list fragment.
        assertEquals(1, backStack());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof QuoteListFragment);
        assertEquals("All Quotes", toolbarTitle());

        select(R.id.nav_share);
        assertTrue(sharedText(shadowOf(activity).getNextStartedActivity()).startsWith("Hi. I found some great love quotes"));

        // Here no activity is checked, so the market address is simply recorded as started.
        select(R.id.nav_feedback);
        assertEquals(Uri.parse("market://details?id=com.belridex.lovequotes"),
                shadowOf(activity).getNextStartedActivity().getData());

        // Without a store app the market address finds no activity, and the web address opens.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.belridex.lovequotes");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With activity checks on, starting an intent that no activity resolves throws, so the
        // market address fails and the app turns to the web address registered just above.
        shadowOf(activity.getApplication()).checkActivities(true);
        select(R.id.nav_feedback);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backFinishesWithOneScreenLeftAndOtherwisePops() {
        openRow(1);
        // Two entries: the list and the pager opened on top of it.
        assertEquals(2, backStack());

        activity.onBackPressed();
        frames();
        assertEquals(1, backStack());
        assertFalse(activity.isFinishing());

        // With one entry left, back finishes the activity instead of popping, so no frames are
        // needed.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aHeartFallsEverySecond() throws Exception {
        ViewGroup falling = activity.findViewById(R.id.falling);
        int before = falling.getChildCount();

        // Thread.sleep passes real time that the looper's clock does not see; the frames after it
        // run whatever was posted in the meantime.
        Thread.sleep(2500);
        frames();

        assertTrue(falling.getChildCount() >= before + 2);
        View heart = falling.getChildAt(falling.getChildCount() - 1);
        // The newest heart must move while six seconds of frames run.
        float start = heart.getTranslationY();
        AppHost.frames(activity, 6000);
        assertTrue(heart.getTranslationY() != start);
        // A heart leaves the screen once its fall ends, at most 34 s after it was made.
        AppHost.frames(activity, 30000);
        assertEquals(null, heart.getParent());

        // Once the screen is destroyed no more hearts come.
        ActivityController<AllQuotesActivity> other = Robolectric.buildActivity(AllQuotesActivity.class).setup();
        other.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup stopped = other.get().findViewById(R.id.falling);
        int left = stopped.getChildCount();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left, stopped.getChildCount());
    }
}
