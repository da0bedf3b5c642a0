package com.solvarex.reward.mgamer.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.adapter.P_Pro_DailyRewardAdapter;
import com.solvarex.reward.mgamer.async.P_Pro_GetDailyRewardAsync;
import com.solvarex.reward.mgamer.async.models.P_EverydayRewardDataItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Daily rewards (extra title) from the backend; a row opens its screen.
 */
public class P_Pro_EverydayRewardActivity extends AppCompatActivity {

    public static int state;
    public ArrayList<P_EverydayRewardDataItem> items = new ArrayList<>();
    public RecyclerView rvList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.pro_activity_everyday_reward);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        // The check-in subclass requests with "13" and plain daily rewards with "14". No id is
        // passed for the list itself.
        new P_Pro_GetDailyRewardAsync(this, this instanceof P_Pro_EverydayCheckinActivity ? "13" : "14", null);
        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this same items list, so showItems refills it in place instead of
        // replacing it.
        rvList.setAdapter(new P_Pro_DailyRewardAdapter(items, this, this::onItemClick));
    }

    public void onItemClick(int position) {
        CommonMethodsUtils.handleNavigation(this, items.get(position).getScreenNo(), items.get(position).getTitle(), items.get(position).getUrl(), items.get(position).getId(), null, items.get(position).getIcon());
    }

    public void showItems(List<P_EverydayRewardDataItem> data) {
        items.clear();
        items.addAll(data);
        // A full refresh, because the whole list contents were just replaced.
        rvList.getAdapter().notifyDataSetChanged();
    }
}
