/*
 * Shows a detail screen for a record identified by uniqueCode and age. In onCreateView it reads
 * createDate, age and uniqueCode from its arguments, sets up a toolbar with a date title, an age
 * label and an up arrow, and looks for a stored avatar file. In onViewCreated it fills a
 * scrollable panel: 30 room rows, 14 date columns starting today, and a 30-by-14 grid of orders
 * with random statuses. onCreateView must run first because onViewCreated reads
 * binding.scrollablePanel.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.talnovex.newborn.databinding.FragmentDayTableDetailBinding;
import com.talnovex.newborn.fragment.adapter.daytable.DateInfo;
import com.talnovex.newborn.fragment.adapter.daytable.OrderInfo;
import com.talnovex.newborn.fragment.adapter.daytable.RoomInfo;
import com.talnovex.newborn.fragment.adapter.daytable.ScrollablePanelAdapter;
import com.talnovex.newborn.manager.FileStorageManager;
import com.talnovex.newborn.utils.DateUtil;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class DayTableDetailFragment extends BaseFragment {
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    String uniqueCode;
    FragmentDayTableDetailBinding binding;
    /**
     * "MM-dd" uses the device's default locale and gives e.g. "03-07". WEEK_FORMAT is fixed to
     * Locale.US, so weekday names such as "Mon" do not change with the device language.
     */
    public static final SimpleDateFormat DAY_UI_MONTH_DAY_FORMAT = new SimpleDateFormat("MM-dd");
    public static final SimpleDateFormat WEEK_FORMAT = new SimpleDateFormat("EEE", Locale.US);
    ScrollablePanelAdapter scrollablePanelAdapter;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is created here and reused by initActionBar and onViewCreated, so it must be
        // set before either of them runs.
        binding = FragmentDayTableDetailBinding.inflate(inflater, container, false);
        DayTableDetailFragmentArgs detailFragmentArgs =
                DayTableDetailFragmentArgs.fromBundle(getArguments());
        Integer age = detailFragmentArgs.getAge();
        Long createDate = detailFragmentArgs.getCreateDate();
        uniqueCode = detailFragmentArgs.getUniqueCode();
        initActionBar(createDate, age);

        // Builds a relative path such as "avatar/abc/3" for uniqueCode "abc" and age 3. The header
        // image is used only when a file comes back non-null and exists on disk.
        File avatarImgFile = FileStorageManager.getDataFile(getContext(),
                "avatar/" + uniqueCode + "/" + age);
        if (avatarImgFile != null && avatarImgFile.exists()) {
            setHeaderImage(avatarImgFile);
        }
        return binding.getRoot();
    }

    @Override
    String getFragmentName() {
        return "DayTableDetailFragment";
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is filled completely before setPanelAdapter, so the panel never sees a
        // partly built data set.
        ScrollablePanelAdapter panelAdapter = new ScrollablePanelAdapter();
        generateTestData(panelAdapter);
        binding.scrollablePanel.setPanelAdapter(panelAdapter);
    }

    /**
     * Row and column counts must line up: 30 rooms match the 30 order rows, and 14 dates match the
     * 14 orders in each row.
     */
    private void generateTestData(ScrollablePanelAdapter panelAdapter) {
        List<RoomInfo> roomInfoList = new ArrayList<>();
        // Rooms 0 to 5 are "SUPK" and are named "20" plus the index, e.g. index 3 gives "203".
        for (int index = 0; index < 6; index++) {
            RoomInfo roomInfo = new RoomInfo();
            roomInfo.setRoomType("SUPK");
            roomInfo.setRoomId(index);
            roomInfo.setRoomName("20" + index);
            roomInfoList.add(roomInfo);
        }
        // Rooms 6 to 29 are "Standard". String concatenation gives names such as "306" for index 6
        // and "3029" for index 29.
        for (int index = 6; index < 30; index++) {
            RoomInfo roomInfo = new RoomInfo();
            roomInfo.setRoomType("Standard");
            roomInfo.setRoomId(index);
            roomInfo.setRoomName("30" + index);
            roomInfoList.add(roomInfo);
        }
        panelAdapter.setRoomInfoList(roomInfoList);

        List<DateInfo> thisWeekDays = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Starts at the current date and moves forward one day per column, giving today plus the
        // next 13 days.
        for (int i = 0; i < 14; i++) {
            DateInfo day = new DateInfo();
            String date = DAY_UI_MONTH_DAY_FORMAT.format(calendar.getTime());
            String week = WEEK_FORMAT.format(calendar.getTime());
            day.setDate(date);
            day.setWeek(week);
            thisWeekDays.add(day);
            calendar.add(Calendar.DATE, 1);
        }
        panelAdapter.setDateInfoList(thisWeekDays);

        List<List<OrderInfo>> ordersList = new ArrayList<>();
        for (int j = 0; j < 30; j++) {
            List<OrderInfo> subList = new ArrayList<>();
            for (int i = 0; i < 14; i++) {
                OrderInfo order = new OrderInfo();
                // The name joins both indexes as text, e.g. row 1, column 2 gives "NO.12".
                order.setGuestName("NO." + j + i);
                order.setBegin(true);
                order.setStatus(OrderInfo.Status.randomStatus());
                // Each row's first cell always starts a new order. A later cell whose random
                // status matches the previous cell joins that run: it takes the previous id, is
                // marked as not a beginning, and gets an empty name.
                if (subList.size() > 0) {
                    OrderInfo lastOne = subList.get(subList.size() - 1);
                    if (order.getStatus().ordinal() == lastOne.getStatus().ordinal()) {
                        order.setId(lastOne.getId());
                        order.setBegin(false);
                        order.setGuestName("");
                    } else {
                        // When the status differs, nextBoolean turns the cell BLANK about half the
                        // time. The next cell then compares against BLANK.
                        boolean isBlank = new Random().nextBoolean();
                        if (isBlank)
                            order.setStatus(OrderInfo.Status.BLANK);
                    }
                }
                subList.add(order);
            }
            ordersList.add(subList);
        }
        panelAdapter.setOrdersList(ordersList);
    }

    /**
     * Puts the layout's toolbar in place as the activity's action bar, so the host must be an
     * AppCompatActivity. setHasOptionsMenu is needed for the up arrow to reach
     * onOptionsItemSelected. requireNonNull throws NullPointerException if no action bar is set.
     */
    void initActionBar(Long createdate, Integer age) {
        appBarLayout = binding.include.appbarLayout;
        toolbar = binding.include.toolbar;
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        setHasOptionsMenu(true);
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar)
                .setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title text comes from DateUtil.dateStr for the createDate argument. Age is shown as
        // plain decimal text.
        toolbar.setTitle(DateUtil.dateStr(createdate));
        binding.include.age.setText(String.valueOf(age));
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow pops back through the NavController. The super result is still returned for
        // every item, including home.
        if (item.getItemId() == android.R.id.home) {
            NavHostFragment.findNavController(this).navigateUp();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setHeaderImage(File avatarImgFile) {
    }

}
