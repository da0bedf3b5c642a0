/*
 * Shows one payment record looked up by the "withdrawID" intent extra and lets the user share a
 * screenshot of it. onCreate binds the visible views, loads the cached "HomeData" model, hides the
 * success panel and constructs paymentDetailsAsync with that id. showPaymentDetails takes a
 * record, fills the panel and sets the shared state: history, paymentStatus and shareText. The
 * share button, or a granted storage permission, calls prepareScreenshot. It copies those values
 * into a separate screenshot layout and, after a one-second delay, captures and shares it, so
 * showPaymentDetails must have stored history first.
 */
package com.solvarex.reward.mgamer.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.P_EarnedPointHistoryModel;
import com.solvarex.reward.mgamer.async.models.P_MainResponseModel;
import com.solvarex.reward.mgamer.async.models.P_WalletListItem;
import com.solvarex.reward.mgamer.async.paymentDetailsAsync;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.google.gson.Gson;
import com.valmenex.CommonUtils;
import com.valmenex.StringHelpers;

public class P_Pro_ScanDetailsActivity extends AppCompatActivity {

    /**
     * Visible success-panel views: showPaymentDetails writes them and prepareScreenshot copies
     * their text into the screenshot layout.
     */
    public TextView transactionDateView, amountView, pointsView, nameView, fromView, transactionIdView,
            successMessageView;
    /**
     * Record last passed to showPaymentDetails; prepareScreenshot reads its payment mobile number,
     * so it must be set before sharing.
     */
    public P_EarnedPointHistoryModel history;
    public LinearLayout successLayout;
    /**
     * "1" means delivered, "0" pending, "2" failed; in the screenshot only "1" gets the success
     * icon, and both "0" and "2" get the pending icon.
     */
    public String paymentStatus = "0";
    public ImageView upiIconView;
    /**
     * Text sent along with the shared image, taken from the payment's share text.
     */
    public String shareText = "";
    public static final int DEFAULT_FLAG = 0x00000000;
    /**
     * Cached home model from preferences; prepareScreenshot uses only its powered-by image URL.
     */
    public P_MainResponseModel homeData;

    public final void prepareScreenshot() {

        // These views belong to the screenshot layout, which mirrors the visible panel so it can
        // be rendered to an image on its own.
        LinearLayout screenshotLayout = findViewById(R.id.layoutScreenShot);
        TextView dateSS = findViewById(R.id.tvTransactionDateSS);
        TextView transactionIdSS = findViewById(R.id.tvTransactionIdSS);
        TextView fromSS = findViewById(R.id.tvFromSS);
        TextView upiIdSS = findViewById(R.id.tvUpiIdSS);
        TextView nameSS = findViewById(R.id.tvNameSS);
        TextView amountSS = findViewById(R.id.tvAmountSS);
        TextView successMessageSS = findViewById(R.id.tvSuccessMessageSS);
        ImageView paymentStatusSS = findViewById(R.id.ivPaymentStatusSS);
        ImageView poweredBySS = findViewById(R.id.ivPoweredBySS);
        ImageView upiIconSS = findViewById(R.id.ivIconUpiSS);

        // Any exception here, including one from a missing homeData, is caught, and poweredBySS
        // keeps its layout state.
        try {
            // Load the image if the URL is not empty
            if (!CommonMethodsUtils.isEmpty(homeData.getPoweredByScanAndImage())) {
                Glide.with(P_Pro_ScanDetailsActivity.this)
                        .load(homeData.getPoweredByScanAndImage())
                        .into(poweredBySS);
            } else {
                // If the URL is empty, hide the ImageView
                poweredBySS.setVisibility(View.GONE);
            }
            // Redraw the view
            poweredBySS.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set the UPI icon
        try {
            // Reuses the drawable Glide already put into upiIconView instead of loading it again,
            // so the screenshot shows whatever icon that view holds at this moment.
            upiIconSS.setImageDrawable(upiIconView.getDrawable());
            upiIconSS.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (paymentStatus.equals("1")) {
            paymentStatusSS.setImageResource(R.drawable.ic_success);
        } else {
            paymentStatusSS.setImageResource(R.drawable.ic_pending);
        }

        nameSS.setText(nameView.getText());
        fromSS.setText(fromView.getText());
        transactionIdSS.setText(transactionIdView.getText());
        // The UPI id field comes from the stored record's mobile number, not from a visible view.
        upiIdSS.setText(history.getPayment().getMobileNo());
        amountSS.setText(amountView.getText());
        dateSS.setText(transactionDateView.getText());
        successMessageSS.setText(successMessageView.getText());
        successMessageSS.setText(successMessageView.getText());

        // Show the loader
        CommonMethodsUtils.showProgressLoader(P_Pro_ScanDetailsActivity.this);
        try {
            // The one-second delay gives the asynchronous Glide load of the powered-by image, and
            // the invalidated views, time to draw before the layout is captured.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    CommonMethodsUtils.dismissProgressLoader();
                    // The layout is rendered with a white background colour, saved through
                    // saveShareImage, and the result is passed to shareImage together with
                    // shareText.
                    CommonMethodsUtils.shareImage(P_Pro_ScanDetailsActivity.this, CommonMethodsUtils.saveShareImage(P_Pro_ScanDetailsActivity.this, CommonMethodsUtils.captureLayout(screenshotLayout, getColor(R.color.white))), shareText);
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Any exception is only printed, so the panel can end up partly filled; fields that are null
     * in the record keep their previous text.
     */
    public final void showPaymentDetails(P_EarnedPointHistoryModel modelTag) {
        try {
            P_EarnedPointHistoryModel model = modelTag;
            history = model;
            successLayout.setVisibility(View.VISIBLE);

            // When isDeliverd is null, paymentStatus and the message stay as they were, so the
            // status is "0" unless an earlier call changed it.
            if (model.getPayment().getIsDeliverd() != null) {
                // matches needs the whole string to match, so "1" gives success and "0" gives
                // pending, while "10", "" or "3" all fall through to failed ("2").
                if (model.getPayment().getIsDeliverd().matches("1")) {
                    paymentStatus = "1";
                    successMessageView.setText("Payment Successful!");
                } else if (model.getPayment().getIsDeliverd().matches("0")) {
                    paymentStatus = "0";
                    successMessageView.setText("Payment is Pending!");
                } else {
                    paymentStatus = "2";
                    successMessageView.setText("Payment Failed");
                }
            }

            P_WalletListItem p = model.getPayment();
            if (model.getPayment().getEmailID() != null) {
                // The name row shows the payment's email id.
                nameView.setText(p.getEmailID());
            }
            // Assigned with no null check, unlike the fields below, so a record without share text
            // leaves shareText null.
            shareText = model.getPayment().getShareText();

            if (model.getPayment().getPaymentFrom() != null) {
                fromView.setText(p.getPaymentFrom());
            }
            if (model.getPayment().getTxnID() != null) {
                transactionIdView.setText(p.getTxnID());
            }
            if (model.getPayment().getEntryDate() != null) {
                transactionDateView.setText(CommonMethodsUtils.formatDate(model.getPayment().getEntryDate()));
            }
            if (model.getPayment().getPoints() != null) {
                pointsView.setText(p.getPoints());
            }
            if (model.getPayment().getAmount() != null) {
                // Prefixes the rupee sign, so an amount of "50" shows as "₹ 50".
                amountView.setText("₹ " + p.getAmount());
            }

            try {
                // The UPI icon is only replaced when the URL is non-empty; otherwise the layout's
                // icon stays, and prepareScreenshot later copies it.
                if (!CommonMethodsUtils.isEmpty(model.getUpiImage())) {
                    Glide.with(P_Pro_ScanDetailsActivity.this).load(model.getUpiImage()).into(upiIconView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 111 is the same one used by the permission request; on Android 11 and
        // later, all-files access decides between sharing and a toast.
        if (requestCode == 111 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                prepareScreenshot();
            } else {
                CommonMethodsUtils.showToast(P_Pro_ScanDetailsActivity.this, "Allow storage permission!");
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.activity_ppro_scan_details);
        // Reads the JSON stored under "HomeData" and parses it with Gson into the home model.
        homeData = (P_MainResponseModel) StringHelpers.loadPrefJson("HomeData", new Gson(), P_MainResponseModel.class);

        successLayout = findViewById(R.id.layoutPaymentSuccess);
        // INVISIBLE keeps the panel's space in the layout while the record is still unknown.
        successLayout.setVisibility(View.INVISIBLE);

        successMessageView = findViewById(R.id.tvSuccessMessage);
        transactionDateView = findViewById(R.id.tvTransactionDateSuccess);
        amountView = findViewById(R.id.tvAmountSuccess);
        pointsView = findViewById(R.id.tvPointsDeductedSuccess);
        nameView = findViewById(R.id.tvNameSuccess);
        fromView = findViewById(R.id.tvFromSuccess);
        transactionIdView = findViewById(R.id.tvTransactionIdSuccess);
        upiIconView = findViewById(R.id.ivIconUpi);

        // The only use of this id is the paymentDetailsAsync call at the end of onCreate.
        String withdrawID = getIntent().getStringExtra("withdrawID");

        transactionIdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Copies only when an id is present, so tapping an empty field does nothing.
                    if (transactionIdView.getText().length() > 0) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Copied Text", transactionIdView.getText());
                        clipboard.setPrimaryClip(clip);
                        CommonMethodsUtils.showToast(P_Pro_ScanDetailsActivity.this, "Copied!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LinearLayout shareButton = findViewById(R.id.layoutShare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing starts if either permission is already granted: READ_MEDIA_IMAGES on
                // Android 13 and later, READ_EXTERNAL_STORAGE before that, or
                // WRITE_EXTERNAL_STORAGE.
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    prepareScreenshot();
                } else {
                    // Requests the read permission for this version together with write storage
                    // under code 111, which onRequestPermissionsResult handles.
                    requestPermissions(new String[]{Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                }
            }
        });

        LinearLayout layoutPoints = findViewById(R.id.layoutPoints);
        layoutPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users open the earned wallet balance screen; all others get the login
                // dialog.
                if (CommonUtils.readBoolean("isLogin")) {
                    P_Pro_ScanDetailsActivity.this.startActivity(new Intent(P_Pro_ScanDetailsActivity.this, P_Pro_EarnedWalletBalanceActivity.class));
                    return;
                }
                CommonMethodsUtils.showLoginDialog(P_Pro_ScanDetailsActivity.this);
            }
        });
        TextView tvPoints = findViewById(R.id.tvPoints);
        // The header shows the earned points stored in shared preferences, not the record's
        // points.
        tvPoints.setText(SharePreference.getInstance().getEarnedPoints());

        ImageView backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                P_Pro_ScanDetailsActivity.this.onBackPressed();
            }
        });

        // Constructing paymentDetailsAsync with this activity and the withdraw id is the only step
        // in onCreate that starts fetching the record.
        new paymentDetailsAsync(this, withdrawID);
    }


    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 111) {
            // Only the first result is checked, so granting the read permission while denying
            // write storage still proceeds to prepareScreenshot.
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                prepareScreenshot();
            } else {
                CommonMethodsUtils.showToast(this, "Allow storage permission!");
            }
        }
    }


}
