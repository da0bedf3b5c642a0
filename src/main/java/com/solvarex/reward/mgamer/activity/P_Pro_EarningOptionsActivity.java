package com.solvarex.reward.mgamer.activity;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.adapter.P_Pro_EarningOptionsGridAdapter;
import com.solvarex.reward.mgamer.async.models.P_HomeDataListItem;
import com.solvarex.reward.mgamer.async.models.P_MainResponseModel;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.valmenex.StringHelpers;

import java.util.ArrayList;

/**
 * The home's Reward tab: every earning option of the main data's "grid" sections; a tile opens
 * its screen.
 */
public class P_Pro_EarningOptionsActivity extends AppCompatActivity {

    public static P_MainResponseModel earningOptionsModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.pro_activity_earning_options);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        // Re-read from the cached "HomeData" preference on every create. With no model loaded, the
        // grid stays empty.
        earningOptionsModel = (P_MainResponseModel) StringHelpers.loadPrefJson("HomeData", new Gson(), P_MainResponseModel.class);
        ArrayList<P_HomeDataListItem> options = new ArrayList<>();
        // Only "grid" sections with non-null grid data contribute, and their tiles keep their
        // section order.
        if (earningOptionsModel != null && earningOptionsModel.getHomeDataList() != null)
            for (P_HomeDataListItem section : earningOptionsModel.getHomeDataList())
                if ("grid".equals(section.getType()) && section.getGridData() != null)
                    options.addAll(section.getGridData());
        // Fades from 30% to full opacity over 500 ms, reversing forever. The adapter is given this
        // single instance.
        Animation blink = new AlphaAnimation(0.3f, 1f);
        blink.setDuration(500);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        // The tile position indexes the same options list the adapter was given, so the two must
        // not diverge.
        rvList.setAdapter(new P_Pro_EarningOptionsGridAdapter(this, blink, options, (position, v) ->
                CommonMethodsUtils.handleNavigation(this, options.get(position).getScreenno(), options.get(position).getTitle(), options.get(position).getUrl(), options.get(position).getRequestId(), null, options.get(position).getImage())));
    }
}
