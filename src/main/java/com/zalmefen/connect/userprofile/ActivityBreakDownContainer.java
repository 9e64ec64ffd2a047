/*
 * Opens a tabbed breakdown of the user's savings, with tabs chosen by the intent's boolean extras.
 * Each true flag adds a tag and a title at the same position, savings first and then redemption.
 * AdaptorBreakdownPager gets both lists, and the tab strip is hidden when there are fewer than two
 * tabs.
 */
package com.zalmefen.connect.userprofile;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.AdaptorBreakdownPager;

import java.util.ArrayList;

/**
 * The savings breakdown, opened from the profile's savings row: a tab for the savings by category
 * ("showSaving") and one for the redemption history ("showRedemption"), as the intent asks.
 */
public class ActivityBreakDownContainer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakdown_container);
        findViewById(R.id.iv_breakdown_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // tabTags and titles grow together, so index i in one matches index i in the other.
        ArrayList<String> tabTags = new ArrayList<>();
        ArrayList<CharSequence> titles = new ArrayList<>();
        if (getIntent().getBooleanExtra("showSaving", false)) {
            tabTags.add("Savings");
            titles.add(getString(R.string.savings));
        }
        if (getIntent().getBooleanExtra("showRedemption", false)) {
            tabTags.add("Redemption");
            titles.add(getString(R.string.redemption_history));
        }
        ViewPager pager = findViewById(R.id.pager_breakdown);
        pager.setAdapter(new AdaptorBreakdownPager(getSupportFragmentManager(), titles.toArray(new CharSequence[0]), tabTags));
        TabLayout tabLayout = findViewById(R.id.tablayout_breakdown);
        tabLayout.setupWithViewPager(pager);
        // Example: only showRedemption true gives one tab and no strip, while neither flag passes
        // two empty lists to the adaptor.
        tabLayout.setVisibility(tabTags.size() > 1 ? View.VISIBLE : View.GONE);
    }
}
