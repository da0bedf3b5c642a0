/*
 * A full-screen dialog that plays a list of stories in a ViewPager, with a progress bar for each
 * story. onViewCreated reads the argument bundle (IMAGES, DURATION, STARTING_INDEX, IS_RTL,
 * HEADER_INFO) and wires the views. The progress view and the pull-to-dismiss layout then call
 * back into this class, and those callbacks move currentIndex. Every navigation path keeps three
 * things on the same index: the pager page, the progress bars and the header. Touches are tracked
 * across touchDown, touchPull and touchUp, which tell a short tap from a hold.
 */
package com.solvarex.reward.mgamer.customviews.storyview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.P_StoryViewItem;
import com.solvarex.reward.mgamer.customviews.storyview.callback.OnStoryChangedCallback;
import com.solvarex.reward.mgamer.customviews.storyview.callback.StoryCallbacks;
import com.solvarex.reward.mgamer.customviews.storyview.callback.StoryClickListeners;
import com.solvarex.reward.mgamer.customviews.storyview.callback.TouchCallbacks;
import com.solvarex.reward.mgamer.customviews.storyview.progress.PausableProgressBar;
import com.solvarex.reward.mgamer.customviews.storyview.progress.StoriesProgressView;
import com.solvarex.reward.mgamer.customviews.storyview.utils.PullDismissLayout;
import com.solvarex.reward.mgamer.customviews.storyview.utils.StoryViewHeaderInfo;
import com.solvarex.reward.mgamer.customviews.storyview.utils.ViewPagerAdapter;
import com.valmenex.StoryTouchBlocker;
import com.valmenex.StoryViewClickListener;
import com.valmenex.StoryViewRunnable;

import java.io.Serializable;
import java.util.ArrayList;

public class StoryView extends DialogFragment implements StoriesProgressView.StoriesListener, StoryCallbacks, PullDismissLayout.Listener, TouchCallbacks {

    public final static int defaultIndex = 0;
    /**
     * Items are read as P_StoryViewItem in touchUp; the list is replaced from IMAGES in
     * onViewCreated and set to null in onDestroy.
     */
    public ArrayList stories = new ArrayList<>();
    public long duration = 2000L;
    /**
     * The index shared by the pager page, the progress view and the HEADER_INFO lookup.
     */
    public int currentIndex = 0;
    public int screenWidth;
    public int screenHeight;
    public StoriesProgressView progressView;
    public int startingIndex = 0;
    public ViewPager viewPager;
    public TextView titleView;
    public TextView subtitleView;
    public CardView titleCard;
    public boolean headerHidden = false;
    public ImageView titleImage;
    public ImageButton imageButton;
    public StoryClickListeners clickListeners;
    public boolean pressed = false;
    /**
     * touchUp compares this with 500 to tell a tap from a hold; touchUp and touchPull reset it to
     * 0.
     */
    public long touchDuration = 0;
    public boolean paused = false;
    public boolean isRtl;
    public OnStoryChangedCallback storyChangedCallback;
    /**
     * The last touchDown coordinates, which touchUp uses to pick a tap zone.
     */
    public float touchX = 0;
    public float touchY = 0;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment, so all input
     * comes through getArguments.
     */
    public StoryView() {
    }

    @Override
    public void onDestroy() {
        stories = null;
        // The listener is cleared before cancel, so cancelling cannot reach it, and each animation
        // reference is dropped.
        for (PausableProgressBar pb : (ArrayList<PausableProgressBar>) progressView.progressBars) {
            if (pb.animation != null) {
                pb.animation.setAnimationListener(null);
                pb.animation.cancel();
                pb.animation = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onNext() {

        // The pre-increment moves the pager to the new index; unlike nextStory, this path does not
        // restart the progress view or check against the story count.
        viewPager.setCurrentItem(++currentIndex, false);

        loadHeaderInfo();

    }

    @Override
    public void onPrev() {

        // At index 0 nothing moves and the header is not reloaded.
        if ((currentIndex - 1) < 0) {
            return;
        }
        viewPager.setCurrentItem(--currentIndex, false);

        loadHeaderInfo();
    }

    public final void setUiVisibility(int visibility) {

        // When the header has been marked hidden, a request to show keeps the title parts GONE,
        // while hide requests still apply. The button and the progress view always follow the
        // requested visibility.
        if (headerHidden && (visibility == View.VISIBLE)) {
            titleView.setVisibility(View.GONE);
            titleCard.setVisibility(View.GONE);
            subtitleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(visibility);
            titleCard.setVisibility(visibility);
            subtitleView.setVisibility(visibility);
        }

        imageButton.setVisibility(visibility);
        progressView.setVisibility(visibility);
    }

    public final void loadHeaderInfo() {

        // HEADER_INFO is either one StoryViewHeaderInfo shared by all stories, or a list indexed
        // by currentIndex (a list of 3 at index 2 gives its third entry). A missing value or any
        // other type leaves the header unchanged.
        Serializable attr = getArguments().getSerializable("HEADER_INFO");

        StoryViewHeaderInfo headerInfo = null;

        if (attr instanceof StoryViewHeaderInfo) {
            headerInfo = (StoryViewHeaderInfo) attr;
        } else if (attr instanceof ArrayList) {
            headerInfo = (StoryViewHeaderInfo) ((ArrayList) attr).get(currentIndex);
        }

        if (headerInfo == null)
            return;

        if (headerInfo.getTitleIconUrl() != null) {
            titleCard.setVisibility(View.VISIBLE);
            // If the fragment is detached, the card has already been made visible but no icon is
            // loaded.
            if (getContext() == null) return;

            Glide.with(getContext())
                    .load(headerInfo.getTitleIconUrl())
                    .into(titleImage);
        } else {
            titleCard.setVisibility(View.GONE);
            // headerHidden is only ever set to true here, so from then on setUiVisibility keeps
            // the title parts hidden.
            headerHidden = true;
        }
    }

    @Override
    public void nextStory() {
        // With 3 stories at index 2, 2 + 1 >= 3, so the dialog closes instead of moving past the
        // last story.
        if (currentIndex + 1 >= stories.size()) {
            dismissAllowingStateLoss();
        } else {
            currentIndex++;
            viewPager.setCurrentItem(currentIndex, false);
            progressView.startStories(currentIndex);
            loadHeaderInfo();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.pro_popup_story, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // IMAGES must be present, because copying a null list throws. The copy is what the adapter
        // and the progress count use.
        stories = new ArrayList((ArrayList) getArguments().getSerializable("IMAGES"));
        duration = getArguments().getLong("DURATION", 2000L);
        startingIndex = getArguments().getInt("STARTING_INDEX", defaultIndex);
        isRtl = getArguments().getBoolean("IS_RTL", false);

        ((PullDismissLayout) view.findViewById(R.id.pull_dismiss_layout)).setListener(this);
        ((PullDismissLayout) view.findViewById(R.id.pull_dismiss_layout)).setmTouchCallbacks(this);

        progressView = (StoriesProgressView) view.findViewById(R.id.storiesProgressView);
        viewPager = (ViewPager) view.findViewById(R.id.storiesViewPager);
        titleView = (TextView) view.findViewById(R.id.title_textView);
        subtitleView = (TextView) view.findViewById(R.id.subtitle_textView);
        titleImage = (ImageView) view.findViewById(R.id.title_imageView);
        titleCard = (CardView) view.findViewById(R.id.titleCardView);
        imageButton = (ImageButton) view.findViewById(R.id.imageButton);

        progressView.setStoriesListener(this);

        viewPager.setOnTouchListener(new StoryTouchBlocker());

        imageButton.setOnClickListener(new StoryViewClickListener(this, 0));

        // The title click is wired only if setStoryClickListeners was called before the view was
        // created; setOnStoryChangedCallback follows the same rule.
        if (clickListeners != null) {
            titleCard.setOnClickListener(new StoryViewClickListener(this, 1));
        }

        if (storyChangedCallback != null) {
            viewPager.addOnPageChangeListener(new StoryView$1(this));
        }

        // The progress bar is forced to left-to-right and then rotated 180 degrees, so it fills
        // from right to left.
        if (isRtl) {
            progressView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            progressView.setRotation(180f);
        }

        // The progress count and duration are set before the first header load and before the
        // adapter is attached.
        progressView.setStoriesCount(stories.size());
        progressView.setStoryDuration(duration);
        loadHeaderInfo();

        viewPager.setAdapter(new ViewPagerAdapter(stories, getContext(), this));
    }

    @Override
    public void startStories() {
        // Starts from STARTING_INDEX and brings progress, page and header to that index together.
        currentIndex = startingIndex;
        progressView.startStories(currentIndex);
        viewPager.setCurrentItem(startingIndex, false);
        loadHeaderInfo();
    }

    @Override
    public void touchUp() {

        // A tap is a press shorter than 500. Other releases, including any that follow touchPull,
        // restore the UI and resume progress.
        if (pressed && touchDuration < 500) {
            pressed = false;

            // The distance from the bottom is screenHeight - touchY. Taps in the top 20% are
            // ignored, and so are taps in the bottom 20% when the story has a description. With a
            // height of 2000, touchY 300 gives 1700, which is above 1600, so it is ignored; touchY
            // 1900 gives 100, which is accepted only when there is no description.
            if ((int) (screenHeight - touchY) <= (screenHeight * 0.8) && ((!TextUtils.isEmpty((((P_StoryViewItem) stories.get(currentIndex)).getDescription())) && (int) (screenHeight - touchY) >= (screenHeight * 0.2)) || TextUtils.isEmpty((((P_StoryViewItem) stories.get(currentIndex)).getDescription())))) {
                // In left-to-right mode, the left half goes back and the right half goes forward;
                // RTL swaps the two.
                if ((int) touchX <= screenWidth / 2) {

                    if (isRtl) {
                        nextStory();
                    } else {
                        previousStory();
                    }

                } else {

                    if (isRtl) {
                        previousStory();
                    } else {
                        nextStory();
                    }
                }
            }
        } else {
            pressed = false;
            setUiVisibility(View.VISIBLE);
            progressView.resume();
        }
        touchDuration = 0;
    }

    @Override
    public void touchPull() {
        // Clearing pressed sends the next touchUp into its resume branch, undoing this pause.
        touchDuration = 0;
        pressed = false;

        progressView.pause();
    }

    @Override
    public void onDescriptionClickListener(int position) {
        if (clickListeners == null) {
            return;
        }

        clickListeners.onDescriptionClick();
    }

    @Override
    public void onComplete() {
        // dismissAllowingStateLoss still closes the dialog when the host's state has already been
        // saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismissed() {
        dismissAllowingStateLoss();
    }

    @Override
    public boolean onShouldInterceptTouchEvent() {
        return false;
    }

    public void setOnStoryChangedCallback(OnStoryChangedCallback storyChangedCallback) {
        this.storyChangedCallback = storyChangedCallback;
    }

    @Override
    public void touchDown(float x, float y) {
        touchX = x;
        touchY = y;
        // Only the first down of a press starts a StoryViewRunnable thread; further down events
        // while pressed just update the coordinates.
        if (!pressed) {
            pressed = true;
            Thread mThread = new Thread(new StoryViewRunnable(this, 0));
            mThread.start();
        }
    }

    public void setStoryClickListeners(StoryClickListeners clickListeners) {
        this.clickListeners = clickListeners;
    }

    public void pauseStories() {
        progressView.pause();
    }

    /**
     * Unlike onPrev, this resets the story count and duration and restarts progress at the new
     * index.
     */
    public final void previousStory() {
        if ((currentIndex - 1) < 0) {
            return;
        }

        currentIndex--;
        viewPager.setCurrentItem(currentIndex, false);
        progressView.setStoriesCount(stories.size());
        progressView.setStoryDuration(duration);
        progressView.startStories(currentIndex);
        loadHeaderInfo();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Widens the dialog window to match its parent in both directions on every resume.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    public static class Builder {
    }

}
