/*
 * A LinearLayout that inflates its own layout and exposes setters for the status text and status
 * image.
 */
package net.youmi.overseas.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import net.youmi.overseas.android.R;

public class YoumiEmptyView extends LinearLayout {

    public TextView statusText;
    public ImageView statusImg;

    public YoumiEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this with true makes this view the parent of the inflated children, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_youmi_empty, this, true);
        statusText = findViewById(R.id.tv_list_status);
        statusImg = findViewById(R.id.iv_list_status);
    }

    public void setListStatusContent(String statusContent) {
        statusText.setText(statusContent);
        // The text view is made visible whenever text is set, so it may start hidden in the
        // layout.
        statusText.setVisibility(VISIBLE);
    }

    public void setListStatusImg(int iconResId) {
        statusImg.setImageResource(iconResId);
    }
}
