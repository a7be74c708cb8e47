/*
 * Shows the image at the "imgurl" extra in a zoomable PhotoView, loaded with Glide; tapping the
 * image closes the screen.
 */
package com.zalleza.baopin.ui.main.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;

public class ImageActivity extends BaseActivity {

    @BindView(R.id.iv_photo)
    PhotoView mIvPhoto;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_image;
    }

    @Override
    public void initView() {
        // Assumes the intent carries extras, since getExtras() is used without a null check; a
        // missing key yields the default.
        String imgurl = getIntent().getExtras().getString("imgurl", "");
        Glide.with(this)
                .load(imgurl)
                .into(mIvPhoto);
    }

    @OnClick(R.id.iv_photo)
    public void onViewClicked() {
        finish();
    }
}
