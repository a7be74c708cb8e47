/*
 * Shows the user's avatar and replaces it through two server calls. A tap on the button opens a
 * single-image gallery picker. onActivityResult passes the first picked path to getUploadImg,
 * which uploads the file; on success, getHeadImg saves the returned id and URL as the avatar, then
 * stores the URL locally and shows it. Each step runs only after the one before it succeeds, and a
 * failure at either call just shows a toast and leaves the old picture.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.mine.bean.InputHeadImgBean;
import com.zalleza.baopin.ui.mine.bean.UploadImgBean;
import com.zalleza.baopin.util.SPHelperScan;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.util.glide.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Shows the avatar whose URL comes in the "url" extra. A picture picked from the gallery is
 * uploaded and then saved as the user's avatar.
 */
public class ChengeHeadActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.bt_sure)
    Button btSure;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_chenge_head;
    }

    @Override
    public void initView() {
        setTitle("个人头像");
        setTitleLeftImg(R.mipmap.icon_back_black);
        // Extras are null when the activity is started without a bundle; nothing is loaded then
        // and the layout's image stays.
        if (getIntent().getExtras() != null) {
            showHead(getIntent().getExtras().getString("url"));
        }
    }

    private void showHead(String url) {
        // An empty or null URL is skipped; a URL that fails to load shows the default head image
        // instead.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).error(R.mipmap.icon_head_img).into(ivHead);
        }
    }

    @OnClick(R.id.bt_sure)
    public void onViewClicked() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled picker returns a different result code, and results
        // of other requests arrive here too.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // The picker runs in single mode, so only the first item is used; an empty result does
            // nothing.
            if (list.size() > 0) {
                getUploadImg(list.get(0).getPath());
            }
        }
    }

    private void getUploadImg(final String path) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
        // Sent as form field "file" under the local file's name. path is final because the
        // callback below still needs it.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(path).getName(), requestBody);
        RestClient.getInstance().getStatisticsService().getUploadImg("head_image", part)
                .compose(RxHelper.<UploadImgBean>observableIO2Main(this))
                .subscribe(new BaseResponse<UploadImgBean>() {
                    @Override
                    public void onSuccess(UploadImgBean result) {
                        InputHeadImgBean input = new InputHeadImgBean();
                        // The saved avatar takes the server's id and domain URL, and the local
                        // path goes along as headImageLocalUrl.
                        input.setFileId(result.getId());
                        input.setHeadImageUrl(result.getDomainUrl());
                        input.setHeadImageLocalUrl(path);
                        getHeadImg(input);
                    }

                    @Override
                    public void onFailure(Throwable e, String message, String code) {
                        ToastUitl.showShort("上传失败");
                    }
                });
    }

    private void getHeadImg(final InputHeadImgBean input) {
        RestClient.getInstance().getStatisticsService().getHeadImg(input)
                .compose(RxHelper.<Object>observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The URL goes into SPHelperScan and onto the screen only after the server
                        // accepts it, so a failed save leaves the stored URL as it was.
                        SPHelperScan.getInstance(ChengeHeadActivity.this).putUseheadUrl(input.getHeadImageUrl());
                        showHead(input.getHeadImageUrl());
                        ToastUitl.showShort("修改成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String message, String code) {
                        // Shows the message the failure carries, whereas an upload failure shows a
                        // fixed text.
                        ToastUitl.showShort(message);
                    }
                });
    }
}
