/*
 * Shows a two-column grid of pictures and opens the paint screen for the one tapped, passing its
 * position. onCreate sets the layout, starts loading a banner and an interstitial ad, binds the
 * views, reads the scroll position from the intent and then fills the grid. Each tap starts
 * PaintActivity and also counts towards a click threshold kept on the application object; once the
 * threshold is reached, an interstitial is shown if one is loaded. The activity listens to both
 * ads and retries failed loads with growing delays on a Handler that onDestroy clears.
 */
package com.bralerex.animalcoloringbookmandaladoodle.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bralerex.animalcoloringbookmandaladoodle.R;
import com.bralerex.animalcoloringbookmandaladoodle.adapter.SelectImageAdapter;
import com.bralerex.animalcoloringbookmandaladoodle.constant.Constant;
import com.bralerex.animalcoloringbookmandaladoodle.utils.ConnectionDetector;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectImageActivity extends AppCompatActivity implements MaxAdListener, MaxAdViewAdListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    SelectImageAdapter recMainAdapter;
    /**
     * Static and public, so the picture list outlives this activity and other classes can reach
     * it; setMainAdapter replaces it each time the activity is created.
     */
    public static List<String> imgList = new ArrayList<>();
    /**
     * Position of the last tapped grid item, sent to PaintActivity as the "pos" extra.
     */
    int Mainposition = 0;
    @BindView(R.id.rec_main)
    RecyclerView rec_main;
    ImageView btn_back;
    TextView header_title;
    ConnectionDetector cd;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Grid position taken from the "imgPosition" extra, 0 if absent, and used to scroll the grid.
     */
    int get_rec_pos;
    Typeface junegull_font;
    int globalClickThreshold;
    int globalClickCounter;
    MyApplication globalMyApp;
    private final String TAG = "SelectImageActivity";
    private MaxInterstitialAd interstitialAd;
    private MaxAdView adView;
    /**
     * Number of interstitial load failures since the last successful load; it sets the retry
     * delay.
     */
    private int retryAttempt;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);

        createInterstitialAd();
        createBannerAd();
        // The click count and threshold live on the application object, so they persist across
        // instances of this activity.
        globalMyApp = (MyApplication) getApplicationContext();
        globalClickThreshold = globalMyApp.getClickThreshold();


        // Must run before init(), which uses the bound toolbar and rec_main.
        ButterKnife.bind(this);
        get_rec_pos = getIntent().getIntExtra("imgPosition", 0);
        init();
        setMainAdapter();

    }

    private void init() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        rec_main.setLayoutManager(layoutManager);
        rec_main.smoothScrollToPosition(get_rec_pos);
        btn_back = findViewById(R.id.btn_back);
        header_title = findViewById(R.id.header_title);


        junegull_font = Typeface.createFromAsset(getAssets(), "font/junegull.ttf");
        header_title.setTypeface(junegull_font);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    public void showInterstitialAd() {
        // Ads are counted and shown only when the ADS_VISIBILITY resource is the string "1";
        // otherwise this method does nothing.
        if (getResources().getString(R.string.ADS_VISIBILITY).equals("1")) {
            globalClickCounter = globalMyApp.getClickCounter();
            Log.d("CLICK COUNTER", ": " + globalClickCounter);
            // With a threshold of 3, taps raise the counter to 1, 2 and 3, and the fourth tap
            // finds 3 >= 3, so an ad shows on every fourth tap.
            if (globalClickCounter >= globalClickThreshold) { // Threshold for click events
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
                // The counter resets even when no interstitial was ready, so the ad for that tap
                // is skipped rather than deferred.
                globalMyApp.setClickCounter(0);
            } else {
                globalMyApp.setClickCounter(++globalClickCounter);
            }
        }
    }

    void createBannerAd() {
        adView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
        adView.setListener(this);

        // Stretch to the width of the screen for banners to be fully functional
        int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);
        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));

        // Set background or background color for banners to be fully functional
        adView.setBackgroundColor(getResources().getColor(R.color.transparent));

        // Needs setContentView to have run already, because the banner container comes from the
        // layout.
        RelativeLayout rootView = findViewById(R.id.bannerAdLayout);
        rootView.addView(adView);

        // Load the ad
        adView.loadAd();
    }

    void createInterstitialAd() {

        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
        interstitialAd.setListener(this);
        // Load the first ad.
        interstitialAd.loadAd();

    }


    /**
     * Both the banner and the interstitial report to this listener, so a successful load by either
     * one resets the retry count.
     */
    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        // Interstitial ad is ready to show. interstitialAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }


    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Interstitial ad failed to load
        // AppLovin recommends that you retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryAttempt++;
        // The exponent is capped at 6: attempt 1 waits 2 s, attempt 3 waits 8 s, and attempt 6 or
        // later waits 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // The retry always reloads the interstitial, whichever ad failed; onDestroy removes any
        // pending post.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
        // Interstitial ad failed to display. We recommend loading the next ad
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(final MaxAd maxAd) {
        // Interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
    }

    @Override
    public void onAdExpanded(final MaxAd maxAd) {

    }

    @Override
    public void onAdCollapsed(final MaxAd maxAd) {

    }

    /**
     * Builds the list from Constant.getAllImages for IMG_ICON_FOLDER and attaches a new adapter.
     * Its click callback records the position, opens the paint screen and then runs the ad check.
     */
    public void setMainAdapter() {
        imgList.clear();
        imgList = Constant.getAllImages(Constant.IMG_ICON_FOLDER, getApplicationContext());
        recMainAdapter = new SelectImageAdapter(getApplicationContext(), imgList, new SelectImageAdapter.ClickInterface() {
            @Override
            public void recItemClick(View view, int pos) {
                Mainposition = pos;
                // The paint screen is started first; the ad check runs after it on the same tap.
                ContinueIntent();
                showInterstitialAd();

            }
        });
        rec_main.setAdapter(recMainAdapter);
        recMainAdapter.notifyDataSetChanged();
    }


    /**
     * Instead of the default finish, this opens HomeActivity without a transition, and this
     * activity stays on the back stack. If the start runs out of memory, the activity finishes
     * instead.
     */
    @Override
    public void onBackPressed() {
        try {
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            safedkStartActivity(this, intent);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Log.e("outmemory==", e.getMessage() + "");
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Drops any pending retry post so that no load is requested after the ads are destroyed.
        handler.removeCallbacksAndMessages(null);
        adView.destroy();
        interstitialAd.destroy();
        // Only a hint to the runtime to collect garbage; it does not force a collection.
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    /**
     * Starts PaintActivity with the tapped position as the "pos" extra, and finishes this activity
     * if the start throws OutOfMemoryError.
     */
    private void ContinueIntent() {
        try {
            Intent intent = new Intent(getApplicationContext(), PaintActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("pos", Mainposition);
            Log.e("pos==", "" + Mainposition);

            safedkStartActivity(this, intent);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Log.e("outmemory==", e.getMessage() + "");
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    // Logs the call, then starts the activity unless the intent is null
    public static void safedkStartActivity(SelectImageActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/bralerex/animalcoloringbookmandaladoodle/activities/SelectImageActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
