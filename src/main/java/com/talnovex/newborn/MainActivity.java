/*
 * Hosts the app's main screen. It sets up the bottom navigation bar, with a menu that depends on
 * App.showChina, and a NavController whose listener tracks the shown destination. It also opens
 * MMKV storage, starts and binds BackGroupService, and sets up the Umeng and Huawei analytics
 * SDKs. When the service connects, the stored HomeModels are read from MMKV and handed to the
 * binder, which then runs its version check, events and UDP reporting. Listeners and the binder
 * sit in static fields so fragments and other classes can reach them through the static getters,
 * and dialogHandler turns binder messages into rule dialogs.
 */
package com.talnovex.newborn;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.databinding.ActivityMainBindingImpl;
import com.talnovex.newborn.fragment.HomeFragment;
import com.talnovex.newborn.fragment.listener.ActivityResultListener;
import com.talnovex.newborn.fragment.listener.BackPressedListener;
import com.talnovex.newborn.fragment.listener.ButtonResultListener;
import com.talnovex.newborn.fragment.listener.EventListener;
import com.talnovex.newborn.fragment.model.HomeModel;
import com.talnovex.newborn.fragment.model.RuleModel;
import com.talnovex.newborn.manager.DialogManager;
import com.talnovex.newborn.service.BackGroupService;
import com.talnovex.newborn.service.MyBind;
import com.talnovex.newborn.utils.NetworkInformation;
import com.google.android.material.navigation.NavigationBarView;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.huawei.hms.analytics.type.ReportPolicy;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashSet;
import java.util.Set;

public class MainActivity extends AppCompatActivity {

    private ActivityMainBindingImpl binding;
    /**
     * Static, so a listener set through one activity instance is seen by every caller of the
     * static getter until replaced.
     */
    private static ButtonResultListener buttonResultListener;
    private static BackPressedListener backPressedListener;

    /**
     * Assigned in onCreate; read by the tab listener and by onServiceConnected, which both run
     * after onCreate has finished.
     */
    private static MMKV kv;

    /**
     * The navigation action that led to the shown screen. It starts as dailyToHome, so a favorites
     * tap is ignored until the screen has changed.
     */
    private int currentId = R.id.dailyToHome;

    /**
     * This is null until the service connects and after the activity is destroyed, so getMyBind
     * callers must allow for null.
     */
    private static MyBind myBind;
    /**
     * Passed on to DialogManager.showRule when dialogHandler shows a rule dialog.
     */
    private EventListener eventListener;

    /**
     * Receives the request code and data forwarded from onActivityResult; null means results are
     * dropped.
     */
    private ActivityResultListener activityResultListener;

    private NavController navController;

    /**
     * Runs on binding; the binder must be set up before the stored models are added to it.
     */
    final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            myBind = (MyBind) service;
            // setContext comes before startUDP, so the binder has the activity context before UDP
            // starts.
            myBind.setContext(MainActivity.this);
            myBind.startUDP();

            // USER_IDS holds a comma-separated list of MMKV keys, each storing a HomeModel. When
            // it is null, nothing is registered and no UDP info is sent. checkVersion, eventStart
            // and sendUdpInfo run once after all models are added, as each walks all models.
            String value = kv.decodeString(HomeFragment.USER_IDS);
            if (value != null) {
                String[] userIds = value.split(",");
                for (String userId : userIds) {
                    HomeModel homeModel = kv.decodeParcelable(userId, HomeModel.class);
                    myBind.addGrowModel(homeModel.getGrowModel());
                }
                myBind.checkVersion();
                myBind.eventStart(dialogHandler);
                myBind.sendUdpInfo();
            }
        }

        // Nothing is cleared here; myBind is set to null only in onDestroy.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Cleared first so the inflated menu does not add its items to any already present.
        binding.bottomNavigationView.getMenu().clear();

        if (App.showChina) {
            binding.bottomNavigationView.inflateMenu(R.menu.bottom_navigation_menu);
        } else {
            binding.bottomNavigationView.inflateMenu(R.menu.bottom_navigation_menu_en);
        }
        binding.bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.bottom_nav_chart:
                        // The chart tab opens daily statistics for the first stored user id, for
                        // example "a" when USER_IDS holds "a,b". If no ids are stored, the tap
                        // does nothing.
                        String value = kv.decodeString(HomeFragment.USER_IDS);
                        if (value != null) {
                            String[] userIds = value.split(",");
                            Bundle bundle = new Bundle();
                            bundle.putString("uniqueCode", userIds[0]);
                            navigate(R.id.homeToDaily, bundle);
                        }
                        break;
                    case R.id.bottom_nav_favorites:
                        navigate(R.id.dailyToHome, null);
                        break;
                }
                // Returning false tells the navigation bar not to mark the tapped item as selected
                // itself.
                return false;
            }
        });
        setupNavigation();

        DaoManager.getInstance(this).getDaoSession();

        // Set before initService, so the stored ids can be read once the service connects.
        kv = MMKV.defaultMMKV();

        NetworkInformation.sharedManager().setContext(this);

        // The service is both started and bound, so unbinding in onDestroy does not by itself stop
        // it.
        initService();

        //友盟
        UMConfigure.init(getApplicationContext(), App.UM_APPKEY, App.UM_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        // Manual mode means Umeng records page views only when the app reports them.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);

        //华为分析
        HiAnalyticsInstance instance = HiAnalytics.getInstance(this);
        // Huawei analytics reports on a schedule, when the app moves to the background and at
        // launch, and uses the same channel as Umeng.
        Set<ReportPolicy> policies = new HashSet<>();
        policies.add(ReportPolicy.ON_SCHEDULED_TIME_POLICY);
        policies.add(ReportPolicy.ON_MOVE_BACKGROUND_POLICY);
        policies.add(ReportPolicy.ON_APP_LAUNCH_POLICY);
        instance.setReportPolicies(policies);
        instance.setChannel(App.UM_CHANNEL);

        App.setContext(this);
    }

    private void initService() {
        Intent intent = new Intent(this, BackGroupService.class);
        startService(intent);
        bindService(intent, serviceConnection, Service.BIND_AUTO_CREATE);
    }


    /**
     * Swaps the fragment in the given container; allowing reordering lets the fragment manager
     * optimise the transaction.
     */
    private void setupFragment(int fragmentID, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .replace(fragmentID, fragment)
                .commit();
    }

    private void setupNavigation() {
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.content_container_main);
        if (navHostFragment != null) {
            navController = navHostFragment.getNavController();
        }
        // Runs after every destination change. The bottom bar is shown only on the daily
        // statistics and home screens and hidden everywhere else.
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
                int id = destination.getId();
                // The tab action leading to the shown destination, which navigate() ignores.
                currentId = id == R.id.dailyStatisticsFragment ? R.id.homeToDaily : R.id.dailyToHome;
                if (id == R.id.dailyStatisticsFragment || id == R.id.homeFragment) {
                    binding.bottomNavigationView.setVisibility(View.VISIBLE);
                } else {
                    binding.bottomNavigationView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * NavController throws IllegalArgumentException when the action is not valid from the current
     * destination. That is logged instead, and currentId changes only after a successful navigate.
     */
    public void navigate(int actionID, Bundle args) {
        try {
            // A tap on the tab of the destination shown is ignored.
            if (currentId == actionID) return;
            navController.navigate(actionID, args);
            currentId = actionID;
        } catch (IllegalArgumentException e) {
            Log.e("Navigation Error", "An impossible navigation was attempted.");
            e.printStackTrace();
        }
    }

    //Get
    public static ButtonResultListener getButtonResultListener() {
        return buttonResultListener;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    //Set
    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * An instance method that writes the static field, so the most recent call from any instance
     * wins.
     */
    public void setButtonResultListener(ButtonResultListener listener) {
        buttonResultListener = listener;
    }

    public static MyBind getMyBind() {
        return myBind;
    }

    public static BackPressedListener getBackPressedListener() {
        return backPressedListener;
    }

    public static void setBackPressedListener(BackPressedListener backPressedListener) {
        MainActivity.backPressedListener = backPressedListener;
    }

    public ActivityResultListener getActivityResultListener() {
        return activityResultListener;
    }

    public void setActivityResultListener(ActivityResultListener activityResultListener) {
        this.activityResultListener = activityResultListener;
    }

    @Override
    public void onBackPressed() {
        // A listener returning true has handled the back press itself; false, or no listener,
        // falls through to the default behaviour.
        if (backPressedListener != null) {
            if (!backPressedListener.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The next activity binds again and gets the binder in onServiceConnected.
        unbindService(serviceConnection);
        myBind = null;
        Log.i("test", "main destroy");
    }

    /**
     * Created at field initialisation on the thread building the activity, so messages are handled
     * on that thread's looper. It is given to myBind.eventStart.
     */
    Handler dialogHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only what == 1 is handled. The data bundle must carry "rule" as a RuleModel, plus
            // "uniqueCode" and "filePath" strings.
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                RuleModel ruleModel = bundle.getParcelable("rule");
                String uniqueCode = bundle.getString("uniqueCode");
                DialogManager.showRule(MainActivity.this, ruleModel, getEventListener(), bundle.getString("filePath"), uniqueCode);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not passed on; the listener sees only the request code and the data.
        if (activityResultListener != null) {
            activityResultListener.onActivityResult(requestCode, data);
        }
    }
}
