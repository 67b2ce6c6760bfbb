/*
 * Shows a month-by-month vaccination schedule in a RecyclerView, where each row has a planned
 * date, a photo, a checkbox per vaccine and a calendar reminder toggle. The adapter keeps the list
 * given to submitList and hands that same list to every bound row. Row handlers change the models
 * in place, then write the whole list into MMKV under "vaccinesv1" plus the code given to the
 * constructor. Checking a vaccine records today's date, shows it under the box, strikes the name
 * through and works out again whether the month is finished. Checking one of two alternative
 * vaccines removes the other from all months and asks the adapter to rebind those rows.
 */
package com.talnovex.newborn.fragment.adapter;

import android.app.DatePickerDialog;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talnovex.newborn.R;
import com.talnovex.newborn.databinding.FragmentVaccinesItemBinding;
import com.talnovex.newborn.fragment.model.VaccinesItemModel;
import com.talnovex.newborn.fragment.model.VaccinesModelListV1;
import com.talnovex.newborn.fragment.model.VaccinesModelV1;
import com.talnovex.newborn.utils.CalendarReminderUtils;
import com.talnovex.newborn.utils.DateUtil;
import com.talnovex.newborn.utils.picture.PictureselectorHelper;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.tencent.mmkv.MMKV;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;

public class VaccinesAdapter extends ListAdapter<VaccinesModelV1, VaccinesAdapter.VaccinesViewHolder> {

    /**
     * Suffix of the MMKV key and an argument to the picture picker; set once in the constructor
     * and copied into each holder.
     */
    String uniqueCode;
    /**
     * The same object passed to submitList; holders change it in place and save it whole, and it
     * stays null until submitList is first called.
     */
    List<VaccinesModelV1> list;

    public VaccinesAdapter(String uniqueCode) {
        // Both callbacks return false, so a diff after submitList treats every old row as removed
        // and every new row as inserted, and rebinds them all.
        super(new DiffUtil.ItemCallback<VaccinesModelV1>() {
            @Override
            public boolean areItemsTheSame(@NonNull VaccinesModelV1 oldItem, @NonNull VaccinesModelV1 newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull VaccinesModelV1 oldItem, @NonNull VaccinesModelV1 newItem) {
                return false;
            }
        });
        this.uniqueCode = uniqueCode;
    }

    /**
     * Keeps the reference so bind can reach all months, which removeList walks and which each save
     * writes out.
     */
    @Override
    public void submitList(@Nullable List<VaccinesModelV1> list) {
        super.submitList(list);
        this.list = list;
    }

    @NonNull
    @Override
    public VaccinesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each holder gets the code so its handlers can build the storage key and the
        // picture-picker argument.
        return new VaccinesViewHolder(FragmentVaccinesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), uniqueCode);
    }

    @Override
    public void onBindViewHolder(@NonNull VaccinesViewHolder holder, int position) {
        // The adapter itself is passed so one row can notify other rows after removeList changes
        // their lists.
        holder.bind(getItem(position), list, this);
    }

    public static class VaccinesViewHolder extends RecyclerView.ViewHolder {

        FragmentVaccinesItemBinding binding;

        String uniqueCode;

        public VaccinesViewHolder(FragmentVaccinesItemBinding binding, String uniqueCode) {
            super(binding.getRoot());
            this.binding = binding;

            this.uniqueCode = uniqueCode;
        }

        /**
         * Runs on each bind of a recycled holder, so it resets the views and replaces every
         * listener. The listeners capture this month's model and the shared list, and each one
         * saves the list after changing it.
         */
        public void bind(VaccinesModelV1 vaccinesModel, List<VaccinesModelV1> vaccinesModelList, VaccinesAdapter vaccinesAdapter) {
            binding.planDateTxt.setText(vaccinesModel.getPlanDate());
            // String concatenation turns the month into text before setText.
            binding.monthTxt.setText("" + vaccinesModel.getMonth());

            // Holders are recycled, so checkbox rows from the previous bind must be cleared before
            // this month's rows are added.
            binding.vaccinesLayout.removeAllViews();

            binding.planLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Built with a context only, the dialog opens on the current date.
                    DatePickerDialog dialog = new DatePickerDialog(itemView.getContext());
                    dialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months run 0 to 11 and LocalDate months 1 to 12, so month
                            // 0 becomes January (1); ISO_DATE then gives a year-month-day string.
                            LocalDate date = LocalDate.of(year, month + 1, dayOfMonth);
                            vaccinesModel.setPlanDate(date.format(DateTimeFormatter.ISO_DATE));

                            binding.planDateTxt.setText(vaccinesModel.getPlanDate());

                            // Wraps the whole shared list, not just this month, so the stored
                            // value reflects all rows.
                            VaccinesModelListV1 modelList = new VaccinesModelListV1();
                            modelList.setList(vaccinesModelList);
                            MMKV.defaultMMKV().encode("vaccinesv1" + uniqueCode, modelList);
                        }
                    });
                    dialog.show();
                }
            });

            binding.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureselectorHelper.showSingle(itemView.getContext(), uniqueCode, String.valueOf(vaccinesModel.getMonth()), new PictureselectorHelper.Callback() {
                        @Override
                        public void onresult(List<String> list) {
                            // Only the first entry is used, and it is read as a path relative to
                            // the app's files directory, as the line below shows.
                            String avatar = list.get(0);
                            vaccinesModel.setAvatar(avatar);
                            String path = itemView.getContext().getFilesDir().getPath() + "/" + avatar;

                            Glide.with(itemView).load(path).sizeMultiplier(0.8f).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.img_placeholder).into(binding.avatar);

                            VaccinesModelListV1 modelList = new VaccinesModelListV1();
                            modelList.setList(vaccinesModelList);
                            MMKV.defaultMMKV().encode("vaccinesv1" + uniqueCode, modelList);
                        }
                    });
                }
            });

            // With no stored avatar, the bundled sample image is shown instead.
            if (vaccinesModel.getAvatar() == null) {
                Glide.with(itemView).load(R.drawable.sample_image).sizeMultiplier(0.8f).skipMemoryCache(true).placeholder(R.drawable.img_placeholder).into(binding.avatar);
            } else {
                String path = itemView.getContext().getFilesDir().getPath() + "/" + vaccinesModel.getAvatar();
                // A new picture is saved under the same name, so no cache may serve the old one.
                Glide.with(itemView).load(path).sizeMultiplier(0.8f).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.img_placeholder).into(binding.avatar);
            }

            List<VaccinesItemModel> list = vaccinesModel.getList();
            for (VaccinesItemModel itemModel : list) {
                // One vertical LinearLayout per vaccine: the checkbox sits at index 0 and, once
                // checked, a date label sits at index 1, which the uncheck branch relies on.
                LinearLayout linearLayout = new LinearLayout(itemView.getContext());
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setPadding(0, 0, itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.keyline_2), 0);

                MaterialCheckBox checkBox = new MaterialCheckBox(itemView.getContext());

                // A fixed keyline_5 height and a single line give every checkbox the same size.
                checkBox.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.keyline_5)));
                checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                checkBox.setLines(1);
                checkBox.setText(itemModel.getName());
                // The listener is attached before setChecked below, so restoring a saved check
                // also runs it. The date is already set, so no date is recorded and nothing is
                // removed, but the label is added and the list is saved again.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // A null date means the box was just ticked, so only then is today's
                            // date recorded and the alternative dropped. For example, ticking the
                            // JE-L entry removes every JE-I entry from all months.
                            if (itemModel.getDate() == null) {
                                itemModel.setDate(DateUtil.dateStr(LocalDate.now()));
                                // Live and inactivated variants are alternatives: taking one drops the other from the plan
                                if (itemModel.getName().startsWith("乙脑减毒活疫苗(JE-L)")) {
                                    removeList("乙脑灭活疫苗(JE-I)", vaccinesModelList, vaccinesAdapter);
                                } else if (itemModel.getName().startsWith("乙脑灭活疫苗(JE-I)")) {
                                    removeList("乙脑减毒活疫苗(JE-L)", vaccinesModelList, vaccinesAdapter);
                                } else if (itemModel.getName().startsWith("甲肝减毒活疫苗(HepA-L)")) {
                                    removeList("甲肝灭活疫苗(HepA-I)", vaccinesModelList, vaccinesAdapter);
                                } else if (itemModel.getName().startsWith("甲肝灭活疫苗(HepA-I)")) {
                                    removeList("甲肝减毒活疫苗(HepA-L)", vaccinesModelList, vaccinesAdapter);
                                }
                            }
                            linearLayout.addView(getDateTxt(itemModel.getDate()));

                            // OR adds strike-through and keeps the other paint flags.
                            buttonView.setPaintFlags(buttonView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            // The month counts as finished only when every vaccine in its list has
                            // a date. The loop variable shadows the captured itemModel and walks
                            // this row's list.
                            boolean isFinish = true;
                            for (VaccinesItemModel itemModel : list) {
                                if (itemModel.getDate() == null) {
                                    isFinish = false;
                                    break;
                                }
                            }
                            vaccinesModel.setFinish(isFinish);
                        } else {
                            // AND with the inverted flag clears only strike-through.
                            buttonView.setPaintFlags(buttonView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                            // Removes the date label at index 1, then clears the date, so a later
                            // check records a new date.
                            linearLayout.removeViewAt(1);
                            itemModel.setDate(null);
                            vaccinesModel.setFinish(false);
                        }

                        VaccinesModelListV1 modelList = new VaccinesModelListV1();
                        modelList.setList(vaccinesModelList);
                        MMKV.defaultMMKV().encode("vaccinesv1" + uniqueCode, modelList);
                    }
                });

                linearLayout.addView(checkBox);
                // The checked state comes from the stored date; a new checkbox already starts
                // unchecked, so other items need nothing.
                if (itemModel.getDate() != null) {
                    checkBox.setChecked(true);
                }
                binding.vaccinesLayout.addView(linearLayout);
            }

            // A stored reminder id shows the toggle as on.
            binding.remindImg.setSelected(vaccinesModel.getRemindId() != null);

            binding.remindImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection flips first, and its new state picks the branch.
                    v.setSelected(!v.isSelected());
                    if (v.isSelected()) {
                        List<VaccinesItemModel> list = vaccinesModel.getList();
                        // The event body lists each vaccine name on its own line, with a trailing
                        // newline.
                        StringBuffer stringBuffer = new StringBuffer();
                        for (VaccinesItemModel itemModel : list) {
                            stringBuffer.append(itemModel.getName());
                            stringBuffer.append("\n");
                        }

                        Long timeMillis = DateUtil.localDateToTimestamp(DateUtil.strDate(vaccinesModel.getPlanDate()));

                        // Remind at 9:00 on the planned date
                        vaccinesModel.setRemindId(System.currentTimeMillis());
                        // 9 × 3,600,000 = 32,400,000 ms is added to the planned-date timestamp.
                        // The current time in ms becomes the event id, which is kept on the model
                        // so the event can be deleted later.
                        CalendarReminderUtils.addCalendarEventV1(itemView.getContext(), "【宝盒】疫苗接种提醒", stringBuffer.toString(), timeMillis + 9 * 3_600_000, 2, vaccinesModel.getRemindId());
                    } else {
                        // Deletes by the id stored when the reminder was added, then clears it so
                        // the next bind shows the toggle off.
                        CalendarReminderUtils.deleteCalendarEventById(itemView.getContext(), vaccinesModel.getRemindId());
                        vaccinesModel.setRemindId(null);
                    }

                    VaccinesModelListV1 modelList = new VaccinesModelListV1();
                    modelList.setList(vaccinesModelList);
                    MMKV.defaultMMKV().encode("vaccinesv1" + uniqueCode, modelList);
                }
            });
        }

        /**
         * Scans every month and drops each vaccine whose name starts with the prefix. The
         * iterator's remove avoids ConcurrentModificationException while walking the list.
         */
        private void removeList(String contains, List<VaccinesModelV1> vaccinesModelList, VaccinesAdapter vaccinesAdapter) {
            for (int j = 0; j < vaccinesModelList.size(); j++) {
                List<VaccinesItemModel> list = vaccinesModelList.get(j).getList();
                Iterator<VaccinesItemModel> iterator = list.iterator();
                while (iterator.hasNext()) {
                    VaccinesItemModel model = iterator.next();
                    if (model.getName().startsWith(contains)) {
                        iterator.remove();
                        // Runs once per removed entry, so a month's row is rebound without that
                        // checkbox; months with no match are not notified.
                        vaccinesAdapter.notifyItemChanged(j);
                    }
                }
            }
        }

        /**
         * Builds the end-aligned 10sp date label that sits under a checked box.
         */
        private TextView getDateTxt(String date) {
            TextView textView = new TextView(itemView.getContext());
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textView.setText(date);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            return textView;
        }
    }

}
