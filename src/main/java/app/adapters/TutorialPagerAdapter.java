/*
 * Feeds a ViewPager one centered TextView per string, built only when the pager asks for that
 * position. instantiateItem adds the view to the container and returns that same view as the page
 * key. As a result, isViewFromObject is a plain identity check, and destroyItem can remove the key
 * directly as a view.
 */
package app.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/** One page per tutorial text. */
public class TutorialPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<String> pages;

    public TutorialPagerAdapter(Context context, ArrayList<String> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setText(pages.get(position));
        page.setGravity(Gravity.CENTER);
        // setTextSize(float) takes sp units, while the padding values are raw pixels.
        page.setTextSize(20);
        page.setPadding(48, 48, 48, 48);
        // The adapter must add the page to the container itself; the pager only keeps the returned
        // key.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
