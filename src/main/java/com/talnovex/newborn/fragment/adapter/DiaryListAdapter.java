/*
 * Shows diary entries with an optional cover picture and a selection mode for deleting several
 * entries at once. Every holder receives the same ObservableBoolean, mSwitch, and binds it as its
 * visibility flag, so switching selection mode on or off updates all rows together. A parallel
 * list of per-row ObservableBooleans holds each row's checked state. submitList rebuilds these
 * flags after the list is shown, so onBindViewHolder, selectAll, stopActionMode and deleteItems
 * all depend on a list having been submitted first.
 */
package com.talnovex.newborn.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.diary.DiaryInfo;
import com.talnovex.newborn.databinding.FragmentDiaryListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DiaryListAdapter extends ListAdapter<DiaryInfo, DiaryListAdapter.DiaryListViewHolder> {

    /**
     * Paired with mBooleanList by index: entry i is checked when mBooleanList.get(i) is true.
     * deleteItems removes from both lists at the same index to keep that pairing.
     */
    List<DiaryInfo> list;
    DiaryListen diaryListen;

    private ObservableBoolean mSwitch;
    private List<ObservableBoolean> mBooleanList;

    public DiaryListAdapter(DiaryListen diaryListen) {
        super(new DiffUtil.ItemCallback<DiaryInfo>() {
            @Override
            public boolean areItemsTheSame(DiaryInfo oldItem, DiaryInfo newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(DiaryInfo oldItem, DiaryInfo newItem) {
                return false;
            }
        });
        this.diaryListen = diaryListen;
        mSwitch = new ObservableBoolean(false);
    }

    @Override
    public void submitList(@Nullable List<DiaryInfo> list) {
        super.submitList(list, () -> {
            // Rebuilt on every submit once the new list is shown, so all selections are cleared
            // and the flags line up with the list the rows are bound from.
            mBooleanList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                mBooleanList.add(new ObservableBoolean(false));
            }
            this.list = list;
        });
    }

    public void startActionMode() {
        // This only sets the shared flag. Each row's selection view follows it through data
        // binding, and a tap then toggles the row's checked state instead of opening the entry.
        mSwitch.set(true);
    }

    public void stopActionMode() {
        // Leaving selection mode also unchecks every row, so the next selection starts empty.
        mSwitch.set(false);
        for (ObservableBoolean ob : mBooleanList) {
            ob.set(false);
        }
    }

    /**
     * 全选
     */
    public void selectAll() {
        for (ObservableBoolean ob : mBooleanList) {
            ob.set(true);
        }
    }

    /**
     * 刷新删除部分
     */
    public void deleteItems() {
        // Example with flags [true, true, false]: index 0 is removed, the later entries shift
        // down, and i-- brings the loop back to 0. That tests the former second entry, which is
        // removed as well, and the next pass at 0 finds the false flag and stops. Each checked
        // entry goes to delItem before removal, and notifyItemRemoved tells the RecyclerView which
        // row went.
        for (int i = 0; i < list.size(); i++) {
            if (mBooleanList.get(i).get()) {
                if (diaryListen != null) {
                    DiaryInfo info = list.get(i);
                    diaryListen.delItem(info);
                }
                mBooleanList.remove(i);
                list.remove(i);

                notifyItemRemoved(i);
                i--;
            }
        }
    }

    @NonNull
    @Override
    public DiaryListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DiaryListViewHolder(FragmentDiaryListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), diaryListen, mSwitch);
    }

    @Override
    public void onBindViewHolder(@NonNull DiaryListViewHolder holder, int position) {
        holder.bind(getItem(position));
        // The row binds the same ObservableBoolean object that mBooleanList holds, so a tap that
        // flips it changes the flag deleteItems later reads.
        holder.binding.setChecked(mBooleanList.get(position));
    }

    public static class DiaryListViewHolder extends RecyclerView.ViewHolder {

        FragmentDiaryListItemBinding binding;

        public DiaryListViewHolder(@NonNull FragmentDiaryListItemBinding binding, DiaryListen diaryListen, ObservableBoolean mSwitch) {
            super(binding.getRoot());
            this.binding = binding;

            binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In selection mode a tap toggles this row's checked flag; otherwise the entry
                    // goes to onItem.
                    if (mSwitch.get()) {
                        binding.getChecked().set(!binding.getChecked().get());
                    } else {
                        diaryListen.onItem(binding.getDiaryInfo());
                    }
                }
            });
            binding.card.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A long press checks this row whatever mode is on, and then the listener's
                    // return value decides whether the press is consumed.
                    binding.getChecked().set(true);
                    return diaryListen.onLongClick(view);
                }
            });
            binding.setVisible(mSwitch);
        }

        public void bind(DiaryInfo diaryInfo) {
            binding.setDiaryInfo(diaryInfo);

            String cover = diaryInfo.getCover();
            // A null cover hides the image view. Otherwise Glide loads the cover at 0.8 of the
            // view's size, with a placeholder shown while it loads.
            if (cover != null) {
                binding.coverImage.setVisibility(View.VISIBLE);

                Glide.with(itemView)
                        .load(cover)
                        .sizeMultiplier(0.8f)
                        .placeholder(R.drawable.img_placeholder)
                        .into(binding.coverImage);
            } else {
                binding.coverImage.setVisibility(View.GONE);
            }
        }
    }

    public interface DiaryListen {

        void onItem(DiaryInfo diaryInfo);

        void delItem(DiaryInfo diaryInfo);

        boolean onLongClick(View view);
    }
}
