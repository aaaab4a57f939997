/*
 * Shows the intro screen, which holds a single tutorial view in a parent layout. When the
 * tutorial's close button is pressed, it broadcasts navigation to HomeFragment and then an ad
 * request for the intro placement. The context stored in onAttach is used both to build the
 * tutorial and to send the broadcasts, so bindTutorial depends on onAttach having run first.
 */
package app.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.myprincessdollchatgame.R;

import app.frontend.AdIntentKeys;
import app.frontend.TutorialView;

public class IntroFragment extends Fragment {
    private RelativeLayout tutorialParent;
    /**
     * Kept as a field so the close handler set in bindTutorial can reach its closeButton.
     */
    private TutorialView tutorial;
    private Context context;

    /**
     * Bind tutorial view
     */
    private void bindTutorial(View v){
        tutorialParent = v.findViewById(R.id.relativeLayoutTutorialParent);
        // The tutorial is inflated for the tutorial parent layout and added under it.
        tutorial = new TutorialView(context, getLayoutInflater(), tutorialParent, 0);
        tutorialParent.addView(tutorial.getView());

        tutorial.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is broadcast before the ad request. KEY_ADD_TO_BACK_STACK true pops the
                // intro from the back stack before home takes its place.
                Intent i = new Intent(AdIntentKeys.ACTION_NAVIGATE);
                i.putExtra(AdIntentKeys.KEY_ACTION_TYPE, AdIntentKeys.TYPE_OPEN_FRAGMENT);
                i.putExtra(AdIntentKeys.KEY_FRAGMENT_CLASS, HomeFragment.class.getName());
                i.putExtra(AdIntentKeys.KEY_ADD_TO_BACK_STACK, true);
                LocalBroadcastManager.getInstance(context).sendBroadcast(i);

                // The same variable is reused for a second broadcast, so each close sends an
                // intro-placement ad request right after the navigation.
                i = new Intent(AdIntentKeys.ACTION_SHOW_AD);
                i.putExtra(AdIntentKeys.KEY_AD_PLACEMENT, AdIntentKeys.PLACEMENT_INTRO);
                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
            }
        });
    }

    public static IntroFragment newInstance() {
        return new IntroFragment();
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
        View v = inflater.inflate(R.layout.fragment_introduce, container, false);
        bindTutorial(v);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
