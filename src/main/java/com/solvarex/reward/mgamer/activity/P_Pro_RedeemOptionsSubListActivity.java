package com.solvarex.reward.mgamer.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.P_RedeemOptionsResponseModel;
import com.solvarex.reward.mgamer.async.models.P_WithdrawList;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.valmenex.RedeemClickListener;
import com.valmenex.ScreenDialogClickListener;

import java.util.ArrayList;

/**
 * Options of one payout type (extras type, title, withdrawList); an option asks for the payout
 * detail in a dialog, which RedeemClickListener checks and redeems.
 */
public class P_Pro_RedeemOptionsSubListActivity extends AppCompatActivity {

    public static int state;
    public static int requestCode;
    public static final int DEFAULT_INT = 0;
    public long lastClickTime;
    public int selectedPosition = -1;
    public ArrayList withdrawList;
    /**
     * Read from the list screen's static when this activity is constructed. It is null if that
     * screen never loaded options in this process.
     */
    public P_RedeemOptionsResponseModel responseModel = P_Pro_RedeemOptionsListActivity.optionsModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.pro_activity_redeem_options_sub_list);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        // Kept as a raw list. Each element is cast to P_WithdrawList where it is used.
        withdrawList = (ArrayList) getIntent().getSerializableExtra("withdrawList");
        RecyclerView rvOptions = findViewById(R.id.rvOptions);
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pro_item_redeem_sub_options_list, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                P_WithdrawList option = (P_WithdrawList) withdrawList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(option.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.tvPoints)).setText(option.getPoints());
                Glide.with(P_Pro_RedeemOptionsSubListActivity.this).load(option.getIcon()).into((ImageView) holder.itemView.findViewById(R.id.ivIcon));
                // The position is read at click time, not at bind time, so it follows moves that
                // happen after binding.
                holder.itemView.setOnClickListener(v -> showRedeemDialog(holder.getBindingAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                // A missing extra shows an empty list instead of failing.
                return withdrawList == null ? 0 : withdrawList.size();
            }
        });
    }

    public void showRedeemDialog(int position) {
        Dialog dialog = new Dialog(this);
        P_WithdrawList option = (P_WithdrawList) withdrawList.get(position);
        // Both sides are parsed as doubles: a balance of "120" against a cost of "150.5" shows the
        // not-enough dialog. Non-numeric text throws NumberFormatException.
        if (Double.parseDouble(SharePreference.getInstance().getEarnedPoints()) < Double.parseDouble(option.getPoints())) {
            dialog.setContentView(R.layout.pro_popup_not_enough_points);
            ((TextView) dialog.findViewById(R.id.tvMessage)).setText("You need " + option.getPoints() + " points to redeem " + option.getTitle() + ".");
            dialog.findViewById(R.id.btnEarnMore).setOnClickListener(new ScreenDialogClickListener(this, this, dialog, 1));
            dialog.show();
            // Returns so the redeem layout is never set on this same dialog.
            return;
        }
        dialog.setContentView(R.layout.pro_popup_redeem);
        EditText etDetail = dialog.findViewById(R.id.etDetail);
        etDetail.setHint(((P_WithdrawList) withdrawList.get(position)).getHintName());
        // A new dialog is built on every tap. The listener gets the detail field and the position
        // to check and redeem that option.
        dialog.findViewById(R.id.btnRedeem).setOnClickListener(new RedeemClickListener(this, etDetail, position, dialog));
        dialog.show();
    }
}
