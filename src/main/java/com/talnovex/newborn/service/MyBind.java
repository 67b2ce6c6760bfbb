/*
 * Serves as the binder handed out by the service: it collects grow models and their distinct
 * genders, then on checkVersion fires asynchronous HTTP requests whose callbacks do the real work.
 * Remote config versions are compared with counters in MMKV, and each missing version's manifest
 * is applied item by item, adding or deleting data files before the counter advances. It also
 * offers an app update on the main thread, saves daily shopping data per model, posts matching
 * event rules to a caller's Handler, and routes UDP traffic through a TransferDataFlow only on
 * Wi-Fi. setContext must run first, since context and kv are set only there.
 */
package com.talnovex.newborn.service;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talnovex.newborn.App;
import com.talnovex.newborn.fragment.model.GrowModel;
import com.talnovex.newborn.fragment.model.RuleModel;
import com.talnovex.newborn.fragment.model.UpdateModel;
import com.talnovex.newborn.fragment.model.config.ConfigVersionItemModel;
import com.talnovex.newborn.fragment.model.config.ConfigVersionModel;
import com.talnovex.newborn.manager.DialogManager;
import com.talnovex.newborn.manager.FileStorageManager;
import com.talnovex.newborn.transfer.TransferDataFlow;
import com.talnovex.newborn.utils.DateUtil;
import com.talnovex.newborn.utils.NetworkInformation;
import com.talnovex.newborn.utils.NetworkType;
import com.talnovex.newborn.utils.ThreadManager;
import com.talnovex.newborn.utils.http.HttpManager;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MyBind extends Binder{

    /**
     * Prefixes of MMKV keys: the event counter is suffixed with a model's uniqueCode, the
     * reference counter with a gender, and the recipes counter is used alone.
     */
    private final String REFERENCE_VERSION = "referenceVersion";
    private final String EVENT_VERSION = "eventVersion";
    private final String RECIPES_VERSION = "recipesVersion";
    /**
     * Distinct genders of the added models; two models of the same gender add one entry, so
     * reference data is checked once per gender.
     */
    private Set<Integer> genderSet = new HashSet<>();
    Context context;

    MMKV kv;
    TransferDataFlow transferDataFlow;

    /**
     * Not deduplicated: adding the same model twice makes every per-model request run twice.
     */
    List<GrowModel> growModelList = new ArrayList<>();

    public void setContext(Context cx) {
        this.context = cx;
        this.kv = MMKV.defaultMMKV();
    }

    public void addGrowModel(GrowModel growModel) {
        growModelList.add(growModel);
        genderSet.add(growModel.getGender());
    }

    public List<GrowModel> getGrowModelList() {
        return growModelList;
    }

    /**
     * Config and shopping checks run only once at least one model was added; the update check runs
     * regardless. Each call only starts requests and returns before any response arrives.
     */
    public void checkVersion() {
        Log.i("Service", "版本检测");
        if(genderSet.size() > 0) {
            eventCheck();
            referenceCheck();
            recipesCheck();
            checkShopping();
        }
        checkUpdate();
    }
    public void checkShopping() {
        growModelList.forEach(model -> {
            // Every model fetches the same URL; the model only decides the path the body is saved
            // under.
            HttpManager.getInstance().get("https://storage.example/o/shopping/1.json", new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if(response.code() != HttpURLConnection.HTTP_OK) return;
                    InputStream is = response.body().byteStream();
                    // Stored under shopping/<uniqueCode>/<date>, so each model gets one file per
                    // day. A failed request or an error status is dropped.
                    FileStorageManager.saveDataFiles(context, "shopping/" + model.getUniqueCode() + "/" + DateUtil.dateStr(LocalDate.now()), is);
                }
            });
        });
    }

    public void checkUpdate() {
        HttpManager.getInstance().get("https://storage.example/o/v/" + App.UM_CHANNEL + ".json", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.code() == HttpURLConnection.HTTP_OK) {
                    UpdateModel updateModel = JSON.parseObject(response.body().bytes(), UpdateModel.class);
                    // A version the user declined (DialogManager.showUpdate) is not offered again.
                    if(Math.max(App.VERSION_CODE, kv.decodeInt("VERSION_CODE", 0)) < updateModel.getVcode()) {
                        ThreadManager.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                               // The dialog needs context to be an Activity, since it is cast
                               // here.
                               DialogManager.showUpdate((Activity) context, updateModel);
                            }
                        });
                    }
                }
            }
        });
    }

    private void eventCheck() {
        HttpManager.getInstance().get("https://storage.example/o/conf/" + "event" + "-version", new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body must be a bare integer; any text that fails to parse lands in the empty
                // catch and no download starts.
                String responseStr = response.body().string();
                try {
                    int version = Integer.parseInt(responseStr);
                    // Event counters are kept per model, while reference counters are kept per
                    // gender and recipes use a single counter.
                    growModelList.forEach(model -> {
                        String code = EVENT_VERSION + model.getUniqueCode();
                        startDownload(Integer.toString(model.getGender()), version, "event", code, model.getUniqueCode());
                    });
                } catch (Exception exception) {
                }
            }
        });
    }

    private void referenceCheck() {
        HttpManager.getInstance().get("https://storage.example/o/conf/" + "reference" + "-version", new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                try {
                    int version = Integer.parseInt(responseStr);
                    for(Integer gender: genderSet) {
                        String code = REFERENCE_VERSION + gender;
                        startDownload(Integer.toString(gender), version, "reference", code, Integer.toString(gender));
                    }
                } catch (Exception exception) {
                }
            }
        });
    }
    private void recipesCheck() {
        HttpManager.getInstance().get("https://storage.example/o/conf/" + "recipes" + "-version", new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                try {
                    int version = Integer.parseInt(responseStr);
                    startDownload(null, version, "recipes", RECIPES_VERSION, null);
                } catch (Exception exception) {
                }
            }
        });
    }

    private void startDownload(String gender, int version, String name, String code, String file) {
        // 获取本地版本号
        int localVersion = kv.decodeInt(code, 0);
        // Example: local 3 and remote 5 fetch versions 4 then 5 in turn; local 5 or higher fetches
        // nothing.
        if(version <= localVersion) {
            return;
        }
        // 开始下载文件
        downloadVersion(localVersion + 1, version, gender, name, code, file);
    }

    /**
     * The localVersion argument here is the version being fetched, one above the stored counter;
     * the chain ends once it passes the remote version.
     */
    private void downloadVersion(int localVersion, int version, String gender ,String name, String code, String file) {
        if(localVersion > version) {
            return;
        }
        HttpManager.getInstance().get("https://storage.example/o/conf/v/" + name + "-" + localVersion + ".json", new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.code() == HttpURLConnection.HTTP_OK) {
                    String responseStr = response.body().string();
                    ConfigVersionModel model = JSON.parseObject(responseStr, ConfigVersionModel.class);
                    // A manifest that parses to null or has no list ends the chain without saving
                    // the counter.
                    if(model == null) return;
                    List<ConfigVersionItemModel> list = model.getList();
                    if(list != null)
                        downloadFile(list, 0, localVersion, version, code, gender, name, file);
                } else {
                    Log.i("test","错误");
                }
            }
        });
    }
    /**
     * Walks the manifest list one item at a time by step; only after the last item is the counter
     * saved and the next version requested. Example: with stored 3 and remote 5, a failure inside
     * version 5 leaves the counter at 4, so the next checkVersion resumes at version 5.
     */
    private void downloadFile(List<ConfigVersionItemModel> list, int step, int localVersion, int version, String code, String gender ,String name, String file) {
        // 完成所有下载
        if(step >= list.size()) {
            // 保存当前版本号
            kv.encode(code, localVersion);
            downloadVersion(localVersion + 1, version, gender ,name, code, file);
            return;
        }
        ConfigVersionItemModel model = list.get(step);
        String filePath = model.getFilePath(file);
        // An item whose path has a ".." segment is skipped and the chain goes on with the next
        // item.
        if(!isWithinDataDir(filePath)) {
            downloadFile(list, step + 1, localVersion ,version, code, gender , name, file);
            return;
        }

        // An action other than "add" or "rm" matches neither branch, so the chain stops at that
        // item and the counter is not saved.
        if("add".equals(model.getAction())) {
            String url = model.getRemoteUrl(gender);
            HttpManager.getInstance().get(url, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if(response.code() != HttpURLConnection.HTTP_OK) return;
                    InputStream body = response.body().byteStream();
                    FileStorageManager.saveDataFiles(context, filePath, body);
                    // Moves on only after the file is saved. A failed request or an error status
                    // ends the chain here, and the version stays unsaved.
                    downloadFile(list, step + 1, localVersion ,version, code, gender ,name, file);
                }
            });
        } else if("rm".equals(model.getAction())) {
            // Deleting is synchronous, so the chain continues right away, whether or not the file
            // existed.
            File rmFile = FileStorageManager.getDataFile(context, filePath);
            if(rmFile != null && rmFile.exists()) {
                rmFile.delete();
            }
            downloadFile(list, step + 1, localVersion ,version, code, gender , name, file);
        }
    }

    /**
     * Splits on both slash and backslash and rejects only a whole ".." segment: "a/../b" gives
     * false, "a/b..c" gives true, and null gives false.
     */
    private static boolean isWithinDataDir(String path) {
        if(path == null) {
            return false;
        }
        for(String part : path.split("[/\\\\]")) {
            if("..".equals(part)) {
                return false;
            }
        }
        return true;
    }

    public void eventStart(Handler dialogHandler) {
        growModelList.forEach(model -> {
            // Rules are read from the <uniqueCode>/event folder under the data directory, the same
            // layout the config downloads write into.
            File file = FileStorageManager.getDataFile(context, model.getUniqueCode() + "/event");
            if(file.exists()) {
                Arrays.stream(file.listFiles()).forEach(f -> {
                    try (InputStream inputStream = new FileInputStream(f)) {
                        // available() on a local file stream is taken as the file size, so one
                        // read fills the buffer with the whole rule.
                        int size = inputStream.available();
                        // 创建byte数组，用于放入需要读的字节
                        byte[] buffer = new byte[size];
                        // 将byte依次读入,读完后指针也自增
                        inputStream.read(buffer);
                        RuleModel rule = JSON.parseObject(buffer, RuleModel.class);
                        // Age must lie between minAge and maxAge inclusive, and a null maxAge
                        // means no upper bound. Example: minAge 30, maxAge null and age 45 sends
                        // the rule.
                        if(rule.getMinAge() <= model.getAge() && (rule.getMaxAge() == null || rule.getMaxAge() >= model.getAge())) {
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("rule", rule);
                            bundle.putString("filePath", f.getPath());
                            bundle.putString("uniqueCode", model.getUniqueCode());
                            msg.setData(bundle);
                            // The handler receives what 1 with the rule, the rule file path and
                            // the model's uniqueCode in the bundle.
                            msg.what = 1;
                            dialogHandler.sendMessage(msg);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }


    /**
     * Does nothing off Wi-Fi; on Wi-Fi any earlier flow is destroyed before the new one replaces
     * it, so only one is kept.
     */
    public void startUDP() {
        if(NetworkInformation.sharedManager().getNetworkType() == NetworkType.WIFI) {
            if(transferDataFlow != null) {
                transferDataFlow.destroy();
            }
            transferDataFlow = new TransferDataFlow(this.context, this);
            transferDataFlow.startUDP();
        }
    }

    public void sendMulticastUdp(int type, String body) {
        if(NetworkInformation.sharedManager().getNetworkType() == NetworkType.WIFI) {
            // Starts the flow lazily on the first send; off Wi-Fi the message is dropped without
            // error.
            if(transferDataFlow == null) {
                startUDP();
            }
            transferDataFlow.sendMulticastUdp(type, body);
        }
    }

    public void sendDatagramUdp(int type, String body, String hostname) {
        if(NetworkInformation.sharedManager().getNetworkType() == NetworkType.WIFI) {
            if(transferDataFlow == null) {
                startUDP();
            }
            transferDataFlow.sendDatagramUdp(type, body, hostname);
        }
    }

    public void sendUdpInfo() {
        if(NetworkInformation.sharedManager().getNetworkType() == NetworkType.WIFI) {
            if(transferDataFlow == null) {
                startUDP();
            }
            transferDataFlow.sendUdpInfo();
        }
    }
}
