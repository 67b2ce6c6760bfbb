/*
 * Inflates every listed layout through the generated DataBinderMapperImpl and DataBindingUtil
 * under Robolectric. It checks each binding class name, derived from the layout name, and walks
 * its public view and include fields by reflection. It then runs the pending bindings with no
 * variables set. activity_main becomes the activity's content, with a fragment factory that turns
 * every screen but the nav host into an empty fragment. Two bindings are then driven through their
 * models: a name set on GrowModel reaches the home top bar once the main looper idles, and a
 * switch click writes back into ButtonInfo.
 */
package com.talnovex.newborn.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.fragment.NavHostFragment;

import com.talnovex.newborn.DataBinderMapperImpl;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.button.ButtonInfo;
import com.talnovex.newborn.fragment.model.GrowModel;
import com.talnovex.newborn.fragment.model.HomeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * The 33 layouts of DataBinderMapperImpl, inflated through DataBindingUtil and the app's mapper:
 * each gives its own binding class with every view and include field found, and the bindings
 * follow their observed models.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Each name is looked up in the mapper as the tag "layout/<name>_0"; a layout missing from
     * this array is not checked.
     */
    private static final String[] LAYOUTS = {"activity_launch", "activity_main", "activity_webview",
            "button_layout", "fragment_about", "fragment_age_img_manager", "fragment_age_img_manager_item",
            "fragment_beach_detail", "fragment_button_manager", "fragment_button_manager_item",
            "fragment_chart", "fragment_chart_top_bar", "fragment_daily_statistics",
            "fragment_daily_statistics_detail_item", "fragment_daily_statistics_detail_other_item",
            "fragment_daily_statistics_item", "fragment_day_table_detail", "fragment_detail_top_bar",
            "fragment_diary_edit", "fragment_diary_list", "fragment_diary_list_item",
            "fragment_healthy_detail", "fragment_healthy_item", "fragment_healthy_top_bar", "fragment_home",
            "fragment_physiology_item", "fragment_report_form", "fragment_report_form_top_bar",
            "fragment_search", "fragment_share_preview", "fragment_top_bar", "fragment_vaccines",
            "fragment_vaccines_item"};

    @Test
    public void everyLayoutBindsItsViewsAndFollowsItsModels() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // AppCompatActivity needs its theme before create, so it is set between build and create.
        activity.setTheme(R.style.AppTheme);
        controller.create();
        // activity_main's nav host gets blank screens: only the layout is under test here
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                // Only NavHostFragment is built normally, so activity_main's nav graph can start
                // without running any real screen.
                return className.equals(NavHostFragment.class.getName())
                        ? super.instantiate(classLoader, className) : new Fragment();
            }
        });
        LayoutInflater inflater = LayoutInflater.from(activity);
        // A detached FrameLayout supplies layout params; the inflate call below does not attach to
        // it.
        ViewGroup parent = new FrameLayout(activity);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();

        for (String name : LAYOUTS) {
            Integer layoutId = mapper.getLayoutId("layout/" + name + "_0");
            assertNotNull(name, layoutId);
            // activity_main goes through setContentView so its nav host fragment has an activity
            // to attach to; every other layout is inflated into the detached parent.
            ViewDataBinding binding = name.equals("activity_main")
                    ? DataBindingUtil.setContentView(activity, layoutId)
                    : DataBindingUtil.inflate(inflater, layoutId, parent, false, DataBindingUtil.getDefaultComponent());
            // Converts the layout name to a class name: fragment_top_bar gives FragmentTopBar, so
            // FragmentTopBarBindingImpl is expected.
            StringBuilder className = new StringBuilder();
            for (String word : name.split("_")) {
                className.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            assertEquals(className + "BindingImpl", binding.getClass().getSimpleName());
            // Any unbound view or include field fails with a path such as
            // fragment_home.topBarInclude.
            assertFilled(name, binding);
            // with no variable set, every expression must still evaluate
            binding.executePendingBindings();
        }

        // home hands its GrowModel to the top bar, whose name text follows the model
        FragmentHomeBinding home = FragmentHomeBinding.inflate(inflater, parent, false);
        HomeModel homeModel = new HomeModel();
        homeModel.setGrowModel(new GrowModel());
        home.setHomeModel(homeModel);
        // Idling the main looper runs the binding's scheduled rebinding; the second idle applies
        // the name change.
        shadowOf(Looper.getMainLooper()).idle();
        homeModel.getGrowModel().setName("Mia");
        shadowOf(Looper.getMainLooper()).idle();
        // The name is read from the first child of the top bar's contentTxt group.
        assertEquals("Mia", ((TextView) home.topBarInclude.contentTxt.getChildAt(0)).getText().toString());

        // the button manager's switch disables the button it shows
        FragmentButtonManagerItemBinding item = FragmentButtonManagerItemBinding.inflate(inflater, parent, false);
        ButtonInfo buttonInfo = new ButtonInfo();
        buttonInfo.setStatus(true);
        item.setButtonInfo(buttonInfo);
        shadowOf(Looper.getMainLooper()).idle();
        // The switch is taken as the root's third child, index 2.
        CompoundButton statusSwitch = (CompoundButton) ((ViewGroup) item.getRoot()).getChildAt(2);
        // performClick toggles the switch off, and the binding writes false back into the
        // ButtonInfo.
        statusSwitch.performClick();
        assertFalse(buttonInfo.getStatus());
    }

    /** Every public view or included binding of the binding, and of its includes, is found. */
    private static void assertFilled(String name, ViewDataBinding binding) throws IllegalAccessException {
        // getFields returns public fields, inherited ones included. Only those typed as View or
        // ViewDataBinding are checked.
        for (Field field : binding.getClass().getFields()) {
            if (View.class.isAssignableFrom(field.getType())
                    || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                Object value = field.get(binding);
                assertNotNull(name + "." + field.getName(), value);
                // Included bindings are checked recursively, extending the dotted path in the
                // failure message.
                if (value instanceof ViewDataBinding) {
                    assertFilled(name + "." + field.getName(), (ViewDataBinding) value);
                }
            }
        }
    }
}
