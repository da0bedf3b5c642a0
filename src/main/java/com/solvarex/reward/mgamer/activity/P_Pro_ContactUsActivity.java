/*
 * Runs a contact-us form that sends the user's typed text and an optional picked image through
 * P_Pro_ContactUsAsync. When the launching intent carries a withdrawal, the form also sends its
 * withdrawal, transaction and ticket ids. Saved user details from preferences supply email and
 * mobile, or empty strings when none are stored. With a ticket id, onCreate starts
 * GetTicketDetailsAsync and shows the close button; showTicket, when given a P_HelpQAModel, fills
 * the text, image and reply and enables Submit only once the text differs from the stored query.
 * The image row asks for storage permission before it picks or opens an image, and the permission
 * and picker results come back under request codes 200 and 105.
 */
package com.solvarex.reward.mgamer.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.GetTicketDetailsAsync;
import com.solvarex.reward.mgamer.async.P_Pro_ContactUsAsync;
import com.solvarex.reward.mgamer.async.models.P_HelpQAModel;
import com.solvarex.reward.mgamer.async.models.P_UserProfileDetails;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.google.gson.Gson;
import com.valmenex.StringHelpers;

import java.io.File;

public class P_Pro_ContactUsActivity extends AppCompatActivity {

    /**
     * Loaded once in onCreate from the "UserDetails" preference JSON; null when nothing is stored,
     * and sends then fall back to empty email and mobile strings.
     */
    public P_UserProfileDetails userDetails;
    public EditText feedbackInput;
    public AppCompatButton submitButton;
    public AppCompatButton closeTicketButton;

    public ImageView imageView;

    /**
     * Filesystem path of the picked image, set only in onActivityResult; it stays null when no
     * image is picked and is passed to the send as it is.
     */
    public String imagePath;

    public LinearLayout imageLayout;
    public TextView imageLabel;

    public LinearLayout replyLayout;

    public TextView replyText;

    /**
     * True only when the intent has both withdrawId and ticketId, because the check sits inside
     * the withdrawId branch; it selects the empty-text message, the image click behavior and the
     * ticket load.
     */
    public boolean hasTicket = false;

    /**
     * Ticket data handed to showTicket; read later by the image click and by the text watcher.
     */
    public P_HelpQAModel helpQaModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.pro_activity_contact_us);

        Gson gson = new Gson();
        userDetails = (P_UserProfileDetails)
                StringHelpers.loadPrefJson("UserDetails", gson, P_UserProfileDetails.class);

        TextView title = (TextView) findViewById(R.id.tvTitle);
        title.setText(getIntent().getStringExtra("title"));

        feedbackInput = (EditText) findViewById(R.id.etFeedback);

        LinearLayout layoutTransaction = (LinearLayout) findViewById(R.id.layoutTransaction);
        // Views used only for withdrawal tickets are bound inside this branch alone, so
        // imageLabel, replyLayout, replyText and closeTicketButton stay null on a plain feedback
        // screen.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("withdrawId")) {
            layoutTransaction.setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.txtTxn)).setText(getIntent().getExtras().getString("transactionId"));

            imageLabel = (TextView) findViewById(R.id.tvImage);

            feedbackInput.setHint("Please enter your ticket details here*");

            if (getIntent().getExtras().containsKey("ticketId")){
                hasTicket = true;
            }

            replyLayout = (LinearLayout) findViewById(R.id.layoutReply);

            replyText = (TextView) findViewById(R.id.tvReply);

            closeTicketButton = (AppCompatButton) findViewById(R.id.btnCloseTicket);
            closeTicketButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the same fields as a withdrawal submit, but with "1" as the last
                    // argument instead of "", and without first checking that the text is
                    // non-empty.
                    new P_Pro_ContactUsAsync(P_Pro_ContactUsActivity.this
                            , userDetails == null ? "" : userDetails.getEmailId()
                            , feedbackInput.getText().toString().trim()
                            , userDetails == null ? "" : userDetails.getMobileNumber()
                            , imagePath
                            , getIntent().getExtras().getString("withdrawId")
                            , getIntent().getExtras().getString("transactionId")
                            , getIntent().getExtras().getString("ticketId")
                            , "1");
                }
            });
        }

        imageView = (ImageView) findViewById(R.id.ivImage);

        submitButton = (AppCompatButton) findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean hasError = false;

                // The text is trimmed, so whitespace-only input counts as empty: "   " gives
                // length 0 and shows a toast instead of sending.
                if (feedbackInput.getText().toString().trim().length() == 0) {
                    if (hasTicket) {
                        CommonMethodsUtils.showToast(P_Pro_ContactUsActivity.this, "Please enter your ticket details");
                    } else {
                        CommonMethodsUtils.showToast(P_Pro_ContactUsActivity.this, "Please enter feedback");
                    }

                    hasError = true;
                }

                if (!hasError) {
                    // Without stored user details the withdrawal ids are dropped as well, even
                    // when the intent has them, and every identity field goes out as an empty
                    // string.
                    if (userDetails == null) {
                        new P_Pro_ContactUsAsync(P_Pro_ContactUsActivity.this
                                , ""
                                , feedbackInput.getText().toString().trim()
                                , ""
                                , imagePath
                                , ""
                                , ""
                                , ""
                                , "");
                    } else {
                        if (getIntent().getExtras().containsKey("withdrawId")) {
                            new P_Pro_ContactUsAsync(P_Pro_ContactUsActivity.this
                                    , userDetails.getEmailId()
                                    , feedbackInput.getText().toString().trim()
                                    , userDetails.getMobileNumber()
                                    , imagePath
                                    , getIntent().getExtras().getString("withdrawId")
                                    , getIntent().getExtras().getString("transactionId")
                                    , getIntent().getExtras().getString("ticketId")
                                    , "");
                        } else {
                            new P_Pro_ContactUsAsync(P_Pro_ContactUsActivity.this
                                    , userDetails.getEmailId()
                                    , feedbackInput.getText().toString().trim()
                                    , userDetails.getMobileNumber()
                                    , imagePath
                                    , ""
                                    , ""
                                    , ""
                                    , "");
                        }
                    }
                }
            }
        });

        ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        imageLayout = (LinearLayout) findViewById(R.id.layoutImage);
        imageLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A request is made only when both permissions are missing; if either one is
                // already granted the click goes straight on. From Android 13 (TIRAMISU) the read
                // permission checked is READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
                if (ContextCompat.checkSelfPermission(getApplicationContext(), (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) ? READ_EXTERNAL_STORAGE : READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    requestPermissions(new String[]{(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) ? READ_EXTERNAL_STORAGE : READ_MEDIA_IMAGES
                            , WRITE_EXTERNAL_STORAGE}, 200);
                    // Returns right after requesting; the picker is opened later from
                    // onRequestPermissionsResult if the first permission is granted.
                    return;
                }

                // An existing ticket shows its attached image; a new one lets the user pick an image
                if (hasTicket) {
                    // Nothing opens until a ticket model with a non-empty image link has been
                    // passed to showTicket.
                    if (helpQaModel != null && !CommonMethodsUtils.isEmpty(helpQaModel.getImage())) {
                        CommonMethodsUtils.openLink(P_Pro_ContactUsActivity.this, helpQaModel.getImage());
                    }
                } else {
                    openImagePicker();
                }
            }
        });

        // closeTicketButton is non-null here because hasTicket can only become true inside the
        // withdrawId branch that binds it.
        if (hasTicket){
            new GetTicketDetailsAsync(P_Pro_ContactUsActivity.this, getIntent().getExtras().getString("ticketId"));
            closeTicketButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the form from a ticket model. Any exception, such as a null model, is caught and
     * printed, leaving the views as far as they had been updated.
     */
    public final void showTicket(P_HelpQAModel helpQAModel) {
        try {
            this.helpQaModel = helpQAModel;

            // Hides the image row when the ticket has no image link. Otherwise it loads a dim_90
            // square thumbnail, center-cropped and then rounded with a dim_5 corner radius.
            if (CommonMethodsUtils.isEmpty(helpQaModel.getImage())) {
                imageLayout.setVisibility(View.GONE);
            } else {
                imageLayout.setVisibility(View.VISIBLE);

                imageLabel.setText("Click to View Image");

                Glide.with(P_Pro_ContactUsActivity.this).
                        load(helpQaModel.getImage()).
                        override(getResources().getDimensionPixelSize(R.dimen.dim_90)
                                , getResources().getDimensionPixelSize(R.dimen.dim_90)).
                        apply(new RequestOptions().transform(new CenterCrop()
                                , new RoundedCorners(getResources().
                                        getDimensionPixelSize(R.dimen.dim_5)))).
                        into(imageView);
            }

            if (CommonMethodsUtils.isEmpty(helpQaModel.getReply())) {
                replyLayout.setVisibility(View.GONE);
            } else {
                replyLayout.setVisibility(View.VISIBLE);

                replyText.setText(helpQaModel.getReply());
            }

            // The watcher is added before the setText below, so filling in the stored query runs
            // afterTextChanged once and leaves Submit disabled with the label "Submit" until the
            // user edits.
            feedbackInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Example: with query "Late payout", typing "Late payout " trims to the same
                    // text, so Submit stays disabled; typing "Late payout again" enables it and
                    // shows "Submit Changes".
                    submitButton.setEnabled(!feedbackInput.getText().toString().trim().
                            equals(helpQaModel.getQuery().trim()));

                    submitButton.setText(!feedbackInput.getText().toString().trim().
                            equals(helpQaModel.getQuery().trim())
                            ? "Submit Changes"
                            : "Submit");
                }
            });

            feedbackInput.setText(helpQaModel.getQuery());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a chooser for any image type; the pick returns to onActivityResult under request code
     * 105.
     */
    public final void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 105);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick is used; a cancel leaves imagePath and the thumbnail unchanged.
        if (requestCode == 105 && resultCode == RESULT_OK) {
            try {
                if (data != null) {
                    Uri selectedImageUri = data.getData();

                    if (null != selectedImageUri) {
                        // The content Uri is turned into a file path so that the thumbnail can
                        // load it as a File and the send can take it as a path; a failure in
                        // either step is caught and printed.
                        imagePath = CommonMethodsUtils.getFilePathFromUri(P_Pro_ContactUsActivity.this, selectedImageUri);

                        Glide.with(P_Pro_ContactUsActivity.this).
                                load(new File(imagePath)).
                                override(getResources().getDimensionPixelSize(R.dimen.dim_90)
                                        , getResources().getDimensionPixelSize(R.dimen.dim_90)).
                                apply(new RequestOptions().transform(new CenterCrop()
                                        , new RoundedCorners(getResources().
                                                getDimensionPixelSize(R.dimen.dim_5)))).
                                into(imageView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 200) {
            // A result with code 200 is acted on only from Android 11 (R) up, where the picker
            // opens only if all-files access is granted; on older versions this result does
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    openImagePicker();
                } else {
                    CommonMethodsUtils.showToast(P_Pro_ContactUsActivity.this, "Allow permission for storage access!");
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 200) {
            // Only the first entry is checked, which is the read or media-images permission; 0 is
            // PackageManager.PERMISSION_GRANTED. A denied or empty result shows a toast.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                openImagePicker();
            } else {
                CommonMethodsUtils.showToast(P_Pro_ContactUsActivity.this, "Allow permission for storage access!");
            }
        }
    }

    /**
     * Only defers to the default behavior; the back icon in the layout also routes here.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
