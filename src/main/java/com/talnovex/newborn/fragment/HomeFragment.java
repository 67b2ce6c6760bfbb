/*
 * Runs the home screen of a baby-care tracker. It loads each stored profile from MMKV, shows that
 * profile's event buttons in a grid, and records taps through the database mappers. A button
 * flagged for timing or capacity opens a timer dialog. That timer's start is persisted under the
 * profile code plus "runButton", so an unfinished timer reopens on the next start. Other buttons
 * record at once. Event saves go through savePhysiologyData, which updates the button's cached
 * PhysiologyModel, inserts a Physiology row, adds a Gather entry and re-encodes the HomeModel.
 * Overlay animation and elapsed time reach the floating window through local broadcasts.
 */
package com.talnovex.newborn.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.text.HtmlCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.talnovex.newborn.App;
import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.R;
import com.talnovex.newborn.broadcast.AnimationBroadcast;
import com.talnovex.newborn.dao.DBHelper;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.dao.button.ButtonInfo;
import com.talnovex.newborn.dao.button.ButtonInfoEnum;
import com.talnovex.newborn.dao.devicesync.DeviceSync;
import com.talnovex.newborn.dao.gather.Gather;
import com.talnovex.newborn.dao.grow.Grow;
import com.talnovex.newborn.dao.mapper.ButtonInfoMapper;
import com.talnovex.newborn.dao.mapper.DeviceSyncMapper;
import com.talnovex.newborn.dao.mapper.GatherMapper;
import com.talnovex.newborn.dao.mapper.GrowMapper;
import com.talnovex.newborn.dao.mapper.PhysiologyMapper;
import com.talnovex.newborn.dao.physiology.Physiology;
import com.talnovex.newborn.databinding.ButtonLayoutBinding;
import com.talnovex.newborn.databinding.FragmentHomeBinding;
import com.talnovex.newborn.fragment.adapter.ButtonInfoAdapter;
import com.talnovex.newborn.fragment.listener.ButtonResultListener;
import com.talnovex.newborn.fragment.listener.EventListener;
import com.talnovex.newborn.fragment.model.EventModel;
import com.talnovex.newborn.fragment.model.GrowModel;
import com.talnovex.newborn.fragment.model.HomeModel;
import com.talnovex.newborn.fragment.model.PhysiologyModel;
import com.talnovex.newborn.fragment.model.RecipesModel;
import com.talnovex.newborn.fragment.model.TimeModel;
import com.talnovex.newborn.manager.AlertManager;
import com.talnovex.newborn.manager.DialogManager;
import com.talnovex.newborn.manager.FileStorageManager;
import com.talnovex.newborn.service.MyBind;
import com.talnovex.newborn.utils.BuryIngPointUtil;
import com.talnovex.newborn.utils.DateUtil;
import com.talnovex.newborn.utils.FloatingWindowHelper;
import com.talnovex.newborn.utils.HeightWeightUtil;
import com.talnovex.newborn.utils.ToolbarUtil;
import com.talnovex.newborn.utils.UrlManager;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * The callbacks of the three interfaces are implemented below. MainActivity receives this fragment
 * as its button-result listener in onCreateView and as its event listener in onViewCreated.
 */
public class HomeFragment extends BaseFragment implements ButtonInfoAdapter.ButtonAdapterListener,ButtonResultListener, EventListener {
    /**
     * Holds the inflated views and the bound HomeModel. Many handlers read the model through
     * binding.getHomeModel(), which is the object initUserInfo also stores in homeModel.
     */
    FragmentHomeBinding binding;
    /**
     * MMKV key for the comma-joined list of profile unique codes. Each code is in turn the MMKV
     * key of that profile's encoded HomeModel.
     */
    static public String USER_IDS = "userIds";

    PhysiologyMapper physiologyMapper;
    DeviceSyncMapper deviceSyncMapper;
    GatherMapper gatherMapper;
    GrowMapper growMapper;
    ButtonInfoMapper buttonInfoMapper;
    /**
     * The profile currently shown. When several ids are stored, initUserInfo leaves the last one
     * of the list here.
     */
    HomeModel homeModel;
    ButtonInfoAdapter buttonInfoAdapter;
    /**
     * Filled from a string-array resource in onViewCreated. One entry is picked at random as the
     * GrowModel's babySide text.
     */
    String[] babySaid;
    MMKV kv;
    /**
     * Suffix of the MMKV key uniqueCode + "runButton", which holds the TimeModel of an unfinished
     * timer. The key's presence alone means a timer is open for that profile.
     */
    private  String RUN_BUTTON = "runButton";
    /**
     * Period in chronometer seconds for setVibration. With 300 the check time % 300 == 0 matches
     * at 0, 300, 600 and so on.
     */
    private int VIBRATION_INTERVAL = 300;
    /**
     * setVibration returns at once while this is false.
     */
    private boolean VIBRATION_REMIND = false;
    /**
     * The overlay lives in the service, so its state outlives this fragment instance.
     */
    static boolean isDesktopBaby = false;
    /**
     * One builder is shared by every guide step. Each onDismiss changes its text and target and
     * builds a fresh GuideView from it.
     */
    GuideView.Builder builder;
    /**
     * The guide runs only while the value stored under GUIDE_KEY is below this number. Raising it
     * to 2 would show the guide once more to users who finished version 1.
     */
    private final int GUIDE_VERSION = 1;//新手引导版本号
    private final String GUIDE_KEY = "GUIDE_V_HOME";
    /**
     * Kept across recipe dialogs, so reopening the recipes shows the recipe last reached through
     * refresh.
     */
    int recipesIndex = 0;
    /**
     * Created in onResume and torn down in onPause, so it is non-null only while the fragment is
     * resumed.
     */
    private HandlerThread handlerThread;
    private Handler handler;

    public HomeFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        ((MainActivity)getActivity()).setButtonResultListener(this);
        initImage();
        initActionBar();
        // Must be set before onViewCreated, because initUserInfo and the guides read from kv.
        kv = MMKV.defaultMMKV();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity)getActivity()).setEventListener(this);
        // The mappers must exist before initUserInfo, which calls buttonInfoMapper for pending
        // timers and for the button grid.
        initDb();
        // The header animation is the view's AnimationDrawable background and does not play until
        // start is called.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.topBarInclude.headerAnima.getBackground();
        animationDrawable.start();
        binding.topBarInclude.contentTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen for the bound profile's unique code.
                NavDirections action =HomeFragmentDirections.actionHomeFragmentToHealthyDetailFragment(
                        binding.getHomeModel().getGrowModel().getUniqueCode());
                NavHostFragment.findNavController(HomeFragment.this).navigate(action);
            }
        });

        // Must be loaded before initUserInfo, which indexes this array with a random position.
        babySaid = getResources().getStringArray(R.array.baby_said);
        initUserInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the immersive toolbar each time the fragment becomes visible.
        ToolbarUtil.immersive(getActivity(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ticker of a running timer ends with this home screen; the next one reopens the timer.
        tickHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Takes the five mappers from the shared DBHelper session. The other methods use them through
     * these fields.
     */
    private void initDb() {
        DaoManager daoManager = DaoManager.getInstance(getContext());
        DBHelper daoSession = daoManager.getDaoSession();
        this.physiologyMapper = daoSession.getPhysiologyMapper();
        this.gatherMapper = daoSession.getGatherMapper();
        this.growMapper = daoSession.getGrowMapper();
        this.buttonInfoMapper = daoSession.getButtonInfoMapper();
        this.deviceSyncMapper = daoSession.getDeviceSyncMapper();
    }

    /**
     * Shows the first-run guide, then fills a three-column grid. A non-empty cached list in
     * HomeModel is used as it is. Otherwise the buttons are loaded from the database, each gets a
     * fresh PhysiologyModel built from its hcode, and the model is stored, so the next start reads
     * the cache.
     */
    private void initButtonLayout(String uniqueCode) {
        if (App.showChina) {
            initGuide();
        }else {
            initGuideEn();
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        binding.buttonsRv.setLayoutManager(layoutManager);
        buttonInfoAdapter = new ButtonInfoAdapter(this, uniqueCode);
        // The cache is filled only when it is null or empty, so buttons added to the database
        // later reach the grid only through onResult, addButton or the event callback.
        if (homeModel.getCacheList() == null || homeModel.getCacheList().size() == 0) {
            List<ButtonInfo> buttonInfoList = buttonInfoMapper.list(uniqueCode);
            for (ButtonInfo buttonInfo : buttonInfoList) {
                buttonInfo.setPhysiologyModel(new PhysiologyModel(Integer.valueOf(buttonInfo.getHcode())));
            }
            homeModel.setCacheList(buttonInfoList);
            // Stored under the profile's unique code, the same key initUserInfo decodes.
            kv.encode(homeModel.getGrowModel().getUniqueCode(),binding.getHomeModel());
        }

        buttonInfoAdapter.submitList(homeModel.getCacheList());
        binding.buttonsRv.setAdapter(buttonInfoAdapter);
    }

    //展示节日信息
    private void initRemindFestival() {
        DialogManager.showRemindFestival(getActivity(), "第一次沟通",  "       非常荣幸能成为你们的宝宝，往后的日子里，希望你们对我多多关照。   ", homeModel.getGrowModel().getName());
    }

    private void initImage() {
        // A code of 0 picks t2 and 1 picks t1. Any other value falls through to t3.
        int stringTime = DateUtil.getStringTime();
        if (stringTime == 0) {
            Glide.with(getActivity())
                    .load(R.drawable.t2)
                    .placeholder(R.drawable.img_placeholder)
                    .centerCrop()
                    .into(binding.topBarInclude.imageSlider);
        }else if (stringTime == 1) {
            Glide.with(getActivity())
                    .load(R.drawable.t1)
                    .placeholder(R.drawable.img_placeholder)
                    .centerCrop()
                    .into(binding.topBarInclude.imageSlider);
        }else {
            Glide.with(getActivity())
                    .load(R.drawable.t3)
                    .placeholder(R.drawable.img_placeholder)
                    .centerCrop()
                    .into(binding.topBarInclude.imageSlider);
        }
    }

    /**
     * With no stored ids, builds an empty HomeModel with a random babySide, binds it and opens the
     * profile form. Otherwise, for each stored id, decodes that HomeModel, reopens any unfinished
     * timer, picks a random babySide, binds the model and builds the grid. With ids "a,b" the loop
     * runs twice, and the binding ends up holding b's model.
     */
    private void initUserInfo() {
        String userIds = kv.decodeString(USER_IDS);
        if (userIds == null || userIds.isEmpty()) {
            homeModel = new HomeModel();
            homeModel.setGrowModel(new GrowModel());
            // babySaid must be non-empty, because nextInt(0) throws.
            int randomInt = ThreadLocalRandom.current().nextInt(babySaid.length);
            homeModel.getGrowModel().setBabySide(babySaid[randomInt]);
            binding.setHomeModel(homeModel);
            // false makes the form non-cancelable, so the user cannot leave it before a profile
            // exists.
            showUserInitDialog(false);
            return;
        }
        // Order is the order of creation, since showUserInitDialog appends each new code after a
        // comma.
        for (String userId : userIds.split(",")) {
            homeModel = kv.decodeParcelable(userId,HomeModel.class);

            String key = userId + RUN_BUTTON;
            // An open timer is resumed with its stored wall-clock start and elapsedRealtime base,
            // so the chronometer continues from where it was.
            if (kv.contains(key)){
                TimeModel timeModel = kv.decodeParcelable(key, TimeModel.class);
                // Looks up the button by the hcode stored as the timer's type, within this
                // profile.
                ButtonInfo buttonInfo = buttonInfoMapper.get(timeModel.getType(), userId);
                showCapactityTimeDialog(userId, timeModel.getStartDate(), timeModel.getBaseTime(), buttonInfo);
            }

            int randomInt = ThreadLocalRandom.current().nextInt(babySaid.length);
            homeModel.getGrowModel().setBabySide(babySaid[randomInt]);
            binding.setHomeModel(homeModel);

            initButtonLayout(userId);
        }
    }

    /**
     * Used when App.showChina is false. It runs a five-tip tour: the header text, the diary and
     * height menu items, the settings tab, then the first grid button. Each tip's dismissal shows
     * the next.
     */
    private void initGuideEn() {

        // The default 0 means a first install always passes this check and sees the tour.
        if(kv.decodeInt(GUIDE_KEY, 0 )>=GUIDE_VERSION) {
            return;
        }

        builder = new GuideView.Builder(getContext())
                .setTitle("Tips")
                .setContentText(getString(R.string.TIPS_1))
                .setTargetView(binding.topBarInclude.contentTxt)
                .setContentTextSize(12)//optional
                .setTitleTextSize(14)//optional
                .setDismissType(DismissType.outside)//optional - default dismissible by TargetView
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {
                        // The next step is chosen by the id of the view the dismissed tip pointed
                        // at. The first grid button matches no case, so its dismissal reaches
                        // default.
                        switch (view.getId()) {
                            case R.id.content_txt: {
                                builder.setContentText(getString(R.string.TIPS_2))
                                        .setTargetView(getActivity().findViewById(R.id.write_diary));
                                builder.build().show();
                                break;
                            }
                            case R.id.write_diary: {
                                builder.setContentText(getString(R.string.TIPS_3))
                                        .setTargetView(getActivity().findViewById(R.id.update_height));
                                builder.build().show();
                                break;
                            }
                            case R.id.update_height: {
                                builder.setContentText(getString(R.string.TIPS_6))
                                        .setTargetView(getActivity().findViewById(R.id.navigation_settings));
                                builder.build().show();
                                break;
                            }
                            case R.id.navigation_settings:{
                                builder.setContentText(getString(R.string.TIPS_7))
                                        .setTargetView(binding.buttonsRv.getChildAt(0));
                                builder.build().show();
                                break;
                            }
                            default:{
                                // The version is stored only after the last tip. A tour left
                                // unfinished starts again from the first tip on the next start.
                                kv.encode(GUIDE_KEY, GUIDE_VERSION);
                                break;
                            }
                        }
                    }
                });
        builder.build().show();
    }

    /**
     * Used when App.showChina is true. It runs the same chain with seven tips, adding the vaccine
     * and food items between the height item and the settings tab.
     */
    private void initGuide() {

        if(kv.decodeInt(GUIDE_KEY, 0 )>=GUIDE_VERSION) {
            return;
        }

        builder = new GuideView.Builder(getContext())
                .setTitle("Tips")
                .setContentText(getString(R.string.TIPS_1))
                .setTargetView(binding.topBarInclude.contentTxt)
                .setContentTextSize(12)//optional
                .setTitleTextSize(14)//optional
                .setDismissType(DismissType.outside)//optional - default dismissible by TargetView
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {
                        switch (view.getId()) {
                            case R.id.content_txt: {
                                builder.setContentText(getString(R.string.TIPS_2))
                                        .setTargetView(getActivity().findViewById(R.id.write_diary));
                                builder.build().show();
                                break;
                            }
                            case R.id.write_diary: {
                                builder.setContentText(getString(R.string.TIPS_3))
                                        .setTargetView(getActivity().findViewById(R.id.update_height));
                                builder.build().show();
                                break;
                            }
                            case R.id.update_height: {
                                builder.setContentText(getString(R.string.TIPS_4))
                                        .setTargetView(getActivity().findViewById(R.id.vaccines_button));
                                builder.build().show();
                                break;
                            }
                            case R.id.vaccines_button: {
                                builder.setContentText(getString(R.string.TIPS_5))
                                        .setTargetView(getActivity().findViewById(R.id.food_button));
                                builder.build().show();
                                break;
                            }
                            case R.id.food_button: {
                                builder.setContentText(getString(R.string.TIPS_6))
                                        .setTargetView(getActivity().findViewById(R.id.navigation_settings));
                                builder.build().show();
                                break;
                            }
                            case R.id.navigation_settings:{
                                builder.setContentText(getString(R.string.TIPS_7))
                                        .setTargetView(binding.buttonsRv.getChildAt(0));
                                builder.build().show();
                                break;
                            }
                            default:{
                                kv.encode(GUIDE_KEY, GUIDE_VERSION);
                                break;
                            }
                        }
                    }
                });
        builder.build().show();
    }

    /**
     * Makes the header toolbar the activity's action bar. setHasOptionsMenu lets
     * onCreateOptionsMenu and onOptionsItemSelected run for this fragment.
     */
    void initActionBar() {
        MaterialToolbar topAppBar = binding.topBarInclude.toolbar;
        ((AppCompatActivity)getActivity()).setSupportActionBar(topAppBar);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first keeps items from an earlier inflation from appearing twice.
        menu.clear();
        if (App.showChina) {
            inflater.inflate(R.menu.options_menu, menu);
        }else{
            inflater.inflate(R.menu.options_menu_en, menu);
        }
        // isDesktopBaby is static, so a new fragment instance still shows the close title while
        // the overlay is up.
        if (isDesktopBaby) {
            menu.findItem(R.id.desktop_baby_menu).setTitle(R.string.OPTIONS_DESKTOP_BABY_CLOSE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every navigation action passes the current profile's unique code to the destination
        // screen.
        switch (item.getItemId()) {
            //周月报表
            case R.id.weekly_button: {
                NavDirections action = HomeFragmentDirections.actionHomeFragmentToLineReportFormFragment(
                        homeModel.getGrowModel().getUniqueCode());
                NavHostFragment.findNavController(this).navigate(action);
                break;
            }
            //疫苗接种记录
            case R.id.vaccines_button:{
                NavDirections action =HomeFragmentDirections.actionHomeFragmentToVaccinesFragment(
                        homeModel.getGrowModel().getUniqueCode());
                NavHostFragment.findNavController(this).navigate(action);
                break;
            }
            //日记
            case R.id.write_diary:{
                NavDirections action =HomeFragmentDirections.actionHomeFragmentToDiaryListFragment(
                        homeModel.getGrowModel().getUniqueCode());
                NavHostFragment.findNavController(this).navigate(action);
                break;
            }
            case R.id.food_button: {
                // Reads every file in the "recipes" data folder as a JSON array of RecipesModel
                // and joins them in listFiles order. A file that fails to read is logged and
                // skipped. When no recipe is found, nothing is shown.
                List<RecipesModel> recipesList = new ArrayList<>();
                File recipesFolder = FileStorageManager.getDataFile(getActivity(), "recipes");
                if (recipesFolder.exists()) {
                    //读取食谱
                    Arrays.stream(recipesFolder.listFiles()).forEach(file -> {
                        try (InputStream inputStream = new FileInputStream(file)) {
                            // The whole file is read with one read into a buffer sized by
                            // available(). The bytes are decoded with the platform default
                            // charset.
                            byte[] head = new byte[inputStream.available()];
                            inputStream.read(head);
                            String jsonString = new String(head);
                            recipesList.addAll(JSON.parseArray(jsonString, RecipesModel.class));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    });
                }

                if (recipesList.size() > 0) {
                    RecipesModel recipesModel = recipesList.get(recipesIndex);
                    // The dialog is shown before its views are looked up, because they exist only
                    // after show inflates the layout.
                    AlertDialog recipesAlert = new MaterialAlertDialogBuilder(getActivity())
                            .setView(R.layout.dialog_recipes)
                            .show();

                    ImageView cardCover = recipesAlert.findViewById(R.id.card_cover);
                    TextView cardEffect = recipesAlert.findViewById(R.id.card_effect);
                    TextView cardTitle = recipesAlert.findViewById(R.id.card_title);
                    TextView cardTips = recipesAlert.findViewById(R.id.card_tips);
                    TextView cardBody = recipesAlert.findViewById(R.id.card_body);
                    ImageView cardRefresh = recipesAlert.findViewById(R.id.refresh);
                    cardRefresh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Steps through the recipes in a cycle. With three recipes the index
                            // goes 0, 1, 2, 0.
                            recipesIndex++;
                            if (recipesIndex >= recipesList.size()) recipesIndex = 0;
                            RecipesModel recipesModel = recipesList.get(recipesIndex);
                            recipesRefresh(recipesModel, cardCover, cardEffect, cardTitle, cardTips, cardBody);
                        }
                    });

                    recipesRefresh(recipesModel, cardCover, cardEffect, cardTitle, cardTips, cardBody);
                }

                break;
            }
            case R.id.desktop_baby_menu: {
                // The toggle happens only when overlay drawing is allowed. isDesktopBaby and the
                // menu title track the overlay's state.
                if (FloatingWindowHelper.canDrawOverlays(getContext(), true)) {
                    if (!isDesktopBaby) {
                        isDesktopBaby = true;
                        // Sends a broadcast only. Whatever receives ACTION_SHOW_FLOATING draws the
                        // overlay.
                        showFloatingView();
                        item.setTitle(R.string.OPTIONS_DESKTOP_BABY_CLOSE);
                    } else {
                        isDesktopBaby = false;
                        dismissFloatingView();
                        item.setTitle(R.string.OPTIONS_DESKTOP_BABY_OPEN);
                    }
                }
                break;

            }

            case R.id.update_height: {
                showUpdateUserInfoDialog();
                break;
            }
            case R.id.about_button: {
                NavDirections action =HomeFragmentDirections.actionHomeFragmentToAboutFragment(
                        homeModel.getGrowModel().getUniqueCode());
                NavHostFragment.findNavController(this).navigate(action);
                break;
            }
            case R.id.button_manager_menu: {
                NavDirections action =HomeFragmentDirections.actionHomeFragmentToButtonManagerFragment(
                        homeModel.getGrowModel().getUniqueCode());
                NavHostFragment.findNavController(this).navigate(action);
                break;
            }
        }
        // Returns the superclass result for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs a click event with the recipe title and fills the card. Cover and tips are hidden when
     * null. Tips and body are rendered as HTML, with paragraphs separated by single line breaks.
     */
    private void recipesRefresh(RecipesModel recipesModel, ImageView cardCover, TextView cardEffect, TextView cardTitle, TextView cardTips, TextView cardBody) {
        // The double-brace block is an anonymous HashMap subclass whose initializer puts the
        // single "name" entry.
        BuryIngPointUtil.eventClick(getContext(), "getRecipes", new HashMap<String, String>(){
            {
                put("name" , recipesModel.getTitle());
            }
        });

        if (recipesModel.getCover() == null) {
            cardCover.setVisibility(View.GONE);
        }else{
            cardCover.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                    .load(recipesModel.getCover())
                    .centerCrop()
                    .placeholder(R.drawable.ps_image_placeholder)
                    .into(cardCover);
        }

        if (recipesModel.getTips() == null) {
            cardTips.setVisibility(View.GONE);
        }else{
            cardTips.setVisibility(View.VISIBLE);
            cardTips.setText(HtmlCompat.fromHtml(recipesModel.getTips(), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
        }

        cardEffect.setText(recipesModel.getEffect());
        cardTitle.setText(recipesModel.getTitle());

        cardBody.setText(HtmlCompat.fromHtml(recipesModel.getBody(), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
    }

    /**
     * These five helpers each send one local broadcast with an AnimationBroadcast action. The
     * receiver registered for those actions updates the floating window.
     */
    private void showFloatingView() {
        Intent intent = new Intent(AnimationBroadcast.ACTION_SHOW_FLOATING);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void switchFloatingView(Integer value) {
        Intent intent = new Intent(AnimationBroadcast.ACTION_SWITCH_FLOATING);
        // The extra "animation" carries the drawable resource id that switchAnimation resolved.
        intent.putExtra("animation", value);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void resetFloatingView() {
        Intent intent = new Intent(AnimationBroadcast.ACTION_RESET_FLOATING);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void timeFloatingView(String time) {
        Intent intent = new Intent(AnimationBroadcast.ACTION_TIME_FLOATING);
        // The extra "time" carries the elapsed text already formatted by timeBreast, such as
        // "01:30".
        intent.putExtra("time", time);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void dismissFloatingView() {
        Intent intent = new Intent(AnimationBroadcast.ACTION_DISMISS_FLOATING);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Builds a Grow row from the day count, measurements and age label. When App.showChina is set,
     * it fills standard reference values from the birth year, month, day and gender. It then
     * stamps the creation time, saves the row and sets the DeviceSync flag. Reflection and IO
     * failures are only logged.
     */
    private void saveGrowData(String height, String weight, String head, int year, int month, int day, int days, String ageStr, int gender, String uniqueCode) {
        // Callers here are click handlers on the main thread, and runOnUiThread runs the block at
        // once in that case.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Grow itemData = new Grow(days, height, weight,head,ageStr);
                try {
                    if (App.showChina) {
                        HeightWeightUtil.fillStandard(getContext(), year, month, day, gender, itemData);
                    }

                    itemData.setCreateDate(System.currentTimeMillis());
                    itemData.setUniqueCode(uniqueCode);
                    growMapper.save(itemData);
                    DeviceSync deviceSync = new DeviceSync();
                    deviceSync.setSync(true);
                    deviceSyncMapper.update(deviceSync);
                } catch (IllegalAccessException | java.lang.InstantiationException | IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void saveGather(int age,LocalDate startDate, int type, int duration, Integer capactity, String uniqueCode) {
        // One Gather entry per event, dated by the event's end day, with a count of 1. A null
        // capacity is stored as 0.
        Gather gather = new Gather(startDate);
        gather.setAge(age);
        gather.setTime(duration);
        gather.setNum(1);
        gather.setCapacity(capactity == null ? 0 : capactity);
        gather.setType(type);
        gather.setUniqueCode(uniqueCode);
        gatherMapper.save(gather);
    }

    /**
     * Resolves the button's animation name to a drawable. When nothing is found, neither the
     * overlay nor the header changes. Otherwise both switch to it, and the header's new drawable
     * is started.
     */
    private void switchAnimation(ButtonInfo buttonInfo) {
        Integer resources = UrlManager.getResources(getContext(), buttonInfo.getAnimation());
        if (resources != null) {
            switchFloatingView(resources);
            binding.topBarInclude.headerAnima.setBackgroundResource(resources);
            AnimationDrawable animationDrawable = (AnimationDrawable) binding.topBarInclude.headerAnima.getBackground();
            animationDrawable.start();
        }
    }

    /**
     * Returns the overlay and the header to the default run animation. The header starts it only
     * if it is not already playing.
     */
    private void resetAnimation() {
        resetFloatingView();
        binding.topBarInclude.headerAnima.setBackgroundResource(R.drawable.run);
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.topBarInclude.headerAnima.getBackground();
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    /**
     * Drives the timer tick. While a TimeModel is stored and isRun is true, it computes elapsed
     * seconds from the stored wall-clock start, blinks the button's indicator, shows the time on
     * the header and overlay, and queues the next tick one second later. Otherwise it hides the
     * indicator and text and resets the animation, which ends the loop because no further message
     * is queued.
     */
    private void timeBreast(String uniqueCode, Integer hcode) {
        PhysiologyModel physiologyModel = binding.getHomeModel().get(hcode).getPhysiologyModel();
        TimeModel timeModel = kv.decodeParcelable(uniqueCode + RUN_BUTTON, TimeModel.class);
        if (timeModel != null && isRun) {
            // Measured from the persisted wall-clock start, so the count survives app restarts. A
            // start 90,500 ms ago gives 90, shown as "01:30".
            int duration = (int)((System.currentTimeMillis() - timeModel.getStartDate())/1000);
            // isRed flips on every tick, so the indicator is visible on every other second.
            if (isRed) {
                physiologyModel.setVisibility(View.GONE);
                isRed = false;
            } else {
                physiologyModel.setVisibility(View.VISIBLE);
                isRed = true;
            }
            physiologyModel.setDuration(duration);
            binding.topBarInclude.babyTipText.setVisibility(View.VISIBLE);
            binding.topBarInclude.babyTipText.setText(DateUtils.formatElapsedTime(duration));
            timeFloatingView(DateUtils.formatElapsedTime(duration));
            Message message = new Message();
            message.what = hcode;
            message.obj = uniqueCode;
            // what carries the button's hcode and obj the profile code. tickHandler passes both
            // back into this method.
            tickHandler.sendMessageDelayed(message, 1000);
        }else {
            binding.topBarInclude.babyTipText.setVisibility(View.GONE);
            physiologyModel.setVisibility(View.GONE);
            resetAnimation();
        }
    }

    /**
     * Vibrates for 200 ms when reminders are on, the button name equals a fixed string, and the
     * elapsed seconds are a multiple of VIBRATION_INTERVAL.
     */
    private void setVibration(String buttonName, int time) {
        if (!VIBRATION_REMIND) return;
        if ("母乳".equals(buttonName) && time%VIBRATION_INTERVAL == 0) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }

    private void removeSharedPreferences(String uniqueCode) {
        // Once the key is gone, the next tick finds no TimeModel, so timeBreast resets the
        // animation and stops queuing ticks.
        kv.remove(uniqueCode + RUN_BUTTON);
    }

    /**
     * Persists the open timer. startDate is the wall-clock start in ms, baseTime is the
     * Chronometer base on the elapsedRealtime clock, and type is the button hcode.
     */
    private void writeSharedPreferences(String uniqueCode, Long timeInMills, Integer type, long baseTime) {
        TimeModel timeModel = new TimeModel();
        timeModel.setStartDate(timeInMills);
        timeModel.setBaseTime(baseTime);
        timeModel.setType(type);
        kv.encode(uniqueCode + RUN_BUTTON ,timeModel);
    }

    /**
     * Gates the tick loop. showCapactityTimeDialog clears it while the dialog is open and sets it
     * when the dialog closes.
     */
    boolean isRun = false;
    /**
     * Set when the open timer dialog shows the capacity field. The save handler reads the field
     * only in that case.
     */
    boolean isCapactity;
    /**
     * Bound to the looper of the thread that constructs the fragment. Each message reruns
     * timeBreast with the hcode from what and the profile code from obj.
     */
    Handler tickHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            timeBreast((String) msg.obj, msg.what);
        };
    };

    /**
     * Opens the timer dialog. startDate is the wall-clock start and timeInMills is the
     * elapsedRealtime base, both either new or taken from the stored TimeModel. Clearing isRun
     * stops any running tick loop while the dialog is open. On dismissal ticking restarts. It
     * keeps going only if the key is still stored, because Save removes the key first.
     */
    private void showCapactityTimeDialog(String uniqueCode, long startDate, long timeInMills, ButtonInfo buttonInfo) {
        isRun = false;
        isCapactity = false;
        AlertDialog capactityDialog = new MaterialAlertDialogBuilder(getActivity())
                .setView(R.layout.dialog_capactity_timer)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isRun = true;
                        Message message = new Message();
                        message.what = buttonInfo.getHcode();
                        message.obj = uniqueCode;
                        tickHandler.sendMessage(message);

                        // isRun was set just above, so in effect only the stored key decides. A
                        // timer left open switches the header animation; one closed with Save does
                        // not.
                        if (kv.contains(uniqueCode + RUN_BUTTON) && isRun) {
                            switchAnimation(buttonInfo);
                        }
                    }
                })
                .show();

        View timeRelayout = capactityDialog.findViewById(R.id.time_relayout);
        View capactityRelayout = capactityDialog.findViewById(R.id.feed_capactity_layout);
        // Both sections start hidden and are shown according to the button's TIME and CAPACTITY
        // flags.
        timeRelayout.setVisibility(View.GONE);
        capactityRelayout.setVisibility(View.GONE);
        Chronometer chronmeter = null;
        if (buttonInfo.check(ButtonInfoEnum.TIME.getValue())) {
            timeRelayout.setVisibility(View.VISIBLE);
            chronmeter = capactityDialog.findViewById(R.id.chronmeter);
            ProgressBar progreeeBar = capactityDialog.findViewById(R.id.progreeeBar);
            // Reusing the stored base makes a reopened chronometer continue its count instead of
            // starting at zero.
            chronmeter.setBase(timeInMills);
            // Only buttons with the TIME flag persist a timer. For a capacity-only button the key
            // is never written, so the first tick after dismissal resets the animation.
            writeSharedPreferences(uniqueCode, startDate, buttonInfo.getHcode(), timeInMills);
            chronmeter.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    int time = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                    // Progress runs 1 to 60 within each minute. At 125 seconds it is 125 % 60 + 1
                    // = 6.
                    progreeeBar.setProgress(time%60 + 1);
                    setVibration(buttonInfo.getName(), time);
                }
            });
            chronmeter.start();
        }

        if (buttonInfo.check(ButtonInfoEnum.CAPACTITY.getValue())) {
            capactityRelayout.setVisibility(View.VISIBLE);
            isCapactity = true;
        }
        Chronometer finalChronmeter = chronmeter;
        Button saveButton = capactityDialog.findViewById(R.id.save_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays 0 for buttons without a chronometer, that is capacity-only ones.
                int duration = 0;
                if (finalChronmeter != null) {
                    duration = (int) ((SystemClock.elapsedRealtime() - finalChronmeter.getBase()) / 1000);
                    finalChronmeter.stop();
                }

                Integer capactity = null;
                if (isCapactity && ((EditText)capactityDialog.findViewById(R.id.feed_capactity)).length() > 0) {
                    // Capacity is read only when the button has the CAPACTITY flag and one was
                    // typed. Otherwise null is passed on, and saveGather counts it as 0.
                    capactity = Integer.parseInt(((EditText)capactityDialog.findViewById(R.id.feed_capactity)).getText().toString());
                }

                // Recorded from the persisted wall-clock start to now. The age is the profile's
                // current age.
                savePhysiologyData(buttonInfo.getHcode(),
                        binding.getHomeModel().getGrowModel().getAge(),
                        DateUtil.localDateTimefromTimestamp(startDate),
                        LocalDateTime.now(),
                        duration,
                        capactity, uniqueCode);

                // Removed before dismiss, so the dismiss listener finds no key and the tick loop
                // ends.
                removeSharedPreferences(uniqueCode);

                capactityDialog.dismiss();
            }
        });
    }

    /**
     * Dialog for a new growth record. The record date and the age in days stay in step: picking a
     * date sets the age to the days since birth, and typing an age sets the date to birthday plus
     * that many days. Save copies any typed weight and height into GrowModel. Only when at least
     * one measurement was typed does it store a Grow row with a period label. The HomeModel is
     * encoded either way.
     */
    private void showUpdateUserInfoDialog() {
        BuryIngPointUtil.eventClick(getContext(),"updateUserInfo", null);

        GrowModel growModel = homeModel.getGrowModel();
        AlertDialog updateUserInitDialog = new MaterialAlertDialogBuilder(getActivity())
                .setTitle(R.string.UPDATE_BABY_INFORMATION)
                .setView(R.layout.dialog_update_user_init)
                .show();

        TextInputEditText birthDateText = updateUserInitDialog.findViewById(R.id.date_edittext);
        TextInputEditText ageText = updateUserInitDialog.findViewById(R.id.age_edittext);

        // Starts at today with the current age, describing a measurement taken today.
        birthDateText.setText(LocalDate.now().format(DateTimeFormatter.ISO_DATE));
        birthDateText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getContext());
                    // Dates after today cannot be picked.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            birthDateText.clearFocus();
                            // DatePicker months start at 0, hence the +1.
                            LocalDate now = LocalDate.of(year, month+1, day);
                            // Setting the age text fires the watcher below, which writes the date
                            // back as birthday plus that day count.
                            int differDay = DateUtil.differDay(growModel.getBirthday(),now);
                            ageText.setText(String.valueOf(differDay));
                        }
                    });
                    datePickerDialog.show();}
            }
        });
        ageText.setText(growModel.getAge().toString());
        ageText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !s.toString().isEmpty()) {
                    Long age = Long.valueOf(s.toString());
                    // An age above the current one is refused. With a current age of 30, typing 45
                    // restores 30 and today's date and shows a tip.
                    if (age > growModel.getAge()) {
                        ageText.setText(growModel.getAge().toString());
                        birthDateText.setText(LocalDate.now().format(DateTimeFormatter.ISO_DATE));
                        DialogManager.showTipPopupWindow(ageText, null, getString(R.string.ERROR_AGE_NOW));
                    } else {
                        // Otherwise the date follows the age. Typing 10 sets the date to the
                        // birthday plus 10 days.
                        LocalDate date = growModel.getBirthday().plusDays(age);
                        birthDateText.setText(date.format(DateTimeFormatter.ISO_DATE));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        ageText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    Editable editable = ageText.getText();
                    // An emptied age becomes 0 on focus loss, and the date is set to the birthday
                    // to match.
                    if(editable == null || editable.length()==0){
                        ageText.setText("0");
                        birthDateText.setText(growModel.getBirthday().format(DateTimeFormatter.ISO_DATE));
                    }
                }
            }
        });


        TextInputEditText weightText = updateUserInitDialog.findViewById(R.id.weight_edittext);
        TextInputEditText heightText = updateUserInitDialog.findViewById(R.id.height_edittext);
        TextInputEditText headText = updateUserInitDialog.findViewById(R.id.head_edittext);

        Button saveButton = updateUserInitDialog.findViewById(R.id.save_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String weight = null, height = null, head = null;
                boolean isSave = false;
                if (weightText.getText() != null && !weightText.getText().toString().isEmpty()) {
                    growModel.setWeight(weightText.getText().toString());
                    weight = weightText.getText().toString();
                    isSave = true;
                }

                if (heightText.getText() != null && !heightText.getText().toString().isEmpty()) {
                    growModel.setHeight(heightText.getText().toString());
                    height = heightText.getText().toString();
                    isSave = true;
                }

                if (headText.getText() != null && !headText.getText().toString().isEmpty()) {
                    head = headText.getText().toString();
                    isSave = true;
                }

                if (isSave) {
                    // An age cleared without leaving the field falls back to 0, as on focus loss;
                    // the watcher then sets the date to the birthday.
                    if (ageText.length() == 0) ageText.setText("0");
                    // Period from birthday to record date. The label joins only its non-zero
                    // parts: 1 year, 0 months and 3 days give "1" + AGE + "3" + DAY. A zero period
                    // gives an empty label.
                    Period between = growModel.getBirthday().until(DateUtil.strDate(birthDateText.getText().toString()));
                    StringBuilder stringBuilder = new StringBuilder();
                    int years = 0;
                    if (between.getYears() > 0) {
                        years = between.getYears();
                        stringBuilder.append(between.getYears() + getString(R.string.AGE));
                    }
                    int months = 0;
                    if (between.getMonths() > 0) {
                        months = between.getMonths();
                        stringBuilder.append(between.getMonths() + getString(R.string.MONTH));

                    }
                    int days = 0;
                    if (between.getDays() > 0) {
                        days = between.getDays();
                        stringBuilder.append(between.getDays() + getString(R.string.DAY));
                    }
                    // The year, month and day parts drive the standard lookup. The typed age is
                    // passed as the total day count.
                    saveGrowData(height, weight, head, years, months, days, Integer.parseInt(ageText.getText().toString()), stringBuilder.toString(), growModel.getGender(), growModel.getUniqueCode());
                }

                // Always encoded, so weight or height typed into GrowModel above are kept even
                // when no Grow row is saved.
                kv.encode(growModel.getUniqueCode(), binding.getHomeModel());
                updateUserInitDialog.dismiss();
            }
        });
    }

    /**
     * First-profile form. The save handler checks name, date, time, weight, height and gender in
     * that order and stops at the first one missing. It then fills GrowModel, creates the unique
     * code, saves the birth Grow row, appends the code to USER_IDS, stores the HomeModel, seeds
     * the default buttons and builds the grid.
     */
    private void showUserInitDialog(boolean cancelable) {
        GrowModel growModel = binding.getHomeModel().getGrowModel();
        AlertDialog userInitDialog = new MaterialAlertDialogBuilder(getActivity())
                .setTitle(R.string.BABY_INFORMATION)
                .setView(R.layout.dialog_user_init)
                .setCancelable(cancelable)
                .show();

        TextInputEditText birthTimeEdittext = userInitDialog.findViewById(R.id.birth_time_edittext);
        birthTimeEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LocalTime startLocalTime = LocalTime.now();
                    // Opens at the current time in 24-hour mode. Only the date field reaches
                    // GrowModel; the time field is checked for presence in the save handler.
                    TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            LocalTime now = LocalTime.of(hourOfDay, minute, 0);
                            birthTimeEdittext.setText(now.format(DateUtil.fmtTimeV1));
                            birthTimeEdittext.clearFocus();
                        }
                    }, startLocalTime.getHour(), startLocalTime.getMinute(), true);
                    timePickerDialog.show();
                }
            }
        });

        TextInputEditText birthDateEdittext = userInitDialog.findViewById(R.id.birth_date_edittext);
        birthDateEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getContext());
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            // DatePicker months start at 0, so month + 1 gives the calendar month
                            // stored as an ISO date string.
                            birthDateEdittext.setText(LocalDate.of(year, month+1, day).format(DateTimeFormatter.ISO_DATE));
                            birthDateEdittext.clearFocus();
                        }
                    });
                    datePickerDialog.show();
                }
            }
        });

        TextInputEditText nameEdittext = userInitDialog.findViewById(R.id.name_edittext);
        TextInputEditText weightEdittext = userInitDialog.findViewById(R.id.weight_edittext);
        TextInputEditText heightEdittext = userInitDialog.findViewById(R.id.height_edittext);
        Button saveButton = userInitDialog.findViewById(R.id.save_button);

        ChipGroup genderChipGroup = userInitDialog.findViewById(R.id.gender_chip_group);
        genderChipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // A boy is stored as 1 and a girl as 0. Unchecking both leaves the last value in
                // place.
                if (checkedId == R.id.boy_chip) {
                    growModel.setGender(1);
                }else if (checkedId == R.id.girl_chip) {
                    growModel.setGender(0);
                }
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nameEdittext.getText() == null || nameEdittext.getText().toString().isEmpty()) {
                    TextInputLayout nameOutlined = userInitDialog.findViewById(R.id.name_outlined);
                    nameOutlined.setError(getString(R.string.NOT_NULL_NAME));
                    return ;
                }

                if (birthDateEdittext.getText() == null || birthDateEdittext.getText().toString().isEmpty()) {
                    AlertManager.showSnackBarSimple(getActivity(), getContext(), getString(R.string.NOT_NULL_DATE));
                    return ;
                }

                if (birthTimeEdittext.getText() == null || birthTimeEdittext.getText().toString().isEmpty()) {
                    AlertManager.showSnackBarSimple(getActivity(), getContext(), getString(R.string.NOT_NULL_TIME));
                    return ;
                }

                if (weightEdittext.getText() == null || weightEdittext.getText().toString().isEmpty()) {
                    AlertManager.showSnackBarSimple(getActivity(), getContext(), getString(R.string.NOT_NULL_WEIGHT));
                    return ;
                }

                if (heightEdittext.getText() == null || heightEdittext.getText().toString().isEmpty()) {
                    AlertManager.showSnackBarSimple(getActivity(), getContext(), getString(R.string.NOT_NULL_HEIGHT));
                    return ;
                }

                if (growModel.getGender() == null) {
                    AlertManager.showSnackBarSimple(getActivity(), getContext(), getString(R.string.NOT_NULL_GENDER));
                    return ;
                }

                growModel.setHeight(heightEdittext.getText().toString());
                growModel.setWeight(weightEdittext.getText().toString());
                growModel.setBirthday(DateUtil.strDate(birthDateEdittext.getText().toString()));

                growModel.setName(nameEdittext.getText().toString());
                // Must run before saveGrowData and the MMKV writes, which all key on the unique
                // code.
                growModel.createUniqueCode();
                // The birth record has zero years, months, days and day count, and the BIRTH
                // string as its label.
                saveGrowData(growModel.getHeight(), growModel.getWeight(), null, 0, 0, 0, 0, getString(R.string.BIRTH), growModel.getGender(), growModel.getUniqueCode());

                String userIds = kv.decodeString(USER_IDS);
                String endUserIds;
                // The first profile is stored alone. Later ones are appended after a comma,
                // matching the split in initUserInfo.
                if (userIds == null) {
                    endUserIds = growModel.getUniqueCode();
                }else{
                    endUserIds = userIds + "," + growModel.getUniqueCode();
                }
                kv.encode(USER_IDS, endUserIds);
                kv.encode(growModel.getUniqueCode(),binding.getHomeModel());
                userInitDialog.dismiss();

                startCheckVersion();
                // Seeds the profile's default buttons in the database. initButtonLayout then finds
                // the new model's cache empty and reads them from there.
                buttonInfoMapper.initButton(growModel.getUniqueCode());
                initButtonLayout(growModel.getUniqueCode());
                BuryIngPointUtil.eventClick(getContext(), "initUserInfo", null);
            }
        });
    }

    private void startCheckVersion() {
        // When MainActivity holds no MyBind, the service calls are skipped.
        MyBind myBind = MainActivity.getMyBind();
        if (myBind != null) {
            myBind.addGrowModel(homeModel.getGrowModel());
            myBind.checkVersion();
            myBind.sendUdpInfo();
        }
    }


    boolean isRed = false;
    @Override
    public void onClicked(ButtonLayoutBinding buttonLayoutBinding, ButtonInfo buttonInfo, String uniqueCode) {

        BuryIngPointUtil.eventClick(getContext(), "ButtonInfo", new HashMap<String, String>(){
            {
                put("name" , buttonInfo.getName());
                put("type" , buttonInfo.getType());
            }
        });
        if (buttonInfo.check(ButtonInfoEnum.TIME.getValue()) || buttonInfo.check(ButtonInfoEnum.CAPACTITY.getValue())) {
            TimeModel timeModel = kv.decodeParcelable(uniqueCode + RUN_BUTTON, TimeModel.class);
            if (timeModel != null) {
                if (timeModel.getType() == buttonInfo.getHcode()) {
                    showCapactityTimeDialog(uniqueCode, timeModel.getStartDate(), timeModel.getBaseTime(), buttonInfo);
                } else {
                    // The prompt cannot be cancelled and its only button opens the other open
                    // timer, so a profile has at most one timer running.
                    new MaterialAlertDialogBuilder(getActivity())
                            .setTitle("提示")
                            .setMessage("存在未关闭计时，查看上一个计时")
                            .setCancelable(false)
                            .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The pending timer's button is found in HomeModel by the
                                    // hcode stored as its type.
                                    showCapactityTimeDialog(uniqueCode, timeModel.getStartDate(), timeModel.getBaseTime(), binding.getHomeModel().get(timeModel.getType()));
                                }
                            })
                            .show();
                }
            }else{
                showCapactityTimeDialog(uniqueCode, System.currentTimeMillis(), SystemClock.elapsedRealtime(), buttonInfo);
            }
        } else {
            savePhysiologyData(buttonInfo.getHcode(), binding.getHomeModel().getGrowModel().getAge(), LocalDateTime.now(), LocalDateTime.now(),0, null, uniqueCode);
        }
    }

    @Override
    public boolean onLongClick(View v, ButtonInfo buttonInfo, String uniqueCode) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), v);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.home_card_long, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.revoke: {
                        revoke(buttonInfo, uniqueCode);
                        break;
                    }
                    case R.id.additional_recording: {
                        additionalRecording(buttonInfo, uniqueCode);
                        break;
                    }
                }
                return true;
            }
        });
        popupMenu.show();
        return true;
    }

    /**
     * Undoes the button's latest record. With no cached end time, the button's summary is simply
     * zeroed. Otherwise the Physiology row with that end time is deleted and a matching Gather is
     * subtracted. The newest remaining row and its Gather totals then refill the summary, or the
     * summary is zeroed when no row remains. The HomeModel is saved at each exit.
     */
    private void revoke(ButtonInfo buttonInfo, String uniqueCode) {

        DaoManager daoManager = DaoManager.getInstance(getContext());
        DBHelper daoSession = daoManager.getDaoSession();
        PhysiologyModel physiologyModel = buttonInfo.getPhysiologyModel();
        LocalDateTime endtTime = physiologyModel.getEndtTime();

        if (endtTime == null) {
            physiologyModel.setTotalDuration(0);
            physiologyModel.setTotalNum(0);
            physiologyModel.setDuration(null);
            physiologyModel.setCapacity(null);
            physiologyModel.setEndtTime(null);
            kv.encode(uniqueCode, binding.getHomeModel());
            return;
        }
        try {
            //删除详细信息表里的当前记录
            daoSession.getPhysiologyMapper().del(uniqueCode, DateUtil.localDateTimeToTimestamp(endtTime), buttonInfo.getHcode());
            // Mirrors the Gather that saveGather added: the end day, a count of 1, and the cached
            // duration and capacity, each null taken as 0.
            Gather gather = new Gather(endtTime.toLocalDate());
            gather.setType(buttonInfo.getHcode());
            gather.setCapacity(physiologyModel.getCapacity() == null ? 0 : physiologyModel.getCapacity());
            gather.setNum(1);
            gather.setTime(physiologyModel.getDuration() == null ? 0 : physiologyModel.getDuration());
            gather.setUniqueCode(uniqueCode);
            //更新统计数据
            daoSession.getGatherMapper().subtractGather(gather);
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }

        try {
            //从详细信息表里读取出新一条最新的记录
            Physiology newPhysiology = daoSession.getPhysiologyMapper().get(uniqueCode, buttonInfo.getHcode());

            if (newPhysiology == null) {
                physiologyModel.setTotalDuration(0);
                physiologyModel.setTotalNum(0);
                physiologyModel.setDuration(null);
                physiologyModel.setCapacity(null);
                physiologyModel.setEndtTime(null);
                kv.encode(uniqueCode, binding.getHomeModel());
                return;
            }

            //写入综合信息里
            physiologyModel.setEndtTime(DateUtil.localDateTimefromTimestamp(newPhysiology.getEndDate()));
            physiologyModel.setCapacity(newPhysiology.getCapacity());
            physiologyModel.setDuration(newPhysiology.getDuration());

            //更新统计数据
            Gather gather = daoSession.getGatherMapper().getNew(uniqueCode, newPhysiology.getAge(), buttonInfo.getHcode());
            // With no Gather found, the totals keep their old values.
            if (gather != null) {
                physiologyModel.setTotalNum(gather.getNum());
                physiologyModel.setTotalDuration(gather.getTime());
            }

        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        kv.encode(uniqueCode, binding.getHomeModel());
    }

    /**
     * Back-fills a past event. The start picker covers the last seven days up to now. The end
     * field appears only for TIME buttons, and its picker opens from the chosen start. The
     * capacity field appears only for CAPACTITY buttons and is then required. The age is computed
     * from the birthday to the end date.
     */
    private void additionalRecording(ButtonInfo buttonInfo, String uniqueCode) {
        AlertDialog additionalRecordingAlert = new MaterialAlertDialogBuilder(getActivity())
                .setTitle(getString(R.string.ADDITIONAL_RECORDING_TITLE) + buttonInfo.getName())
                .setView(R.layout.dialog_additional_recording)
                .show();

        TextInputEditText startDateTimeEdit = additionalRecordingAlert.findViewById(R.id.start_datetime_edittext);
        TextInputEditText endDateTimeEdit = additionalRecordingAlert.findViewById(R.id.end_datetime_edittext);
        TextInputEditText capacityEdit = additionalRecordingAlert.findViewById(R.id.capacity_edittext);

        startDateTimeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // dayOnFuture(-7) is seven days before now, the earliest selectable start.
                    showDateTimeSelect(DatimeEntity.dayOnFuture(-7), startDateTimeEdit);
                    // Dropping focus right away lets a later tap focus the field again and reopen
                    // the picker.
                    startDateTimeEdit.clearFocus();
                }
            }
        });
        TextInputLayout endDateTimeOutlined = additionalRecordingAlert.findViewById(R.id.end_datetime_outlined);
        if (buttonInfo.check(ButtonInfoEnum.TIME.getValue())) {
            endDateTimeOutlined.setVisibility(View.VISIBLE);
            endDateTimeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        DatimeEntity  datimeEntity;
                        Editable startText = startDateTimeEdit.getText();

                        if (startText != null && startText.length() > 0) {
                            LocalDateTime startTime = DateUtil.strToLocalDateTime(startText.toString());
                            DateEntity dateEntity = DateEntity.target(startTime.getYear(), startTime.getMonthValue(), startTime.getDayOfMonth());
                            TimeEntity timeEntity = TimeEntity.target(startTime.getHour(), startTime.getMinute(), startTime.getSecond());

                            datimeEntity = new DatimeEntity();
                            datimeEntity.setDate(dateEntity);
                            datimeEntity.setTime(timeEntity);
                        }else {
                            datimeEntity = DatimeEntity.dayOnFuture(-7);
                        }

                        showDateTimeSelect(datimeEntity, endDateTimeEdit);
                        endDateTimeEdit.clearFocus();
                    }
                }
            });
        } else {
            endDateTimeOutlined.setVisibility(View.GONE);
        }

        TextInputLayout capacityOutlined = additionalRecordingAlert.findViewById(R.id.capacity_outlined);
        if (buttonInfo.check(ButtonInfoEnum.CAPACTITY.getValue())) {
            capacityOutlined.setVisibility(View.VISIBLE);
        }else{
            capacityOutlined.setVisibility(View.GONE);
        }

        Button saveButton = additionalRecordingAlert.findViewById(R.id.save_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable startTxt = startDateTimeEdit.getText();
                if (startTxt == null || startTxt.length()==0) {
                    DialogManager.showTipPopupWindow(startDateTimeEdit, null, getString(R.string.ERROR_ENTER_START_TIME));
                    return;
                }
                LocalDateTime startDateTime = DateUtil.strToLocalDateTime(startTxt.toString());

                if (startDateTime.isAfter(LocalDateTime.now())) {
                    DialogManager.showTipPopupWindow(startDateTimeEdit, null, getString(R.string.ERROR_START_TIME_NOW));
                    return;
                }

                int duration=0;
                // For buttons without an end field, the end equals the start and the duration
                // stays 0.
                LocalDateTime endDateTime = startDateTime;
                if (endDateTimeOutlined.getVisibility() == View.VISIBLE) {
                    Editable endTxt = endDateTimeEdit.getText();
                    if (endTxt == null || endTxt.length()==0) {
                        DialogManager.showTipPopupWindow(endDateTimeEdit, null, getString(R.string.ERROR_ENTER_END_TIME));
                        return;
                    }
                    endDateTime = DateUtil.strToLocalDateTime(endTxt.toString());

                     // Seconds between the two times. A start of 10:00 and an end of 10:25 give
                     // 1500.
                     duration = (int) ((DateUtil.localDateTimeToTimestamp(endDateTime) - DateUtil.localDateTimeToTimestamp(startDateTime))/1000);
                    // Equal or reversed times give 0 or less and are refused.
                    if (duration <= 0) {
                        DialogManager.showTipPopupWindow(endDateTimeEdit, null, getString(R.string.ERROR_END_TIME_START));
                        return;
                    }

                    if (endDateTime.isAfter(LocalDateTime.now())) {
                        DialogManager.showTipPopupWindow(endDateTimeEdit, null, getString(R.string.ERROR_END_TIME_NOW));
                        return;
                    }
                }

                Integer capactity = null;
                Editable capacityTxt = capacityEdit.getText();

                if (capacityOutlined.getVisibility() == View.VISIBLE) {
                   if (capacityTxt != null && capacityTxt.length()>0) {
                       capactity = Integer.parseInt(capacityTxt.toString());
                   }else{
                       DialogManager.showTipPopupWindow(capacityEdit, null, getString(R.string.ERROR_ENTER_CAPACITY));
                       return;
                   }
                }

                // Age in days on the event's end date, not the profile's current age.
                int age = DateUtil.differDay(binding.getHomeModel().getGrowModel().getBirthday(), endDateTime.toLocalDate());
                savePhysiologyData(buttonInfo.getHcode(),age, startDateTime, endDateTime, duration, capactity, uniqueCode);
                additionalRecordingAlert.dismiss();
            }
        });

    }

    /**
     * Records one event. The button's summary changes only when this event ends later than the
     * cached end, or when none is cached; only then do the totals grow and the HomeModel get
     * stored. The Physiology row, the Gather entry and the snackbar follow in every case. A
     * back-filled event ending at 12:00, with 14:00 cached, is stored but leaves the summary as it
     * was.
     */
    private void savePhysiologyData(int type, int age, LocalDateTime startDate, LocalDateTime endDate, int duration, Integer capactity, String uniqueCode) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The button is looked up in HomeModel by hcode, passed here as type.
                ButtonInfo buttonInfo = binding.getHomeModel().get(type);
                PhysiologyModel physiologyModel = buttonInfo.getPhysiologyModel();

                if (physiologyModel.getEndtTime() == null || endDate.isAfter(physiologyModel.getEndtTime())) {
                    physiologyModel.setEndtTime(endDate);
                    physiologyModel.setDuration(duration);
                    physiologyModel.setTotalDuration(physiologyModel.getTotalDuration() + duration);
                    physiologyModel.setTotalNum(physiologyModel.getTotalNum() + 1);
                    physiologyModel.setCapacity(capactity);
                    buttonInfo.setPhysiologyModel(physiologyModel);
                    kv.encode(uniqueCode, binding.getHomeModel());
                }

                Physiology physiology = new Physiology();
                // createDate is today's date as a timestamp and createTime the exact current
                // moment, both independent of the event's own start and end.
                physiology.setCreateDate(DateUtil.localDateToTimestamp(LocalDate.now()));
                physiology.setCreateTime(System.currentTimeMillis());
                physiology.setAge(age);
                physiology.setType(type);
                physiology.setStartDate(DateUtil.localDateTimeToTimestamp(startDate));
                physiology.setEndDate(DateUtil.localDateTimeToTimestamp(endDate));
                physiology.setDuration(duration);
                physiology.setCapacity(capactity);
                physiology.setUniqueCode(uniqueCode);

                try {
                    // An insert failure is only logged. The Gather entry and the success snackbar
                    // still follow below.
                    physiologyMapper.insert(physiology);
                    DeviceSync deviceSync = new DeviceSync();
                    deviceSync.setSync(true);
                    deviceSyncMapper.update(deviceSync);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                saveGather(age, endDate.toLocalDate(), type, duration, capactity, uniqueCode);

                AlertManager.showSnackBarSimple(getActivity(), getContext(), buttonInfo.getName() + getString(R.string.SAVE_SUCCESS));
            }
        });
    }

    /**
     * Wheel picker bounded from the given start to now, defaulting to now. The chosen value is
     * written to the field as formatted text.
     */
    private void showDateTimeSelect(DatimeEntity startDatimeEntity, TextInputEditText textInputEditText) {
        DatimePicker picker = new DatimePicker(getActivity());
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                // LocalDateTime.of without a second argument drops any picked seconds, so stored
                // times have minute precision.
                String timeStr = DateUtil.dateTimeStr(LocalDateTime.of(year, month, day, hour, minute));
                textInputEditText.setText(timeStr);
            }
        });
        // year, month and day
        wheelLayout.setDateMode(0);
        // 24-hour clock without seconds
        wheelLayout.setTimeMode(0);
        wheelLayout.setRange(startDatimeEntity, DatimeEntity.now());
        wheelLayout.setDefaultValue(DatimeEntity.now());

        wheelLayout.setDateLabel(getString(R.string.YEAR), getString(R.string.MONTH), getString(R.string.DAY));
        wheelLayout.setTimeLabel(getString(R.string.HOUR) , getString(R.string.MINUTE), getString(R.string.SECOND));

        picker.show();
    }

    @Override
    String getFragmentName() {
        // Name reported to BaseFragment.
        return "HomeFragment";
    }

    @Override
    public void onResult(Object result) {
        List<ButtonInfo> resultButtonInfo = (List<ButtonInfo>)result;
        List<ButtonInfo> buttonInfoList = new ArrayList<>();

        for (ButtonInfo buttonInfo : resultButtonInfo) {
            if (buttonInfo.getStatus()) {
                ButtonInfo info = binding.getHomeModel().get(buttonInfo.getHcode());
                if (info != null) {
                    info.setSort(buttonInfo.getSort());
                    buttonInfoList.add(info);
                    continue;
                }
                if (buttonInfo.getPhysiologyModel() == null) {
                    PhysiologyModel physiologyModel = new PhysiologyModel();
                    physiologyModel.setVisibility(View.GONE);
                    buttonInfo.setPhysiologyModel(physiologyModel);
                }
                buttonInfoList.add(buttonInfo);
            }
        }

        binding.getHomeModel().setCacheList(buttonInfoList);
        buttonInfoAdapter.submitList(buttonInfoList);

        kv.encode(binding.getHomeModel().getGrowModel().getUniqueCode(),binding.getHomeModel());
    }

    @Override
    public void addButton(ButtonInfo buttonInfo) {
        PhysiologyModel physiologyModel = new PhysiologyModel();
        physiologyModel.setVisibility(View.GONE);
        buttonInfo.setPhysiologyModel(physiologyModel);
        List<ButtonInfo> buttonInfoList = binding.getHomeModel().getCacheList();
        buttonInfoList.add(buttonInfo);

        binding.getHomeModel().setCacheList(buttonInfoList);
        buttonInfoAdapter.notifyItemInserted(buttonInfoList.size() - 1);
        kv.encode(binding.getHomeModel().getGrowModel().getUniqueCode(),binding.getHomeModel());
    }

    @Override
    public void updateButtonData(String uniqueCode, PhysiologyModel physiologyModel) {
        List<ButtonInfo> cacheList = binding.getHomeModel().getCacheList();
        for (int i = 0; i < cacheList.size(); i++) {
            ButtonInfo buttonInfo = cacheList.get(i);
            if (buttonInfo.getHcode() == physiologyModel.getType()) {
                buttonInfo.setPhysiologyModel(physiologyModel);
                buttonInfoAdapter.notifyItemChanged(i);
                kv.encode(binding.getHomeModel().getGrowModel().getUniqueCode(),binding.getHomeModel());
                break;
            }
        }
    }
    @Override
    public void onResult(List<EventModel> list, String uniqueCode) {
        for (EventModel eventModel : list) {
            if (eventModel.getType() == 1) {
                ButtonInfo buttonInfo = JSON.parseObject(eventModel.getScript(), ButtonInfo.class);
                buttonInfo.setUniqueCode(uniqueCode);
                DBHelper daoSession = DaoManager.getInstance(getContext()).getDaoSession();
                daoSession.getButtonInfoMapper().update(buttonInfo);

                DeviceSync deviceSync = new DeviceSync();
                deviceSync.setSync(true);
                try {
                    deviceSyncMapper.update(deviceSync);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                if (buttonInfo.getPhysiologyModel() == null) {
                    PhysiologyModel physiologyModel = new PhysiologyModel();
                    physiologyModel.setType(buttonInfo.getHcode());
                    physiologyModel.setVisibility(View.GONE);
                    buttonInfo.setPhysiologyModel(physiologyModel);
                }
                binding.getHomeModel().getCacheList().add(buttonInfo);
                // The inserted position is taken from the adapter's current list size minus 1.
                buttonInfoAdapter.notifyItemInserted(buttonInfoAdapter.getCurrentList().size()-1);
            }
        }

        kv.encode(binding.getHomeModel().getGrowModel().getUniqueCode(),binding.getHomeModel());
    }

    @Override
    public synchronized void onResume() {
        Log.d("test ", "onResume " + this);
        super.onResume();
        handlerThread = new HandlerThread("inference");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public synchronized void onPause() {
        Log.d("test ", "onPause " + this);
        // quitSafely lets messages already due run first. join waits for the thread to end before
        // the fields are cleared. If the wait is interrupted, the fields keep their values.
        handlerThread.quitSafely();
        try {
            handlerThread.join();
            handlerThread = null;
            handler = null;
        } catch (InterruptedException e) {
            Log.e("test", e.getMessage());
        }
        super.onPause();
    }
}
