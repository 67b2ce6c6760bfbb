/*
 * Lets the user reorder, add and save the buttons tied to one uniqueCode. The list loaded in init
 * is shared by the adapter, the drag callbacks and the add dialog, so all of them edit the same
 * ButtonInfo objects. A drag swaps list entries, and moveCancel then rewrites each sort value from
 * its position. Only the submit menu item writes anything: it updates each listed button, sets
 * device sync, reloads the buttons and hands them to MainActivity's button result listener before
 * leaving.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.DBHelper;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.dao.button.ButtonInfo;
import com.talnovex.newborn.dao.devicesync.DeviceSync;
import com.talnovex.newborn.dao.mapper.ButtonInfoMapper;
import com.talnovex.newborn.dao.mapper.DeviceSyncMapper;
import com.talnovex.newborn.databinding.FragmentButtonManagerBinding;
import com.talnovex.newborn.fragment.adapter.button.ButtonManagerAdapter;
import com.talnovex.newborn.fragment.adapter.button.DefaultItemTouchHelpCallback;
import com.talnovex.newborn.manager.AlertManager;
import com.talnovex.newborn.utils.ToolbarUtil;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Receives drag and swipe events from DefaultItemTouchHelpCallback through the listener methods
 * onSwiped, onMove and moveCancel.
 */
public class ButtonManagerFragment extends BaseFragment implements DefaultItemTouchHelpCallback.OnItemTouchCallbackListener {
    FragmentButtonManagerBinding binding;
    ButtonManagerAdapter adapter;

    DeviceSyncMapper deviceSyncMapper;
    ButtonInfoMapper buttonInfoMapper;
    /**
     * The same instance is handed to the adapter, so the drag, dialog and submit code all read or
     * change what is on screen and then only need a notify call.
     */
    List<ButtonInfo> list;

    /**
     * Key of the button set being edited. It is read from the navigation arguments in init and
     * stamped onto every button created in the dialog.
     */
    private String uniqueCode;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentButtonManagerBinding.inflate(inflater, container, false);
        // The binding must already be inflated, because both initActionBar and init read views
        // from it.
        initActionBar();
        init();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes false to leave the toolbar non-immersive, while DailyDetailFragment passes true.
        ToolbarUtil.immersive(getActivity(),false);
    }

    void initActionBar(){
        MaterialToolbar toolbar = binding.toolbar;
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        setHasOptionsMenu(true);
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar())
                .setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items already in the menu, so only button_manager_menu's add and
        // submit entries show.
        menu.clear();
        inflater.inflate(R.menu.button_manager_menu,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                NavController controller = NavHostFragment.findNavController(this);
                controller.popBackStack();
                break;
            case R.id.add:
                showDialog();
                break;
            case R.id.submit:
                // Writes every in-memory button back through the mapper, including the sort values
                // that moveCancel set.
                for (ButtonInfo buttonInfo : list) {
                    buttonInfoMapper.update(buttonInfo);
                }
                // A new DeviceSync with only sync set is passed to update. An
                // IllegalAccessException is printed, and the submit goes on.
                DeviceSync deviceSync = new DeviceSync();
                deviceSync.setSync(true);
                try {
                    deviceSyncMapper.update(deviceSync);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Reloads with list(uniqueCode) rather than the listAll query used in init, so the
                // listener gets what that query returns and not the edited in-memory list.
                List<ButtonInfo> list = buttonInfoMapper.list(uniqueCode);
                MainActivity.getButtonResultListener().onResult(list);
                NavHostFragment.findNavController(this).popBackStack();
        }
        // Every case, including home and add, falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    private void init(){
        uniqueCode = ButtonManagerFragmentArgs.fromBundle(getArguments()).getUniqueCode();
        DBHelper dbHelper = DaoManager.getInstance(getContext()).getDaoSession();
        buttonInfoMapper = dbHelper.getButtonInfoMapper();
        deviceSyncMapper = dbHelper.getDeviceSyncMapper();
        // Loaded once per view creation. Later edits stay in memory until submit.
        list = buttonInfoMapper.listAll(uniqueCode);
        RecyclerView recyclerView = binding.btRv;
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        adapter = new ButtonManagerAdapter();
        adapter.submitList(list);
        recyclerView.setAdapter(adapter);
        recyclerView.scheduleLayoutAnimation();
        // The callback reports back to this fragment. Dragging is switched on only after the
        // helper is attached to the RecyclerView.
        DefaultItemTouchHelpCallback callback = new DefaultItemTouchHelpCallback(this,getContext());
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        callback.setCanDrag(true);
    }

    @Override
    public void onSwiped(int adapterPosition) {
        adapter.notifyItemRemoved(adapterPosition);
    }

    @Override
    public boolean onMove(int srcPosition, int targetPosition) {
        // Swaps the two entries in the shared list, so its order stays the same as the rows on
        // screen while a drag is in progress.
        Collections.swap(list, srcPosition, targetPosition);
        adapter.notifyItemMoved(srcPosition, targetPosition);
        return false;
    }

    @Override
    public void moveCancel() {
        // Sets each item's sort to its current index. For example, if a drag leaves the list as C,
        // A, B, the sorts become C=0, A=1, B=2.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSort(i);
        }
    }

    private void showDialog(){
        // show() is called before findViewById, because the views from setView can only be found
        // once the dialog has been shown.
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(getActivity())
                .setTitle(R.string.ADD)
                .setView(R.layout.dialog_button_add)
                .show();
        Button saveButton = alertDialog.findViewById(R.id.save_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextInputEditText nameEditText = alertDialog.findViewById(R.id.name_edittext);
                Chip timeChip = alertDialog.findViewById(R.id.time_chip);
                Chip capacityChip = alertDialog.findViewById(R.id.capacity_chip);
                Chip numChip = alertDialog.findViewById(R.id.num_chip);
                // A null or empty name shows a snackbar and leaves the dialog open for another
                // try.
                if(nameEditText.getText() == null || nameEditText.getText().toString().isEmpty()){
                    AlertManager.showSnackBarSimple(getActivity(),getContext(),"请输入按钮名称");
                }else {
                    // At least one type chip must be checked. Otherwise a snackbar is shown and
                    // the dialog stays open.
                    if(!numChip.isChecked() && !timeChip.isChecked() && !capacityChip.isChecked()){
                        AlertManager.showSnackBarSimple(getActivity(),getContext(),"请至少选择一项按钮类型");
                    }else {
                        ButtonInfo buttonInfo = new ButtonInfo();
                        // New buttons go last. With four buttons holding sort 0 to 3, the new one
                        // gets sort 4.
                        buttonInfo.setSort(list.size());
                        buttonInfo.setName(nameEditText.getText().toString());
                        buttonInfo.setIcon("R.drawable.ic_default_button");
                        StringBuilder stringBuilder = new StringBuilder();
                        // The type is a comma-separated code list in the fixed order num, time,
                        // capacity. For example, checking num and capacity builds "1,3,", and the
                        // trailing comma is removed to give "1,3". The check above ensures the
                        // builder is never empty here.
                        if(numChip.isChecked()) stringBuilder.append("1,");
                        if(timeChip.isChecked()) stringBuilder.append("2,");
                        if(capacityChip.isChecked()) stringBuilder.append("3,");
                        stringBuilder.deleteCharAt(stringBuilder.length()- 1);
                        buttonInfo.setType(stringBuilder.toString());
                        buttonInfo.setStatus(true);
                        buttonInfo.setUniqueCode(uniqueCode);
                        alertDialog.dismiss();
                        // Only the in-memory list grows. Nothing is written through a mapper until
                        // submit.
                        list.add(buttonInfo);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    @NonNull
    @Override
    String getFragmentName() {
        return "ButtonManagerFragment";
    }
}
