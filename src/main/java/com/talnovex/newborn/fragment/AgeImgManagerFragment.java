/*
 * Shows the stored photos for one uniqueCode and one age in a two-column staggered grid, deletes a
 * photo the user swipes away, and adds photos picked through the picture selector. onCreateView
 * reads both values from the navigation arguments before initActionBar and init run, since the
 * toolbar title and the database query depend on them. The list loaded in init is the only
 * in-memory copy. onSwiped and the picker callback change it by position and notify the adapter,
 * and they make the same changes in the AgeImageMapper table and, on delete, in the image file.
 */
package com.talnovex.newborn.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.DBHelper;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.dao.ageimg.AgeImage;
import com.talnovex.newborn.dao.mapper.AgeImageMapper;
import com.talnovex.newborn.dao.mapper.DeviceSyncMapper;
import com.talnovex.newborn.databinding.FragmentAgeImgManagerBinding;
import com.talnovex.newborn.fragment.adapter.AgeImgManagerAdapter;
import com.talnovex.newborn.fragment.adapter.button.DefaultItemTouchHelpCallback;
import com.talnovex.newborn.manager.FileStorageManager;
import com.talnovex.newborn.utils.BuryIngPointUtil;
import com.talnovex.newborn.utils.ToolbarUtil;
import com.talnovex.newborn.utils.picture.PictureselectorHelper;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class AgeImgManagerFragment extends BaseFragment implements DefaultItemTouchHelpCallback.OnItemTouchCallbackListener, View.OnClickListener {


    AgeImgManagerAdapter adapter;
    List<AgeImage> list;
    /**
     * Replaced by the "age" navigation argument in onCreateView; the 0 holds only until then.
     */
    Integer age = 0 ;
    AgeImageMapper ageImageMapper;
    DeviceSyncMapper deviceSyncMapper;
    private String uniqueCode;

    FragmentAgeImgManagerBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAgeImgManagerBinding.inflate(inflater,container,false);
        binding.setOnClickListener(this);
        // fromBundle throws IllegalArgumentException if "uniqueCode" or "age" is missing or null,
        // so the view is not built without both.
        AgeImgManagerFragmentArgs ageImgManagerFragmentArgs = AgeImgManagerFragmentArgs.fromBundle(getArguments());
        uniqueCode = ageImgManagerFragmentArgs.getUniqueCode();
        age = ageImgManagerFragmentArgs.getAge();
        initActionBar();
        init();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        ToolbarUtil.immersive(getActivity(),false);
    }

    void initActionBar(){
        MaterialToolbar toolbar = binding.toolbar;
        // The title string is formatted with the age as text; age 3 is passed as "3".
        toolbar.setTitle(getString(R.string.age_img_title,Integer.toString(age)));
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Needed so that onOptionsItemSelected receives presses of the Up button enabled below.
        setHasOptionsMenu(true);
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar())
                .setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up returns to the previous destination. Every item, Up included, still goes on to
            // the superclass.
            NavHostFragment.findNavController(this).popBackStack();
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        DBHelper daoSession = DaoManager.getInstance(getContext()).getDaoSession();
        ageImageMapper = daoSession.getAgeImageMapper();
        deviceSyncMapper = daoSession.getDeviceSyncMapper();

        // Loads the photos that match both uniqueCode and age. This list object is what the
        // adapter shows and what later swipes and additions change.
        list = ageImageMapper.list(uniqueCode,age);

        RecyclerView btRv = binding.btRv;
        btRv.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置间隙策略项目(manage gaps strategy item) 消除间隙 如果不设置在某些情况下会出现item的闪动位移
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        btRv.setLayoutManager(layoutManager);

        int spacing = getResources().getDimensionPixelOffset(R.dimen.keyline_2);
        // Each column gets half the screen width minus one spacing, and the adapter receives this
        // as the column width. A 1080 px screen with 16 px spacing gives (1080 - 16) / 2 = 532 px.
        int width = (getActivity().getWindowManager().getDefaultDisplay().getWidth()-spacing)/2;

        btRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();

                int position = parent.getChildAdapterPosition(view);
                // Every item gets one spacing below it; only the first two adapter positions get
                // double spacing above.
                outRect.bottom=spacing;
                if (position==0 || position==1){
                    outRect.top=spacing*2;
                }else {
                    outRect.top= 0;
                }
                // With two spans the outer edges get the full spacing and each inner edge gets
                // half, so the gap between the columns also totals one spacing. With 16 px spacing
                // the left column gets 16 left and 8 right, and the right column 8 left and 16
                // right.
                if (spanIndex % 2 == 0) {
                    outRect.left = spacing;
                    outRect.right = spacing / 2;
                } else {
                    outRect.left = spacing / 2;
                    outRect.right = spacing;
                }

            }
        });

        // The files directory path is passed along because the stored file paths are joined to it,
        // as the bounds decode in onClick shows.
        adapter = new AgeImgManagerAdapter(width,getContext().getFilesDir().getPath());
        adapter.submitList(list);
        btRv.setAdapter(adapter);
        btRv.scheduleLayoutAnimation();
        // Touch events from the helper come back to this fragment through onMove, onSwiped and
        // moveCancel below.
        DefaultItemTouchHelpCallback defaultItemTouchHelpCallback =
                        new DefaultItemTouchHelpCallback(this,getContext());
        //创建ItemTouchHelper并依附在RecyclerView上
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(defaultItemTouchHelpCallback);
        itemTouchHelper.attachToRecyclerView(btRv);
        //	放开拖动
        defaultItemTouchHelpCallback.setCanDrag(true);
        //	放开滑动事件
        defaultItemTouchHelpCallback.setCanSwipe(true);
    }

    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        // Drag is enabled in init, but returning false here means a dragged item never changes its
        // position in the list.
        return false;
    }

    @Override
    public void onSwiped(int viewHolderAdapterPosition) {
        // The item is read before it is removed, so its id and file path are still at hand for
        // deleting the database row and the file after it leaves the grid.
        AgeImage ageImage = list.get(viewHolderAdapterPosition);
        list.remove(viewHolderAdapterPosition);
        adapter.notifyItemRemoved(viewHolderAdapterPosition);
        // An item without an id has no database row, so only the in-memory entry and the grid row
        // are removed.
        if (ageImage.getId() != null){

            ageImageMapper.delById(ageImage.getId());

            // The stored path is resolved to a File through FileStorageManager before deletion.
            File dataFile = FileStorageManager.getDataFile(getContext(), ageImage.getFilePath());
            dataFile.delete();

        }
    }

    @Override
    public void moveCancel() {
        Log.i("test","moveCancel");
    }

    @Override
    String getFragmentName() {
        // BaseFragment uses this as the page name for its start and end events.
        return "AgeImgManagerFragment";
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.add_imgs_button){

            // Records the tap, with the current age as a string value, before the picker opens.
            BuryIngPointUtil.eventClick(getContext(), "addPhoto", new HashMap<String,String>(){{
                put("age",""+age);
            }});


            // Multiple selection. The callback gets paths that are joined to the files directory
            // below before decoding.
            PictureselectorHelper.showMultiple(getContext(), age, uniqueCode, new PictureselectorHelper.Callback() {
                @Override
                public void onresult(List<String> files) {
                    for (String f : files) {
                        AgeImage ageImage = new AgeImage();
                        ageImage.setAge(age);
                        ageImage.setCreateTime(System.currentTimeMillis());
                        ageImage.setUniqueCode(uniqueCode);
                        ageImage.setFilePath(f);

                        // read only the image bounds to store its size
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inJustDecodeBounds = true;
                        // With inJustDecodeBounds set, only outWidth and outHeight are filled and
                        // no bitmap is kept. A file that cannot be decoded leaves them at -1.
                        BitmapFactory.decodeFile(getContext().getFilesDir().getPath() + "/" + f, opts);
                        opts.inSampleSize = 1;
                        opts.inJustDecodeBounds = false;
                        ageImage.setWidth(opts.outWidth);
                        ageImage.setHeight(opts.outHeight);
                        try {
                            long res = ageImageMapper.insert(ageImage);
                            // Only rows the mapper reports as inserted are appended; a result of
                            // -1 or less is treated as failure. Because they are appended at the
                            // end, the position to notify is list.size() - 1.
                            if (res > -1){
                                list.add(ageImage);
                                adapter.notifyItemInserted(list.size()-1);
                            }
                        } catch (IllegalAccessException e) {
                            // On IllegalAccessException the image is neither stored nor shown, and
                            // the loop goes on with the next file.
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
