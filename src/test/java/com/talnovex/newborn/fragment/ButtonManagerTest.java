/*
 * Runs the button manager of MainActivity at a fixed 411x891 dp screen. The first test adds a Bath
 * button through the add dialog, drags it up, turns Pee off and submits. It then checks the home
 * grid, the stored ButtonInfo rows, and a tap on Bath that records a Physiology entry. The second
 * test writes an event script that adds a Swim button with icon "swim" and starts the app again
 * with AppHost.start. It runs the script from the latest dialog, then rebinds a used row to Swim
 * to check that no old icon is left.
 */
package com.talnovex.newborn.fragment;

import static com.talnovex.newborn.fragment.Screens.click;
import static com.talnovex.newborn.fragment.Screens.code;
import static com.talnovex.newborn.fragment.Screens.db;
import static com.talnovex.newborn.fragment.Screens.menu;
import static com.talnovex.newborn.fragment.Screens.shown;
import static com.talnovex.newborn.fragment.Screens.texts;
import static com.talnovex.newborn.fragment.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.newborn.AppHost;
import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.R;
import com.talnovex.newborn.StartApp;
import com.talnovex.newborn.dao.button.ButtonInfo;
import com.talnovex.newborn.dao.physiology.Physiology;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 15: the button manager from the home menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ButtonManagerTest {

    /**
     * Reads the first text of each attached row, so only laid-out children are listed; the fixed
     * screen size keeps all six rows laid out.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(texts(list.getChildAt(i)).get(0));
        }
        return names;
    }

    @Test
    public void anAddedReorderedButtonAndADisabledOneReachTheHomeGridAndTheNewOneRecords() throws Exception {
        MainActivity activity = Screens.start();
        menu(activity, R.id.button_manager_menu);
        assertTrue(shown(activity) instanceof ButtonManagerFragment);
        menu(activity, R.id.add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.name_edittext)).setText("Bath");
        // Selecting only num_chip is what later makes Bath's stored type "1".
        dialog.findViewById(R.id.num_chip).performClick();
        click(dialog.findViewById(R.id.save_button));
        RecyclerView list = view(activity, R.id.bt_rv);
        assertEquals(List.of("Breast milk", "Formula", "Sleep", "Poop", "Pee", "Bath"), names(list));

        // Drags the sixth row onto the second. Only that Bath ends above index 5 is checked, not
        // its exact slot.
        StartApp.drag(list.getChildAt(5), list.getChildAt(1));
        List<String> order = names(list);
        assertTrue(order.toString(), order.indexOf("Bath") < 5);
        ViewGroup pee = (ViewGroup) list.getChildAt(order.indexOf("Pee"));
        // Every CompoundButton in the Pee row is clicked, turning Pee off.
        for (int i = 0; i < pee.getChildCount(); i++) {
            if (pee.getChildAt(i) instanceof CompoundButton) {
                click(pee.getChildAt(i));
            }
        }
        // Submitting saves the order and statuses and returns to home.
        menu(activity, R.id.submit);

        assertTrue(shown(activity) instanceof HomeFragment);
        order.remove("Pee");
        RecyclerView grid = activity.findViewById(R.id.buttons_rv);
        assertEquals(order, names(grid));
        // listAll also counts the disabled Pee, giving 6. list leaves Pee out, which is why it is
        // indexed by the order with Pee removed.
        List<ButtonInfo> stored = db().getButtonInfoMapper().listAll(code());
        assertEquals(6, stored.size());
        ButtonInfo bath = db().getButtonInfoMapper().list(code()).get(order.indexOf("Bath"));
        assertEquals("Bath", bath.getName());
        assertEquals("1", bath.getType());

        // Tapping Bath on the grid stores a Physiology record whose type is Bath's hcode, and the
        // cell then shows "Today".
        click(grid.getChildAt(order.indexOf("Bath")));
        Physiology record = db().getPhysiologyMapper().list(code()).get(0);
        assertEquals(bath.getHcode(), (int) record.getType());
        assertTrue(texts(grid.getChildAt(order.indexOf("Bath"))).toString(), texts(grid.getChildAt(order.indexOf("Bath"))).contains("Today"));
    }

    @Test
    public void aRowReusedForAButtonWhoseIconIsNoDrawableShowsNone() throws Exception {
        MainActivity activity = Screens.start();
        // Event files live under the profile code's "event" folder in the files dir.
        File events = new File(activity.getFilesDir(), code() + "/event");
        events.mkdirs();
        // The script adds Swim at sort 5 with icon "swim", a name that resolves to no drawable.
        Files.writeString(new File(events, "swim.json").toPath(), "{\"minAge\":0,\"title\":\"Swim\",\"event\":[{\"type\":1,"
                + "\"script\":\"{\\\"name\\\":\\\"Swim\\\",\\\"type\\\":\\\"1\\\",\\\"icon\\\":\\\"swim\\\",\\\"sort\\\":5}\"}]}");
        // The app is started again so it picks up the new event file and offers the script in a
        // dialog.
        activity = AppHost.start();
        // Running the script adds the Swim button before the manager is opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.runScript));
        menu(activity, R.id.button_manager_menu);
        RecyclerView list = view(activity, R.id.bt_rv);
        assertEquals("Swim", names(list).get(5));
        // Row 0, already bound to the first button and its icon, is rebound to position 5 (Swim).
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(row, 5);
        // Rebinding must clear the earlier image, leaving no drawable.
        assertNull(((ImageView) row.itemView.findViewById(R.id.icon_image)).getDrawable());
    }
}
