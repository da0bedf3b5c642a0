package com.solvarex.reward.mgamer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.adapter.P_Pro_RedeemOptionsAdapter;
import com.solvarex.reward.mgamer.async.P_Pro_GetRedeemOptionsAsync;
import com.solvarex.reward.mgamer.async.models.P_RedeemOptionsResponseModel;
import com.solvarex.reward.mgamer.async.models.P_WithdrawType;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;

import java.util.ArrayList;

/**
 * Payout types from the backend; a type opens its options in P_Pro_RedeemOptionsSubListActivity.
 */
public class P_Pro_RedeemOptionsListActivity extends AppCompatActivity {

    /**
     * Shared statically with P_Pro_RedeemOptionsSubListActivity, which reads it when that activity
     * is constructed.
     */
    public static P_RedeemOptionsResponseModel optionsModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.pro_activity_redeem_options_list);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        new P_Pro_GetRedeemOptionsAsync(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.tvPoints)).setText(SharePreference.getInstance().getEarnedPoints());
    }

    public void populateOptions(P_RedeemOptionsResponseModel model) {
        optionsModel = model;
        // Copied into a local list, so a click indexes the same list the adapter shows.
        ArrayList<P_WithdrawType> types = new ArrayList<>(model.getWithdrawTypes());
        RecyclerView rvOptions = findViewById(R.id.rvOptions);
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        // withdrawList is copied into an ArrayList so it goes into the intent as a Serializable
        // extra.
        rvOptions.setAdapter(new P_Pro_RedeemOptionsAdapter(types, this, position -> startActivity(new Intent(this, P_Pro_RedeemOptionsSubListActivity.class)
                .putExtra("type", types.get(position).getType())
                .putExtra("title", types.get(position).getTitle())
                .putExtra("withdrawList", new ArrayList<>(types.get(position).getWithdrawList())))));
    }
}
