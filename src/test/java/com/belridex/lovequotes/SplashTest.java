/*
 * Checks both splash modes and the first-start install. The launcher's path-mode splash must show
 * its colored background, one view in the central frame, a title in its font, and a started next
 * screen. The logo-mode splash from AppHost must leave the central frame empty. The database must
 * be written on the first start and left alone on the second, and QuotesDecryptTask must report
 * false for a file it cannot create. Every splash has played to its end through AppHost before any
 * assertion runs.
 */
package com.belridex.lovequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belridex.lovequotes.adapter.QuoteRepository;
import com.belridex.lovequotes.model.Quote;
import com.belridex.lovequotes.storage.QuotesDecryptTask;
import com.belridex.lovequotes.ui.activities.AllQuotesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void pathModeRevealsInBluelightTracesHeartAndShowsTitle() throws Exception {
        Activity splash = AppHost.launch();

        View root = splash.findViewById(R.id.rlColor);
        // The background must be a plain ColorDrawable, or the cast fails.
        assertEquals(splash.getColor(R.color.bluelight), ((ColorDrawable) root.getBackground()).getColor());
        // Path mode puts one view into the central frame; logo mode, checked below, leaves it
        // empty.
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.flCentral)).getChildCount());
        TextView title = splash.findViewById(R.id.txtTitle);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("LOVE QUOTES", title.getText().toString());
        // The font is identified by the asset path it was created from.
        assertEquals("fonts/artifika.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        assertEquals(AllQuotesActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoModeShowsLogoThenTitleThenOpensNextScreen() {
        AppHost.LogoSplashActivity splash =
                AppHost.runSplash(Robolectric.buildActivity(AppHost.LogoSplashActivity.class));

        // No path was configured, so the logo image is shown instead of a path view.
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.flCentral)).getChildCount());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.imgLogo).getVisibility());
        TextView title = splash.findViewById(R.id.txtTitle);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Awesome Splash Screen", title.getText().toString());
        assertTrue(splash.nextScreenOpened);
    }

    @Test
    public void firstStartInstallsQuotesAndSecondStartOpensDirectly() throws Exception {
        Activity first = AppHost.launch();
        assertTrue(first.getDatabasePath("quotes.sqlite").isFile());
        assertTrue(first.isFinishing());
        QuoteRepository repository = new QuoteRepository(first);
        // All eight quotes come from the file installed on this first start.
        assertEquals(8, repository.getAllQuotes().size());

        // A second install would undo this change.
        Quote quote = repository.getAllQuotes().get(0);
        repository.updateFavorite(quote.getId(), true);
        // Both launches share one app data folder within the test, so the favorite that is still
        // YES afterwards shows the file was not written again.
        Activity second = AppHost.launch();

        assertTrue(second.isFinishing());
        assertEquals(AllQuotesActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertEquals("YES", repository.getAllQuotes().get(0).getFavorite());
    }

    @Test
    public void decryptTaskReportsFailureWhenTheFileCannotBeWritten() throws Exception {
        // The missing parent folder makes the file impossible to create.
        File unwritable = new File(AppHost.context().getCacheDir(), "missing/quotes.sqlite");

        // get() waits for the task's Boolean result, and false reports the failed write.
        assertFalse(new QuotesDecryptTask(AppHost.context(), unwritable).execute().get());
        // The failed write leaves no file behind.
        assertFalse(unwritable.exists());
    }
}
