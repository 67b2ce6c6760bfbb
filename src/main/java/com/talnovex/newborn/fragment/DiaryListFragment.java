/*
 * Shows the diaries for one uniqueCode in a two-column staggered grid and opens the edit screen
 * for a new or tapped diary. onCreateView reads uniqueCode from the arguments before init, because
 * init queries the diary mapper with it and the add and item handlers forward it to the edit
 * screen. A long press switches the list into a selection mode tracked by isLongClick: the toolbar
 * gets a selection menu and a clear icon. cancelLongMenu, reached from the up button or back,
 * restores the saved title and icon. Deleting an entry removes the diary row and then its content
 * rows by diary id.
 */
package com.talnovex.newborn.fragment;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.dao.diary.DiaryInfo;
import com.talnovex.newborn.dao.mapper.DiaryInfoMapper;
import com.talnovex.newborn.databinding.FragmentDiaryListBinding;
import com.talnovex.newborn.fragment.adapter.DiaryListAdapter;
import com.talnovex.newborn.fragment.listener.BackPressedListener;
import com.talnovex.newborn.utils.ToolbarUtil;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;
import java.util.Objects;

public class DiaryListFragment extends BaseFragment
        implements View.OnClickListener,
        DiaryListAdapter.DiaryListen, ActionMode.Callback, BackPressedListener {

    FragmentDiaryListBinding binding;
    DiaryListAdapter adapter;
    List<DiaryInfo> list;
    DiaryInfoMapper diaryMapper;
    /**
     * True while selection mode is on. onLongClick ignores further long presses while it is set,
     * and the up button and back press use it to leave the mode instead of navigating.
     */
    boolean isLongClick = false;
    /**
     * Toolbar navigation icon and title saved on entering selection mode, so cancelLongMenu can
     * put them back.
     */
    Drawable navigationIcon;
    CharSequence cacheTitle;
    /**
     * Scopes the diary query and is forwarded unchanged to every edit-screen navigation.
     */
    private String uniqueCode;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentDiaryListBinding.inflate(inflater, container, false);
        binding.setOnClickListener(this);
        MainActivity.setBackPressedListener(this);
        // fromBundle throws if uniqueCode is missing or null. It must be read before init, which
        // lists diaries by it.
        uniqueCode = DiaryListFragmentArgs.fromBundle(getArguments()).getUniqueCode();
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
        AppCompatActivity activity = ((AppCompatActivity) getActivity());
        // The toolbar becomes the support action bar, so the up arrow enabled below arrives as
        // android.R.id.home in onOptionsItemSelected.
        activity.setSupportActionBar(toolbar);
        setHasOptionsMenu(true);
        // Throws NullPointerException if the activity exposes no support action bar.
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar())
                .setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    /**
     * Up leaves selection mode when it is on and pops the back stack only otherwise. The delete
     * and select-all ids belong to the menu inflated into the toolbar by onCreateActionMode.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (isLongClick) {
                    cancelLongMenu();
                } else {
                    NavHostFragment.findNavController(this).popBackStack();
                }
                break;
            case R.id.delButton:
                adapter.deleteItems();
                break;
            case R.id.selectAllButton:
                adapter.selectAll();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        diaryMapper = DaoManager.getInstance(getContext()).getDaoSession().getDiaryInfoMapper();
        // The list for uniqueCode is read once, when the view is created.
        list = diaryMapper.list(uniqueCode);

        RecyclerView recyclerView = binding.btRv;
        recyclerView.setHasFixedSize(true);
        // Two vertical columns. GAP_HANDLING_NONE leaves gaps as they are instead of having the
        // manager rearrange items.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);

        int divider = getResources().getDimensionPixelOffset(R.dimen.keyline_1);

        // Spaces the grid so the outer edges get a full divider and the gap between columns adds
        // up to one divider. With a 16px divider, a left-column item gets left 16 and right 8, and
        // a right-column item gets left 8 and right 16: 16 at both screen edges and 8 + 8 = 16
        // between. Every item gets 16 below, and adapter positions 0 and 1 get 32 above. An odd
        // divider such as 15 halves down to 7, giving 14 between columns.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                int itemPosition = parent.getChildAdapterPosition(view);
                outRect.bottom = divider;
                if (itemPosition == 0 || itemPosition == 1) {
                    outRect.top = divider * 2;
                } else {
                    outRect.top = 0;
                }
                if (spanIndex % 2 == 0) {
                    outRect.left = divider;
                    outRect.right = divider / 2;
                } else {
                    outRect.left = divider / 2;
                    outRect.right = divider;
                }
            }
        });

        adapter = new DiaryListAdapter(this);
        // The list is submitted before the adapter is attached. scheduleLayoutAnimation then runs
        // any layout animation set on the RecyclerView on its next layout.
        adapter.submitList(list);
        recyclerView.setAdapter(adapter);

        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_diary_button) {
            // Adding passes null for id, title, template and style, which DiaryEditFragmentArgs
            // accepts. Only uniqueCode may not be null there.
            NavDirections actionDiaryListFragmentToEditDiaryFragment = DiaryListFragmentDirections.actionDiaryListFragmentToEditDiaryFragment(null, null, null, null, uniqueCode);
            NavHostFragment.findNavController(this).navigate(actionDiaryListFragmentToEditDiaryFragment);
        }
    }

    @Override
    public void onItem(DiaryInfo diaryInfo) {
        // An item tap passes the diary's own id, title, template and style, so the edit screen
        // starts from that entry.
        NavDirections actionDiaryListFragmentToEditDiaryFragment = DiaryListFragmentDirections.actionDiaryListFragmentToEditDiaryFragment(diaryInfo.getId(), diaryInfo.getTitle(), diaryInfo.getTemplate(), diaryInfo.getStyle(), uniqueCode);
        NavHostFragment.findNavController(this).navigate(actionDiaryListFragmentToEditDiaryFragment);
    }

    @Override
    public boolean onLongClick(View v) {
        // A second long press while selection mode is on returns false, leaving the event
        // unconsumed.
        if (isLongClick) {
            return false;
        }
        ((AppCompatActivity) getActivity()).startSupportActionMode(this);
        isLongClick = true;
        return true;
    }

    @Override
    public void delItem(DiaryInfo diaryInfo) {
        // Two separate mapper calls: the diary row is deleted first, then its content rows by the
        // same id.
        diaryMapper.delById(diaryInfo.getId());
        DaoManager.getInstance().getDaoSession().getDiaryContentMapper().delByDiaryId(diaryInfo.getId());
    }

    /**
     * Swaps the toolbar into selection mode. Its menu is replaced by the selection menu, whose
     * items are handled in onOptionsItemSelected. The current title and navigation icon are cached
     * before being blanked and replaced by the clear icon, so cancelLongMenu can restore them.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        binding.toolbar.getMenu().clear();
        binding.toolbar.inflateMenu(R.menu.list_diary_bar_menu);
        cacheTitle = binding.toolbar.getTitle();
        navigationIcon = binding.toolbar.getNavigationIcon();
        binding.toolbar.setTitle("");
        binding.toolbar.setNavigationIcon(R.drawable.ic_clear);
        adapter.startActionMode();
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Only the adapter is reset here; the toolbar and isLongClick are restored by
        // cancelLongMenu.
        adapter.stopActionMode();
    }

    /**
     * While selection mode is on, back leaves the mode and is consumed. Otherwise this returns
     * false, so the press is not handled here.
     */
    @Override
    public boolean onBackPressed() {
        if (isLongClick) {
            cancelLongMenu();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reverses onCreateActionMode: clears the flag, resets the adapter, removes the selection menu
     * and restores the cached title and icon. It relies on onCreateActionMode having run first,
     * since cacheTitle and navigationIcon are set only there.
     */
    private void cancelLongMenu() {
        isLongClick = false;
        adapter.stopActionMode();
        binding.toolbar.getMenu().clear();
        binding.toolbar.setTitle(cacheTitle);
        binding.toolbar.setNavigationIcon(navigationIcon);
    }

    @Override
    String getFragmentName() {
        return "DiaryListFragment";
    }
}
