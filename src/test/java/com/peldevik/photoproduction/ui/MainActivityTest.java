/*
 * Checks the main screen as it first opens: its three tabs with custom views, the bold style that
 * follows the selected tab, the vip dialog shown at start with its link to the vip detail screen,
 * and the exit on a second back press.
 */
package com.peldevik.photoproduction.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.peldevik.photoproduction.AppTestCase;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.ui.activity.VipDetailActivity;
import com.peldevik.photoproduction.view.VipDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

    /**
     * Each tab carries a custom view, and the title sits in its text view.
     */
    private static TextView tabText(TabLayout.Tab tab) {
        return (TextView) tab.getCustomView().findViewById(R.id.tv_tab_text);
    }

    @Test
    public void startShowsTabsVipDialogAndLeavesOnSecondBack() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {activity.getString(R.string.function), activity.getString(R.string.order), activity.getString(R.string.my)};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabText(tabs.getTabAt(i)).getText().toString());
            assertNotNull(tabs.getTabAt(i).getCustomView().findViewById(R.id.iv_tab_bg).getBackground());
        }
        // Only the selected tab is bold; at start that is the first one.
        assertEquals(Typeface.BOLD, tabText(tabs.getTabAt(0)).getTypeface().getStyle());

        tabs.getTabAt(2).select();
        // Idles the main looper so the tab change reaches the pager.
        waitUntil(() -> true);
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Typeface.BOLD, tabText(tabs.getTabAt(2)).getTypeface().getStyle());
        assertFalse(tabText(tabs.getTabAt(0)).getTypeface().isBold());

        VipDialog vipDialog = null;
        // Scans every dialog shown so far and keeps the last VipDialog among them.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof VipDialog) {
                vipDialog = (VipDialog) dialog;
            }
        }
        assertTrue(vipDialog.isShowing());
        vipDialog.findViewById(R.id.tv_vip_detail).performClick();
        // Under Robolectric a start only records its intent, so the target class is read from that
        // intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipDetailActivity.class.getName(), next.getComponent().getClassName());

        // The first back press only warns with a toast and keeps the activity; the second press
        // finishes it.
        activity.onBackPressed();
        assertEquals("再按一次返回键退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
