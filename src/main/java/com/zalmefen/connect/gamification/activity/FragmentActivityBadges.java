/*
 * Fills one ListView from the gamification library: the badge info call returns unlocked and
 * locked badge lists, which are copied into badges, earned first, while a parallel list of
 * two-line rows, name and earned or locked text, backs a SimpleAdapter. unlockedCount marks where
 * the earned badges end, so a tapped position both indexes badges and tells the badge dialog
 * whether that badge is earned. The layout and the row helper are shared with the levels screen.
 */
package com.zalmefen.connect.gamification.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvitor.controllers.GetBadgesInfoController;
import com.calvitor.interfaces.UserActionsListener;
import com.calvitor.models.getbadgesinfo.GetBadgesInfo;
import com.calvitor.models.getbadgesinfo.Lockedbadge;
import com.calvitor.models.getbadgesinfo.Unlockedbadge;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.gamification.controller.player.PlayerController;
import com.zalmefen.connect.gamification.models.Badges;
import com.zalmefen.connect.utils.AppPreferences;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All the player's badges, opened from the profile's badges link: the earned ones first, then
 * the locked ones, from the gamification library's getbadgesinfo call. A badge opens
 * PlayerController's badge dialog. A failed call (the library not initialised, an unknown token)
 * shows its message in the app's error dialog.
 */
public class FragmentActivityBadges extends AppCompatActivity {

    /**
     * Positions match the list rows one for one, because each badge and its row are added in the
     * same loop.
     */
    private final List<Badges> badges = new ArrayList<>();
    /**
     * Number of earned badges, set once the unlocked loop ends; zero until the response arrives.
     */
    private int unlockedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badges_levels);
        ((TextView) findViewById(R.id.tv_badges_levels_title)).setText(R.string.badges);
        findViewById(R.id.iv_badges_levels_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView list = findViewById(R.id.list_badges_levels);
        // Earned badges come first, so a position below unlockedCount is an earned one.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PlayerController.getSingletonInstance().showDetailBadgeDialog(badges.get(position), FragmentActivityBadges.this, position < unlockedCount, false);
            }
        });

        // The language read from AppPreferences is passed with the request.
        GetBadgesInfoController.getSingletonInstance().getBadgesInfo(AppPreferences.getSystemLanguage(this), new UserActionsListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(String message) {
                // Skipped once the activity is finishing, since the dialog would have no window to
                // show in.
                if (!isFinishing()) new DialogCommonError(FragmentActivityBadges.this, message).show();
            }

            @Override
            public void onCompleted(JSONObject response) {
            }

            @Override
            public void onCompleted(GetBadgesInfo response) {
                // With no data, or with the screen already closing, the list stays empty.
                if (response.getData() == null || isFinishing()) return;
                List<Map<String, String>> rows = new ArrayList<>();
                for (Unlockedbadge badge : response.getData().getUnlockedbadges()) {
                    badges.add(new Badges(badge.getName(), badge.getDesc(), badge.getImageUrl()));
                    rows.add(row(badge.getName(), getString(R.string.badge_earned)));
                }
                // For example 3 earned and 2 locked badges give unlockedCount 3, so rows 0 to 2
                // open as earned and rows 3 and 4 as locked.
                unlockedCount = badges.size();
                for (Lockedbadge badge : response.getData().getLockedbadges()) {
                    badges.add(new Badges(badge.getName(), badge.getDesc(), badge.getImageUrl()));
                    rows.add(row(badge.getName(), getString(R.string.badge_locked)));
                }
                // The adapter is set only once every row exists; the keys name and state fill the
                // two text lines of the platform's two-line item.
                list.setAdapter(new SimpleAdapter(FragmentActivityBadges.this, rows, android.R.layout.simple_list_item_2,
                        new String[]{"name", "state"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }
        });
    }

    /**
     * Package-visible so the levels screen builds its rows with the same keys.
     */
    static Map<String, String> row(String name, String state) {
        Map<String, String> row = new HashMap<>();
        row.put("name", name);
        row.put("state", state);
        return row;
    }
}
