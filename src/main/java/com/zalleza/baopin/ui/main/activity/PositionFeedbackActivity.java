/*
 * Collects a report from the user (contact name, phone, description and up to nine pictures) and
 * posts it to the server, tied to the id passed in the starting intent. initView wires a picture
 * grid whose last cell is a null "add" slot that opens the gallery picker, and onActivityResult
 * fills the grid from the picker's result. On submit, onViewClicked validates the form and builds
 * the request bean. Any pictures are then uploaded one after another by getUploadImg, whose
 * returned file ids are attached before getUploadQustion sends the report and closes the screen.
 */
package com.zalleza.baopin.ui.main.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.mine.adapter.FeedbackAdapter;
import com.zalleza.baopin.ui.mine.adapter.FeedbackImgAdapter;
import com.zalleza.baopin.ui.mine.bean.InputFeedBackBean;
import com.zalleza.baopin.ui.mine.bean.UploadImgBean;
import com.zalleza.baopin.ui.resume.bean.ConfigurationBean;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.util.Tools;
import com.zalleza.baopin.util.glide.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PositionFeedbackActivity extends BaseActivity {

    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.tv_numb)
    TextView tvNumb;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.bt_sure)
    Button btSure;

    private FeedbackAdapter adapter;
    private FeedbackImgAdapter adapterImg;

    /**
     * Backs the picture grid: the chosen images plus, while fewer than nine are chosen, one
     * trailing null that renders as the add cell.
     */
    private List<LocalMedia> listImg = new ArrayList<>();
    /**
     * The chosen images only, with no null entries; its indexes match the image cells in listImg
     * because the null cell is always last.
     */
    private List<LocalMedia> listImgSelect = new ArrayList<>();
    /**
     * 1 selects the position variant for the title and both upload bucket names; any other value,
     * including the default 0, selects the enterprise variant.
     */
    private int type = 0;
    private String id = "";
    private InputFeedBackBean inputFeedBackBean;
    /**
     * Filled in upload order by getUploadImg and cleared on every submit, so a failed earlier
     * attempt leaves nothing behind.
     */
    private List<InputFeedBackBean.FeedbackFilesBean> fileUrl = new ArrayList<>();
    /**
     * One multipart part per usable picture, built on submit and consumed by index in
     * getUploadImg.
     */
    private List<MultipartBody.Part> multipare = new ArrayList<>();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
            type = getIntent().getExtras().getInt("type", 0);
        }
        // Without extras, type stays 0 and id stays "", so the report is sent with an empty
        // collection id.
        if (type == 1) {
            setTitle("职位举报");
        } else {
            setTitle("举报");
        }
        setTitleLeftImg(R.mipmap.icon_back_black);
        // The category grid holds a single fixed entry marked as selected, so the user has nothing
        // to choose here.
        List<ConfigurationBean> list = new ArrayList<>();
        ConfigurationBean bean = new ConfigurationBean();
        bean.setConfigGroupName("举报");
        bean.setConfigGroupSequenceName("举报");
        bean.setSelect("选中");
        list.add(bean);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new FeedbackAdapter(list);
        rvType.setAdapter(adapter);


        // Starts the grid with only the add cell.
        listImg.add(null);
        rvImg.setLayoutManager(new GridLayoutManager(this, 4));
        adapterImg = new FeedbackImgAdapter(listImg);
        rvImg.setAdapter(adapterImg);


        adapterImg.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // With nine pictures there is no add cell, so one is appended before removing. For
                // example, deleting position 2 of nine leaves eight images followed by the add
                // cell, and listImgSelect drops to eight.
                if (listImgSelect.size() == 9) {
                    listImg.add(null);
                }
                adapterImg.removeAt(position);
                listImgSelect.remove(position);
            }
        });

        adapterImg.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the null add cell opens the picker; tapping an image does nothing.
                if (listImg.get(position) == null) {
                    selectImg();
                }
            }
        });
        etQuestion.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length, such as "37/200"; this listener does not itself cap
                // the text at 200.
                tvNumb.setText(temp.length() + "/200");
            }
        });

    }

    private void selectImg() {
        // Passing listImgSelect pre-checks the current pictures, so the picker returns the full
        // new set rather than additions; onActivityResult relies on this when it replaces both
        // lists.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//只显示图片
                .theme(R.style.picture_default_style) //主题样式
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionMode(PictureConfig.MULTIPLE) // 多选
                .isSingleDirectReturn(true)//单选并返回
                .isCamera(true) // 是否显示拍照按钮 true or false
                .maxSelectNum(9)// 最大图片选择数量
                .imageSpanCount(3) // 每行显示个数
                .isPreviewImage(true) // 是否可预览图片 true or false
                .selectionData(listImgSelect)// 传入已选图片
                .hideBottomControls(true) //隐藏裁剪工具栏
                .compress(true) //是否压缩
                .minimumCompressSize(50) // 小于50kb不压缩
                .synOrAsy(true) //同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @OnClick(R.id.bt_sure)
    public void onViewClicked() {
        // Resets the results of any earlier attempt before validating, so a retry does not send
        // duplicate parts or file entries.
        fileUrl.clear();
        multipare.clear();
        // Checks run in order (name, phone format, question), and the first one that fails shows a
        // toast and stops.
        if (getBean(etName).length() <= 0) {
            ToastUitl.showShort("请输入联系人姓名");
            return;
        }
        if (!Tools.isMobileNumber(etPhone.getText().toString().trim())) {
            ToastUitl.showShort(R.string.text_error_phone_number);
            return;
        }
        if (getBean(etQuestion).length() <= 0) {
            ToastUitl.showShort("请输入您的问题");
            return;
        }
        inputFeedBackBean = new InputFeedBackBean();
        inputFeedBackBean.setMobileName(getBean(etName));
        inputFeedBackBean.setMobileNumber(getBean(etPhone));
        inputFeedBackBean.setIssue(getBean(etQuestion));
        inputFeedBackBean.setCollectionId(id);

        if (listImgSelect.size() <= 0) {
            getUploadQustion();
        } else {
            for (int i = 0; i < listImgSelect.size(); i++) {
                LocalMedia media = listImgSelect.get(i);
                // Entries without a path are skipped; if every entry is skipped, multipare stays
                // empty and the report is sent without pictures.
                if (media == null || TextUtils.isEmpty(media.getPath())) {
                    continue;
                }
                //压缩，裁剪，不压缩，不裁剪
                String path;
                // A cropped-only image uses the crop output, any compressed image uses the
                // compressed file, and an untouched image uses the original path.
                if (media.isCut() && !media.isCompressed()) {
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过
                    path = media.getCompressPath();
                } else {
                    //原图
                    path = media.getPath();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
                // Every part goes under the form field "file", named after the original file name.
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", media.getFileName(), requestBody);
                multipare.add(part);
            }
            startProgressDialog();
            if (multipare.size() > 0) {
                getUploadImg(0);
            } else {
                getUploadQustion();
            }
        }

    }

    /**
     * Uploads part i, then chains to i + 1 from its success callback, so uploads run strictly one
     * at a time. With three parts it goes 0, 1, 2; then 3 is not below 3, so the collected files
     * are attached and the report is sent. A failure ends the chain without sending the report.
     */
    private void getUploadImg(int i) {
        // Picture bucket follows type, as the report endpoint does in getUploadQustion.
        String bucketName = type == 1 ? "check_position_id" : "check_enterprise";
        RestClient.getInstance().getStatisticsService().
                getUploadImg(bucketName, multipare.get(i))
                .compose(RxHelper.observableIO2Main(this)).subscribe(new BaseResponse<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean result) {
                InputFeedBackBean.FeedbackFilesBean imageBean = new InputFeedBackBean.FeedbackFilesBean();
                imageBean.setFileId(result.getId());
                imageBean.setShowUrl(result.getDomainUrl());
                fileUrl.add(imageBean);
                if (i + 1 <multipare.size()) {
                    getUploadImg(i + 1);
                } else {
                    inputFeedBackBean.setFeedbackFiles(fileUrl);
                    getUploadQustion();
                }
            }

            @Override
            public void onFailure(Throwable e, String message, String code) {
                ToastUitl.showShort("上传失败");
                stopProgressDialog();
            }
        });
    }

    /**
     * Sends inputFeedBackBean, which must already be built by onViewClicked; on success it closes
     * the screen, and on failure it shows the server's message and keeps the form.
     */
    private void getUploadQustion() {
        String bucketName = type == 1 ? "position" : "enterprise";
        RestClient.getInstance().getStatisticsService().
                getFeekBackqiye(bucketName, inputFeedBackBean)
                .compose(RxHelper.observableIO2Main(this)).subscribe(new BaseResponse<Object>() {
            @Override
            public void onSuccess(Object result) {
                ToastUitl.showShort("上传成功");
                stopProgressDialog();
                finish();
            }

            @Override
            public void onFailure(Throwable e, String message, String code) {
                ToastUitl.showShort(message);
                stopProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // An empty result leaves the current pictures unchanged.
            if (list.size() > 0) {
                listImg.clear();
                listImgSelect.clear();
                listImg.addAll(list);
                listImgSelect.addAll(listImg);
                // Adds the add cell back only below the nine-picture limit; for example, picking
                // four gives five cells.
                if (listImg.size() < 9) {
                    listImg.add(null);
                }
                adapterImg.setList(listImg);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
