/*
 * Shows a child's vaccination schedule as a list of month-age rows, stored per child in MMKV under
 * a key made of a prefix plus the uniqueCode navigation argument. onCreateView reads that argument
 * and opens MMKV before init runs. init does one of three things: it loads the saved list,
 * converts a list stored under the older key into the newer model, or builds the default schedule
 * from the stored birthday and saves it. It then hands the list to VaccinesAdapter and scrolls
 * near the latest unfinished row. Half a second later it starts a one-time chain of guide popups
 * over the last attached row.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.newborn.R;
import com.talnovex.newborn.databinding.FragmentVaccinesBinding;
import com.talnovex.newborn.fragment.adapter.VaccinesAdapter;
import com.talnovex.newborn.fragment.model.HomeModel;
import com.talnovex.newborn.fragment.model.VaccinesItemModel;
import com.talnovex.newborn.fragment.model.VaccinesModel;
import com.talnovex.newborn.fragment.model.VaccinesModelList;
import com.talnovex.newborn.fragment.model.VaccinesModelListV1;
import com.talnovex.newborn.fragment.model.VaccinesModelV1;
import com.talnovex.newborn.utils.DateUtil;
import com.talnovex.newborn.utils.ToolbarUtil;
import com.google.android.material.appbar.MaterialToolbar;
import com.tencent.mmkv.MMKV;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class VaccinesFragment extends BaseFragment {

    /**
     * Storage key prefixes with the uniqueCode appended, so each child has its own entry, for
     * example "vaccinesv1" followed by the code. Data under the old prefix is converted once and
     * then removed.
     */
    public static final String VACCINES_KEY = "vaccinesv1";
    public static final String VACCINES_KEY_OLD = "vaccines";
    FragmentVaccinesBinding binding;
    VaccinesAdapter adapter;
    /**
     * Row list for the adapter. init replaces it with the stored list or fills it through
     * initList.
     */
    List<VaccinesModelV1> list;
    MMKV kv;
    private String uniqueCode;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVaccinesBinding.inflate(inflater, container, false);
        // This is read before init because every storage key and the birthday lookup depend on it.
        // fromBundle throws if the argument is missing or null.
        uniqueCode = VaccinesFragmentArgs.fromBundle(getArguments()).getUniqueCode();
        kv = MMKV.defaultMMKV();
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
        // Without this, the toolbar's up arrow never reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar).setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow pops this fragment off the navigation stack. The item is still passed to
        // super, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            NavHostFragment.findNavController(VaccinesFragment.this)
                    .popBackStack();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loading checks three cases in order. A list saved under the new key is used as it is.
     * Otherwise, a list under the old key is copied field by field into VaccinesModelV1 rows,
     * saved under the new key, and the old entry is deleted. Otherwise, the default schedule is
     * built and saved. Both of the last two branches write the new key, so a later visit takes the
     * first branch.
     */
    private void init() {
        list = new ArrayList<>();
        RecyclerView btRv = binding.btRv;
        btRv.setHasFixedSize(true);
        btRv.setLayoutManager(new LinearLayoutManager(getContext()));


        if (kv.containsKey(VACCINES_KEY + uniqueCode)) {
            list = kv.decodeParcelable(VACCINES_KEY + uniqueCode, VaccinesModelListV1.class).getList();
        } else {
            if (kv.containsKey(VACCINES_KEY_OLD + uniqueCode)) {
                VaccinesModelList vaccinesModelList = kv.decodeParcelable(VACCINES_KEY_OLD + uniqueCode, VaccinesModelList.class);
                for (VaccinesModel vaccinesModel : vaccinesModelList.getList()) {
                    VaccinesModelV1 vaccinesModelV1 = new VaccinesModelV1();
                    vaccinesModelV1.setAvatar(vaccinesModel.getAvatar());
                    vaccinesModelV1.setFinish(vaccinesModel.isFinish());
                    vaccinesModelV1.setList(vaccinesModel.getList());
                    vaccinesModelV1.setMonth(vaccinesModel.getMonth());
                    vaccinesModelV1.setPlanDate(vaccinesModel.getPlanDate());
                    list.add(vaccinesModelV1);
                }


                VaccinesModelListV1 vaccinesModelListV1 = new VaccinesModelListV1();
                vaccinesModelListV1.setList(list);
                // The new entry is written before the old one is removed, so at each step the data
                // exists under one key or the other.
                kv.encode(VACCINES_KEY + uniqueCode, vaccinesModelListV1);
                kv.remove(VACCINES_KEY_OLD + uniqueCode);
            } else {
                // initList expects a HomeModel with a birthday stored under the bare uniqueCode
                // key.
                initList();
                VaccinesModelListV1 vaccinesModelListV1 = new VaccinesModelListV1();
                vaccinesModelListV1.setList(list);
                kv.encode(VACCINES_KEY + uniqueCode, vaccinesModelListV1);
            }
        }


        adapter = new VaccinesAdapter(uniqueCode);
        adapter.submitList(list);
        btRv.setAdapter(adapter);
        btRv.scheduleLayoutAnimation();

        int firstFinished = list.size(); //已经有几个没打的疫苗了，列表要滚动到那个位置
        // The list runs from the oldest month age to the youngest, so the rows before the first
        // finished one are the later, unfinished plans. Example: if the first finished row is at
        // index 10, the list scrolls to index 9. If no row is finished, firstFinished stays at
        // list.size() and the last row is shown. If row 0 is finished, it scrolls to 0.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isFinish()) {
                firstFinished = i;
                break;
            }
        }
        btRv.scrollToPosition(firstFinished > 0 ? firstFinished - 1 : firstFinished);
        // The delay gives the RecyclerView time to lay out its rows, because initGuide targets the
        // last attached child view.
        btRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Not once the screen was left within the delay.
                if (btRv.isAttachedToWindow()) initGuide();
            }
        }, 500);

    }

    /**
     * Builds the default rows in descending month age, 72 down to 0, each holding its vaccine
     * names. It then sets each plan date to the birthday plus that row's month count, formatted by
     * DateUtil.dateStr.
     */
    private void initList() {
        list.add(createModel(72,
                "白破疫苗(DT)",
                "A群C群流脑多糖疫苗(MPSV-AC)第二剂",
                "乙脑灭活疫苗(JE-I)第四剂"
        ));
        list.add(createModel(48,
                "脊灰减毒活疫苗(bOPV)第二剂"
        ));
        list.add(createModel(36,
                "A群C群流脑多糖疫苗(MPSV-AC)第一剂"
        ));
        list.add(createModel(24,
                "乙脑减毒活疫苗(JE-L)第二剂",
                "乙脑灭活疫苗(JE-I)第三剂",
                "甲肝灭活疫苗(HepA-I)第二剂"
        ));
        list.add(createModel(18,
                "百白破疫苗(DTaP)第四剂",
                "麻腮风疫苗(MMR)第二剂",
                "甲肝减毒活疫苗(HepA-L)",
                "甲肝灭活疫苗(HepA-I)第一剂"
        ));
        list.add(createModel(9,
                "A群流脑多糖疫苗(MPSV-A)第二剂"
        ));
        list.add(createModel(8,
                "麻腮风疫苗(MMR)第一剂",
                "乙脑减毒活疫苗(JE-L)第一剂",
                "乙脑灭活疫苗(JE-I)第一剂",
                "乙脑灭活疫苗(JE-I)第二剂"
        ));
        list.add(createModel(6,
                "乙肝疫苗第三剂",
                "A群流脑多糖疫苗(MPSV-A)第一剂"
        ));
        list.add(createModel(5,
                "百白破疫苗(DTaP)第三剂"
        ));
        list.add(createModel(4,
                "脊灰减毒活疫苗(bOPV)第一剂",
                "百白破疫苗(DTaP)第二剂"
        ));
        list.add(createModel(3,
                "脊灰灭活疫苗(IPV)第二剂",
                "百白破疫苗(DTaP)第一剂"
        ));
        list.add(createModel(2,
                "脊灰灭活疫苗(IPV)第一剂"
        ));
        list.add(createModel(1,
                "乙肝疫苗第二剂"
        ));
        list.add(createModel(0,
                "乙肝疫苗第一剂",
                "卡介苗"
        ));

        // LocalDate.plusMonths keeps the day of month and clamps it to the month's last valid day,
        // so a birthday on the 31st plus one month lands on the last day of a shorter next month.
        // Month 0 gives the birthday itself.
        LocalDate birthday = kv.decodeParcelable(uniqueCode, HomeModel.class).getGrowModel().getBirthday();
        for (VaccinesModelV1 vaccinesModel : list) {
            vaccinesModel.setPlanDate(DateUtil.dateStr(birthday.plusMonths(vaccinesModel.getMonth())));
        }
    }

    /**
     * Creates one row for a month age with one VaccinesItemModel per name, in argument order. With
     * no names, the item list is empty. Only each item's name is set here.
     */
    private VaccinesModelV1 createModel(int month, String... names) {
        VaccinesModelV1 vaccinesModel = new VaccinesModelV1();
        vaccinesModel.setMonth(month);

        List<VaccinesItemModel> vaccinesItemModelList = new ArrayList<>();
        for (String name : names) {
            VaccinesItemModel vaccinesItemModel = new VaccinesItemModel();
            vaccinesItemModel.setName(name);
            vaccinesItemModelList.add(vaccinesItemModel);
        }
        vaccinesModel.setList(vaccinesItemModelList);
        return vaccinesModel;
    }

    @Override
    String getFragmentName() {
        return "VaccinesFragment";
    }

    /**
     * Shared by every guide step. Each step changes only the title, text and target on this same
     * builder, so the text sizes, dismiss type and listener carry over.
     */
    GuideView.Builder builder;

    private final String GUIDE_KEY = "GUIDE_V_VACCINES";
    /**
     * Compared with the stored value, which defaults to 0, so raising this number shows the guide
     * again to anyone who saw a lower version. GUIDE_KEY has no uniqueCode suffix, so the guide is
     * tracked once for all children.
     */
    private final int GUIDE_VERSION = 1;

    private void initGuide() {
        int seenVersion = kv.decodeInt(GUIDE_KEY, 0);
        if (seenVersion >= GUIDE_VERSION) {
            return;
        }

        // Targets the last child currently attached to the RecyclerView, which is the bottom row
        // on screen.
        View itemView = binding.btRv.getChildAt(binding.btRv.getChildCount() - 1);
        builder = new GuideView.Builder(getContext())
                .setTitle("Tips")
                .setContentText("免费疫苗接种计划")
                .setTargetView(itemView)
                .setContentTextSize(12)
                .setTitleTextSize(14)
                .setDismissType(DismissType.outside)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {
                        // Each dismiss picks the next step from the target just closed:
                        // constraint_layout, then avatar, plan_date_txt, vaccines_layout and
                        // month_txt. month_txt has no case, so dismissing it falls to default and
                        // records the guide as seen. Leaving partway stores nothing, and the guide
                        // starts over next time.
                        switch (view.getId()) {
                            case R.id.constraint_layout:
                                View avatar = itemView.findViewById(R.id.avatar);
                                builder
                                        .setTitle("头像")
                                        .setContentText("点击此处记录ta接种瞬间\n愿ta以后的日子里，笑对人生")
                                        .setTargetView(avatar);
                                break;
                            case R.id.avatar:
                                View plan_date_txt = itemView.findViewById(R.id.plan_date_txt);
                                builder
                                        .setTitle("疫苗接种预期时间")
                                        .setContentText("点击此处修改接种处给的建议时间\n按时疫苗接种，给ta身体加个盾")
                                        .setTargetView(plan_date_txt);
                                break;
                            case R.id.plan_date_txt:
                                View vaccines_layout = itemView.findViewById(R.id.vaccines_layout);
                                builder
                                        .setTitle("接种疫苗列表")
                                        .setContentText("点击疫苗名称，记录每次接种时间")
                                        .setTargetView(vaccines_layout);
                                break;
                            case R.id.vaccines_layout:
                                View month_txt = itemView.findViewById(R.id.month_txt);
                                builder
                                        .setTitle("疫苗接种月龄")
                                        .setContentText("每个月龄都有不同的接种计划，按时接种，在最佳时间接种")
                                        .setTargetView(month_txt);
                                break;
                            default:
                                kv.encode(GUIDE_KEY, GUIDE_VERSION);
                                return;
                        }
                        builder.build().show();


                    }
                });

        builder.build()
                .show();


    }

}
