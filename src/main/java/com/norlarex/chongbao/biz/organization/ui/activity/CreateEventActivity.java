/*
 * Drives a form that creates an event for an organization: the orgId arrives in the launching
 * Intent, the user fills in a name, description, start and end date and time, a location, two
 * radio choices, a tag and a cover image, and publishActivity checks all of them before handing
 * them to CreateEventPresenter.createActivity. The location comes back from LocationSearchActivity
 * through onActivityResult. The cover image is taken with the camera or picked from the gallery,
 * uploaded through OssManager, and the returned URL is stored in activityIcon. init must attach
 * the radio listeners before initShow checks the default buttons, because those checks are what
 * set actJoinType and actIssueType.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.bumptech.glide.Glide;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.location.data.entity.LocationSearchResultEntity;
import com.norlarex.chongbao.biz.location.ui.activity.LocationSearchActivity;
import com.norlarex.chongbao.biz.organization.data.event.CreateActivityEvent;
import com.norlarex.chongbao.biz.organization.presenter.CreateEventPresenter;
import com.norlarex.chongbao.biz.organization.view.ICreateEventView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.oss.OssManager;
import com.norlarex.chongbao.tec.oss.OssObjectKeyMananger;
import com.norlarex.chongbao.tec.oss.OssUploadListener;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ImageUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.MediaHelper;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;
import com.norlarex.chongbao.tec.utils.TimeUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view (ICreateEventView) and as the shared click and radio-group
 * listener, dispatching on view id.
 */
public class CreateEventActivity extends BaseActivity<ICreateEventView, CreateEventPresenter> implements
        ICreateEventView,
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Request code for LocationSearchActivity; it must stay distinct from the 224 camera and 225
     * gallery codes that onActivityResult also tests.
     */
    private static final int REQUEST_CODE_ADDRESS = 30;

    public static final String INTENT_KEY_ORG_ID = "intent_key_org_id";

    /**
     * Widget fields are package-private so CreateEventActivity_ViewBinding can assign them; they
     * are null again after its unbind.
     */
    TextView tvEventStartTimeTitle;
    TextView tvStartDate;
    TextView tvStartTime;
    LinearLayout llEventStartTime;
    TextView tvEventEndTimeTitle;
    TextView tvEndDate;
    TextView tvEndTime;
    LinearLayout llEventEndTime;
    TextView tvEventLocationTitle;
    TextView tvEventLocation;
    TextView tvEventParticipantTypeTitle;
    RadioButton rbTypeOnlyMember;
    RadioButton rbTypeNoLimit;
    RadioGroup llEventParticipantType;
    TextView tvEventMomentsPublish;
    RadioButton rbPublishAllMember;
    RadioButton rbPublishOnlyManager;
    RadioGroup llEventMomentsPublish;
    TextView tvEventDescription;
    EditText etEventDescription;
    TextView tvEventFaceImgTitle;
    ImageView ivEventFaceImg;
    TextView tvBtnConfirm;
    Toolbar toolbar;
    TextView barTitle;
    ImageView ivBarBack;
    FrameLayout barBack;
    private String orgId;
    /**
     * Set only in onCheckedChanged: 1 when rb_publish_all_member is checked, 2 for
     * rb_publish_only_manager.
     */
    private int actIssueType;
    /**
     * Set only in onCheckedChanged: 1 for rb_type_only_member, 2 for rb_type_no_limit; it stays 0
     * until a button in llEventParticipantType is checked.
     */
    private int actJoinType;
    /**
     * URL of the uploaded cover image; it stays empty until an upload succeeds, and
     * publishActivity refuses to submit without it.
     */
    private String activityIcon;
    /**
     * Date and time are kept as separate formatted strings and are only joined with a space in
     * publishActivity before being parsed into a timestamp.
     */
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;

    //地址
    private double latitude;
    /**
     * Stays 0.0 until a location result arrives; publishActivity treats a zero latitude or
     * longitude as no location chosen.
     */
    private double longitude;
    private String city;
    private String address;
    private String cityCode;

    /**
     * Built on the first tap on the cover image and reused for every later tap.
     */
    private MaterialDialog mediaSelectDialog;

    RadioGroup rgEventTag;
    EditText etActivityName;
    /**
     * 1, 2 or 3 depending on which rb_event_tag button is checked; it is sent as the last argument
     * of createActivity.
     */
    private int checkPosition=1;//默认选中第一个

    /**
     * Entry point for opening the form; the orgId extra is read back in initData and sent
     * unchanged with the create request.
     */
    public static void goToPage(Context context, String orgId) {
        Intent intent = new Intent(context, CreateEventActivity.class);
        intent.putExtra(INTENT_KEY_ORG_ID, orgId);
        context.startActivity(intent);
    }

    @Override
    protected CreateEventPresenter createPresenter() {
        return new CreateEventPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_event;
    }

    /**
     * Order matters: initData reads orgId, initListener attaches the radio listeners, and only
     * then does initShow check the default buttons, so the listeners fire and record actIssueType
     * = 1 and actJoinType = 2. Swapping the last two calls would leave both at 0.
     */
    @Override
    protected void init() {
        initData();
        initListener();
        initShow();
    }

    private void initListener() {
        tvStartDate.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvBtnConfirm.setOnClickListener(this);
        tvEventLocation.setOnClickListener(this);
        ivEventFaceImg.setOnClickListener(this);
        llEventParticipantType.setOnCheckedChangeListener(this);
        llEventMomentsPublish.setOnCheckedChangeListener(this);
        rgEventTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_event_tag_first:
                        checkPosition=1;
                        break;
                    case R.id.rb_event_tag_second:
                        checkPosition=2;
                        break;
                    case R.id.rb_event_tag_three:
                        checkPosition=3;
                        break;
                }
            }
        });
        // Checking the first tag explicitly makes the visible selection match the default
        // checkPosition of 1.
        rgEventTag.check(R.id.rb_event_tag_first);

    }

    /**
     * Fills start and end with the current date and minute. Because start and end start out
     * identical, publishing without changing either is rejected by the start-before-end check.
     */
    private void initShow() {
        setBarTitle("创建活动");
        rbPublishAllMember.setChecked(true);
        rbTypeNoLimit.setChecked(true);
        Calendar dateAndTime = Calendar.getInstance();
        int currentYear = dateAndTime.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March comes back as 2 and is passed on as 3; the date
        // pickers below add 1 in the same way.
        int currentMonth = dateAndTime.get(Calendar.MONTH) + 1;
        int currentDay = dateAndTime.get(Calendar.DAY_OF_MONTH);
        int currentHour = dateAndTime.get(Calendar.HOUR_OF_DAY);
        int currentMinute = dateAndTime.get(Calendar.MINUTE);

        startDate = TimeStampUtil.formatDatePicker(currentYear, currentMonth, currentDay);
        endDate = startDate;
        tvStartDate.setText(startDate);
        tvEndDate.setText(endDate);

        startTime = TimeStampUtil.formatTimePicker(currentHour, currentMinute);
        endTime = startTime;
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }

    private void initData() {
        orgId = getIntent().getStringExtra(INTENT_KEY_ORG_ID);
    }

    @Override
    public void onClick(View v) {
        // Only the views registered in initListener reach this switch; any other id falls to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.tv_start_date:
                selectStartDate();
                break;
            case R.id.tv_start_time:
                selectStartTime();
                break;
            case R.id.tv_end_date:
                selectEndDate();
                break;
            case R.id.tv_end_time:
                selectEndTime();
                break;
            case R.id.tv_event_location:
                selectLocation();
                break;
            case R.id.iv_event_face_img:
                showSelectDialog();
                break;
            case R.id.tv_btn_confirm:
                publishActivity();
                break;
            default:
                break;
        }
    }

    private void showSelectDialog() {
        if (mediaSelectDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(mActivity);
            List<String> items = new ArrayList<>();
            items.add("拍摄");
            items.add("从相册选择图片");
            builder.items(items);
            builder.itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                    LogUtils.e("position:" + which + ",text:" + text);
                    // Index 0 is the camera item and 1 the gallery item, in the order they were
                    // added; 224 and 225 are the request codes that onActivityResult matches.
                    switch (which) {
                        case 0:
                            MediaHelper.openCamera(mActivity, false, 224);
                            break;
                        case 1:
                            MediaHelper.openPhoto(mActivity, 1, 225, MimeType.ofImage());
                            break;
                    }
                }
            });
            builder.cancelable(true);
            mediaSelectDialog = builder.build();
        }
        mediaSelectDialog.show();
    }

    /**
     * The chosen place comes back to onActivityResult under REQUEST_CODE_ADDRESS.
     */
    private void selectLocation() {
        LocationSearchActivity.goToPageForResult(mActivity, REQUEST_CODE_ADDRESS);
    }

    /**
     * 发布活动
     */
    private void publishActivity() {
        String name = etActivityName.getEditableText().toString();
        String eventDescription = etEventDescription.getEditableText().toString();
        String startDateTime = startDate + " " + startTime;
        String endDateTime = endDate + " " + endTime;
        // Parsing runs before validation; if either string fails to parse, its stamp stays 0, and
        // the check below reports a date error instead of crashing.
        Long startStamp = 0L;
        Long endStamp = 0L;
        try {
            startStamp = TimeStampUtil.datetimeToStamp(startDateTime);
            endStamp = TimeStampUtil.datetimeToStamp(endDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Checks run in a fixed order and stop at the first failure with a toast: name,
        // description, date parsing, start in the future, start before end, city, cover image,
        // coordinates.
        if (EmptyUtils.isEmpty(name)) {
            ToastUtil.showToast("请填写活动名称！");
            return;
        }

        if (EmptyUtils.isEmpty(eventDescription)) {
            ToastUtil.showToast("请填写活动说明！");
            return;
        }
        if (startStamp == 0 || endStamp == 0) {
            ToastUtil.showToast("选择日期出现错误，请重试！");
            return;
        }
        if (startStamp <= System.currentTimeMillis()) {
            ToastUtil.showToast("开始时间必须当前时间之后！");
            return;
        }
        // Equal stamps are rejected too; for example, a start and an end both at 10:30 on the same
        // day fail here.
        if (startStamp >= endStamp) {
            ToastUtil.showToast("开始时间必须在结束时间之前！");
            return;
        }
        if (EmptyUtils.isEmpty(city)) {
            ToastUtil.showToast("请选择城市地址！");
            return;
        }
        if (EmptyUtils.isEmpty(activityIcon)) {
            ToastUtil.showToast("请选择活动的主题图！");
            return;
        }
        // A location result sets both coordinates at once, so a zero here means no place was
        // picked.
        if (longitude == 0 || latitude == 0) {
            ToastUtil.showToast("请选择活动举办地点！");
            return;
        }
        // Hands every value to the presenter; success comes back through publishActivitySuccess.
        mPresenter.createActivity(orgId, name, startStamp, endStamp, address,
                actJoinType, actIssueType, eventDescription, activityIcon, longitude, latitude, city, cityCode,checkPosition);
    }

    /**
     * Each picker overwrites only its own string and label; start and end are not compared until
     * publishActivity runs.
     */
    private void selectEndTime() {
        TimeUtils.showTimePicker(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                endTime = TimeStampUtil.formatTimePicker(hourOfDay, minute);
                tvEndTime.setText(endTime);
            }
        });
    }

    private void selectEndDate() {
        TimeUtils.showDatePicker(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, so it is shifted by 1 before formatting, as in
                // initShow.
                endDate = TimeStampUtil.formatDatePicker(year, month + 1, dayOfMonth);
                tvEndDate.setText(endDate);
            }
        });
    }

    private void selectStartTime() {
        TimeUtils.showTimePicker(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                startTime = TimeStampUtil.formatTimePicker(hourOfDay, minute);
                tvStartTime.setText(startTime);
            }
        });
    }

    private void selectStartDate() {
        TimeUtils.showDatePicker(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                startDate = TimeStampUtil.formatDatePicker(year, month + 1, dayOfMonth);
                tvStartDate.setText(startDate);
            }
        });
    }

    /**
     * Shared by llEventParticipantType and llEventMomentsPublish; their button ids are all
     * distinct, so one switch can tell the two groups apart. rgEventTag has its own listener.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_type_only_member:
                actJoinType = 1;
                break;
            case R.id.rb_type_no_limit:
                actJoinType = 2;
                break;
            case R.id.rb_publish_all_member:
                actIssueType = 1;
                break;
            case R.id.rb_publish_only_manager:
                actIssueType = 2;
                break;
        }
    }

    /**
     * The three request codes are tested independently; a result with any other code, or without
     * RESULT_OK, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
            // The location result entity is read from the KEY_RES_DATA extra and copied into the
            // form fields.
            LocationSearchResultEntity searchResultEntity = data.getParcelableExtra("KEY_RES_DATA");
            formatLocationData(searchResultEntity);
        }
        //拍摄图片
        if (requestCode == 224 && resultCode == RESULT_OK) {
            String photoPath = data.getStringExtra("result_key_media_path");
            uploadImageFile(photoPath);
        }
        //单张图片
        if (requestCode == 225 && resultCode == RESULT_OK) {
            // Each returned path is uploaded separately, and each success overwrites activityIcon,
            // so with several paths the upload that finishes last decides the cover.
            List<String> selectPhotoList = Matisse.obtainPathResult(data);
            if (selectPhotoList.size() > 0) {
                for (String image : selectPhotoList) {
                    uploadImageFile(image);
                }
            }
        }
    }

    /**
     * Copies the coordinates, city and city code into fields; the address that is shown and later
     * submitted is the result's title.
     */
    private void formatLocationData(LocationSearchResultEntity resultEntity) {
        latitude = resultEntity.getLatitude();
        longitude = resultEntity.getLongitude();
        city = resultEntity.getCity();
        cityCode = resultEntity.getCityCode();
        resultEntity.getAddress();
        address = resultEntity.getTitle();
        tvEventLocation.setText(address);
    }

    /**
     * 上传活动主题图
     *
     * @param fileName 本地图片路径
     */
    private void uploadImageFile(String fileName) {
        // Uploads to OSS under a key built from the current user id; on success uploadSuccess
        // records the URL, and on failure only a toast is shown and activityIcon keeps its
        // previous value.
        String userId = UserDataUtils.getCurrentUser(mActivity);
        // 异步上传方式
        OssManager.getInstance()
                .uploadFile(this, userId, OssObjectKeyMananger.makeActivityAvatarKey(userId), fileName)
                .addProgressListener((currentSize, totalSize) -> {
                }).addUploadListener(new OssUploadListener() {
                    @Override
                    public void onStart(String objectKey, OSSAsyncTask task) {
                        LogUtils.d("OssManager onStart ");
                    }

                    @Override
                    public void onSuccess(String objectKey, String fileUrl) {
                        LogUtils.d("uploadImageFile OssManager onSuccess fileName= objkey" + objectKey + " FileUrl= " + fileUrl);
                        uploadSuccess(fileUrl);
                    }

                    @Override
                    public void onFailure(String objectKey, Throwable throwable) {
                        LogUtils.d("OssManager onFailure error= " + throwable.getMessage());
                        ToastUtil.showToast(mActivity, "上传失败");
                    }
                });
    }

    private void uploadSuccess(String iconUrl) {
        // The URL is stored before the preview loads, so publishing does not depend on the image
        // displaying; the Glide load is wrapped in an Observable so that RxUtil.applySchedulers
        // decides which thread it runs on.
        activityIcon = iconUrl;
        Observable.just(iconUrl).compose(RxUtil.applySchedulers()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String url) throws Exception {
                Glide.with(mActivity).load(url).apply(ImageUtils.getErrorOptions()).into(ivEventFaceImg);
            }
        });
    }

    /**
     * ICreateEventView callback after a successful create: it posts a CreateActivityEvent to
     * EventBus subscribers, shows a toast, then closes the screen.
     */
    @Override
    public void publishActivitySuccess() {
        EventBus.getDefault().post(new CreateActivityEvent());
        ToastUtil.showToast("活动发布成功！");
        finish();
    }

    /**
     * Pending OssManager upload tasks are cancelled before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        // 退出时取消所有上传任务
        OssManager.getInstance().cancelAllTask();
        super.onDestroy();
    }
}
