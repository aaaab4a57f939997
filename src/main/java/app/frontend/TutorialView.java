/*
 * Inflates the tutorial_view layout and fills a ViewPager with two text pages. Selecting the last
 * page hides Next and relabels the other button CLOSE. Any other page shows Next and relabels it
 * SKIP. A Next tap while on the last index sends two local broadcasts: one asking for a replacing
 * switch to HomeFragment, and one asking for the start-up ad. After that the pager is moved
 * forward one page. The close button is public and gets no listener here, so the code that holds
 * this view must set one.
 */
package app.frontend;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import app.adapters.TutorialPagerAdapter;
import app.call.HomeFragment;

import com.myprincessdollchatgame.R;

import java.util.ArrayList;

public class TutorialView {

    private ViewPager viewPager;
    public TextView closeButton;
    private TextView nextButton;
    private ArrayList<String> pages = new ArrayList<>();
    private View view;
    /**
     * Each tap on Next plays this animation, fading from full opacity to half over 250 ms.
     */
    private AlphaAnimation fadeAnimation = new AlphaAnimation(1f,0.5f);
    private Context context;
    private int mode;
    private TutorialPagerAdapter adapter;


    /**
     * addPages must run before bindViews, because bindViews hands the pages list to the adapter.
     */
    public TutorialView(Context context, LayoutInflater inflater, ViewGroup container,int mode){
        this.context = context;
        view = inflater.inflate(R.layout.tutorial_view,container,false);
        this.mode = mode;
        fadeAnimation.setDuration(250);
        addPages();
        bindViews(view);
    }

    private void bindViews(View view){
        viewPager = view.findViewById(R.id.viewPagerTutorial);
        closeButton = view.findViewById(R.id.textViewClose);
        nextButton = view.findViewById(R.id.textViewNext);

        adapter = new TutorialPagerAdapter(context,pages);
        viewPager.setAdapter(adapter);

        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position adapter.getCount() - 1 is treated as the end: Next is hidden and the other
                // button reads CLOSE. Any other page restores Next and SKIP.
                if(position == adapter.getCount() - 1) {
                    nextButton.setVisibility(View.GONE);
                    closeButton.setText("CLOSE");
                }else{
                    nextButton.setVisibility(View.VISIBLE);
                    closeButton.setText("SKIP");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(fadeAnimation);
                // With two pages, the last index is 1. A tap on page 0 skips this block and moves
                // to page 1, and onPageSelected then hides Next. The broadcasts are sent only when
                // Next is tapped while the current item is already 1 or higher.
                if(viewPager.getCurrentItem() >= pages.size() - 1){
                    Intent intent = new Intent(AdIntentKeys.fragmentChangeAction);
                    // changeKey sent as the method value, with the class name and shouldReplaceKey
                    // set to true, describes a replacing switch to HomeFragment.
                    intent.putExtra(AdIntentKeys.methodKey,AdIntentKeys.changeKey);
                    intent.putExtra(AdIntentKeys.fragmentNameKey, HomeFragment.class.getName());
                    intent.putExtra(AdIntentKeys.shouldReplaceKey,true);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                    // A second broadcast, separate from the navigation one, asks for the ad under
                    // startUpKey.
                    Intent showAdds = new Intent(AdIntentKeys.showAddsAction);
                    showAdds.putExtra(AdIntentKeys.whichAdKey,AdIntentKeys.startUpKey);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(showAdds);
                }
                // This runs even after the broadcasts. ViewPager limits the requested item to the
                // last page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1,true);
            }
        });
    }

    private void addPages() {
        // Without a context, the app name cannot be read from resources, so the welcome text
        // leaves it out.
        if(context != null){
            pages.add("Welcome to "+context.getResources().getString(R.string.app_name)+" Simulated Call. This game has been developed only for fun purpose's and has no intention to hurt the user feelings, and should be used only for fun.");
        }else{
            pages.add("Welcome to Simulated Call. This game has been developed only for fun purpose's and has no intention to hurt the user feelings, and should be used only for fun.");
        }
        pages.add("This is a offline game ! Don't worry about having the internet or not ! Make a simulated phone or video call and have fun with your friends!");
    }

    public View getView() {
        return view;
    }
}
