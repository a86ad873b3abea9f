/*
 * Checks the app's ad and push wiring while it runs. The banner turns visible once its load is
 * reported. The interstitial held by the quote pager's fragment is used up at the sixth forward
 * tap and loaded again after it closes. A Firebase messaging intent resolves to
 * FcmMessagingService, which stops itself after handling it. Each test starts the app through
 * AppHost, so the splash, the quote install and the list screen have already run.
 */
package com.belridex.lovequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.belridex.lovequotes.ui.activities.AllQuotesActivity;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsAndMessagingTest {

    @Test
    public void bannerShowsOnceItsAdHasLoaded() throws Exception {
        // AdView reports its load through a main-looper post, which the frames run by openQuotes
        // let through before the visibility is read.
        AllQuotesActivity activity = AppHost.openQuotes();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void interstitialShowsAtTheTwelfthCountAndIsRequestedAgainWhenClosed() throws Exception {
        AllQuotesActivity activity = AppHost.openQuotes();
        AppHost.openRow(activity, 0);
        // The ad is read from the fragment's private field, so renaming that field breaks this
        // test.
        InterstitialAd ad = ReflectionHelpers.getField(
                activity.getSupportFragmentManager().findFragmentById(R.id.content), "interstitialAd");
        View forward = activity.findViewById(R.id.iv_pager_forward);

        // A tap that turns the page counts twice, for the tap and for the new page: five make ten.
        for (int tap = 1; tap <= 5; tap++) {
            // Five tap-and-page pairs make ten counts, still short of twelve, so the ad stays
            // loaded after each one.
            forward.performClick();
            assertTrue(ad.isLoaded());
        }
        // The sixth tap reaches twelve counts; show() clears loaded at once, before any close
        // event arrives.
        forward.performClick();
        assertFalse(ad.isLoaded());
        // The close event and the new load are both posted to the main looper, so only running
        // frames lets the ad report loaded again.
        AppHost.frames(activity, 100);
        assertTrue(ad.isLoaded());
    }

    @Test
    public void pushMessageIsDeliveredToTheDeclaredService() {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(AppHost.context().getPackageName()).putExtra("body", "hello");
        List<ResolveInfo> services = AppHost.context().getPackageManager().queryIntentServices(message, 0);
        // The first service found must be the app's own, checked by its class name.
        assertEquals(FcmMessagingService.class.getName(), services.get(0).serviceInfo.name);

        // The service hands the intent's extras to onMessageReceived and then calls stopSelf,
        // which isStoppedBySelf confirms.
        FcmMessagingService service = Robolectric.buildService(FcmMessagingService.class, message)
                .create().startCommand(0, 1).get();

        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
