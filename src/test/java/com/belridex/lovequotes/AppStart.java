/*
 * Walks through the app's start and prints what it sees instead of asserting. It runs a logo-mode
 * splash, then the real launcher splash, then reports the size of the installed database file. It
 * ends by printing each laid-out row of the quotes list, marked with <3 where the row's heart icon
 * shows.
 */
package com.belridex.lovequotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belridex.lovequotes.ui.activities.AllQuotesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app in its host (the README's start command): a logo-mode splash, then the launcher's
 * splash through the quotes install to the list of all quotes, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AppStart {

    /**
     * The id must name a TextView; any other view fails the cast.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void start() throws Exception {
        AppHost.LogoSplashActivity logo = AppHost.runSplash(Robolectric.buildActivity(AppHost.LogoSplashActivity.class));
        // The title and the flag show that the logo flow ran to its end without starting any
        // activity.
        System.out.println("Logo splash: title \"" + text(logo, R.id.txtTitle) + "\", next screen opened: " + logo.nextScreenOpened);

        Activity splash = AppHost.launch();
        System.out.println("Splash: title \"" + text(splash, R.id.txtTitle) + "\" in "
                + shadowOf(((TextView) splash.findViewById(R.id.txtTitle)).getTypeface()).getFontDescription().getFamilyName());
        // File.length() gives 0 when the file is missing, so 0 here means the quotes were not
        // installed.
        System.out.println("Quotes installed: " + splash.getDatabasePath("quotes.sqlite").length() + " bytes");

        AllQuotesActivity quotes = AppHost.openNext(splash);
        System.out.println("Splash finished: " + splash.isFinishing());
        System.out.println("Toolbar: " + text(quotes, R.id.tv_toolbar));
        RecyclerView list = quotes.findViewById(R.id.rv_quotes);
        // Only rows that the RecyclerView has laid out are its children, so the h1000dp screen is
        // what lets more rows be printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The heart marks a favorite only when it is VISIBLE; the list hides it on other rows,
            // not removes it.
            boolean favorite = row.findViewById(R.id.icon).getVisibility() == View.VISIBLE;
            System.out.println((favorite ? "  <3 " : "     ") + ((TextView) row.findViewById(R.id.tv_list_item)).getText());
        }
    }
}
