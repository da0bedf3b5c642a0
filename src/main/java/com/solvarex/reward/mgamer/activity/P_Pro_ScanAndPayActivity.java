package com.solvarex.reward.mgamer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.CheckScanAndPayStatusAsync;
import com.solvarex.reward.mgamer.async.models.P_MainResponseModel;
import com.solvarex.reward.mgamer.async.models.P_RedeemPoints;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.valmenex.ScreenDialogClickListener;
import com.valmenex.StringHelpers;
import com.valmenex.SwitchClickListener;

/**
 * Scan and pay, step 2 (extras upiId, name): the amount is paid from the points (amount x
 * pointValue); SwitchClickListener mode 2 sends it, the status is polled until it settles and a
 * paid one opens the receipt.
 */
public class P_Pro_ScanAndPayActivity extends AppCompatActivity {

    public static int state;
    public static final int DEFAULT_INT = 0;
    public long lastClickTime;
    public EditText amountInput, remarkInput;
    public View payButton, inputLayout, progressLayout;
    public ProgressBar progressBar;
    public TextView payeeIdText, payeeNameText;
    public boolean isPaymentInProgress;
    public long pointsValue;
    public long amountValue;
    public P_RedeemPoints responseModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.activity_ppro_scan_and_pay);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        payeeIdText = findViewById(R.id.tvPayeeId);
        payeeNameText = findViewById(R.id.tvPayeeName);
        amountInput = findViewById(R.id.etAmount);
        remarkInput = findViewById(R.id.etRemark);
        payButton = findViewById(R.id.btnPay);
        inputLayout = findViewById(R.id.layoutInput);
        progressLayout = findViewById(R.id.layoutProgress);
        progressBar = findViewById(R.id.progressBar);
        payeeIdText.setText(getIntent().getStringExtra("upiId"));
        payeeNameText.setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tvPoints)).setText(SharePreference.getInstance().getEarnedPoints());
        // HomeData is the cached home response. Its pointValue sets how many points each unit of
        // amount costs below.
        P_MainResponseModel homeData = (P_MainResponseModel) StringHelpers.loadPrefJson("HomeData", new Gson(), P_MainResponseModel.class);
        payButton.setOnClickListener(v -> {
            try {
                // Blank, non-numeric or too-long input becomes 0. It is then rejected below with
                // the same toast as a missing amount.
                amountValue = Long.parseLong(amountInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                amountValue = 0;
            }
            if (amountValue <= 0) {
                CommonMethodsUtils.showToast(this, "Enter Amount");
                return;
            }
            // The points charged are the amount times pointValue. For example, 50 x 10 = 500
            // points.
            pointsValue = amountValue * Long.parseLong(homeData.getPointValue());
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.popup_confirm_payment);
            ((TextView) dialog.findViewById(R.id.tvMessage)).setText("Pay \u20b9" + amountValue + " (" + pointsValue + " points) to " + payeeNameText.getText() + "?");
            dialog.findViewById(R.id.btnCancel).setOnClickListener(v1 -> dialog.dismiss());
            // The confirm button hands the dialog to SwitchClickListener mode 2, which sends the
            // payment.
            dialog.findViewById(R.id.btnConfirm).setOnClickListener(new SwitchClickListener(2, this, dialog));
            dialog.show();
        });
    }

    /**
     * Status "1" starts polling for the ticket. The response is kept because later polls reuse its
     * ticket id. Any other status re-enables the form and offers the earn-more dialog with the
     * server message.
     */
    public void onScanAndPayResponse(P_RedeemPoints model) {
        responseModel = model;
        if ("1".equals(model.getStatus())) {
            new CheckScanAndPayStatusAsync(this, model.getTicketId());
            return;
        }
        resetInputs();
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.pro_popup_not_enough_points);
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(model.getMessage());
        dialog.findViewById(R.id.btnEarnMore).setOnClickListener(new ScreenDialogClickListener(this, this, dialog, 2));
        dialog.show();
    }

    /**
     * A new earned-points total, when present, is stored first. Payment status "0" polls again
     * after 3000 ms with the first response's ticket. "1" opens the receipt and finishes. Any
     * other value re-enables the form and shows the message.
     */
    public void showPaymentStatus(P_RedeemPoints model) {
        if (!CommonMethodsUtils.isEmpty(model.getEarningPoint()))
            SharePreference.getInstance().setString("EarnedPoints", model.getEarningPoint());
        if ("0".equals(model.getPaymentStatus())) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> new CheckScanAndPayStatusAsync(this, responseModel.getTicketId()), 3000);
        } else if ("1".equals(model.getPaymentStatus())) {
            isPaymentInProgress = false;
            startActivity(new Intent(this, P_Pro_ScanDetailsActivity.class).putExtra("withdrawID", responseModel.getTicketId()));
            finish();
        } else {
            resetInputs();
            CommonMethodsUtils.showMessageDialog(this, getString(R.string.app_name), model.getMessage(), false);
        }
    }

    /**
     * Returns the form to its editable state: fields enabled, pay button and inputs shown,
     * progress hidden.
     */
    private void resetInputs() {
        isPaymentInProgress = false;
        amountInput.setEnabled(true);
        amountInput.setFocusableInTouchMode(true);
        remarkInput.setEnabled(true);
        remarkInput.setFocusableInTouchMode(true);
        payButton.setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
    }
}
