/*
 * Shows the records for one uniqueCode as vertically paged day cards, read through the DAO.
 * onCreateView inflates the binding, reads the navigation argument, then sets up the toolbar and
 * the pager, which both need the binding. Rows from the gather mapper are grouped into one
 * DailyStatisticsModel per creation date and submitted to DailyStatisticsAdapter. When a page
 * settles, its first avatar image tints the container through PaletteHelper. The adapter calls
 * back into onMoreClicked and onPhotoClicked, which navigate to the detail and age-image screens
 * with the same uniqueCode.
 */
package com.talnovex.newborn.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.dao.gather.GatherView;
import com.talnovex.newborn.databinding.FragmentDailyStatisticsBinding;
import com.talnovex.newborn.fragment.adapter.daily.DailyStatisticsAdapter;
import com.talnovex.newborn.fragment.model.DailyStatisticsModel;
import com.talnovex.newborn.manager.FileStorageManager;
import com.talnovex.newborn.utils.DateUtil;
import com.talnovex.newborn.utils.PaletteHelper;
import com.talnovex.newborn.utils.ToolbarUtil;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.transition.MaterialElevationScale;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyStatisticsFragment extends BaseFragment implements DailyStatisticsAdapter.DailyAdapterListener {

    /**
     * Assigned in onCreateView before initActionBar and init run, since both read views from it.
     */
    FragmentDailyStatisticsBinding binding;

    /**
     * Comes from the required navigation argument; fromBundle throws if it is absent, so later
     * code uses it without a null check.
     */
    private String uniqueCode;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDailyStatisticsBinding.inflate(inflater, container, false);
        // getArguments() must hold the uniqueCode key, otherwise fromBundle throws
        // IllegalArgumentException and no view is created.
        uniqueCode = DailyStatisticsFragmentArgs.fromBundle(getArguments()).getUniqueCode();
        initActionBar();
        init();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        ToolbarUtil.immersive(getActivity(), false);
    }

    void initActionBar() {
        MaterialToolbar toolbar = binding.toolbar;
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        setHasOptionsMenu(true);
    }

    private void init() {
        ViewPager2 vp2 = binding.vp2;
        vp2.setOrientation(RecyclerView.VERTICAL);
        // The adapter gets this fragment as its listener, which is how card clicks reach
        // onMoreClicked and onPhotoClicked.
        DailyStatisticsAdapter dailyStatisticsAdapter = new DailyStatisticsAdapter(this, uniqueCode);
        // onCreateView already runs on the UI thread, so runOnUiThread executes the Runnable at
        // once and the list is submitted before the adapter is attached below.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<GatherView> list = DaoManager.getInstance(getContext()).getDaoSession()
                        .getGatherMapper()
                        .list(uniqueCode, DateUtil.localDateToTimestamp(LocalDate.now()));
                // gatherToDaily returns null for an empty query result, and submitList(null)
                // leaves the adapter with no pages.
                List<DailyStatisticsModel> dailyList = gatherToDaily(list);
                if (dailyStatisticsAdapter != null) {
                    dailyStatisticsAdapter.submitList(dailyList);
                }
            }
        });
        vp2.setAdapter(dailyStatisticsAdapter);
        // Keeps three pages on each side of the current one bound, so nearby cards are ready when
        // the user swipes to them.
        vp2.setOffscreenPageLimit(3);
        ConstraintLayout container = binding.container;
        // ViewPager2's first child is its internal RecyclerView. Bottom padding of height_110 with
        // clipToPadding off lets the last page scroll clear of that strip while content still
        // draws into it.
        RecyclerView pageList = (RecyclerView) vp2.getChildAt(0);
        pageList.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.height_110));
        pageList.setClipToPadding(false);
        vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Zero pixel offset means the pager is resting exactly on page position, so the
                // palette is taken only for a settled page and not for every scroll frame.
                if (positionOffsetPixels == 0) {
                    // The folder path is avatar/<uniqueCode>/<age of that page>; for example,
                    // uniqueCode b1 at age 30 reads avatar/b1/30.
                    File dataFile = FileStorageManager.getDataFile(getContext(), "avatar/" + uniqueCode + "/" + dailyStatisticsAdapter.getCurrentList().get(position).getAge());
                    // The folder must exist and hold at least one file; otherwise the container
                    // color stays as it was. Only the first listed file is decoded.
                    if (dataFile != null && dataFile.exists() && dataFile.listFiles().length > 0) {
                        // Sample size 5 decodes a much smaller bitmap, which is enough for picking
                        // palette colors without loading the full image.
                        Bitmap bitmap = BitmapFactory.decodeFile(dataFile.listFiles()[0].getPath(), getBitmapOption(5));
                        PaletteHelper.setPaletteColor(bitmap, container);
                    }
                }
            }
        });
    }

    /**
     * Groups rows by createDate into one model per date, in the order each date first appears; for
     * rows dated A, A, B the result has two models, the first holding both A rows. A row with both
     * time and capacity at zero or less goes to the model's other views, and every other row to
     * its main views. Each row overwrites the age, so a model keeps the age of the last row for
     * its date.
     */
    private List<DailyStatisticsModel> gatherToDaily(List<GatherView> list) {
        if (list != null && list.size() > 0) {
            List<DailyStatisticsModel> daily = new ArrayList<>();
            Map<Long, DailyStatisticsModel> map = new HashMap<>();
            list.stream().forEach(x -> {
                DailyStatisticsModel dailyStatisticsModel = map.get(x.getCreateDate());
                if (dailyStatisticsModel == null) {
                    dailyStatisticsModel = new DailyStatisticsModel();
                    daily.add(dailyStatisticsModel);
                }
                dailyStatisticsModel.setCreateDate(x.getCreateDate());
                dailyStatisticsModel.setAge(x.getAge());
                if (x.getTime() <= 0 && x.getCapacity() <= 0) {
                    dailyStatisticsModel.addOtherView(x);
                } else {
                    dailyStatisticsModel.addView(x);
                }
                map.put(x.getCreateDate(), dailyStatisticsModel);
            });
            return daily;
        }
        // Returns null, not an empty list, when the input is null or empty.
        return null;
    }

    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        // A sample size above 1 makes the decoder return a bitmap scaled down in each dimension.
        options.inSampleSize = inSampleSize;
        return options;
    }

    @Override
    public void onMoreClicked(View view, Long createDate, int age) {
        // Exit and reenter transitions are set before navigating, so this screen scales out and
        // back in around the shared-element move.
        MaterialElevationScale exitTransition = new MaterialElevationScale(true);
        exitTransition.setDuration(300);
        setExitTransition(exitTransition);
        MaterialElevationScale reenterTransition = new MaterialElevationScale( true);
        reenterTransition.setDuration(300);
        setReenterTransition(reenterTransition);
        String transitionName = getString(R.string.daily_details_transition_name);
        FragmentNavigator.Extras.Builder extras = new FragmentNavigator.Extras.Builder();
        // The clicked card is bound to the daily_details_transition_name string; the destination's
        // view needs the same name for the shared transition to pair them.
        extras.addSharedElement(view, transitionName);
        FragmentNavigator.Extras navigatorExtras = extras.build();
        // Passes createDate, age and uniqueCode, the three values that
        // DailyDetailFragmentArgs.fromBundle requires on the other side.
        DailyStatisticsFragmentDirections.ActionDailyFragmentToDetailFragment action = DailyStatisticsFragmentDirections.actionDailyFragmentToDetailFragment(createDate, age, uniqueCode);
        NavHostFragment.findNavController(this).navigate(action, navigatorExtras);
    }

    @Override
    public void onPhotoClicked(int age) {
        // Carries the same uniqueCode together with the tapped page's age to the age-image screen.
        DailyStatisticsFragmentDirections.ActionDailyFragmentToAgeImgFragment action = DailyStatisticsFragmentDirections.actionDailyFragmentToAgeImgFragment(uniqueCode, age);
        NavHostFragment.findNavController(this).navigate(action);
    }

    @Override
    String getFragmentName() {
        return "DailyStatisticsFragment";
    }

}
