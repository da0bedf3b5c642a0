/*
 * Runs the referral screen: it shows the user's invite code and referral counts, copies the code
 * or link to the clipboard, and shares an invite through the system chooser, Telegram or WhatsApp.
 * On create it wires every click handler and hides the content. A logged-in user then gets a
 * P_Pro_GetReferAsync built with this activity; otherwise the login layout is shown instead.
 * bindReferData fills the views from a response model and stores it in referData, which every copy
 * and share handler reads. Each share handler first sets shareTarget and then calls
 * shareWithPermission. That method checks login, image and storage permission before shareContent
 * sends the text alone, shares a cached image, or hands the download to
 * P_Pro_DownloadShareImageAsync with the same target.
 */
package com.solvarex.reward.mgamer.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.P_Pro_DownloadShareImageAsync;
import com.solvarex.reward.mgamer.async.P_Pro_GetReferAsync;
import com.solvarex.reward.mgamer.async.models.P_ReferResponseModel;
import com.solvarex.reward.mgamer.customviews.recyclerview_pagers.RecyclerViewPagerLoginWA;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.valmenex.CommonUtils;

import java.io.File;

public class P_Pro_ReferUsersActivity extends AppCompatActivity {

    public RelativeLayout mainLayout;
    public LinearLayout loginLayout, shareOptionsLayout;
    public TextView inviteCodeText, inviteNoText, inviteIncomeText, inviteButtonText, inviteNoLabel, incomeLabel, pointsText;
    /**
     * Set only from a non-null response in bindReferData; until then it is null, and the copy and
     * share handlers all dereference it.
     */
    public P_ReferResponseModel referData;
    /**
     * Holds the last response passed to bindReferData, which may be null, unlike referData.
     */
    public P_ReferResponseModel referResponse;
    public ImageView copyIcon;
    public ScrollView scrollView;
    // "0" = system chooser, "1" = Telegram, "2" = WhatsApp
    public String shareTarget = "0";
    /**
     * Saved when a permission request is needed, so that onRequestPermissionsResult can share the
     * same platform-specific text. It is not reset after use.
     */
    public String pendingShareMessage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.pro_activity_refer_users);

        try {

            LinearLayout lCode = findViewById(R.id.layoutCopyLink);
            lCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The copied link is prefixed with the app name, so the clipboard holds a
                    // ready-to-paste sentence rather than the bare URL.
                    copyText(getString(R.string.app_name) + " Referral Link: " + referData.getReferralLink());
                }
            });

            LinearLayout lPoint = findViewById(R.id.layoutInvitePoints);
            lPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The points row and the history icon both open the same history screen for
                    // logged-in users; otherwise they show the login dialog.
                    if (CommonUtils.readBoolean("isLogin")) {
                        startActivity(new Intent(P_Pro_ReferUsersActivity.this, P_Pro_ReferPointHistoryActivity.class));
                    } else {
                        CommonMethodsUtils.showLoginDialog(P_Pro_ReferUsersActivity.this);
                    }


                }
            });

            LinearLayout layoutPoints = findViewById(R.id.layoutPoints);
            layoutPoints.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtils.readBoolean("isLogin")) {

                        startActivity(new Intent(P_Pro_ReferUsersActivity.this, P_Pro_EarnedWalletBalanceActivity.class));
                    } else {
                        CommonMethodsUtils.showLoginDialog(P_Pro_ReferUsersActivity.this);
                    }
                }
            });
            pointsText = findViewById(R.id.tvPoints);
            ImageView ivBack = findViewById(R.id.ivBack);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            ImageView ivHistory = findViewById(R.id.ivHistory);
            ivHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtils.readBoolean("isLogin")) {
                        startActivity(new Intent(P_Pro_ReferUsersActivity.this, P_Pro_ReferPointHistoryActivity.class));
                    } else {
                        CommonMethodsUtils.showLoginDialog(P_Pro_ReferUsersActivity.this);
                    }
                }
            });
            RecyclerViewPagerLoginWA recyclerViewPager = findViewById(R.id.rvSlider);
            mainLayout = findViewById(R.id.layoutMain);
            TextView loginText = findViewById(R.id.tvLoginText);
            TextView inviteText = findViewById(R.id.tvEarning);
            inviteNoText = findViewById(R.id.tvInviteNo);
            inviteIncomeText = findViewById(R.id.tvInviteIncome);
            copyIcon = findViewById(R.id.ivCopy);
            copyIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyText(getString(R.string.app_name) + " Invite Code: " + referData.getReferralCode());
                }
            });
            TextView inviteCodeLabel = findViewById(R.id.lblInviteCode);
            inviteCodeText = findViewById(R.id.tvInviteCode);
            inviteCodeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyText(getString(R.string.app_name) + " Invite Code: " + referData.getReferralCode());
                }
            });
            inviteButtonText = findViewById(R.id.tvInvite);
            inviteNoLabel = findViewById(R.id.lblInviteNo);
            incomeLabel = findViewById(R.id.lblIncome);
            FrameLayout btnInvite = findViewById(R.id.layoutBtnInvite);
            btnInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The invite button and the "more" row both use target "0" with the general
                    // message. shareTarget must be set before shareWithPermission because
                    // shareContent and the download task read it later.
                    shareTarget = "0";
                    shareWithPermission(referData.getShareMessage());
                }
            });
            loginLayout = findViewById(R.id.layoutLogin);
            LinearLayout scrollLayout = findViewById(R.id.layoutInvite);
            AppCompatButton btnLogin = findViewById(R.id.btnLogin);
            btnLogin.setOnClickListener(v -> {
                try {
                    startActivity(new Intent(this, P_Pro_SigninActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            LinearLayout layoutBottom = findViewById(R.id.layoutTelegram);
            layoutBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareTarget = "1";
                    shareWithPermission(referData.getShareMessageTelegram());
                }
            });
            LinearLayout layoutMore = findViewById(R.id.layoutMore);
            layoutMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareTarget = "0";
                    shareWithPermission(referData.getShareMessage());
                }
            });
            LinearLayout layoutWhatsApp = findViewById(R.id.layoutWhatsApp);
            layoutWhatsApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareTarget = "2";
                    shareWithPermission(referData.getShareMessageWhatsApp());
                }
            });

            shareOptionsLayout = findViewById(R.id.layoutShareOptions);
            // INVISIBLE keeps the share options and content in the layout while hidden.
            // bindReferData switches them to VISIBLE or GONE once the login state and response are
            // known.
            shareOptionsLayout.setVisibility(View.INVISIBLE);
            scrollView = findViewById(R.id.scroll);
            scrollView.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fetch task is created with this activity and not kept in a field. Logged-out users
        // get the content removed with GONE, so only the login prompt takes space.
        if (CommonUtils.readBoolean("isLogin")) {
            new P_Pro_GetReferAsync(this);
        } else {
            scrollView.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            shareOptionsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip and confirms with a toast. Any
     * failure is only printed.
     */
    public void copyText(String code) {
        try {
            ClipboardManager clipBoard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Copied Text", code);
            clipBoard.setPrimaryClip(clipData);
            CommonMethodsUtils.showToast(this, "Copied!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses among three outcomes: a login dialog, a text-only share when the response has no
     * share image, or an image share that may first need a storage permission request.
     */
    public void shareWithPermission(String shareMessage) {
        try {
            if (!SharePreference.getInstance().getBoolean("isLogin")) {
                CommonMethodsUtils.showLoginDialog(this);
            } else if (CommonMethodsUtils.isEmpty(referData.getShareImage())) {
                // Passing "" makes shareContent take its text-only branch.
                shareContent(this, "", shareMessage);
            } else {
                // From Android 13 (TIRAMISU) image reads need READ_MEDIA_IMAGES; older versions
                // use READ_EXTERNAL_STORAGE.
                String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                // A request is made only when both the read permission and WRITE_EXTERNAL_STORAGE
                // are denied. If either is granted, sharing proceeds at once; for example, on
                // Android 13 with READ_MEDIA_IMAGES granted, it goes straight to shareContent.
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    pendingShareMessage = shareMessage;
                    // Request code 1000 is the value onRequestPermissionsResult matches.
                    requestPermissions(new String[]{permission, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                } else {
                    shareContent(this, referData.getShareImage(), shareMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            try {
                // Only the first result, the read permission, decides whether the share goes
                // ahead.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // With no saved message, the general share text is used.
                    shareContent(this, referData.getShareImage(), pendingShareMessage == null ? referData.getShareMessage() : pendingShareMessage);
                } else {
                    CommonMethodsUtils.showToast(this, "Allow storage permissions!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty or blank img shares text only. Otherwise the image is cached under the public
     * Pictures directory, named after the last path segment of the URL, and reused on later
     * shares.
     */
    public final void shareContent(Activity activity, String img, String message) {
        if (img.trim().length() > 0) {
            String[] allSpliter = img.trim().split("/");
            // The extension is taken from the last dot of the last segment. For example,
            // ".../banner.jpg" gives ".jpg", and a segment with no dot gives "".
            String image = allSpliter[allSpliter.length - 1].contains(".") ? allSpliter[allSpliter.length - 1].substring(allSpliter[allSpliter.length - 1].lastIndexOf(".")) : "";
            String fullName = "";
            boolean hasImageExtension = image.equals(".png") || image.equals(".jpg") || image.equals(".gif");
            // Recognised extensions keep the name as is; any other gets ".png" appended. For
            // example, "promo.webp" is saved as "promo.webp.png". The comparison is
            // case-sensitive, so "PHOTO.JPG" also gains ".png".
            fullName = hasImageExtension ? fullName : ".png";
            File Root = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator)));
            if (!Root.exists()) {
                Root.mkdirs();
            }
            File saveImageFile = new File(Root, allSpliter[allSpliter.length - 1] + fullName);
            // A cached file is shared directly. Otherwise the download task receives the same
            // file, URL, message and target. With no network nothing is shared and no message is
            // shown.
            if (saveImageFile.exists()) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // FileProvider needs a provider declared with the authority
                    // "<package>.provider"; the read-URI flag lets the receiving app open the
                    // file.
                    Uri sharedFile = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".provider", saveImageFile);
                    intent.setType("image/*");
                    // The GIF check looks anywhere in the full URL, not only at its extension.
                    if (img.contains(".gif")) {
                        intent.setType("image/gif");
                    } else {
                        intent.setType("image/*");
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, sharedFile);
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    // Before targeting WhatsApp or Telegram, getPackageInfo confirms the app is
                    // installed. NameNotFoundException leaves app_installed false, and the user
                    // gets an install toast instead of a share.
                    if (shareTarget.equals("2")) {
                        PackageManager pm = activity.getPackageManager();
                        boolean app_installed = false;
                        try {
                            pm.getPackageInfo("com.whatsapp", 0);
                            app_installed = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (app_installed) {
                            intent.setPackage("com.whatsapp");
                            activity.startActivity(intent);
                        } else {
                            CommonMethodsUtils.showToast(activity, "Please Install Whatsapp");
                        }
                    } else if (shareTarget.equals("1")) {
                        PackageManager pm = activity.getPackageManager();
                        boolean app_installed = false;
                        try {
                            pm.getPackageInfo("org.telegram.messenger", 0);
                            app_installed = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (app_installed) {
                            intent.setPackage("org.telegram.messenger");
                            activity.startActivity(intent);
                        } else {
                            CommonMethodsUtils.showToast(activity, "Please Install Telegram");
                        }
                    } else {
                        activity.startActivity(Intent.createChooser(intent, "Share"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (CommonMethodsUtils.isNetworkAvailable(this)) {
                new P_Pro_DownloadShareImageAsync(activity, saveImageFile, img, message, shareTarget).execute();
            }
        } else {
            // This text-only branch does not check whether the target app is installed. A missing
            // app makes startActivity throw, and the exception is only printed.
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, message);
                intent.setType("text/plain");
                if (shareTarget.equals("1")) {
                    intent.setPackage("org.telegram.messenger");
                    activity.startActivity(intent);
                } else if (shareTarget.equals("2")) {
                    intent.setPackage("com.whatsapp");
                    activity.startActivity(intent);
                } else {
                    activity.startActivity(Intent.createChooser(intent, "Share"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The points label is refreshed from SharePreference on every resume, so it shows the
            // stored value again after returning from the wallet or another screen.
            String pointSt = SharePreference.getInstance().getEarnedPoints();
            pointsText.setText(pointSt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Visibility is set from the login state before the null check, so a null response still
     * switches to the right layout but leaves the content and share options hidden.
     */
    public final void bindReferData(P_ReferResponseModel response) {
        this.referResponse = response;
        // Login state is read on every bind, so logging in elsewhere and rebinding switches from
        // the login prompt to the content.
        loginLayout.setVisibility(CommonUtils.readBoolean("isLogin") ? View.GONE : View.VISIBLE);
        scrollView.setVisibility(CommonUtils.readBoolean("isLogin") && response != null ? View.VISIBLE : View.GONE);
        if (this.referResponse == null) return;
        referData = this.referResponse;
        // Share options appear only once real data is present.
        shareOptionsLayout.setVisibility(View.VISIBLE);
        try {
            if (!CommonMethodsUtils.isEmpty(this.referResponse.getHomeNote())) {
                WebView webView = findViewById(R.id.webNote);
                // JavaScript is enabled for the HTML note, which is loaded with a null base URL so
                // it resolves no relative links.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setVisibility(View.VISIBLE);
                webView.loadDataWithBaseURL(null, this.referResponse.getHomeNote(), "text/html", "UTF-8", null);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The top banner is shown only when the response includes a topAds entry with a
            // non-empty image.
            if (this.referResponse.getTopAds() != null) {
                if (!CommonMethodsUtils.isEmpty(this.referResponse.getTopAds().getImage())) {
                    LinearLayout topBanner = findViewById(R.id.layoutTopAds);
                    CommonMethodsUtils.showTopBanner(this, topBanner, this.referResponse.getTopAds());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Colors come from the response as strings parsed by Color.parseColor, which accepts forms
        // such as "#RRGGBB" or "#AARRGGBB".
        mainLayout.setBackgroundColor(Color.parseColor(this.referResponse.getBackgroundColor()));

        inviteButtonText.setText(this.referResponse.getBtnName());
        inviteButtonText.setTextColor(Color.parseColor(this.referResponse.getBtnTextColor()));
        inviteNoText.setText(this.referResponse.getTotalReferrals());
        inviteNoText.setTextColor(Color.parseColor(this.referResponse.getInviteNoTextColor()));
        inviteIncomeText.setText(this.referResponse.getTotalReferralIncome());
        // Income text reuses the invite-count color. The copy icon and both labels share the label
        // color.
        inviteIncomeText.setTextColor(Color.parseColor(this.referResponse.getInviteNoTextColor()));
        inviteCodeText.setText(this.referResponse.getReferralCode());
        copyIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(this.referResponse.getInviteLabelTextColor())));
        inviteNoLabel.setTextColor(Color.parseColor(this.referResponse.getInviteLabelTextColor()));
        incomeLabel.setTextColor(Color.parseColor(this.referResponse.getInviteLabelTextColor()));

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
