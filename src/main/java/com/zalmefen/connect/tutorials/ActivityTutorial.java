/*
 * Shows the tutorial as a horizontal pager whose pages are filled in once hitTutorialApiCall
 * answers; until then the pager has no pages. The pages list is shared by the adaptor, the scroll
 * listener and loadTutorial. loadTutorial appends to it and then notifies both the adaptor and the
 * CirclePageIndicator. While the user drags, the listener passes the scroll to the page being left
 * and to the page coming in. getLayoutId and loadTutorial are protected and can be overridden.
 */
package com.zalmefen.connect.tutorials;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.CirclePageIndicator;
import com.zalmefen.connect.common.FragmentAbstractOnPagerScroll;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.models.TutorialApiItem;
import com.zalmefen.connect.models.TutorialApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's instructions: a pager of the tutorial pages that /app/tutorial serves, each moving its
 * image as the pager scrolls, and a close button.
 */
public class ActivityTutorial extends AppCompatActivity {

    /**
     * The pager's pages in order.
     */
    protected final List<FragmentAbstractOnPagerScroll> pages = new ArrayList<>();
    private ViewPager pagerTutorial;
    private CirclePageIndicator indicatorTutorial;
    private ImageView ivTutorialBackground;

    /**
     * The layout must provide pager_tutorial, indicator_tutorial and iv_tutorial_background; the
     * close button may be absent.
     */
    protected int getLayoutId() {
        return R.layout.activity_tutorial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        pagerTutorial = findViewById(R.id.pager_tutorial);
        indicatorTutorial = findViewById(R.id.indicator_tutorial);
        ivTutorialBackground = findViewById(R.id.iv_tutorial_background);
        View ivClose = findViewById(R.id.iv_close_tutorial);
        if (ivClose != null) {
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, while the
        // others stay started.
        pagerTutorial.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the stored instance rather than a new one, so the object shown is the
                // same one that gets scroll calls through pages.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        indicatorTutorial.setViewPager(pagerTutorial);
        indicatorTutorial.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The page being left and the page coming in both move with the scroll.
                pages.get(position).OnPagerScroll(position, positionOffset, positionOffsetPixels);
                // Example: dragging halfway from page 2 to page 3 gives position 2 and offset 0.5.
                // Page 2 then gets 0.5 and page 3 gets -0.5, which reaches 0 when page 3 fills the
                // screen. The last page has no neighbour, so only it is told.
                if (position + 1 < pages.size()) {
                    pages.get(position + 1).OnPagerScroll(position + 1, positionOffset - 1, positionOffsetPixels);
                }
            }
        });
        // Called after the adaptor and listener are in place, so the answer can notify them.
        loadTutorial();
    }

    /**
     * Adds a page for each tutorial item; an error or an answer without items adds none.
     */
    protected void loadTutorial() {
        ApisRequestManager.hitTutorialApiCall(this, new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object response) {
                // Stops when the activity is closing or the reply is of another type.
                if (isFinishing() || !(response instanceof TutorialApiResponse)) {
                    return;
                }
                TutorialApiResponse tutorialResponse = (TutorialApiResponse) response;
                if (tutorialResponse.getData() == null || tutorialResponse.getData().getTutorial() == null
                        || tutorialResponse.getData().getTutorial().getAppTutorial() == null) {
                    return;
                }
                TutorialApiResponse.Tutorial tutorial = tutorialResponse.getData().getTutorial();
                // Without a background image the layout's own image stays.
                if (tutorial.getBackground_image() != null && !tutorial.getBackground_image().equals("")) {
                    ImageLoader.getInstance().displayImage(tutorial.getBackground_image(), ivTutorialBackground);
                }
                for (TutorialApiItem item : tutorial.getAppTutorial()) {
                    // Each item becomes one page, in the order the server sends them. The cast
                    // requires TutorialPhotoFragmentNew to be a FragmentAbstractOnPagerScroll.
                    pages.add((FragmentAbstractOnPagerScroll) TutorialPhotoFragmentNew.newInstance(item));
                }
                // Both the adaptor and the indicator must be told, or the appended pages stay
                // unknown to them.
                pagerTutorial.getAdapter().notifyDataSetChanged();
                indicatorTutorial.notifyDataSetChanged();
            }
        });
    }
}
