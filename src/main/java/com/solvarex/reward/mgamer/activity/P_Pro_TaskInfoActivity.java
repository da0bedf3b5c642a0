package com.solvarex.reward.mgamer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.adapter.P_Pro_SimpleTextAdapter;
import com.solvarex.reward.mgamer.async.P_Pro_GetTaskInfoAsync;
import com.solvarex.reward.mgamer.async.models.P_TaskInfoResponseModel;
import com.solvarex.reward.mgamer.async.models.P_TaskListDataItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.valmenex.SwitchClickListener;

/**
 * Offer details (extra "taskId"): icon, title, description, points and the steps; the button
 * opens the offer through handleNavigation.
 */
public class P_Pro_TaskInfoActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.pro_activity_task_info);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        new P_Pro_GetTaskInfoAsync(this, getIntent().getStringExtra("taskId"));
    }

    /**
     * Fills the screen from the task details. Steps are shown only when the list is non-null. The
     * video icon is hidden for an empty link but still keeps its click listener.
     */
    public void setData(P_TaskInfoResponseModel model) {
        P_TaskListDataItem task = model.getTaskDetails();
        ((TextView) findViewById(R.id.tvTitle)).setText(task.getTitle());
        ((TextView) findViewById(R.id.tvDescription)).setText(task.getDescription());
        ((TextView) findViewById(R.id.tvPoints)).setText("+" + task.getPoints());
        Glide.with(this).load(task.getIcon()).into((ImageView) findViewById(R.id.ivIcon));
        if (model.getFootSteps() != null) {
            RecyclerView rvSteps = findViewById(R.id.rvSteps);
            rvSteps.setLayoutManager(new LinearLayoutManager(this));
            rvSteps.setAdapter(new P_Pro_SimpleTextAdapter(model.getFootSteps(), this));
        }
        View youtube = findViewById(R.id.ivYoutube);
        youtube.setVisibility(CommonMethodsUtils.isEmpty(task.getYoutubeLink()) ? View.GONE : View.VISIBLE);
        youtube.setOnClickListener(new SwitchClickListener(3, this, model));
        // The action button routes by the task's screen number, passing its title, URL, id and
        // icon. The fifth argument is always null here.
        findViewById(R.id.btnAction).setOnClickListener(v -> CommonMethodsUtils.handleNavigation(this, task.getScreenNo(), task.getTitle(), task.getUrl(), null, task.getId(), task.getIcon()));
    }
}
