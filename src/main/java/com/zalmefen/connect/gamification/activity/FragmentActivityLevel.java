/*
 * Lists every level in the layout shared with the badges screen: the level info call returns a
 * list of levels, each copied into levels and turned into a two-line row of its name and its
 * earned and total points. A tap reads the level at that position, compares its earned and total
 * points and opens PlayerController's level dialog as reached or not. Errors go to the common
 * error dialog while the screen is open.
 */
package com.zalmefen.connect.gamification.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvitor.controllers.GetLevelsInfoController;
import com.calvitor.interfaces.UserActionsListener;
import com.calvitor.models.getlevelsinfo.GetLevelsInfo;
import com.calvitor.models.getlevelsinfo.Level;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.gamification.controller.player.PlayerController;
import com.zalmefen.connect.utils.AppPreferences;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * All the levels, opened from the profile's levels link: each level's name and the player's
 * points towards it, from the gamification library's getlevelsinfo call. A level opens
 * PlayerController's level dialog, as reached once its points are all earned. A failed call
 * shows its message in the app's error dialog.
 */
public class FragmentActivityLevel extends AppCompatActivity {

    /**
     * Kept in the same order as the rows, so a list position indexes it directly; empty until the
     * response arrives, when there are no rows to tap.
     */
    private final List<Level> levels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badges_levels);
        ((TextView) findViewById(R.id.tv_badges_levels_title)).setText(R.string.levels);
        findViewById(R.id.iv_badges_levels_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView list = findViewById(R.id.list_badges_levels);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Level level = levels.get(position);
                // The points come as strings and are compared as integers: 100 of 100 or 150 of
                // 100 counts as reached, 99 of 100 does not.
                boolean reached = Integer.parseInt(level.getLevelEarnedPoints()) >= Integer.parseInt(level.getLevelTotalPoints());
                PlayerController.getSingletonInstance().showDetailLevelDialog(level, FragmentActivityLevel.this, reached, false);
            }
        });

        GetLevelsInfoController.getSingletonInstance().getLevelsInfo(AppPreferences.getSystemLanguage(this), new UserActionsListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(String message) {
                // Skipped once the activity is finishing, since the dialog would have no window to
                // show in.
                if (!isFinishing()) new DialogCommonError(FragmentActivityLevel.this, message).show();
            }

            @Override
            public void onCompleted(JSONObject response) {
            }

            @Override
            public void onCompleted(GetLevelsInfo response) {
                // With no data, or with the screen already closing, the list stays empty.
                if (response.getData() == null || isFinishing()) return;
                List<Map<String, String>> rows = new ArrayList<>();
                for (Level level : response.getData()) {
                    levels.add(level);
                    // Rows use the badges screen's helper so the keys match the adapter below; the
                    // second line is the level_points string filled with the earned points, then
                    // the total.
                    rows.add(FragmentActivityBadges.row(level.getLevelName(),
                            getString(R.string.level_points, level.getLevelEarnedPoints(), level.getLevelTotalPoints())));
                }
                // The adapter is set only after every level has its row, so rows and levels stay
                // the same length.
                list.setAdapter(new SimpleAdapter(FragmentActivityLevel.this, rows, android.R.layout.simple_list_item_2,
                        new String[]{"name", "state"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }
        });
    }
}
