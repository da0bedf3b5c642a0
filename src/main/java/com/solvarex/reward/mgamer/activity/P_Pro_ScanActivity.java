package com.solvarex.reward.mgamer.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.P_GiveawayGiftModel;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.valmenex.MultiDispatcher;

/**
 * Scan and pay, step 1 (screen "41"): a UPI QR image is picked, decoded (MultiDispatcher mode 2)
 * and its UPI id validated by the backend; a valid payee opens P_Pro_ScanAndPayActivity.
 */
public class P_Pro_ScanActivity extends AppCompatActivity {

    public static int state;
    public static int initMarker;
    public boolean upiValidationStarted;
    public ActivityResultLauncher<Intent> pickImageLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.activity_ppro_scan);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        // This is registered in onCreate, before the activity starts, as the result API requires.
        // The picked image's result goes to MultiDispatcher mode 2.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiDispatcher(this, 2));
        findViewById(R.id.btnPickImage).setOnClickListener(v -> {
            // Cleared before each pick so a newly chosen image can start its own UPI check.
            upiValidationStarted = false;
            pickImageLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        });
    }

    /**
     * Status "1" opens the pay screen with the validated UPI id and name and finishes this one, so
     * back does not return here. Any other status clears the flag and shows the server message.
     */
    public void onValidateUpiResponse(P_GiveawayGiftModel model) {
        if ("1".equals(model.getStatus())) {
            startActivity(new Intent(this, P_Pro_ScanAndPayActivity.class).putExtra("upiId", model.getUpiId()).putExtra("name", model.getName()));
            finish();
        } else {
            upiValidationStarted = false;
            CommonMethodsUtils.showMessageDialog(this, getString(R.string.app_name), model.getMessage(), false);
        }
    }
}
