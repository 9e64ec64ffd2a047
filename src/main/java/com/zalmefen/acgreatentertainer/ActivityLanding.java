package com.zalmefen.acgreatentertainer;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmefen.connect.common.CirclePageIndicator;
import com.zalmefen.connect.common.FragmentAbstractOnPagerScroll;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.models.TutorialApiItem;
import com.zalmefen.connect.models.TutorialApiResponse;
import com.zalmefen.connect.tutorials.FragmentLandingHome;
import com.zalmefen.connect.tutorials.TutorialPhotoFragmentNew;
import com.zalmefen.connect.utils.ConnectionDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's first screen: a pager that starts with the logo page and then shows the tutorial pages
 * that /app/tutorial serves. Without an internet connection it says so and closes.
 */
public class ActivityLanding extends AppCompatActivity {

    /**
     * The pager's pages in order; the logo page is always first.
     */
    private final List<FragmentAbstractOnPagerScroll> pages = new ArrayList<>();
    private ViewPager pagerLanding;
    private CirclePageIndicator indicatorLanding;
    private ImageView ivLandingBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        pagerLanding = (ViewPager) findViewById(R.id.pager_landing);
        indicatorLanding = (CirclePageIndicator) findViewById(R.id.indicator_landing);
        ivLandingBackground = (ImageView) findViewById(R.id.iv_landing_background);

        pages.add(FragmentLandingHome.newInstance());
        pagerLanding.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        indicatorLanding.setViewPager(pagerLanding);
        indicatorLanding.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The page being left and the page coming in both move with the scroll.
                pages.get(position).OnPagerScroll(position, positionOffset, positionOffsetPixels);
                if (position + 1 < pages.size()) {
                    pages.get(position + 1).OnPagerScroll(position + 1, positionOffset - 1, positionOffsetPixels);
                }
            }
        });

        if (ConnectionDetector.checkInternetConnection(this)) {
            loadTutorial();
        } else {
            new DialogCommonError(this, getString(R.string.internet_connection_issue), new ActivityLandingDoneListener(this)).show();
        }
    }

    /**
     * Adds a page for each tutorial item; an error or an answer without items leaves the logo page
     * alone.
     */
    private void loadTutorial() {
        ApisRequestManager.hitTutorialApiCall(this, new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object response) {
                if (isFinishing() || !(response instanceof TutorialApiResponse)) {
                    return;
                }
                TutorialApiResponse tutorialResponse = (TutorialApiResponse) response;
                if (tutorialResponse.getData() == null || tutorialResponse.getData().getTutorial() == null
                        || tutorialResponse.getData().getTutorial().getAppTutorial() == null) {
                    return;
                }
                TutorialApiResponse.Tutorial tutorial = tutorialResponse.getData().getTutorial();
                if (tutorial.getBackground_image() != null && !tutorial.getBackground_image().equals("")) {
                    ImageLoader.getInstance().displayImage(tutorial.getBackground_image(), ivLandingBackground);
                }
                for (TutorialApiItem item : tutorial.getAppTutorial()) {
                    pages.add((FragmentAbstractOnPagerScroll) TutorialPhotoFragmentNew.newInstance(item));
                }
                pagerLanding.getAdapter().notifyDataSetChanged();
                indicatorLanding.notifyDataSetChanged();
            }
        });
    }
}
