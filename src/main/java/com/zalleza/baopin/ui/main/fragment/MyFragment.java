/*
 * Runs the profile tab: a header filled from the user's info, counters that open the collection,
 * delivery and interview screens, and a fixed five-row menu. Info is fetched by getInfo when the
 * tab is shown again or resumed. setData stores the email, avatar and name in SPHelperScan and
 * UserCacheManager before filling the header views. Every click first checks that a stored user id
 * is non-empty and otherwise opens LoginActivity. As with the home tab, one static instance is
 * handed out until onDestroy clears it.
 */
package com.zalleza.baopin.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseFragment;
import com.zalleza.baopin.huanxinchat.cache.UserCacheManager;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.login.activity.LoginActivity;
import com.zalleza.baopin.ui.main.adapter.ListMyAdapter;
import com.zalleza.baopin.ui.main.bean.IconMainBean;
import com.zalleza.baopin.ui.main.bean.MyInfoBean;
import com.zalleza.baopin.ui.mine.activity.AboutActivity;
import com.zalleza.baopin.ui.mine.activity.ChengeHeadActivity;
import com.zalleza.baopin.ui.mine.activity.CollectActivity;
import com.zalleza.baopin.ui.mine.activity.DeliveryActivity;
import com.zalleza.baopin.ui.mine.activity.FeedbackActivity;
import com.zalleza.baopin.ui.mine.activity.InterViewActivity;
import com.zalleza.baopin.ui.mine.activity.PrivacyActivity;
import com.zalleza.baopin.ui.mine.activity.ResumePerfectActivity;
import com.zalleza.baopin.ui.mine.activity.SettingActivity;
import com.zalleza.baopin.ui.resume.activity.ResumeActivity;
import com.zalleza.baopin.util.DataCleanManager;
import com.zalleza.baopin.util.JumpUtil;
import com.zalleza.baopin.util.SPHelperScan;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.util.glide.GlideCircleTransUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment {


    @BindView(R.id.iv_back_head)
    ImageView ivBackHead;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.cv_num)
    CardView cvNum;
    @BindView(R.id.tv_guanzhu_num)
    TextView tvGuanzhuNum;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @BindView(R.id.tv_toudi_num)
    TextView tvToudiNum;
    @BindView(R.id.tv_toudi)
    TextView tvToudi;
    @BindView(R.id.ll_toudi)
    LinearLayout llToudi;
    @BindView(R.id.tv_mianshi_num)
    TextView tvMianshiNum;
    @BindView(R.id.tv_mianshi)
    TextView tvMianshi;
    @BindView(R.id.ll_mianshi)
    LinearLayout llMianshi;
    @BindView(R.id.rv_head)
    RelativeLayout rvHead;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_wanshandu)
    LinearLayout llWanshandu;
    @BindView(R.id.tv_wanshandu)
    TextView tvWanshandu;
    @BindView(R.id.tv_wanshandu_num)
    TextView tvWanshanduNum;


    /**
     * Labels and icons are parallel arrays. initList pairs them by index up to mIcon.length, and a
     * row's index is the position the menu click switches on.
     */
    private String[] mName = {"隐私设置", "帮助与反馈", "设置", "清除缓存", "关于"};
    private int[] mIcon = {R.mipmap.icon_my_yinsi, R.mipmap.icon_my_fankui, R.mipmap.icon_my_shezhi, R.mipmap.icon_my_huancun, R.mipmap.icon_my_about};
    /**
     * Menu rows built by initList and shown by listMyAdapter.
     */
    private List<IconMainBean> listIcon = new ArrayList<>();
    private ListMyAdapter listMyAdapter;


    @Override
    public void onDestroy() {
        if (instance != null) {
            instance = null;
        }

        super.onDestroy();
    }

    private static MyFragment instance = null;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(View view) {
        initList();

    }


    private void initList() {
        // Builds one row per icon, for five rows in the order of the arrays.
        for (int i = 0; i < mIcon.length; i++) {
            IconMainBean iconMainBean = new IconMainBean();
            iconMainBean.setImage(mIcon[i]);
            iconMainBean.setName(mName[i]);
            listIcon.add(iconMainBean);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        listMyAdapter = new ListMyAdapter(listIcon);
        rvList.setAdapter(listMyAdapter);

        listMyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Without a stored user id, any row tap goes to LoginActivity instead of its own
                // screen.
                if (SPHelperScan.getInstance(getActivity()).getUseId().length() > 0) {
                    if (position == 0) {
                        //隐私设置
                        JumpUtil.GotoActivity(MyFragment.this, PrivacyActivity.class);
                    } else if (position == 1) {
                        //帮助与反馈
                        JumpUtil.GotoActivity(MyFragment.this, FeedbackActivity.class);
                    } else if (position == 2) {
                        //设置
                        JumpUtil.GotoActivity(MyFragment.this, SettingActivity.class);
                    } else if (position == 3) {
                        //清除缓存
                        startProgressDialog();
                        // The cache is cleared on this thread between showing and dismissing the
                        // progress dialog, so the toast appears only after clearing returns.
                        DataCleanManager.clearAllCache(getActivity());
                        ToastUitl.showShort("清除缓存成功");
                        stopProgressDialog();
                    } else if (position == 4) {
                        //关于
                        JumpUtil.GotoActivity(MyFragment.this, AboutActivity.class);
                    }

                } else {
                    JumpUtil.GotoActivity(mActivity, LoginActivity.class);
                }
            }
        });

    }

    /**
     * A null body is ignored, so the header keeps what it showed before. A failure only shows the
     * error message.
     */
    private void getInfo() {

        RestClient.getInstance().getStatisticsService()
                .getInfo()
                .compose(RxHelper.<MyInfoBean>observableIO2Main(MyFragment.this))
                .subscribe(new BaseResponse<MyInfoBean>() {
                    @Override
                    public void onSuccess(MyInfoBean bean) {
                        if (bean != null) {
                            myInfoBean = bean;
                            setData(bean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {

                        ToastUitl.showShort(errorMsg);
                    }
                });

    }

    /**
     * Last info received. It stays null until getInfo first succeeds, and the avatar click reads
     * its url.
     */
    private MyInfoBean myInfoBean;

    /**
     * Caches the email, avatar url and full name in SPHelperScan and UserCacheManager, then fills
     * the header and counters.
     */
    private void setData(MyInfoBean bean) {
        SPHelperScan.getInstance(getContext()).putStringEmail(bean.getMail());
        SPHelperScan.getInstance(getActivity()).putUseheadUrl(bean.getHeadImageUrl());
        UserCacheManager.updateMyAvatar(bean.getHeadImageUrl());
        UserCacheManager.updateMyNick(bean.getFullName());
        SPHelperScan.getInstance(getActivity()).putUseFullname(bean.getFullName());

        // The avatar is loaded only when a url is present, and it is cropped to a circle.
        if (bean.getHeadImageUrl() != null) {
            Glide.with(getContext()).load(bean.getHeadImageUrl()).transform(new GlideCircleTransUtils(getContext())).into(ivHead);
        }
        tvName.setText(bean.getFullName());

        // Joins age, city, education and years of work into one line, in that order, with spaced
        // bars between them.
        tvAge.setText(bean.getAge() + "岁　|　" + bean.getPresentAddressCity() + "　|　" + bean.getEducation() + "　|　" + bean.getYearsOfWorking() + "年");

        tvGuanzhuNum.setText(bean.getCollectionAttention() + "");
        tvToudiNum.setText(bean.getMyDelivery() + "");
        tvMianshiNum.setText(bean.getMyInterview() + "");

        // Completeness of 80 or more hides the prompt. Below that, 60 for example shows the row
        // with "60%".
        if (bean.getPerfection() >= 80) {
            llWanshandu.setVisibility(View.GONE);
        } else {
            llWanshandu.setVisibility(View.VISIBLE);
            tvWanshanduNum.setText(bean.getPerfection() + "%");
        }

    }

    /**
     * The same user-id check as the menu guards every view here. The rv_list case does nothing.
     */
    @OnClick({R.id.iv_back_head, R.id.iv_head, R.id.ll_guanzhu, R.id.ll_toudi, R.id.ll_wanshandu, R.id.ll_mianshi, R.id.rv_list})
    public void onViewClicked(View view) {

        if (SPHelperScan.getInstance(getActivity()).getUseId().length() > 0) {
            switch (view.getId()) {
                case R.id.iv_back_head:
                    JumpUtil.GotoActivity(MyFragment.this, ResumeActivity.class);
                    break;
                case R.id.iv_head:
                    Bundle bundleh = new Bundle();
                    // An empty url is passed when no info has loaded yet or the user has no
                    // avatar.
                    if (myInfoBean != null && myInfoBean.getHeadImageUrl() != null) {
                        bundleh.putString("url", myInfoBean.getHeadImageUrl());
                    } else {
                        bundleh.putString("url", "");
                    }
                    JumpUtil.GotoActivity(MyFragment.this, bundleh, ChengeHeadActivity.class);

                    break;
                case R.id.ll_guanzhu:

                    JumpUtil.GotoActivity(MyFragment.this, CollectActivity.class);

                    break;
                case R.id.ll_toudi:
                    JumpUtil.GotoActivity(MyFragment.this, DeliveryActivity.class);
                    break;
                case R.id.ll_mianshi:
                    JumpUtil.GotoActivity(MyFragment.this, InterViewActivity.class);
                    break;
                case R.id.ll_wanshandu:
                    JumpUtil.GotoActivity(MyFragment.this, ResumePerfectActivity.class);
                    break;
                case R.id.rv_list:

                    break;
            }
        } else {
            JumpUtil.GotoActivity(mActivity, LoginActivity.class);
        }

    }

    /**
     * Runs when the tab is toggled with show and hide. On being shown, it reloads the info for a
     * user with a stored id, and otherwise opens LoginActivity with type "loginOut".
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (SPHelperScan.getInstance(getActivity()).getUseId().length() > 0) {
                getInfo();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", "loginOut");
                JumpUtil.GotoActivity(MyFragment.this, bundle, LoginActivity.class);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This check tests the stored token, while the click handlers test the user id.
        if (SPHelperScan.getInstance(getContext()).getStringToken().length() > 0) {
            getInfo();
        }
    }

    /**
     * Created lazily, and the same instance is returned until onDestroy clears it.
     */
    public static MyFragment getInstance() {
        if (instance == null) {
            instance = new MyFragment();
        }

        return instance;
    }

}
