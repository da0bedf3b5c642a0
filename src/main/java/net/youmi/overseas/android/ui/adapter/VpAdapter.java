package net.youmi.overseas.android.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the records screen.
 */
public class VpAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> pages;

    public VpAdapter(FragmentManager fm, ArrayList<Fragment> pages) {
        super(fm);
        // The list is used as passed, not copied, so later changes to it reach getItem and
        // getCount.
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position must be below getCount().
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
