/*
 * Configures the shared splash sequence for the quotes app and decides what comes after it.
 * configure initialises KitManager with an empty kit array, then sets the reveal colour, a short
 * reveal, a randomly placed reveal centre, the path data and the title styling. When the title
 * animation ends, openNextScreen opens AllQuotesActivity at once if the quotes.sqlite file already
 * exists. Otherwise it first runs QuotesDecryptTask on that file and opens the list when the task
 * reaches onPostExecute. Either way the splash activity finishes after starting the list.
 */
package com.belridex.lovequotes;

import android.content.Intent;
import android.os.Handler;

import com.belridex.lovequotes.storage.QuotesDecryptTask;
import com.belridex.lovequotes.ui.activities.AllQuotesActivity;
import app.splash.model.SplashConfig;
import app.splash.BaseSplashActivity;
import com.views.animations.library.Technique;

import io.kits.sdk.core.Kit;
import io.kits.sdk.core.KitManager;

import java.io.File;
import java.util.Random;

public class SplashActivity extends BaseSplashActivity {

    /**
     * First holds the databases directory, then the quotes.sqlite file inside it. It is reassigned
     * on each call to openNextScreen.
     */
    private File databaseFile;
    /**
     * Candidate offsets for the reveal centre. Each axis draws one independently, which gives 16
     * combinations, such as X=4 with Y=1.
     */
    private int offset[]={4,3,2,1};
    @Override
    public void configure(SplashConfig config) {
        // Runs first inside configure, which BaseSplashActivity calls from onCreate before any
        // view is inflated.
        KitManager.initialize(this, new Kit[0]);

        config.setBackgroundColor(R.color.bluelight);
        // 500 replaces the default reveal duration of 2000.
        config.setShowDuration(500);

        // A new Random on each launch, so the reveal centre can differ from one launch to the
        // next.
        Random random=new Random();
        config.setOffsetX(offset[random.nextInt(offset.length)]);
        config.setOffsetY(offset[random.nextInt(offset.length)]);

        // Path data in SVG path syntax for the mode 1 stroke animation.
        config.setPathData("M 84.09,11.02\n" +
                "           C 87.54,9.15 95.71,9.67 97.98,13.28\n" +
                "             99.04,14.97 98.93,17.09 99.00,19.00\n" +
                "             99.00,19.00 104.00,12.00 104.00,12.00\n" +
                "             104.00,12.00 114.00,17.00 114.00,17.00\n" +
                "             114.00,17.00 111.00,24.00 111.00,24.00\n" +
                "             111.00,24.00 121.00,19.00 121.00,19.00\n" +
                "             123.69,22.64 125.61,23.27 125.00,28.00\n" +
                "             125.00,28.00 130.00,29.00 130.00,29.00\n" +
                "             130.00,29.00 128.00,36.00 128.00,36.00\n" +
                "             134.97,33.31 137.77,37.63 139.00,44.00\n" +
                "             146.98,44.26 148.77,48.92 146.00,56.00\n" +
                "             148.45,55.02 153.70,53.24 155.33,51.35\n" +
                "             156.84,49.62 156.36,47.89 158.40,45.00\n" +
                "             164.33,36.59 167.37,37.12 176.00,40.00\n" +
                "             176.00,40.00 173.00,35.00 173.00,35.00\n" +
                "             178.15,30.69 179.53,30.43 186.00,32.00\n" +
                "             186.00,32.00 185.00,24.00 185.00,24.00\n" +
                "             195.22,22.56 195.43,19.86 205.00,26.00\n" +
                "             205.00,26.00 207.00,19.00 207.00,19.00\n" +
                "             207.00,19.00 215.00,19.00 215.00,19.00\n" +
                "             215.00,19.00 217.00,24.00 217.00,24.00\n" +
                "             217.00,24.00 219.00,18.00 219.00,18.00\n" +
                "             227.25,18.67 234.65,18.05 235.00,28.00\n" +
                "             235.00,28.00 236.00,28.00 236.00,28.00\n" +
                "             236.00,28.00 238.00,26.00 238.00,26.00\n" +
                "             238.00,26.00 249.00,29.00 249.00,29.00\n" +
                "             249.00,29.00 248.00,35.00 248.00,35.00\n" +
                "             258.39,29.84 262.91,38.75 263.00,48.00\n" +
                "             263.00,48.00 267.00,47.00 267.00,47.00\n" +
                "             267.00,47.00 276.16,57.28 276.16,57.28\n" +
                "             278.09,60.03 281.39,70.65 280.38,73.83\n" +
                "             279.88,75.40 278.02,77.61 277.00,79.00\n" +
                "             277.00,79.00 284.00,78.00 284.00,78.00\n" +
                "             284.00,78.00 284.00,89.00 284.00,89.00\n" +
                "             284.00,89.00 280.00,92.00 280.00,92.00\n" +
                "             280.00,92.00 287.00,93.00 287.00,93.00\n" +
                "             287.00,93.00 285.00,109.00 285.00,109.00\n" +
                "             285.00,109.00 280.00,109.00 280.00,109.00\n" +
                "             280.00,109.00 285.00,112.00 285.00,112.00\n" +
                "             283.96,118.74 284.07,122.06 277.00,123.00\n" +
                "             278.31,124.58 279.71,125.90 280.22,128.00\n" +
                "             281.24,132.21 276.63,140.21 272.00,140.27\n" +
                "             270.45,140.29 269.33,139.57 268.00,139.00\n" +
                "             268.00,139.00 270.00,146.00 270.00,146.00\n" +
                "             270.00,146.00 265.00,153.00 265.00,153.00\n" +
                "             265.00,153.00 258.98,151.00 258.98,151.00\n" +
                "             259.41,153.35 260.30,156.43 258.98,158.61\n" +
                "             257.57,160.88 253.39,162.21 251.00,163.31\n" +
                "             244.01,166.52 239.63,171.73 232.00,172.00\n" +
                "             231.62,183.80 224.13,177.20 220.00,183.00\n" +
                "             220.00,183.00 213.00,181.00 213.00,181.00\n" +
                "             213.00,181.00 214.00,185.00 214.00,185.00\n" +
                "             208.87,188.05 207.82,188.39 202.00,187.00\n" +
                "             202.00,187.00 203.00,194.00 203.00,194.00\n" +
                "             197.50,196.75 191.06,198.38 187.00,203.00\n" +
                "             187.00,203.00 184.00,202.00 184.00,202.00\n" +
                "             184.00,202.00 180.00,210.00 180.00,210.00\n" +
                "             180.00,210.00 177.00,209.00 177.00,209.00\n" +
                "             177.00,209.00 177.00,214.00 177.00,214.00\n" +
                "             177.00,214.00 168.72,219.43 168.72,219.43\n" +
                "             168.72,219.43 159.00,220.00 159.00,220.00\n" +
                "             159.00,220.00 161.00,225.00 161.00,225.00\n" +
                "             161.00,225.00 153.09,233.37 153.09,233.37\n" +
                "             151.99,235.33 152.62,237.13 151.02,240.00\n" +
                "             146.95,247.29 142.50,247.99 135.00,248.00\n" +
                "             134.97,238.78 129.68,243.12 133.00,232.00\n" +
                "             133.00,232.00 125.00,234.00 125.00,234.00\n" +
                "             124.18,230.49 120.92,221.01 118.93,218.27\n" +
                "             115.31,213.30 111.19,215.64 113.00,207.00\n" +
                "             111.13,207.48 107.91,208.64 106.09,208.19\n" +
                "             102.04,207.19 96.06,196.90 95.00,193.00\n" +
                "             88.86,192.79 87.60,192.08 86.00,186.00\n" +
                "             84.47,186.48 82.62,187.18 81.00,187.19\n" +
                "             77.60,187.20 72.15,184.25 70.97,180.94\n" +
                "             70.18,178.85 70.89,174.45 70.97,172.00\n" +
                "             70.97,172.00 66.00,175.00 66.00,175.00\n" +
                "             60.70,171.96 59.72,173.02 59.00,167.16\n" +
                "             57.19,167.30 54.87,167.88 53.09,167.16\n" +
                "             50.30,166.43 45.50,160.79 44.89,158.00\n" +
                "             44.35,156.35 44.76,154.64 44.89,153.00\n" +
                "             44.89,153.00 40.00,155.00 40.00,155.00\n" +
                "             40.00,155.00 33.00,149.00 33.00,149.00\n" +
                "             33.00,149.00 34.00,142.00 34.00,142.00\n" +
                "             21.20,146.63 20.71,134.77 24.00,126.00\n" +
                "             15.01,124.54 15.28,119.72 19.00,113.00\n" +
                "             19.00,113.00 11.00,113.00 11.00,113.00\n" +
                "             11.00,113.00 9.00,103.00 9.00,103.00\n" +
                "             11.95,100.73 12.53,100.75 13.00,97.00\n" +
                "             17.90,93.62 12.85,93.05 12.00,83.00\n" +
                "             12.00,83.00 18.00,84.00 18.00,84.00\n" +
                "             11.51,75.96 9.72,72.53 15.00,63.00\n" +
                "             15.00,63.00 23.00,64.00 23.00,64.00\n" +
                "             23.00,64.00 19.00,60.00 19.00,60.00\n" +
                "             21.82,55.75 21.87,55.07 22.00,50.00\n" +
                "             22.00,50.00 28.00,51.00 28.00,51.00\n" +
                "             27.16,48.75 26.17,46.46 26.21,44.00\n" +
                "             26.27,40.32 30.20,33.68 34.09,33.13\n" +
                "             36.17,32.83 38.23,34.12 40.00,35.00\n" +
                "             40.00,35.00 38.00,29.00 38.00,29.00\n" +
                "             43.58,24.78 43.95,23.14 51.00,26.00\n" +
                "             51.00,26.00 49.00,17.00 49.00,17.00\n" +
                "             58.77,14.27 56.55,13.97 67.00,17.00\n" +
                "             67.00,17.00 68.00,13.00 68.00,13.00\n" +
                "             75.38,13.06 76.07,8.93 80.00,15.00\n" +
                "             81.31,13.41 82.20,12.05 84.09,11.02 Z");

        // These values replace the defaults from resetDefaults: path height and width 400 become
        // 300, draw and pause 2000 become 1000, and repeat 2 becomes 4.
        config.setPathHeight(300);
        config.setPathWidth(300);
        config.setDrawDuration(1000);
        config.setLogoRepeat(4);
        // The same white resource as the default fill; its alpha is removed when the builder
        // receives it.
        config.setFillColor(android.R.color.white);
        config.setPauseDuration(1000);
        // Replaces the library's default stroke colour resource with the app's primary colour.
        config.setStrokeColor(R.color.colorPrimary);
        // Replaces the default title text; showTitle displays it once the logo or path step has
        // finished.
        config.setTitle("LOVE QUOTES");
        config.setTitleTextColor(R.color.whiteTrans);
        // 30 replaces the default of 40 and is applied as sp by setTextSize.
        config.setTextSize(30);
        // The title animation runs for 1000 instead of 1500, and its end triggers openNextScreen.
        config.setTitleDuration(1000);
        config.setTitleAnimation(Technique.FlipInX);
        // Because this path is non-empty, showTitle loads it from assets through setTitleFont, and
        // createFromAsset throws if the file is missing.
        config.setFontPath("fonts/artifika.ttf");
    }

    /**
     * Reached from the title animation's end listener in BaseSplashActivity.
     */
    @Override
    public void openNextScreen() {
        // The app's own databases directory, where SQLiteOpenHelper opens quotes.sqlite. mkdirs
        // leaves an existing directory as it is.
        String destPath = getDatabasePath("quotes.sqlite").getParent();
        databaseFile = new File(destPath);

        // Its boolean result is not checked; the exists() test below alone decides which branch
        // runs.
        databaseFile.mkdirs();
        databaseFile = new File(databaseFile, "quotes.sqlite");

        // Only the file's existence is tested, not its contents or size.
        if (databaseFile.exists()) {

            // new Handler() attaches to the calling thread's Looper, so the activity switch runs
            // after the current listener callback returns, not inside it.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getApplicationContext(), AllQuotesActivity.class);
                    startActivity(intent);
                    // Called right after startActivity so the app's enter and exit animations
                    // replace the default transition.
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    // Removes the splash from the back stack, so Back from the list does not
                    // return to it.
                    finish();
                }
            });
        } else {
            QuotesDecryptTask quotesDecryptTask = new QuotesDecryptTask(this, databaseFile) {
                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    // The list is opened whatever Boolean the task reports.
                    super.onPostExecute(aBoolean);
                    startActivity(new Intent(getApplicationContext(), AllQuotesActivity.class));
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    finish();
                }
            };
            // Starts the task; the splash stays on screen until onPostExecute opens the list.
            quotesDecryptTask.execute();
        }


    }
}
