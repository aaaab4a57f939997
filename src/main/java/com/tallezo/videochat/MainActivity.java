/*
 * Hosts the app's fragments in one container and reacts to three kinds of local broadcast:
 * navigation, ad and banner. The receivers for them are registered in onCreate and removed in
 * onDestroy. Fragment changes requested while the activity is paused are queued as PendingAction
 * objects. They are replayed in onPostResume, after onResume has set isResumed back to true. A
 * progress animation hides the loading screen about five seconds after start. Interstitial,
 * rewarded and Unity ads raise a full-screen overlay, which onResume and the Unity show callback
 * hide again.
 */
package com.tallezo.videochat;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdView;
import com.myprincessdollchatgame.R;
import com.unity3d.ads.UnityAds;

import java.util.ArrayDeque;
import java.util.Queue;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.call.AudioChatFragment;
import app.call.ChatFragment;
import app.call.HomeFragment;
import app.call.IncomingCallFragment;
import app.call.IntroFragment;
import app.call.VideoChatFragment;

import initialization.InitializationListener;
import initialization.InitializationState;

import mobileads.AdsInitializer;

import t2.AdRequest;

import app.frontend.AdIntentKeys;
import app.frontend.InterstitialAd;
import app.frontend.PendingAction;

import app.listeners.VisibilityListener;

import app.ads.UnityAdIds;

public class MainActivity extends AppCompatActivity {

    /**
     * overlayLayout has package access so that AdShowCallback can hide it after a Unity show.
     */
    RelativeLayout loadingScreen, overlayLayout;

    /**
     * Both are instances of the same InterstitialAd class. They differ only in the boolean passed
     * to the constructor in initAdsAndProgress.
     */
    InterstitialAd interstitialAd, rewardedAd;


    boolean isRunning = true;

    private ProgressBar progressBar;
    private VisibilityListener visibilityListener;


    private int counter = 0;
    /**
     * Starts true and is flipped by onPause and onResume. While it is false, showFragment and
     * navigateTo queue their work instead of touching the FragmentManager.
     */
    private boolean isResumed = true;

    /**
     * A FIFO queue, so deferred transactions replay in the order they were requested.
     */
    Queue<PendingAction> pendingActions = new ArrayDeque<>();

    AdView bannerAd;


    private BroadcastReceiver navigationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The NAVIGATION_TYPE extra must be present because it is dereferenced directly. A
            // type that matches neither branch is ignored.
            String action = intent.getStringExtra(AdIntentKeys.NAVIGATION_TYPE);

            if(action.equals(AdIntentKeys.TYPE_FRAGMENT_ID)) {
                // -1 is the default when the extra is missing, and in that case nothing is
                // removed.
                int fragmentId = intent.getIntExtra(AdIntentKeys.EXTRA_FRAGMENT_ID, -1);
                if (fragmentId != -1) {
                    showFragment(fragmentId);
                }
            }else if(action.equals(AdIntentKeys.TYPE_FRAGMENT_CLASS)) {
                // fragmentFromIntent returns null for any class name it does not map, and that
                // value goes to navigateTo as is.
                Fragment fragmentToShow = fragmentFromIntent(intent);
                boolean addToBackStack = intent.getBooleanExtra(AdIntentKeys.EXTRA_ADD_TO_BACK_STACK, false);
                navigateTo(fragmentToShow, addToBackStack);
            }
        }
    };

    private BroadcastReceiver adReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getStringExtra(AdIntentKeys.AD_TYPE);

            // Both overlay types take the same path: raise the overlay, then load the rewarded ad.
            if(action.equals(AdIntentKeys.AD_TYPE_OVERLAY_FIRST)
                    || action.equals(AdIntentKeys.AD_TYPE_OVERLAY_SECOND)) {

                showAdOverlay();

            }else if(action.equals(AdIntentKeys.AD_TYPE_INTERSTITIAL)) {
                showInterstitialAd();
            }
        }
    };

    private BroadcastReceiver bannerVisibilityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The default is true, so an intent without this extra hides the banner.
            boolean hideAds = intent.getBooleanExtra(AdIntentKeys.EXTRA_HIDE_BANNER, true);

            if(hideAds) {
                if(bannerAd != null)
                    bannerAd.setVisibility(View.GONE);
            }else {
                if(bannerAd != null)
                    bannerAd.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * These receivers only get LocalBroadcastManager broadcasts from inside this app, and
     * onDestroy unregisters each of them.
     */
    private void registerReceivers() {
        LocalBroadcastManager.getInstance(this).registerReceiver(navigationReceiver, new IntentFilter(AdIntentKeys.ACTION_NAVIGATION));
        LocalBroadcastManager.getInstance(this).registerReceiver(adReceiver, new IntentFilter(
                AdIntentKeys.ACTION_AD));
        LocalBroadcastManager.getInstance(this).registerReceiver(bannerVisibilityReceiver, new IntentFilter(
                AdIntentKeys.ACTION_BANNER));
    }

    private void hideSystemUi() {
        // These flags hide the status and navigation bars and lay content out beneath them.
        // onResume applies them again each time the activity returns.
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }
    /**
     * Looks up a fragment with findFragmentById, removes it and pops one back-stack entry. The
     * whole step is deferred to pendingActions while the activity is paused.
     */
    private void showFragment(final int fragmentId) {
        if(!isResumed) {
            // The queued version repeats the lookup when it runs, so it acts on whatever fragment
            // holds that id after resume.
            PendingAction transactionAdapter = new PendingAction() {
                @Override
                public void run() {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Fragment fragment = fragmentManager.findFragmentById(fragmentId);
                    if (fragment != null) {
                        fragmentManager.beginTransaction().setCustomAnimations(R.anim.enter_fragment,
                                R.anim.exit_fragment).remove(fragment).commit();
                        // The commit and popBackStack are both queued, so the pop runs after the
                        // removal.
                        fragmentManager.popBackStack();
                    }
                }
            };
            //Add transactionAdapter to pendingActions.
            pendingActions.add(transactionAdapter);
        }else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(fragmentId);
            if (fragment != null) {
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.enter_fragment,
                        R.anim.exit_fragment).remove(fragment).commit();
                fragmentManager.popBackStack();
            }
        }
    }





    private void setupBanner() {
        bannerAd = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.a_2().c();

        bannerAd.loadAd(adRequest);
        // The banner loads while hidden. bannerVisibilityReceiver later shows or hides it on
        // request.
        bannerAd.setVisibility(View.GONE);

    }

    private void initAdsAndProgress() {
        visibilityListener = new VisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isFragmentInBackground) {
            }
        };

        // The interstitial starts loading at once with no callback. The rewarded one loads only
        // when an overlay broadcast arrives.
        interstitialAd = new InterstitialAd(this, true);
        rewardedAd = new InterstitialAd(this, false);

        interstitialAd.load(null);

        // Ramps from 0 to 100 linearly over 4500 ms after a 500 ms delay, so the loading screen
        // goes about 5000 ms after start.
        ValueAnimator progressBarAnimator = ValueAnimator.ofInt(0, 100);
        progressBarAnimator.setInterpolator(new LinearInterpolator());
        progressBarAnimator.setStartDelay(500);
        progressBarAnimator.setDuration(4500);

        progressBarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int currentProgress = (int)animator.getAnimatedValue();

                progressBar.setProgress(currentProgress);

                // The final frame reports exactly 100, and that frame removes the loading screen.
                if(currentProgress >= 100) {
                    loadingScreen.setVisibility(View.GONE);
                }
            }
        });
        progressBarAnimator.start();
    }

    private void initUnityAds() {
        // The guard means a recreated activity does not call initialize a second time.
        if(!UnityAds.isInitialized()) {
            UnityAds.initialize(this, UnityAdIds.GAME_ID, UnityAdIds.TEST_MODE);
        }
    }


    /**
     * The flag is whatever rewardedAd.load passes to its callback in showAdOverlay. True shows
     * rewardedAd. False shows the Unity placement, whose AdShowCallback hides the overlay.
     */
    private void showAd(boolean showInterstitial) {
        if(showInterstitial) {
            rewardedAd.show();
        }else {
            UnityAds.show(this, UnityAdIds.PLACEMENT_ID, new AdShowCallback(this));
        }
    }

    private void unregisterReceivers() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(navigationReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(adReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bannerVisibilityReceiver);
    }

    /**
     * With addToBackStack true, the current top entry is popped and the new fragment is pushed, so
     * the depth stays the same. For example, with only Intro on the stack, the depth stays at 1
     * and onBackPressed then finishes the activity. With false, the fragment is added and replaced
     * in one transaction under an entry named by fragment.getTag(). That transaction is committed
     * even if state is already saved.
     */
    private void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_fragment,
                R.anim.exit_fragment, R.anim.enter_fragment, R.anim.exit_fragment);
        if(addToBackStack) {
            fragmentManager.popBackStack();
            fragmentTransaction.addToBackStack(null).replace(R.id.frameLayoutHolder, fragment).commit();
        }else {
            fragmentTransaction.add(fragment, fragment.toString())
                    .addToBackStack(fragment.getTag()).replace(R.id.frameLayoutHolder, fragment).commitAllowingStateLoss();
        }
    }
    private Fragment fragmentFromIntent(Intent intent) {
        // Matches the full class name sent in EXTRA_FRAGMENT_CLASS. The "showAd" and "nextFile"
        // extras go to the matching fragment's factory.
        String fragmentTag = intent.getStringExtra(AdIntentKeys.EXTRA_FRAGMENT_CLASS);
        if(fragmentTag.equals(VideoChatFragment.class.getName())) {
            boolean showInterstitial = intent.getBooleanExtra("showAd",false);
            String nextFileName = intent.getStringExtra("nextFile");

            return VideoChatFragment.newInstance(nextFileName, showInterstitial);
        }
        else if(fragmentTag.equals(AudioChatFragment.class.getName())) {
            boolean showInterstitial = intent.getBooleanExtra("showAd",false);
            String nextFileName = intent.getStringExtra("nextFile");

            return AudioChatFragment.newInstance(nextFileName, showInterstitial);
        }
        else if(fragmentTag.equals(IncomingCallFragment.class.getName())) {
            // Both extras default to false when missing.
            return IncomingCallFragment.newInstance(intent.getBooleanExtra("isVideo", false),
                    intent.getBooleanExtra("showAd", false));
        }
        else if(fragmentTag.equals(ChatFragment.class.getName())) {
            return ChatFragment.newInstance();
        }else if(fragmentTag.equals(HomeFragment.class.getName())) {
            return HomeFragment.newInstance();
        }
        else
            return null;
    }
    private void showInterstitialAd() {
        // If the interstitial has not finished loading, the request is dropped rather than queued.
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The overlay is raised after show(), and onResume hides it once this activity is back
            // in front.
            overlayLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showAdOverlay() {
        overlayLayout.setVisibility(View.VISIBLE);

        // The overlay stays visible while the rewarded ad loads. The callback then picks which ad
        // to show.
        rewardedAd.load(rewardObtained -> showAd(rewardObtained));
    }

    /**
     * While paused, the target fragment is stored on the PendingAction and read back through
     * getFragment() at replay time.
     */
    public void navigateTo(final Fragment fragmentToShow, final boolean addToBackStack) {
        if(!isResumed) {
            PendingAction transactionAdapter = new PendingAction() {

                @Override
                public void run() {
                    replaceFragment(getFragment(), addToBackStack);
                }
            };
            transactionAdapter.setContainerId(R.id.frameLayoutHolder);
            transactionAdapter.setFragment(fragmentToShow);
            //Add transactionAdapter to pendingActions.
            pendingActions.add(transactionAdapter);
        }else {
            replaceFragment(fragmentToShow, addToBackStack);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Pops only while more than one entry remains; with one entry or none, the activity
        // finishes instead of leaving an empty container. The pop uses the pop animations set when
        // replaceFragment created the entry.
        if(fragmentManager.getBackStackEntryCount() > 1){
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_fragment,
                    R.anim.exit_fragment);
            fragmentManager.popBackStack();
        }else {
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);


        AdsInitializer.initialize(this, new InitializationListener() {
            @Override
            public void onInitialized(InitializationState initializationStatus) {
            }
        });

        // These views are looked up before initAdsAndProgress, because its animator listener uses
        // progressBar and loadingScreen.
        loadingScreen = findViewById(R.id.loadingScreen);
        overlayLayout = findViewById(R.id.relativeLayoutOverlay);
        progressBar = findViewById(R.id.progressBar);

        progressBar.setMax(100);
        progressBar.setProgress(0);

        hideSystemUi();
        registerReceivers();
        // isResumed starts true, so the intro navigation runs at once instead of being queued.
        navigateTo(IntroFragment.newInstance(),true);
        initUnityAds();
        initAdsAndProgress();
        setupBanner();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceivers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRunning = false;

        // From here until onResume, fragment changes go to pendingActions instead of being
        // committed.
        isResumed = false;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs after onResume has set isResumed and after fragments have resumed, so each replayed
        // action commits directly. Each action is removed from the queue before it runs.
        while (!pendingActions.isEmpty()) {
            //Pop and call a transactionAdapter.
            pendingActions.remove().run();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked. An empty array, as on a cancelled request, does
        // nothing.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Goes through navigationReceiver and fragmentFromIntent, which build an
            // IncomingCallFragment with isVideo true and showAd defaulting to false. The new
            // fragment is added under its own back-stack entry.
            Intent intent = new Intent(AdIntentKeys.ACTION_NAVIGATION);
            intent.putExtra(AdIntentKeys.NAVIGATION_TYPE, AdIntentKeys.TYPE_FRAGMENT_CLASS);
            intent.putExtra(AdIntentKeys.EXTRA_FRAGMENT_CLASS, IncomingCallFragment.class.getName());
            intent.putExtra("isVideo", true);
            intent.putExtra(AdIntentKeys.EXTRA_ADD_TO_BACK_STACK, false);

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSystemUi();

        isResumed = true;

        // Hides any overlay raised for an ad that took the foreground while this activity was
        // paused.
        if(overlayLayout != null) {
            overlayLayout.setVisibility(View.GONE);
        }
    }
}
