/*
 * Shows help questions as an expandable list on top of the ExpandableRecyclerAdapter library: each
 * parent row holds a question and each child row holds an answer. The library calls the create and
 * bind hooks for each row type, and the adapter hands binding to each holder's onBind. The parent
 * holder turns an arrow, setting its resting angle when the expansion state is set and playing a
 * half-turn swing when the row is toggled.
 */
package com.solvarex.reward.mgamer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_HelpQAActivity;

import java.util.ArrayList;
import java.util.List;

public class P_Pro_HelpQAAdapter extends ExpandableRecyclerAdapter<P_Pro_HelpQAParentView, P_Pro_HelpQAChildView, P_Pro_HelpQAAdapter.FAQsParentViewHolder, P_Pro_HelpQAAdapter.FAQsChildViewHolder> {

    public final LayoutInflater inflater;
    /**
     * The same list is passed to the superclass, which builds its flattened row list from the
     * parent objects it contains.
     */
    public final List items;

    /**
     * The list is expected to hold P_Pro_HelpQAParentView objects, the adapter's declared parent
     * type.
     */
    public P_Pro_HelpQAAdapter(P_Pro_HelpQAActivity activity, ArrayList cvs) {
        super(cvs);
        items = cvs;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public FAQsParentViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.pro_item_help_qa_header, viewGroup, false);
        return new FAQsParentViewHolder(view);
    }

    @Override
    public FAQsChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.pro_item_help_qa_child, viewGroup, false);
        return new FAQsChildViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(FAQsParentViewHolder pvh, P_Pro_HelpQAParentView parent) {
        FAQsParentViewHolder viewHolder = (FAQsParentViewHolder) pvh;
        P_Pro_HelpQAParentView parentView = (P_Pro_HelpQAParentView) parent;
        // Binding is delegated to the holder so each holder sets only the views it owns.
        viewHolder.onBind(parentView);
    }

    @Override
    public void onBindChildViewHolder(FAQsChildViewHolder cvh, P_Pro_HelpQAChildView childObj) {
        FAQsChildViewHolder childViewHolder = (FAQsChildViewHolder) cvh;
        P_Pro_HelpQAChildView childView = (P_Pro_HelpQAChildView) childObj;
        childViewHolder.onBind(childView);
    }

    public class FAQsChildViewHolder extends ChildViewHolder {

        public final TextView answer;

        public FAQsChildViewHolder(View itemView) {
            super(itemView);
            answer = (TextView) itemView.findViewById(R.id.tvAnswer);
        }

        /**
         * Called from onBindChildViewHolder with the answer for this row.
         */
        void onBind(P_Pro_HelpQAChildView childText) {
            answer.setText(childText.getText());
        }
    }

    public class FAQsParentViewHolder extends ParentViewHolder {

        public final TextView question;
        public final ImageView arrow;

        public FAQsParentViewHolder(View itemView) {
            super(itemView);
            question = (TextView) itemView.findViewById(R.id.tvQuestion);
            arrow = (ImageView) itemView.findViewById(R.id.ivArrow);
        }

        /**
         * Sets only the question text; the arrow angle is handled by setExpanded and
         * onExpansionToggled.
         */
        void onBind(P_Pro_HelpQAParentView parentView) {
            question.setText(parentView.getTitle());
        }

        @Override
        public void onExpansionToggled(boolean expanded) {
            // Both variants pivot on the arrow's centre and end at 0 degrees of extra rotation, so
            // the arrow settles at its rotation property; they differ only in the direction of the
            // swing (180 to 0 or -180 to 0).
            Animation rotateAnimation;
            if (expanded) {
                rotateAnimation = new RotateAnimation(180.0f, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
            } else {
                rotateAnimation = new RotateAnimation(-180.0f, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
            }
            // The swing lasts 200 ms, and fillAfter keeps the end transform, which adds no
            // rotation, once it finishes.
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            arrow.startAnimation(rotateAnimation);
        }

        @Override
        public void setExpanded(boolean expanded) {
            // The override replaces the library's setter, so it must store the flag itself before
            // turning the arrow to 180 degrees (expanded) or 0 (collapsed) without animation.
            this.expanded = expanded;
            if (expanded) {
                arrow.setRotation(180.0f);
            } else {
                arrow.setRotation(0.0f);
            }
        }
    }
}
