/*
 * Shows one child's growth detail screen. The navigation argument uniqueCode selects a HomeModel
 * stored in MMKV, whose growth data fills the toolbar title and header texts. The same code keys
 * the growth records listed in the RecyclerView and the folder of header images. onCreateView must
 * assign uniqueCode before initRv and setHeaderImage run, since both read it. The up item
 * navigates back. When App.showChina is set, the menu is replaced by healthy_menu, and its chart
 * item opens the line chart screen with the same uniqueCode.
 */
package com.talnovex.newborn.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnovex.newborn.App;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.databinding.FragmentHealthyDetailBinding;
import com.talnovex.newborn.fragment.adapter.HealthyAdapter;
import com.talnovex.newborn.fragment.adapter.slider.SliderAdapter;
import com.talnovex.newborn.fragment.adapter.slider.SliderItem;
import com.talnovex.newborn.fragment.model.GrowModel;
import com.talnovex.newborn.fragment.model.HomeModel;
import com.talnovex.newborn.manager.FileStorageManager;
import com.talnovex.newborn.utils.DateUtil;
import com.talnovex.newborn.utils.UrlManager;
import com.talnovex.newborn.utils.lunar.LunarCalendar;
import com.talnovex.newborn.utils.lunar.LunarData;
import com.google.android.material.appbar.AppBarLayout;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HealthyDetailFragment extends BaseFragment {
    AppBarLayout appBarLayout;
    Toolbar toolbar;
    /**
     * Set in onCreateView and read by every later helper, so none of them may run before it.
     */
    FragmentHealthyDetailBinding binding;

    /**
     * Key for both the MMKV entry and the growth record query; assigned once from the navigation
     * arguments.
     */
    private String uniqueCode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentHealthyDetailBinding.inflate(inflater, container, false);
        // fromBundle throws IllegalArgumentException when uniqueCode is absent or null.
        HealthyDetailFragmentArgs args = HealthyDetailFragmentArgs.fromBundle(getArguments());
        uniqueCode = args.getUniqueCode();
        MMKV kv = MMKV.defaultMMKV();
        // The HomeModel is read from the default MMKV instance, using uniqueCode itself as the
        // key.
        HomeModel homeModel = kv.decodeParcelable(uniqueCode, HomeModel.class);
        GrowModel growModel = homeModel.getGrowModel();
        LocalDate birthday = growModel.getBirthday();
        // The month goes in zero-based: getMonthValue() is 1 to 12, so a March birthday is passed
        // as 2.
        LunarCalendar calendar = new LunarCalendar(birthday.getYear(), birthday.getMonthValue() - 1,
                birthday.getDayOfMonth());
        // Builds a parenthesised lunar date from the lunar month name and day name; it is appended
        // to the formatted Gregorian month and day below.
        String birth = String.format("(%s月%s)", LunarData.getMonthName(calendar.getLunarMonth()),
                LunarData.getDayName(calendar.getDayOfLunarMonth()));
        // The title joins the name and the Gregorian birth date. The age string and numeric age
        // are passed separately and combined in initActionBar.
        initActionBar(growModel.getName() + " " + DateUtil.dateStr(growModel.getBirthday()),
                growModel.getAgeString(), growModel.getAge(), growModel.getZodiac(),
                growModel.getConstellation(),
                DateUtil.monthAndDayFormat.format(growModel.getBirthday()) + birth);
        initRv();
        setHeaderImage(growModel.getAge());
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Without App.showChina the menu from super is kept. With it, the menu is cleared and then
        // healthy_menu is inflated.
        super.onCreateOptionsMenu(menu, inflater);
        if (App.showChina) {
            menu.clear();
            inflater.inflate(R.menu.healthy_menu, menu);
        }
    }

    void initActionBar(String name, String ageS, Integer age, String zodiac, String constellation,
                       String birthday) {
        appBarLayout = binding.include.appbarLayout;
        toolbar = binding.include.toolbar;
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        setHasOptionsMenu(true);
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(name);
        // Shows the age text followed by the number, e.g. an age string with age 2 becomes "…(2)".
        binding.include.htAgeS.setText(ageS + "(" + age + ")");
        // zodiac and constellation are names looked up as string resource ids; requireNonNull
        // throws NullPointerException if a lookup yields null.
        binding.include.htZodiac.setText(getString(Objects.requireNonNull(
                UrlManager.getStringResources(getContext(), zodiac))));
        binding.include.htConstellation.setText(getString(Objects.requireNonNull(
                UrlManager.getStringResources(getContext(), constellation))));
        binding.include.htBirthday.setText(birthday);
    }

    void initRv() {
        binding.postRv.setHasFixedSize(true);
        binding.postRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Creating the adapter and reading the growth list for uniqueCode are posted to the
        // RecyclerView's queue. They run after the current call rather than inside onCreateView.
        binding.postRv.post(() -> {
            HealthyAdapter healthyAdapter = new HealthyAdapter();
            healthyAdapter.submitList(DaoManager.getInstance(getContext()).getDaoSession()
                    .getGrowMapper().list(uniqueCode));
            binding.postRv.setAdapter(healthyAdapter);
            // Schedules the RecyclerView's layout animation for the next layout, after the adapter
            // has been set.
            binding.postRv.scheduleLayoutAnimation();
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home item navigates up; the chart item navigates with this child's uniqueCode.
        // Either way the super result is returned.
        if (item.getItemId() == android.R.id.home) {
            NavHostFragment.findNavController(this).navigateUp();
        } else if (item.getItemId() == R.id.chart_menu) {
            HealthyDetailFragmentDirections.ActionHomeFragmentToLineChartFragment action =
                    HealthyDetailFragmentDirections.actionHomeFragmentToLineChartFragment(uniqueCode);
            NavHostFragment.findNavController(this).navigate(action);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    String getFragmentName() {
        return "HealthyDetailFragment";
    }

    /**
     * Configures an auto-cycling image slider and fills it from the avatar/<uniqueCode>/<age> data
     * folder. Each file found becomes one slide, in the order listFiles returns. When the folder
     * does not exist, the slider is left with no items but auto-cycle is still started.
     */
    private void setHeaderImage(Integer age) {
        SliderView imageSlider = binding.include.imageSlider;
        // The listener passed in ignores indicator clicks.
        SliderAdapter adapter = new SliderAdapter(binding.getRoot().getContext(), new DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int position) {
            }
        });
        imageSlider.setSliderAdapter(adapter);
        imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        imageSlider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        imageSlider.setIndicatorSelectedColor(Color.WHITE);
        imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        imageSlider.setScrollTimeInSec(3); //set scroll delay in seconds
        imageSlider.setAutoCycle(true);
        imageSlider.startAutoCycle();
        // For example, code abc at age 2 reads the folder avatar/abc/2.
        File dataFile = FileStorageManager.getDataFile(getContext(), "avatar/" + uniqueCode + "/" + age);
        if (dataFile != null && dataFile.exists()) {
            File[] files = dataFile.listFiles();
            List<SliderItem> sliderItems = new ArrayList<>();
            for (File file : files) {
                SliderItem item = new SliderItem();
                item.setImageUrl(file.getPath());
                sliderItems.add(item);
            }
            adapter.renewItems(sliderItems);
        }
    }
}
