/*
 * Shows a portrait help screen of questions and answers. onCreate inflates the layout, finds the
 * recycler and the no-data animation, wires the feedback and back icons to listener objects given
 * this activity, and constructs P_Pro_GetHelpQADataAsync with the activity. populateFaqs takes a
 * P_HelpQAModel and builds one expandable parent per FAQ entry for the recycler. It can also
 * render an HTML note and a top banner, then switches between the list and the animation.
 * populateFaqs uses the views found in onCreate, so it has to run after it.
 */
package com.solvarex.reward.mgamer.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.adapter.P_Pro_HelpQAAdapter;
import com.solvarex.reward.mgamer.adapter.P_Pro_HelpQAChildView;
import com.solvarex.reward.mgamer.adapter.P_Pro_HelpQAParentView;
import com.solvarex.reward.mgamer.async.P_Pro_GetHelpQADataAsync;
import com.solvarex.reward.mgamer.async.models.P_HelpQAListItem;
import com.solvarex.reward.mgamer.async.models.P_HelpQAModel;
import com.solvarex.reward.mgamer.async.models.P_MainResponseModel;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.google.gson.Gson;
import com.valmenex.StringHelpers;

import java.util.ArrayList;

public class P_Pro_HelpQAActivity extends AppCompatActivity {

    public RecyclerView faqRecycler;
    public LottieAnimationView noDataAnimation;
    public P_HelpQAModel helpQaModel;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.pro_activity_help_qa);

        P_MainResponseModel responseModel = (P_MainResponseModel) StringHelpers.loadPrefJson("HomeData", new Gson(), P_MainResponseModel.class);

        noDataAnimation = findViewById(R.id.ivLottieNoData);
        faqRecycler = findViewById(R.id.rvFAQs);

        ImageView feedbackImage = findViewById(R.id.ivFeedback);
        feedbackImage.setOnClickListener(new HelpQAFeedbackClickListener(this));

        ImageView backImage = findViewById(R.id.ivBack);
        backImage.setOnClickListener(new HelpQABackClickListener(this));
        // The loader object is created and not kept; only this activity reference is handed to it.
        new P_Pro_GetHelpQADataAsync(P_Pro_HelpQAActivity.this);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Stores the model in helpQaModel and needs it non-null, since every later check dereferences
     * it. List setup, the note and the banner run only when the FAQ list has entries, while the
     * visibility toggles at the end run in every case.
     */
    public final void populateFaqs(P_HelpQAModel helpQAModel) {
        this.helpQaModel = helpQAModel;
        if (helpQaModel.getFAQList() != null && helpQaModel.getFAQList().size() > 0) {
            ArrayList<P_Pro_HelpQAParentView> helpQAParentViews = new ArrayList<>();
            for (P_HelpQAListItem item : helpQaModel.getFAQList()) {
                ArrayList<P_Pro_HelpQAChildView> helpQAChildViews = new ArrayList<>();
                // Each question gets a child list holding exactly one child, its answer, so
                // expanding a row reveals that single answer.
                helpQAChildViews.add(new P_Pro_HelpQAChildView(item.getAnswer()));
                helpQAParentViews.add(new P_Pro_HelpQAParentView(item.getQuestion(), helpQAChildViews));
            }
            P_Pro_HelpQAAdapter helpQAAdapter = new P_Pro_HelpQAAdapter(P_Pro_HelpQAActivity.this, helpQAParentViews);
            faqRecycler.setAdapter(helpQAAdapter);
            faqRecycler.setLayoutManager(new LinearLayoutManager(P_Pro_HelpQAActivity.this));

            // Separate try blocks let a failure in the HTML note be logged without skipping the
            // banner step that follows.
            try {
                if (!CommonMethodsUtils.isEmpty(helpQaModel.getHomeNote())) {
                    WebView web_note = findViewById(R.id.webNote);
                    WebSettings webSettings = web_note.getSettings();
                    // JavaScript is enabled so scripts inside the note HTML can run; this method
                    // makes the WebView visible only when the note is non-empty.
                    webSettings.setJavaScriptEnabled(true);
                    web_note.setVisibility(View.VISIBLE);
                    web_note.loadDataWithBaseURL(null, helpQaModel.getHomeNote(), "text/html", "UTF-8", null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (helpQaModel.getTopAds() != null) {
                    // The banner is shown only when a TopAds object exists and its image is
                    // non-empty; otherwise layoutTopAds is left untouched.
                    if (!CommonMethodsUtils.isEmpty(helpQaModel.getTopAds().getImage())) {
                        CommonMethodsUtils.showTopBanner(P_Pro_HelpQAActivity.this, (LinearLayout) findViewById(R.id.layoutTopAds), helpQaModel.getTopAds());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Both views follow the same check. A list of three items shows the recycler and hides the
        // animation, while a null or empty list hides the recycler, shows the animation and starts
        // it playing.
        faqRecycler.setVisibility(helpQaModel.getFAQList() != null && helpQaModel.getFAQList().size() > 0 ? View.VISIBLE : View.GONE);
        noDataAnimation.setVisibility(helpQaModel.getFAQList() != null && helpQaModel.getFAQList().size() > 0 ? View.GONE : View.VISIBLE);
        if (helpQaModel.getFAQList() == null || helpQaModel.getFAQList().size() == 0) {
            noDataAnimation.playAnimation();
        }
    }
}
