/*
 * Shows the home screen. Its main buttons broadcast ACTION_NAVIGATE intents that open
 * IncomingCallFragment for a voice or video call, or ChatFragment, and its footer icons open a web
 * page activity or app-store links. The context stored in onAttach is used for every broadcast.
 * The video button first asks for the camera permission with request code 1, and
 * onRequestPermissionsResult sends the video navigation once it is granted. onResume and onPause
 * broadcast ACTION_HOME_STATE with a paused flag so a listener can track whether home is showing.
 */
package app.call;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tallezo.videochat.WebView;
import com.myprincessdollchatgame.R;

import app.ads.UnityAdIds;
import app.frontend.AdIntentKeys;

public class HomeFragment extends Fragment {
    private Context context;
    private Button callButton,videoCallButton,chatButton;
    private ImageView rateUsImage,shareImage,storeImage;
    /**
     * One animation object is shared by the three main buttons; each click fades the button from
     * full opacity to 70%.
     */
    private AlphaAnimation clickAnimation = new AlphaAnimation(1, 0.7f);

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * The URL and title are put in a Bundle stored under the extra "passing url", which is how the
     * WebView activity's intent carries them. The method does nothing when detached, and any
     * failure to start the activity is caught.
     */
    private void openWebPage(String url, String pageTitle) {
        try {
            if(context == null) return;

            Intent i = new Intent(context, WebView.class);
            Bundle b = new Bundle();
            b.putString("urlToVisit", url);
            b.putString("titleToShow", pageTitle);
            i.putExtra("passing url", b);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindMainButtons(View view) {
        callButton = view.findViewById(R.id.buttonCall);
        videoCallButton = view.findViewById(R.id.buttonVideoCall);
        chatButton = view.findViewById(R.id.buttonChat);

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(clickAnimation);
                Intent i = new Intent(AdIntentKeys.ACTION_NAVIGATE);
                i.putExtra(AdIntentKeys.KEY_ACTION_TYPE, AdIntentKeys.TYPE_OPEN_FRAGMENT);
                i.putExtra(AdIntentKeys.KEY_FRAGMENT_CLASS, IncomingCallFragment.class.getName());
                i.putExtra("isVideo", false);
                // Calls started from home set showAd to true, while the same navigation from
                // ChatFragment sets it to false.
                i.putExtra("showAd", true);
                i.putExtra(AdIntentKeys.KEY_ADD_TO_BACK_STACK, false);
                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
            }
        });

        videoCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(clickAnimation);
                // Without the camera permission only the request is made; navigation continues in
                // onRequestPermissionsResult when the user grants it.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[] {Manifest.permission.CAMERA}, 1);
                } else {
                    Intent i = new Intent(AdIntentKeys.ACTION_NAVIGATE);
                    i.putExtra(AdIntentKeys.KEY_ACTION_TYPE, AdIntentKeys.TYPE_OPEN_FRAGMENT);
                    i.putExtra(AdIntentKeys.KEY_FRAGMENT_CLASS, IncomingCallFragment.class.getName());
                    i.putExtra("isVideo", true);
                    i.putExtra("showAd", true);
                    i.putExtra(AdIntentKeys.KEY_ADD_TO_BACK_STACK, false);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                }
            }
        });

        chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(clickAnimation);
                Intent i = new Intent(AdIntentKeys.ACTION_NAVIGATE);
                i.putExtra(AdIntentKeys.KEY_ACTION_TYPE, AdIntentKeys.TYPE_OPEN_FRAGMENT);
                i.putExtra(AdIntentKeys.KEY_FRAGMENT_CLASS, ChatFragment.class.getName());
                i.putExtra(AdIntentKeys.KEY_ADD_TO_BACK_STACK, false);
                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
            }
        });
    }

    private void initPlaceholder() {
    }

    private void bindFooterIcons(View v) {
        rateUsImage = v.findViewById(R.id.imageViewRateUs);
        storeImage = v.findViewById(R.id.imageViewStore);
        shareImage = v.findViewById(R.id.imageViewShare);

        storeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation a = AnimationUtils.loadAnimation(context, R.anim.button_click_animation);
                v.startAnimation(a);
                // The store icon opens the privacy page in the in-app web view, titled "PRIVACY".
                openWebPage(UnityAdIds.PRIVACY_URL, "PRIVACY");
            }
        });

        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation a = AnimationUtils.loadAnimation(context, R.anim.button_click_animation);
                v.startAnimation(a);
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Opens a store search for one publisher's apps through the market: scheme.
                i.setData(Uri.parse("market://search?q=pub:Sample Studio"));
                startActivity(i);
            }
        });

        rateUsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation a = AnimationUtils.loadAnimation(context, R.anim.button_click_animation);
                v.startAnimation(a);
                // Builds the store details link from this app's own package name, so it points to
                // whatever package the app is built as.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        Intent i = new Intent(AdIntentKeys.ACTION_HOME_STATE);
        // Tells listeners that home is no longer showing; onResume sends the same action with
        // false.
        i.putExtra(AdIntentKeys.KEY_HOME_PAUSED, true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Reacts only to request code 1, the code both video buttons use, and only when results
        // came back. A denial changes nothing, so the user stays on the current screen.
        if (requestCode == 1 && permissions.length > 0 && grantResults.length > 0) {
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    Intent i = new Intent(AdIntentKeys.ACTION_NAVIGATE);
                    i.putExtra(AdIntentKeys.KEY_ACTION_TYPE, AdIntentKeys.TYPE_OPEN_FRAGMENT);
                    i.putExtra(AdIntentKeys.KEY_FRAGMENT_CLASS, IncomingCallFragment.class.getName());
                    i.putExtra("isVideo", true);
                    i.putExtra(AdIntentKeys.KEY_ADD_TO_BACK_STACK, false);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Intent i = new Intent(AdIntentKeys.ACTION_HOME_STATE);
        i.putExtra(AdIntentKeys.KEY_HOME_PAUSED, false);
        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        initPlaceholder();
        bindFooterIcons(v);
        bindMainButtons(v);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
