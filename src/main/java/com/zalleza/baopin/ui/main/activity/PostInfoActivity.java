/*
 * Shows the detail screen for one job position, whose id arrives in the launching intent's extras.
 * getData fetches the position, and setData fills the views, reloads the recommended-positions
 * list and calls initMap to draw a fixed map preview. positionDetalBean holds the loaded position
 * and stays null until the first successful response, so every action that needs it does nothing
 * before then. Collect, feedback, apply and chat first require a stored user id and otherwise open
 * the login screen. Collect and apply send requests and then update the local bean, so repeat taps
 * reflect the new state without a reload.
 */
package com.zalleza.baopin.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.huanxinchat.im.ChatActivity;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.main.adapter.ListMainAdapter;
import com.zalleza.baopin.ui.main.bean.GangWeiBean;
import com.zalleza.baopin.ui.main.bean.PositionDetalBean;
import com.zalleza.baopin.ui.main.bean.PositionInputBean;
import com.zalleza.baopin.ui.main.dialog.OpenAnswerDialog;
import com.zalleza.baopin.util.JumpUtil;
import com.zalleza.baopin.util.SPHelperScan;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.util.glide.GlideCircleTransUtils;
import com.zalleza.baopin.util.glide.GlideRoundTransUtils;
import com.zalleza.baopin.widget.SharePopupWindow;
import com.zalleza.baopin.widget.banner.BannerView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by ButterKnife. Content appears only after the detail request succeeds, so the
 * layout's default state is what shows while loading or after a failure.
 */
public class PostInfoActivity extends BaseActivity {
    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_fabu_name)
    TextView tvFabuName;
    @BindView(R.id.tv_fabu_time)
    TextView tvFabuTime;
    @BindView(R.id.tv_fabu_ind)
    TextView tvFabuInd;
    @BindView(R.id.tv_tuijain)
    TextView tvTuijain;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_right_two)
    ImageView titleRightTwo;
    @BindView(R.id.title_right_th)
    ImageView titleRightTh;
    @BindView(R.id.title_right_one)
    ImageView titleRightOne;
    @BindView(R.id.tv_com_name)
    TextView tvComName;
    @BindView(R.id.tv_com_ind)
    TextView tvComInd;
    @BindView(R.id.tv_zhize)
    TextView tvZhize;
    @BindView(R.id.tv_zhize_con)
    TextView tvZhizeCon;
    @BindView(R.id.tv_yaoqiu)
    TextView tvYaoqiu;
    @BindView(R.id.tv_yaoqiu_con)
    TextView tvYaoqiuCon;
    @BindView(R.id.iv_com)
    ImageView ivCom;
    @BindView(R.id.tv_work_adress)
    TextView tvWorkAdress;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.map_adress)
    MapView mapAdress;
    @BindView(R.id.rv_title)
    RelativeLayout rvTitle;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.tv_positionname)
    TextView tvPositionname;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.tv_youhuo)
    TextView tvYouhuo;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.rv_com)
    RelativeLayout rvCom;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.view_line3)
    View viewLine3;
    @BindView(R.id.bt_xiajia)
    Button btXiajia;
    /**
     * Position id taken from the intent; reused by the detail, collect, feedback and apply
     * requests, so it must not change after initView.
     */
    private String id;

    private ListMainAdapter listMainAdapter;
    /**
     * Null until initMap runs, which happens only after a detail response arrives.
     */
    private BaiduMap mBaiduMap = null;
    private InfoWindow mInfoWindow;
    /**
     * Non-null only after a successful detail response; the click handlers and request callbacks
     * read it.
     */
    private PositionDetalBean positionDetalBean;
    private SharePopupWindow popupWindow;

    private OpenAnswerDialog dialog;

    /**
     * The same list instance is handed to the adapter, so setData refills it in place rather than
     * replacing it.
     */
    private List<GangWeiBean.DataBean> listGang=new ArrayList<>();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_postinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views; the
        // views are unusable before this call.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        title.setText("岗位详情");
        popupWindow = new SharePopupWindow(this);
        dialog = new OpenAnswerDialog(this);
        // Without extras, id stays null and no request is made, so the screen keeps its empty
        // layout.
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
            getData();
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        listMainAdapter=new ListMainAdapter(listGang);
        rvList.setAdapter(listMainAdapter);

        // Tapping a recommendation opens another instance of this same activity with that item's
        // id, so detail screens stack on the back stack.
        listMainAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("id",listGang.get(position).getId());
                JumpUtil.GotoActivity(PostInfoActivity.this,bundle,PostInfoActivity.class);
            }
        });
    }

    /**
     * One detail request: a non-null result is stored and rendered, a null result leaves the
     * screen unchanged, and a failure only shows the server's error message as a toast.
     */
    private void getData() {
        RestClient.getInstance().getStatisticsService().getJobDetail(id).compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<PositionDetalBean>() {
                    @Override
                    public void onSuccess(PositionDetalBean data) {
                        if (data!=null){
                            // Stored before setData runs, so the positionDetalBean check at the
                            // end of setData passes and the map is drawn.
                            positionDetalBean=data;
                            setData(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String errorCode) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }

    private void setData(PositionDetalBean data) {
        // The status is a boxed value, so it is checked for null before comparing. Status 1 shows
        // only btXiajia and hides the apply, chat, collect, share and feedback controls; null or
        // any other value shows them and hides btXiajia.
        if (data.getPositionStatus()!=null && data.getPositionStatus()==1){
            btXiajia.setVisibility(View.VISIBLE);
            btCancel.setVisibility(View.GONE);
            btSure.setVisibility(View.GONE);
            titleRightTh.setVisibility(View.GONE);
            titleRightTwo.setVisibility(View.GONE);
            titleRightOne.setVisibility(View.GONE);
        }else {
            btXiajia.setVisibility(View.GONE);
            btCancel.setVisibility(View.VISIBLE);
            btSure.setVisibility(View.VISIBLE);
            titleRightTh.setVisibility(View.VISIBLE);
            titleRightTwo.setVisibility(View.VISIBLE);
            titleRightOne.setVisibility(View.VISIBLE);
        }
        tvPositionname.setText(data.getPositionName());
        tvSalary.setText(data.getSalary());
        tvAdress.setText(data.getSpecificLocation());
        tvTime.setText(data.getExperience());
        String yancon="职位诱惑：";
        for (int i = 0; i < data.getEnterpriseWelfareLabels().size(); i++) {
            yancon=yancon+data.getEnterpriseWelfareLabels().get(i).getWelfareLabelName()+"\u3000";
        }
        tvYouhuo.setText(yancon);
        // 0 means not collected; any other value shows the selected icon. getCollectPosition later
        // flips between these same two icons.
        if (data.getUserCollectionStatus()==0){
            titleRightOne.setImageResource(R.mipmap.icon_shoucang);
        }else {
            titleRightOne.setImageResource(R.mipmap.icon_collect_select);
        }
        // With no logo URL, ivCom keeps whatever image the layout gives it. With a URL that fails
        // to load, Glide shows the error placeholder instead.
        if (data.getEnterpriseLogo()!=null){
            Glide.with(this).load(data.getEnterpriseLogo()).transform(new GlideRoundTransUtils(this)).error(R.mipmap.icon_seat_circle).into(ivCom);
        }
        tvComName.setText(data.getEnterpriseName());
        // Joins nature, listing state and scale with " · ". Each part is concatenated directly, so
        // a null part appears as the text "null".
        tvComInd.setText(data.getEnterpriseNatureName()+" · "+data.getListedState()+" · "+data.getEnterpriseScale());
        tvZhizeCon.setText(data.getResponsibilities());
        tvYaoqiuCon.setText(data.getRequirements());
        if (data.getHeadImageUrl()!=null){
            Glide.with(this).load(data.getHeadImageUrl()).transform(new GlideCircleTransUtils(this)).into(ivHead);
        }
        tvFabuName.setText(data.getEnterpriseHrName());
        tvFabuTime.setText(data.getActiveState());
        tvFabuInd.setText(data.getChatWill()+" | 平均反馈时长 - "+data.getFeedbackTime());
        // Clears and refills the list the adapter already holds, then passes it to setList so the
        // adapter redraws with the recommendations from this response.
        listGang.clear();
        listGang.addAll(data.getRecommendations());
        listMainAdapter.setList(listGang);
        if (positionDetalBean!=null){
            initMap();
        }
    }

    /**
     * Sets the map up as a static preview with no compass, scale, zoom controls, zoom gestures or
     * scroll gestures. It then adds one marker at the position's coordinates and shows an info
     * window with the address above it. Each call adds another marker and info window to the same
     * map.
     */
    private void initMap() {
        mBaiduMap = mapAdress.getMap();

        //指南针覆盖Ui
        UiSettings mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setCompassEnabled(false);
        mapAdress.removeViewAt(1);//隐藏百度logo
        mapAdress.showScaleControl(false);//隐藏比例尺
        mapAdress.showZoomControls(false);//隐藏缩放控件
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(false);//禁止手势放大
        mBaiduMap.getUiSettings().setScrollGesturesEnabled(false);//禁止手势移动
        //定义Maker坐标点
        LatLng point = new LatLng(positionDetalBean.getLatitude(), positionDetalBean.getLongitude());
//构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_marka);
//构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
//在地图上添加Marker，并显示
        Marker mMarker= (Marker) mBaiduMap.addOverlay(option);
        // The camera target is moved 0.0006 degrees north of the marker at zoom 18, which puts the
        // marker below the view's center. For example, latitude 30.0 gives a center of 30.0006
        // with the same longitude.
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(new LatLng(positionDetalBean.getLatitude()+0.0006,positionDetalBean.getLongitude()))
                .zoom(18)
                .build();
//定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
//改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        // infoWindow，点击覆盖物Maker显示信息框
        // 自定义弹框视图
        View inflate = LayoutInflater.from(this)
                .inflate(R.layout.layout_pop_marker, null);
        // This is the address label inside the inflated popup layout, not the tvAdress field bound
        // to the activity.
        TextView tv_adress= inflate.findViewById(R.id.tv_adress);
        tv_adress.setText(positionDetalBean.getSpecificLocation());
        // 自定义弹框的点击事件
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                // Opens MapActivity with the coordinates and address. Longitude is sent under the
                // key "log", and the receiving screen must read that same key.
                Bundle bundle=new Bundle();
                bundle.putDouble("lat",  positionDetalBean.getLatitude());
                bundle.putDouble("log",  positionDetalBean.getLongitude());
                bundle.putString("adress",  positionDetalBean.getSpecificLocation());
                JumpUtil.GotoActivity(PostInfoActivity.this,bundle,MapActivity.class);
            }
        };
        // The window is anchored at the marker's own position with a y offset of -80, so it is
        // drawn above the marker icon.
        LatLng ll = mMarker.getPosition();
// 构建 InfoWindow
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(inflate), ll,
                -80, listener);
// 显示 InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    @Override
    protected void onPause() {
        // MapView does not follow the activity lifecycle by itself, so pause, resume and destroy
        // are forwarded to it by hand.
        mapAdress.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapAdress.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mapAdress.onDestroy();
        super.onDestroy();
    }

    /**
     * The back button needs nothing. Every other action is ignored until positionDetalBean has
     * loaded. Collect, feedback, apply and chat also return early to the login screen when the
     * stored user id is empty.
     */
    @OnClick({R.id.title_left_img, R.id.title_right_one, R.id.title_right_th, R.id.title_right_two, R.id.bt_cancel, R.id.bt_sure,R.id.rv_com})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:  //返回
                finish();
                break;
            case R.id.title_right_one:    //收藏
                // An empty stored user id means no one is logged in. The login screen opens and
                // the handler returns before any request is made.
                if (SPHelperScan.getInstance(this).getUseId().length() <= 0) {
                    openLoginActivity(this);
                    return;
                }
                if (positionDetalBean!=null)
                getCollectPosition();
                break;

            case R.id.title_right_th:    //分享
                // Sharing needs both a loaded position and a share payload; if either is missing,
                // the tap does nothing and shows no message.
                if (positionDetalBean!=null&&positionDetalBean.getShareResponse()!=null){
                    popupWindow.showPopupWindow(positionDetalBean.getShareResponse().getShareTitle(),
                            positionDetalBean.getShareResponse().getShareSummary(),
                            positionDetalBean.getShareResponse().getShareConnectionUrl(),
                            positionDetalBean.getShareResponse().getSharePictures(),
                            PostInfoActivity.this);
                }
                break;
            case R.id.title_right_two:   //反馈
                if (SPHelperScan.getInstance(this).getUseId().length() <= 0) {
                    openLoginActivity(this);
                    return;
                }
                if (positionDetalBean!=null){
                    Bundle bundle=new Bundle();
                    // Feedback is keyed by the intent id rather than a value from the bean. Type 1
                    // is passed unchanged to PositionFeedbackActivity.
                    bundle.putString("id",id);
                    bundle.putInt("type",1);
                    JumpUtil.GotoActivity(this,bundle,PositionFeedbackActivity.class);
                }
                break;
            case R.id.bt_cancel: //立即投递
                if (SPHelperScan.getInstance(this).getUseId().length() <= 0) {
                    openLoginActivity(this);
                    return;
                }
                if (positionDetalBean!=null){
                    // Only the string "0" starts an application; any other value shows the
                    // already-applied toast. A successful getapplyPosition sets it to "1", so a
                    // second tap reaches the toast.
                    if (positionDetalBean.getUserDeliveryStatus().equals("0")){   //0未投递 1投递
                        getapplyPosition();
                    }else {
                        ToastUitl.showShort("您已投递该岗位");
                    }
                }
                break;

            case R.id.bt_sure:  //在线沟通
                if (SPHelperScan.getInstance(this).getUseId().length() <= 0) {
                    openLoginActivity(this);
                    return;
                }
                // Chat needs a non-empty Hyphenate user name. If addContact throws, the error is
                // only printed and the chat screen still opens.
                if (positionDetalBean!=null&&!TextUtils.isEmpty(positionDetalBean.getHxUserName())){  //环信ID
                    try {
                        EMClient.getInstance().contactManager().addContact(positionDetalBean.getHxUserName(), "添加");
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("userId", positionDetalBean.getHxUserName());
                    intent.putExtra("hrname", positionDetalBean.getEnterpriseHrName());
                    startActivity(intent);
                }
                break;

            case R.id.rv_com:
                if (positionDetalBean!=null){
                    Bundle bundle=new Bundle();
                    // The company row opens EnterpriseInfoActivity with the enterprise id from the
                    // loaded position.
                    bundle.putString("enterpriseId",positionDetalBean.getEnterpriseInfoId());
                    JumpUtil.GotoActivity(this,bundle,EnterpriseInfoActivity.class);
                }
                break;
        }
    }
    //收藏
    private void getCollectPosition() {
        // Sends the same request whatever the current state. On success the local status flips: 0
        // becomes 1 with the selected icon, and any other value becomes 0 with the plain icon. On
        // failure the state and icon stay unchanged and the error is shown as a toast.
        RestClient.getInstance().getStatisticsService().getCollectPosition(id).compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (positionDetalBean.getUserCollectionStatus()==0){
                            positionDetalBean.setUserCollectionStatus(1);
                            titleRightOne.setImageResource(R.mipmap.icon_collect_select);
                        }else {
                            positionDetalBean.setUserCollectionStatus(0);
                            titleRightOne.setImageResource(R.mipmap.icon_shoucang);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String errorCode) {
                        ToastUitl.showShort(errorMsg);
                    }
                });
    }

    // 投递岗位
    private void getapplyPosition() {
        // The request carries the position id from the intent and the enterprise id from the
        // loaded bean, so it must only run once positionDetalBean is non-null, as the bt_cancel
        // handler ensures.
        PositionInputBean bean=new PositionInputBean();
        bean.setPositionId(id);
        bean.setEnterpriseInfoId(positionDetalBean.getEnterpriseInfoId());
        RestClient.getInstance().getStatisticsService().getapplyPosition(bean).compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The same dialog reports both outcomes through its flag. On success the
                        // status is set to "1" so later taps show the already-applied toast; a
                        // failure leaves it at "0", so the user can retry.
                        dialog.showDialog(true);
                        positionDetalBean.setUserDeliveryStatus("1");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String errorCode) {
                        dialog.showDialog(false);
                    }
                });
    }
}
