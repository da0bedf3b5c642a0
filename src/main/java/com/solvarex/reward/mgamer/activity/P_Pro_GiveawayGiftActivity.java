package com.solvarex.reward.mgamer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.adapter.P_Pro_GiveawayGiftSocialMediaListAdapter;
import com.solvarex.reward.mgamer.async.P_Pro_SaveGiveawayGiftAsync;
import com.solvarex.reward.mgamer.async.models.P_GiveawayGiftModel;
import com.solvarex.reward.mgamer.async.models.P_IconListItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.valmenex.ScreenDialogClickListener;

import java.util.List;

/**
 * Redeems a giveaway code (extra "url": where to find codes); the result dialog and the social
 * icons where codes are posted come from the backend's reply.
 */
public class P_Pro_GiveawayGiftActivity extends AppCompatActivity {

    public static int state;
    public static final int DEFAULT_INT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.pro_activity_giveaway_gift);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        String url = getIntent().getStringExtra("url");
        View howTo = findViewById(R.id.tvHowTo);
        // With no url the how-to link is hidden, so its click handler cannot run with an empty
        // URL.
        howTo.setVisibility(CommonMethodsUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        howTo.setOnClickListener(v -> startActivity(new Intent(this, P_Pro_WebViewActivity.class).putExtra("URL", url).putExtra("Title", "Giveaway Code")));
        EditText etCode = findViewById(R.id.etCode);
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // Checks run in order: login first, then a non-blank code. Only after both is the
            // trimmed code sent.
            if (!SharePreference.getInstance().getBoolean("isLogin")) {
                CommonMethodsUtils.showLoginDialog(this);
            } else if (etCode.getText().toString().trim().isEmpty()) {
                CommonMethodsUtils.showToast(this, "Enter Giveaway Code");
            } else {
                new P_Pro_SaveGiveawayGiftAsync(this, etCode.getText().toString().trim());
            }
        });
    }

    public void onGiveawayGiftSaved(P_GiveawayGiftModel model) {
        // An empty earning point leaves the stored balance unchanged.
        if (!CommonMethodsUtils.isEmpty(model.getEarningPoint()))
            SharePreference.getInstance().setString("EarnedPoints", model.getEarningPoint());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.pro_popup_notify_win);
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(model.getMessage());
        dialog.findViewById(R.id.btnOk).setOnClickListener(new ScreenDialogClickListener(this, dialog, model));
        dialog.show();
        // Social icons are set only when the reply carries a list. Otherwise rvSocialMedia keeps
        // whatever it showed before.
        List<P_IconListItem> icons = model.getIconList();
        if (icons != null) {
            RecyclerView rvSocial = findViewById(R.id.rvSocialMedia);
            rvSocial.setLayoutManager(new GridLayoutManager(this, 4));
            // Icons navigate with empty strings for the id and the following argument.
            rvSocial.setAdapter(new P_Pro_GiveawayGiftSocialMediaListAdapter(this, icons, position ->
                    CommonMethodsUtils.handleNavigation(this, icons.get(position).getScreenNo(), icons.get(position).getTitle(), icons.get(position).getUrl(), "", "", icons.get(position).getIcon())));
        }
    }
}
