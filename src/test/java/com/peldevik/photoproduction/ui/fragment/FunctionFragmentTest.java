/*
 * Checks the home tab's spec list and its tool entries, and provides home() and rows() for other
 * tests that reach the same list. rows() lays the RecyclerView out in a tall fixed box so every
 * item is bound, then joins six text fields per row with spaces. The test compares the full list
 * with the tv_yuyan filter and back, and checks that three entries start their tools.
 */
package com.peldevik.photoproduction.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peldevik.photoproduction.AppTestCase;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.ui.MainActivity;
import com.peldevik.photoproduction.ui.activity.CaiJianActivity;
import com.peldevik.photoproduction.ui.activity.ChangeImgSizeActivity;
import com.peldevik.photoproduction.ui.activity.ManHuaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FunctionFragmentTest extends AppTestCase {

    /** Starts the app and gives its home tab. */
    public static View home(MainActivity main) {
        // The first fragment in the support manager is taken to be the home tab; a different
        // fragment order would return another view.
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** The rows the list shows: name, then "w × h px", "w × h mm" and the size limit. */
    public static List<String> rows(View home) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // 4000 px leaves room for all 14 rows; a shorter box binds only the rows that fit, and
        // rows() would return fewer.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = "";
            for (int id : new int[]{R.id.tv_name, R.id.tv_x_px, R.id.tv_y_px, R.id.tv_x_mm, R.id.tv_y_mm, R.id.tv_kb}) {
                // Fields are joined with single spaces and no leading space, so the first row
                // reads "身份证 358 441 26 32 14~20KB".
                row += (row.isEmpty() ? "" : " ") + ((TextView) list.getChildAt(i).findViewById(id)).getText();
            }
            rows.add(row);
        }
        return rows;
    }

    @Test
    public void listsSpecsByCategoryAndOpensTools() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View host = home(main);
        List<String> all = rows(host);
        assertEquals(14, all.size());
        assertEquals("身份证 358 441 26 32 14~20KB", all.get(0));

        host.findViewById(R.id.tv_yuyan).performClick();
        assertEquals(Arrays.asList("英语四六级考试 144 192 35 45 10~20KB", "学位英语 390 567 33 48 不限"), rows(host));
        assertTrue(host.findViewById(R.id.tv_yuyan).isSelected());
        host.findViewById(R.id.tv_all).performClick();
        // Switching back to all must restore exactly the first list, order included.
        assertEquals(all, rows(host));

        // Entries and expected tools are paired by index.
        int[] entries = {R.id.tv_1, R.id.tv_2, R.id.tv_4};
        Class<?>[] tools = {CaiJianActivity.class, ChangeImgSizeActivity.class, ManHuaActivity.class};
        for (int i = 0; i < entries.length; i++) {
            host.findViewById(entries[i]).performClick();
            assertEquals(tools[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
