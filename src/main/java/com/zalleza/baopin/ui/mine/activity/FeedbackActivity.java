/*
 * initView sets up a three-column grid of question types and a four-column picture grid, then asks
 * the server for the types. Picks arrive through onActivityResult and are kept in two lists,
 * listImg for display and listImgSelect for upload. On submit, onViewClicked validates the form
 * and fills inputFeedBackBean and parts. If there are pictures, getUploadImg uploads them in a
 * chain that ends by calling getFeekBack; without pictures getFeekBack runs at once. The screen
 * closes only when getFeekBack succeeds.
 */
package com.zalleza.baopin.ui.mine.activity;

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

/**
 * Help and feedback: one question type picked from the "feedback_type" configuration group, the
 * question, up to 9 pictures and a contact. The pictures are uploaded one by one before the
 * feedback is sent.
 */
public class FeedbackActivity extends BaseActivity {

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
     * Server types in display order. A bean whose select value is non-empty is the chosen one.
     */
    private List<ConfigurationBean> listType = new ArrayList<>();
    /**
     * The picks followed by one null "add" cell while fewer than 9 are picked.
     */
    private List<LocalMedia> listImg = new ArrayList<>();
    /**
     * Only the picked media, with no add cell. It is handed back to the picker as the current
     * selection, and each entry becomes one upload part.
     */
    private List<LocalMedia> listImgSelect = new ArrayList<>();
    /**
     * Built anew on each valid submit, then read by getUploadImg and getFeekBack once their
     * requests return.
     */
    private InputFeedBackBean inputFeedBackBean;
    /**
     * Both this list and parts are cleared at the start of each submit, so a retry never resends
     * old entries.
     */
    private List<InputFeedBackBean.FeedbackFilesBean> feedbackFiles = new ArrayList<>();
    private List<MultipartBody.Part> parts = new ArrayList<>();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        setTitle("帮助与反馈");
        setTitleLeftImg(R.mipmap.icon_back_black);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new FeedbackAdapter(listType);
        rvType.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // One type at a time: the tapped tag is selected and every other one cleared.
                for (int i = 0; i < listType.size(); i++) {
                    // Any non-empty marker counts as selected, because onViewClicked tests with
                    // TextUtils.isEmpty. Null clears the selection.
                    listType.get(i).setSelect(i == position ? "选中" : null);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // The add cell is in place before the first pick, so an empty grid still shows one cell to
        // tap.
        listImg.add(null);
        rvImg.setLayoutManager(new GridLayoutManager(this, 4));
        adapterImg = new FeedbackImgAdapter(listImg);
        rvImg.setAdapter(adapterImg);
        adapterImg.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // With 9 picks there is no add cell, so one is appended before removing. For
                // example, removing position 3 of 9 leaves 8 picks followed by the add cell.
                if (listImgSelect.size() == 9) {
                    listImg.add(null);
                }
                adapterImg.removeAt(position);
                // The same position works here because picks fill the leading positions of both
                // lists and the add cell is always last.
                listImgSelect.remove(position);
            }
        });
        adapterImg.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the null add cell opens the picker; tapping a picked image does nothing.
                if (listImg.get(position) == null) {
                    selectImg();
                }
            }
        });
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, for example 37 characters read "37/200".
                tvNumb.setText(s.length() + "/200");
            }
        });
        // Runs after adapter is created, because onSuccess calls adapter.setList.
        getConfiguration();
    }

    private void getConfiguration() {
        RestClient.getInstance().getStatisticsService().getConfiguration("feedback_type")
                .compose(RxHelper.<List<ConfigurationBean>>observableIO2Main(this))
                .subscribe(new BaseResponse<List<ConfigurationBean>>() {
                    @Override
                    public void onSuccess(List<ConfigurationBean> data) {
                        // The list is replaced, so any earlier selection is lost. A null body
                        // leaves no types.
                        listType.clear();
                        if (data != null) {
                            listType.addAll(data);
                        }
                        adapter.setList(listType);
                    }

                    @Override
                    public void onFailure(Throwable e, String message, String code) {
                        // On failure the previous types stay as they were.
                        ToastUitl.showShort(message);
                    }
                });
    }

    private void selectImg() {
        // The picker opens with the current picks already checked and a limit of 9. Its result is
        // therefore the whole new selection, which onActivityResult puts in place of the old one.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(9)
                .selectionData(listImgSelect)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @OnClick(R.id.bt_sure)
    public void onViewClicked() {
        feedbackFiles.clear();
        parts.clear();
        ConfigurationBean type = null;
        // If more than one bean were marked, the last would win. The item click handler keeps at
        // most one marked.
        for (ConfigurationBean bean : listType) {
            if (!TextUtils.isEmpty(bean.getSelect())) {
                type = bean;
            }
        }
        if (type == null) {
            ToastUitl.showShort("请选择问题类型");
            return;
        }
        if (getBean(etQuestion).length() <= 0) {
            ToastUitl.showShort("请输入您的问题");
            return;
        }
        if (getBean(etName).length() <= 0) {
            ToastUitl.showShort("请输入联系人姓名");
            return;
        }
        // Only the phone is checked for format, and it is checked on the trimmed text.
        if (!Tools.isMobileNumber(etPhone.getText().toString().trim())) {
            ToastUitl.showShort(R.string.text_error_phone_number);
            return;
        }
        inputFeedBackBean = new InputFeedBackBean();
        inputFeedBackBean.setType(type.getId());
        inputFeedBackBean.setIssue(getBean(etQuestion));
        inputFeedBackBean.setMobileName(getBean(etName));
        inputFeedBackBean.setMobileNumber(getBean(etPhone));
        // One part per picked picture, under form field "file" and named after the media's file
        // name.
        for (LocalMedia media : listImgSelect) {
            // A compressed file wins over a cropped one, and either over the original.
            String path = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
            parts.add(MultipartBody.Part.createFormData("file", media.getFileName(), requestBody));
        }
        // With no pictures the bean goes out without setFeedbackFiles ever being called.
        if (parts.size() > 0) {
            getUploadImg(0);
        } else {
            getFeekBack();
        }
    }

    /**
     * Uploads picture i, then the next one; after the last the feedback is sent with all of them.
     */
    private void getUploadImg(int i) {
        // Uploads run one at a time, each started from the previous one's success, so
        // feedbackFiles follows the order of listImgSelect. With 3 pictures the calls go 0, 1, 2;
        // after 2, 3 < 3 is false and the feedback is sent.
        RestClient.getInstance().getStatisticsService().getUploadImg("feedback", parts.get(i))
                .compose(RxHelper.<UploadImgBean>observableIO2Main(this))
                .subscribe(new BaseResponse<UploadImgBean>() {
                    @Override
                    public void onSuccess(UploadImgBean result) {
                        InputFeedBackBean.FeedbackFilesBean imageBean = new InputFeedBackBean.FeedbackFilesBean();
                        imageBean.setFileId(result.getId());
                        imageBean.setShowUrl(result.getDomainUrl());
                        feedbackFiles.add(imageBean);
                        if (i + 1 < parts.size()) {
                            getUploadImg(i + 1);
                        } else {
                            inputFeedBackBean.setFeedbackFiles(feedbackFiles);
                            getFeekBack();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message, String code) {
                        // A failed upload ends the chain and nothing is sent. Entries already
                        // added to feedbackFiles stay there until the next submit clears them.
                        ToastUitl.showShort("上传失败");
                    }
                });
    }

    private void getFeekBack() {
        RestClient.getInstance().getStatisticsService().getFeekBack(inputFeedBackBean)
                .compose(RxHelper.<Object>observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUitl.showShort("提交成功");
                        // The screen closes only on success; on failure the form stays filled for
                        // another try.
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String message, String code) {
                        ToastUitl.showShort(message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves both lists as they are.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // An empty result keeps the current picks, so the picker cannot be used to clear them
            // all.
            if (list.size() > 0) {
                listImg.clear();
                listImgSelect.clear();
                listImg.addAll(list);
                listImgSelect.addAll(list);
                // With 9 picks no add cell is shown; with 4 picks the grid has 4 images plus the
                // add cell.
                if (listImg.size() < 9) {
                    listImg.add(null);
                }
                adapterImg.setList(listImg);
            }
        }
    }
}
