/*
 * Shows one day's detail for a uniqueCode and age: a toolbar titled with the formatted createDate,
 * an age label, a list of physiology records and an auto-cycling image slider. onCreateView reads
 * the three navigation arguments, then initActionBar sets up the toolbar and list, and
 * setHeaderImage fills the slider. Both methods use the uniqueCode field, so it must be assigned
 * before they run. The record query is posted to the RecyclerView rather than run during view
 * creation.
 */
package com.talnovex.newborn.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnovex.newborn.dao.DBHelper;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.databinding.FragmentBeachDetailBinding;
import com.talnovex.newborn.fragment.adapter.PhysiologyAdapter;
import com.talnovex.newborn.fragment.adapter.slider.SliderAdapter;
import com.talnovex.newborn.fragment.adapter.slider.SliderItem;
import com.talnovex.newborn.manager.FileStorageManager;
import com.talnovex.newborn.utils.DateUtil;
import com.talnovex.newborn.utils.ToolbarUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DailyDetailFragment extends BaseFragment {

    FragmentBeachDetailBinding binding;
    AppBarLayout appBarLayout;
    Toolbar toolbar;
    private String uniqueCode;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentBeachDetailBinding.inflate(inflater, container, false);

        // Reads the arguments from this fragment's Bundle, including uniqueCode, which both helper
        // methods below rely on.
        DailyDetailFragmentArgs args = DailyDetailFragmentArgs.fromBundle(getArguments());
        Integer age = args.getAge();
        Long createDate = args.getCreateDate();
        uniqueCode = args.getUniqueCode();

        initActionBar(createDate,age);
        setHeaderImage(age);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        ToolbarUtil.immersive(getActivity(),true);
    }

    /**
     * Needs the binding inflated and uniqueCode set, since the posted query uses both.
     */
    void initActionBar(Long createdate,Integer age){
        appBarLayout = binding.include.appbarLayout;
        toolbar = binding.include.toolbar;

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        setHasOptionsMenu(true);

        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar())
                .setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setDisplayShowHomeEnabled(true);
        toolbar.setTitle(DateUtil.dateStr(createdate));
        binding.postRv.setHasFixedSize(true);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.postRv.setLayoutManager(linearLayoutManager);
        // The adapter creation and database query run in a Runnable queued on the RecyclerView, so
        // they run later on the main thread, after onCreateView has returned. The records are
        // filtered by uniqueCode and age.
        binding.postRv.post(new Runnable() {
            @Override
            public void run() {
                PhysiologyAdapter adapter = new PhysiologyAdapter();
                DBHelper dbHelper = DaoManager.getInstance(getContext()).getDaoSession();
                adapter.submitList(dbHelper.getPhysiologyMapper().list(uniqueCode,age));
                binding.postRv.setAdapter(adapter);
                binding.postRv.scheduleLayoutAnimation();
            }
        });
        // The age is shown as plain digits. For example, 3 becomes "3".
        binding.include.age.setText(String.valueOf(age));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()){
            case android.R.id.home:
                NavController controller = NavHostFragment.findNavController(this);
                // Goes up the navigation graph, whereas ButtonManagerFragment's home button pops
                // the back stack.
                controller.navigateUp();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    private void setHeaderImage(Integer age){
        SliderView sliderView = binding.include.imageSlider;
        // The indicator click listener is empty, so tapping an indicator triggers nothing here.
        SliderAdapter adapter = new SliderAdapter(binding.getRoot().getContext(), new DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int position) {

            }
        });
        sliderView.setSliderAdapter(adapter);
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM); //set indicator animation by using IndicatorAnimationType
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // Slides advance every 3 seconds, cycling back and forth. Cycling starts before any images
        // are loaded.
        sliderView.setScrollTimeInSec(3); //set scroll delay in seconds
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();

        // Images come from the data folder avatar/<uniqueCode>/<age>. For example, uniqueCode
        // "abc" with age 2 gives "avatar/abc/2". Each file in that folder becomes one slide, in
        // listFiles order. When the folder is absent, renewItems is not called.
        File file = FileStorageManager.getDataFile(getContext(),"avatar/" + uniqueCode + "/"  + age);
        if(file != null && file.exists()){
            File[] files = file.listFiles();
            List<SliderItem> sliderItems = new ArrayList<>();
            for (File childFile : files) {
                SliderItem item = new SliderItem();
                item.setImageUrl(childFile.getPath());
                sliderItems.add(item);
            }
            adapter.renewItems(sliderItems);
        }
    }

    @NonNull
    @Override
    String getFragmentName() {
        return "DailyDetailFragment";
    }
}
