package com.solvarex.reward.mgamer.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.fragments.ReferPointHistoryFragment;
import com.solvarex.reward.mgamer.fragments.ReferUserHistoryFragment;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

/**
 * Referral history with two tabs: points earned from referrals and the referred users.
 */
public class P_Pro_ReferPointHistoryActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.pro_activity_refer_point_history);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        TextView tabPoints = findViewById(R.id.tvPointsTab);
        TextView tabUsers = findViewById(R.id.tvUsersTab);
        tabPoints.setOnClickListener(v -> showTab(new ReferPointHistoryFragment(), tabPoints, tabUsers));
        tabUsers.setOnClickListener(v -> showTab(new ReferUserHistoryFragment(), tabUsers, tabPoints));
        // Only a fresh start adds the first tab. After recreation the fragment manager restores
        // the fragment it already holds, and adding one again would replace that restored
        // fragment.
        if (savedInstanceState == null) showTab(new ReferPointHistoryFragment(), tabPoints, tabUsers);
    }

    /**
     * Marks the chosen tab selected and the other not, then swaps the container to the given
     * fragment. Each tap builds a new fragment, even for the tab already shown.
     */
    private void showTab(Fragment fragment, TextView selected, TextView other) {
        selected.setSelected(true);
        other.setSelected(false);
        getSupportFragmentManager().beginTransaction().replace(R.id.layoutContainer, fragment).commit();
    }
}
