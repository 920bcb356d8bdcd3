/*
 * Hosts the app's bottom navigation bar and swaps one fragment at a time into frame_main. Each tab
 * handler calls defaultView to grey out every tab, highlights its own tab, then replaces the
 * fragment. The Outfit, Profile and Community tabs also show an interstitial ad after switching,
 * if one is loaded. The Calendar tab is gated on a subscription flag; without one, a premium
 * dialog opens, and its success callback opens the calendar. onCreate preloads ads, wires the tab
 * clicks, opens Wardrobe as the first tab and subscribes signed-in users to messaging topics.
 */
package com.app.pureple.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.app.pureple.R;
import com.app.pureple.base.BaseActivity;
import com.app.pureple.databinding.ActivityMainBinding;
import com.app.pureple.ui.calendar.CalendarFragment;
import com.app.pureple.ui.community.CommunityFragment;
import com.app.pureple.ui.dialog.AdDialog;
import com.app.pureple.ui.dialog.PremiumUpgradeDialog;
import com.app.pureple.ui.outfit.OutfitFragment;
import com.app.pureple.ui.profile.ProfileFragment;
import com.app.pureple.ui.wardrobe.WardrobeFragment;
import com.app.pureple.utils.App;
import com.app.pureple.utils.Filters;
import com.app.pureple.utils.Utility;
import com.app.pureple.utils.helper.SharedPreferenceHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements WardrobeFragment.OnFragmentInteractionListener, OutfitFragment.OnFragmentInteractionListener, ProfileFragment.OnFragmentInteractionListener, CommunityFragment.OnFragmentInteractionListener {

    /**
     * Starts this activity as the root of a fresh task, so activities already in that task are
     * finished and Back from here leaves the app.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Clearing the task takes a new task, which is also what a start from outside an
        // activity needs.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //create rewarded ad
        App.getInstance().createAndLoadRewardedAd(this);
        //create interstitial ad
        App.getInstance().createAndLoadInterstitialAd(this);

        binding.layoutWardrobe.setOnClickListener(view -> onClickWardrobe());
        binding.layoutOutfits.setOnClickListener(view -> onClickOutfit());
        binding.layoutProfile.setOnClickListener(view -> onClickProfile());
        binding.layoutDiscover.setOnClickListener(view -> onClickDiscover());
        binding.layoutCommunity.setOnClickListener(view -> onClickCommunity());
        binding.layoutCalendar.setOnClickListener(view -> onClickCalendar());
        // Runs before the first tab is opened below, so it is done before any fragment is placed.
        Filters.init();

        new AdDialog().showWithoutAd(this);

        // Opens Wardrobe as the default tab through the same handler as a tap, which also sets its
        // highlight; this path calls no showAd, so launching shows no interstitial.
        onClickWardrobe();

        //subscribe to topics
        try {
            // Any exception thrown while reading the user or subscribing is caught here, so
            // onCreate still completes and the failure is only logged to analytics.
            FirebaseUser user = App.getInstance().getAuth().getCurrentUser();
            // Topics are subscribed only for signed-in, non-anonymous users: one named by the uid,
            // plus one named by the display name when that is set, made a valid topic name as
            // senders make it.
            if (user != null && !user.isAnonymous()) {
                FirebaseMessaging.getInstance().subscribeToTopic(user.getUid());
                if (user.getDisplayName() != null && !user.getDisplayName().isEmpty()) {
                    FirebaseMessaging.getInstance().subscribeToTopic(Utility.topic(user.getDisplayName())).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Event names allow letters, digits and underscores only, so the error goes in a
            // parameter.
            Bundle params = new Bundle();
            params.putString("error", e.toString());
            FirebaseAnalytics.getInstance(MainActivity.this).logEvent("onCreateException", params);
        }
    }

    /**
     * Resets all six tabs to their unselected look; each caller then recolours only the chosen
     * tab. The calendar icon has no grey variant here, so its unselected state shows only in its
     * label colour.
     */
    private void defaultView() {
        binding.ivWardrobe.setImageResource(R.mipmap.icon_wardrobe_grey);
        binding.ivOutfits.setImageResource(R.mipmap.icon_outfits_grey);
        binding.ivProfile.setImageResource(R.mipmap.icon_profile_grey);
        binding.ivDiscover.setImageResource(R.mipmap.icon_discover_grey);
        binding.ivCommunity.setImageResource(R.mipmap.icon_community_grey);
        binding.ivCalendar.setImageResource(R.mipmap.icon_calendar); // Keep normal color

        binding.tvWardrobe.setTextColor(getResources().getColor(R.color.dark_gray));
        binding.tvOutfits.setTextColor(getResources().getColor(R.color.dark_gray));
        binding.tvProfile.setTextColor(getResources().getColor(R.color.dark_gray));
        binding.tvDiscover.setTextColor(getResources().getColor(R.color.dark_gray));
        binding.tvCommunity.setTextColor(getResources().getColor(R.color.dark_gray));
        binding.tvCalendar.setTextColor(getResources().getColor(R.color.dark_gray));
    }

    /**
     * A new fragment instance is created on every tap, including a tap on the tab already shown.
     */
    private void onClickWardrobe() {
        defaultView();
        binding.ivWardrobe.setImageResource(R.mipmap.icon_wardrobe);
        binding.tvWardrobe.setTextColor(getResources().getColor(R.color.purple));
        switchFragment(R.id.frame_main, WardrobeFragment.newInstance());
    }

    private void onClickOutfit() {
        defaultView();
        binding.ivOutfits.setImageResource(R.mipmap.icon_outfits);
        binding.tvOutfits.setTextColor(getResources().getColor(R.color.purple));
        switchFragment(R.id.frame_main, OutfitFragment.newInstance());
        // Called after the fragment switch, so the ad appears over the newly opened tab.
        showAd();
    }

    private void onClickProfile() {
        defaultView();
        binding.ivProfile.setImageResource(R.mipmap.icon_profile);
        binding.tvProfile.setTextColor(getResources().getColor(R.color.purple));
        switchFragment(R.id.frame_main, ProfileFragment.newInstance());
        showAd();
    }

    /**
     * Greys every tab and sets Discover's own grey icon and grey label again, but switches no
     * fragment, so the previous tab's content stays in frame_main while no tab is highlighted.
     */
    private void onClickDiscover() {
        defaultView();
        binding.ivDiscover.setImageResource(R.mipmap.icon_discover_grey);
        binding.tvDiscover.setTextColor(getResources().getColor(R.color.dark_gray));
    }

    private void onClickCommunity() {
        defaultView();
        binding.ivCommunity.setImageResource(R.mipmap.icon_community);
        binding.tvCommunity.setTextColor(getResources().getColor(R.color.purple));
        switchFragment(R.id.frame_main, CommunityFragment.newInstance());
        showAd();
    }

    private void onClickCalendar() {
        // The flag is read on every tap rather than cached, so a subscription change takes effect
        // on the next tap.
        boolean hasSubscription = SharedPreferenceHelper.getInstance().hasSubscription();
        Log.e("MainActivity", "CALENDAR CLICKED TEST - Has subscription: " + hasSubscription);
        Log.d("MainActivity", "Calendar clicked - Has subscription: " + hasSubscription);
        
        // Without a subscription the tab highlights are left alone, so the current tab stays
        // selected unless the upgrade succeeds.
        if (hasSubscription) {
            // User has subscription - allow access to Calendar
            defaultView();
            binding.ivCalendar.setImageResource(R.mipmap.icon_calendar); // Keep normal color
            binding.tvCalendar.setTextColor(getResources().getColor(R.color.purple));
            switchFragment(R.id.frame_main, CalendarFragment.newInstance());
        } else {
            // User doesn't have subscription - show premium upgrade dialog
            showPremiumUpgradeDialog();
        }
    }

    /**
     * Uses whatever interstitial App currently holds; when it is null, nothing is shown and no new
     * load is started from here.
     */
    private void showAd() {
        // Show interstitial ad
        InterstitialAd interstitialAd = App.getInstance().getInterstitialAd();
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Do nothing.
                }

                // Only dismissal requests the next ad; the failure and shown callbacks leave the
                // ad as it is.
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Load next ad
                    App.getInstance().createAndLoadInterstitialAd(MainActivity.this);
                }
            });
            interstitialAd.show(this);
        }
    }
    
    private void showPremiumUpgradeDialog() {
        // The success callback repeats the subscribed branch of onClickCalendar, so the calendar
        // opens right after an upgrade without a second tap.
        PremiumUpgradeDialog dialog = new PremiumUpgradeDialog(this, new PremiumUpgradeDialog.OnUpgradeListener() {
            @Override
            public void onUpgradeSuccess() {
                // User successfully subscribed - switch to Calendar
                defaultView();
                binding.ivCalendar.setImageResource(R.mipmap.icon_calendar); // Keep normal color
                binding.tvCalendar.setTextColor(getResources().getColor(R.color.purple));
                switchFragment(R.id.frame_main, CalendarFragment.newInstance());
            }
            
            @Override
            public void onUpgradeCancelled() {
                // User cancelled - do nothing
            }
        });
        dialog.show();
    }

    /**
     * One implementation serves all four fragment listener interfaces; it ignores the uri and does
     * nothing.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Empty; calling it changes nothing on screen.
     */
    @Deprecated
    public void showBottomBar() {
    }

    /**
     * Empty; calling it changes nothing on screen.
     */
    @Deprecated
    public void hideBottomBar() {
    }
}
