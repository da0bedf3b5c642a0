/*
 * Lists a task's detail as one header row followed by one row per task step. The header shows
 * icon, name, total payout, oid and a what-to-do label. Its button colour and currency icon come
 * from SdkSession or from built-in defaults. Step rows show number, title, payout, description and
 * a status tag. Label texts come from the StyleConfig when one is given and otherwise from string
 * resources.
 */
package net.youmi.overseas.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.mvp.model.TaskDetailEntity;

import offerwall.sdk.core.internal.SdkSession;
import offerwall.sdk.internal.core.data.style.StyleConfig;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

public class TaskDetailStepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Not final, but the adapter only reads it; its step list must be non-null, because
     * getItemCount calls isEmpty on it.
     */
    public TaskDetailEntity detail;
    /**
     * May be null; each label then falls back to its own string resource.
     */
    public final StyleConfig stepLabels;

    public TaskDetailStepAdapter(Context context, TaskDetailEntity detail, StyleConfig stepLabels) {
        this.context = context;
        this.detail = detail;
        this.stepLabels = stepLabels;
    }

    @Override
    public final int getItemCount() {
        // A header appears only when there is at least one step: 3 steps give 4 rows, and an empty
        // list gives 0, which hides the header as well.
        return detail.getTaskStepList().isEmpty() ? 0 : detail.getTaskStepList().size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is always the header (type 1); every later position is a step (type 2).
        return position == 0 ? 1 : 2;
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = this.context;
        if (viewType == 1) {
            // Inflates with the adapter's own context rather than the parent's, so the given
            // context's theme applies.
            return new DetailHeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_youmi_task_detail_header, parent, false));
        } else {
            return new StepHolder(LayoutInflater.from(context).inflate(R.layout.item_youmi_task_step, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DetailHeaderHolder) {
            DetailHeaderHolder detailHeaderHolder = (DetailHeaderHolder) holder;
            if (stepLabels != null) {
                detailHeaderHolder.todoText.setText(stepLabels.whatToDoText);
            } else {
                detailHeaderHolder.todoText.setText(R.string.youmi_what_to_do);
            }
            SdkUtils.loadImage(context, detail.getIcon(), detailHeaderHolder.logoImage);
            detailHeaderHolder.nameText.setText(detail.getName());
            // Total payout text is shown as the entity supplies it, without formatting.
            detailHeaderHolder.totalPointText.setText(detail.getTotPayout());
            // The oid is converted to a string and placed into the youmi_id_format resource
            // pattern.
            detailHeaderHolder.idText.setText(context.getString(R.string.youmi_id_format, String.valueOf(detail.getOid())));
            // Empty or null session settings select the default colours and coin icon; a non-empty
            // colour that Color.parseColor cannot read throws.
            if (!TextUtils.isEmpty(SdkSession.getInstance().btnBackgroundColor)) {
                detailHeaderHolder.coinBg.setBackgroundColor(Color.parseColor(SdkSession.getInstance().btnBackgroundColor));
            } else {
                detailHeaderHolder.coinBg.setBackgroundColor(Color.parseColor("#5D5FEF"));
            }
            if (!TextUtils.isEmpty(SdkSession.getInstance().btnCurrencyIcon)) {
                SdkUtils.loadImage(context, SdkSession.getInstance().btnCurrencyIcon, detailHeaderHolder.coinImage);
            } else {
                detailHeaderHolder.coinImage.setImageResource(R.mipmap.ic_coin);
            }
            if (!TextUtils.isEmpty(SdkSession.getInstance().btnTextColor)) {
                detailHeaderHolder.totalPointText.setTextColor(Color.parseColor(SdkSession.getInstance().btnTextColor));
            } else {
                detailHeaderHolder.totalPointText.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
        } else {
            // Any non-header holder is cast to StepHolder; onCreateViewHolder only creates these
            // two kinds.
            StepHolder stepHolder = (StepHolder) holder;
            // The step number shows only when the task has two or more steps.
            stepHolder.stepNumText.setVisibility(detail.getTaskStepList().size() <= 1 ? View.GONE : View.VISIBLE);
            // Row positions are offset by the header: position 1 binds step index 0, and position
            // 3 binds index 2.
            TaskDetailEntity.TaskStep step = detail.getTaskStepList().get(position - 1);
            // getStep is shown as given, not recomputed from the position.
            stepHolder.stepNumText.setText(String.valueOf(step.getStep()));
            stepHolder.titleText.setText(step.getTitle());
            // Unlike the header's white default, the step payout falls back to #5D5FEF.
            stepHolder.stepPointText.setText(context.getString(R.string.youmi_point_format, step.getPayout()));
            if (!TextUtils.isEmpty(SdkSession.getInstance().btnTextColor)) {
                stepHolder.stepPointText.setTextColor(Color.parseColor(SdkSession.getInstance().btnTextColor));
            } else {
                stepHolder.stepPointText.setTextColor(Color.parseColor("#5D5FEF"));
            }
            stepHolder.stepContentText.setText(step.getDescription());
            // Status 1 shows a yellow ongoing tag and status 2 a green rewarded tag; any other
            // value hides the tag, which also clears a tag left by a recycled row.
            if (step.getRecordStatus() == 1) {
                if (stepLabels != null) {
                    stepHolder.tagText.setText(stepLabels.ongoingText);
                } else {
                    stepHolder.tagText.setText(R.string.youmi_ongoing);
                }
                // Each visible branch sets text, background, visibility and colour together, so a
                // recycled view keeps none of a previous step's tag styling.
                stepHolder.tagText.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_fb_rad_11));
                stepHolder.tagText.setVisibility(View.VISIBLE);
                stepHolder.tagText.setTextColor(context.getResources().getColor(R.color.youmi_yellow_fb80));
            } else if (step.getRecordStatus() == 2) {
                if (stepLabels != null) {
                    stepHolder.tagText.setText(stepLabels.rewardedText);
                } else {
                    stepHolder.tagText.setText(R.string.youmi_rewarded);
                }
                stepHolder.tagText.setBackground(context.getResources().getDrawable(R.drawable.shape_green_e5f_rad_11));
                stepHolder.tagText.setVisibility(View.VISIBLE);
                stepHolder.tagText.setTextColor(context.getResources().getColor(R.color.youmi_green_26c));
            } else {
                stepHolder.tagText.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Holds the header views, looked up once when the header row is inflated.
     */
    public static class DetailHeaderHolder extends RecyclerView.ViewHolder {
        public final ShapeableImageView logoImage;
        public final MaterialTextView nameText;
        public final MaterialTextView totalPointText;
        public final MaterialTextView idText;
        public final TextView todoText;
        public final ImageView coinImage;
        public final ShapeableImageView coinBg;

        public DetailHeaderHolder(@NonNull View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.iv_task_logo);
            nameText = itemView.findViewById(R.id.tv_task_name);
            totalPointText = itemView.findViewById(R.id.tv_task_total_point);
            idText = itemView.findViewById(R.id.tv_task_id);
            coinBg = itemView.findViewById(R.id.iv_coin_bg);
            coinImage = itemView.findViewById(R.id.iv_coin_logo);
            todoText = itemView.findViewById(R.id.tv_todo);
        }
    }

    /**
     * Holds the step row views, looked up once per inflated step layout.
     */
    public static class StepHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView stepNumText;
        public final MaterialTextView titleText;
        public final MaterialTextView stepPointText;
        public final MaterialTextView stepContentText;
        public final MaterialTextView tagText;

        public StepHolder(@NonNull View itemView) {
            super(itemView);
            stepNumText = itemView.findViewById(R.id.tv_task_step_num);
            titleText = itemView.findViewById(R.id.tv_task_step_title);
            tagText = itemView.findViewById(R.id.tv_task_step_tag);
            stepPointText = itemView.findViewById(R.id.tv_task_step_point);
            stepContentText = itemView.findViewById(R.id.tv_task_step_content);
        }
    }
}
