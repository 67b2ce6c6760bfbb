/*
 * Shows a local image file and shares it to WeChat or QQ. onCreateView reads filePath from the
 * navigation arguments, creates the WeixinApi and QQApi helpers, and decodes the file into
 * shareBitmap for the preview. Each share button in onClick first calls its helper's check(). When
 * that returns false it shows a snackbar; otherwise it passes path, and for WeChat also the
 * decoded bitmap, to the helper.
 */
package com.talnovex.newborn.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.R;
import com.talnovex.newborn.databinding.FragmentSharePreviewBinding;
import com.talnovex.newborn.fragment.listener.BackPressedListener;
import com.talnovex.newborn.manager.AlertManager;
import com.talnovex.newborn.utils.QQApi;
import com.talnovex.newborn.utils.ThreadManager;
import com.talnovex.newborn.utils.ToolbarUtil;
import com.talnovex.newborn.utils.WeixinApi;
import com.google.android.material.appbar.MaterialToolbar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class SharePreviewFragment extends BaseFragment implements View.OnClickListener, BackPressedListener {

    FragmentSharePreviewBinding binding;
    private WeixinApi weixinApi;
    private QQApi qqApi;
    private String path;//分享的本地路径
    /**
     * Decoded once in onCreateView and reused by every WeChat share. BitmapFactory.decodeFile
     * returns null when the file cannot be decoded, and then the preview stays empty.
     */
    Bitmap shareBitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSharePreviewBinding.inflate(inflater, container, false);
        binding.setOnClickListener(this);
        // Registers this fragment with MainActivity as its back-press listener each time the view
        // is created.
        MainActivity.setBackPressedListener(this);
        SharePreviewFragmentArgs args = SharePreviewFragmentArgs.fromBundle(getArguments());
        path = args.getFilePath();
        weixinApi = new WeixinApi(getContext());
        // QQApi gets both the application context and the activity.
        qqApi = new QQApi(getActivity().getApplicationContext(), getActivity());
        initActionBar();
        shareBitmap = BitmapFactory.decodeFile(path);
        binding.previewImage.setImageBitmap(shareBitmap);
        return binding.getRoot();
    }

    void initActionBar() {
        MaterialToolbar bar = binding.toolbar;
        ((AppCompatActivity) getActivity()).setSupportActionBar(bar);
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // The up arrow pops this destination off the back stack. Super's result is still
            // returned.
            NavHostFragment.findNavController(this).popBackStack();
        }
        return (super.onOptionsItemSelected(item));
    }

    @Override
    public void onStart() {
        super.onStart();
        ToolbarUtil.immersive(getActivity(), false);
    }

    @Override
    public void onClick(View v) {

        // Each WeChat button passes its own scene: a chat for share_wx, Moments for share_moments
        // and Favorites for share_collect.
        switch (v.getId()) {
            case R.id.share_wx:
                shareToWeixin(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.share_collect:
                shareToWeixin(SendMessageToWX.Req.WXSceneFavorite);
                break;
            case R.id.share_moments:
                shareToWeixin(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.share_qq:
                // When check() fails, only the snackbar is shown, and the break leaves the switch.
                if (!qqApi.check()) {
                    AlertManager.showSnackBarSimple(getActivity(), getContext(),
                            "本机未检测到QQ，请安装后在进行QQ分享！");
                    break;
                }
                // shareQQ is posted to ThreadManager's main handler, so it runs after this click
                // call returns. The Qzone share below is called directly instead.
                ThreadManager.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        qqApi.shareQQ(path);
                    }
                });

                break;
            case R.id.share_qzone:
                if (!qqApi.check()) {
                    AlertManager.showSnackBarSimple(getActivity(), getContext(),
                            "本机未检测到QQ，请安装后在进行QQ分享！");
                    break;
                }
                qqApi.shareToQzone(path);
                break;
        }
    }

    /**
     * Used by the three WeChat buttons. It stops with a snackbar when weixinApi.check() fails;
     * otherwise it sends the decoded bitmap and its file path to the chosen scene.
     */
    private void shareToWeixin(int targetScene) {
        if (!weixinApi.check()) {
            AlertManager.showSnackBarSimple(getActivity(), getContext(),
                    "本机未检测到微信app，请安装后在进行微信分享！");
            return;
        }
        weixinApi.sendImg(shareBitmap, targetScene, path);
    }

    @Override
    String getFragmentName() {
        return "SharePreviewFragment";
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
