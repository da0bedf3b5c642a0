package com.valmenex;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.base.YoumiWebActivity;
import net.youmi.overseas.android.ui.activity.YoumiOffersWallActivity;
import net.youmi.overseas.android.ui.fragment.YoumiUserTaskRecordFragment;

/**
 * Clicks of the wall's title and drawer: 0 open the drawer, 1 close the wall, 2 offers, 3 records,
 * 4 customer service page, 5 user agreement page.
 */
public final class NavClickListener implements View.OnClickListener {
    public final YoumiOffersWallActivity activity;
    public final int kind;

    public NavClickListener(YoumiOffersWallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        YoumiOffersWallActivity a = activity;
        switch (kind) {
            case 0:
                a.drawerLayout.openDrawer(GravityCompat.START);
                return;
            case 1:
                a.finish();
                return;
            case 2:
            case 3:
                // kind 2 maps to tab 0 and kind 3 to tab 1.
                a.selectTab(kind - 2);
                a.drawerLayout.closeDrawers();
                // Without the offers fragment nothing is swapped, though the tab and drawer have
                // already changed.
                if (a.adsListFragment == null) {
                    return;
                }
                // The records fragment is created and added on first use only, then reused.
                if (kind == 3 && a.taskRecordFragment == null) {
                    a.taskRecordFragment = new YoumiUserTaskRecordFragment();
                    a.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, a.taskRecordFragment).commit();
                }
                Fragment shown = kind == 2 ? a.adsListFragment : a.taskRecordFragment;
                Fragment hidden = kind == 2 ? a.taskRecordFragment : a.adsListFragment;
                // hidden is null when records were never opened, so a kind 2 click skips the swap.
                if (hidden != null) {
                    a.getSupportFragmentManager().beginTransaction().hide(hidden).show(shown).commit();
                }
                return;
            default:
                // Kinds 4 and up open the web page; 4 uses the service values, any other kind the
                // agreement ones.
                Intent intent = new Intent(a, YoumiWebActivity.class);
                intent.putExtra("url", kind == 4 ? a.serviceUrl : a.agreementUrl);
                intent.putExtra("title", (kind == 4 ? a.serviceNavText : a.agreementNavText).getText().toString());
                a.startActivity(intent);
        }
    }
}
