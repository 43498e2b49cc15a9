/*
 * Builds the screen for writing a lost-pet, found-pet or adoption post: the user enters text,
 * attaches images or a single video, picks a location and publishes through the presenter. Media
 * from the camera or the Matisse picker is uploaded to OSS as soon as it is chosen. The returned
 * URLs collect in imageList or videoUrl, and mediaType records which of the two lists publishing
 * will send. Image uploads finish asynchronously in uploadSuccess, which updates the grid and
 * counts finished uploads in currentPosition to know when to hide the loading dialog.
 * Picked-location fields are filled from onActivityResult and are required before publishing, and
 * the presenter ends the flow by calling one of the CreateSuccess overloads.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.resp.FindOrLostPublishResp;
import com.norlarex.chongbao.biz.home.presenter.CreateAdoptionOrFindOrLostPresenter;
import com.norlarex.chongbao.biz.home.view.ICreateAdoptionOrFindOrLostView;
import com.norlarex.chongbao.biz.location.data.entity.LocationSearchResultEntity;
import com.norlarex.chongbao.biz.location.ui.activity.LocationActivity;
import com.norlarex.chongbao.biz.location.ui.activity.LocationSearchActivity;
import com.norlarex.chongbao.biz.organization.adapter.CreateMomentImageAdapter;
import com.norlarex.chongbao.biz.organization.data.entity.ImageEntity;
import com.norlarex.chongbao.biz.organization.ui.activity.CreateMomentGalleryActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.VideoPreviewActivity;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.camera.CameraActivity;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.oss.OssManager;
import com.norlarex.chongbao.tec.oss.OssObjectKeyMananger;
import com.norlarex.chongbao.tec.oss.OssUploadListener;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.AntiShake;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.MediaHelper;
import com.norlarex.chongbao.tec.utils.MediaUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建寻宠寻主或领养
 *
 */
public class CreateAdoptionOrFindOrLostActivity extends BaseActivity<ICreateAdoptionOrFindOrLostView, CreateAdoptionOrFindOrLostPresenter> implements ICreateAdoptionOrFindOrLostView, View.OnClickListener {


    /**
     * Starts the screen with the post kind in the type extra; initShow reads it with a default of
     * 0, which matches none of 400, 401 or 402, so callers must pass one of the TYPE_ constants
     * for the labels and the publish branches to apply.
     */
    public static void goToPage(Context context, int type) {
        Intent intent = new Intent(context, CreateAdoptionOrFindOrLostActivity.class);
        intent.putExtra(TYPE_ADOPTION_OR_FIND_OR_LOST, type);
        context.startActivity(intent);
    }

    /**
     * 从首页创建成功后,跳转到位置页面
     *
     * @param context
     * @param type
     * @param isHomeClick
     */
    public static void goToPageHome(Context context, int type, boolean isHomeClick) {
        // Same as goToPage but also stores the home-click flag; only the FindOrLostPublishResp
        // overload of CreateSuccess reads that flag.
        Intent intent = new Intent(context, CreateAdoptionOrFindOrLostActivity.class);
        intent.putExtra(TYPE_ADOPTION_OR_FIND_OR_LOST, type);
        intent.putExtra(TYPE_ADOPTION_IS_HOME_CLICK, isHomeClick);
        context.startActivity(intent);
    }

    FrameLayout barBack;
    TextView barTitle;
    Toolbar toolbar;
    TextView tvRight;
    EditText etFindOrLostContent;
    LinearLayout llSelectAddress;
    TextView tvAddress;
    /**
     * Request codes 200, 201, 700, 0x012C (300), 0X0CA (202) and the literal 224 used for the
     * camera are all matched in onActivityResult, so they must stay distinct.
     */
    private final int REQUEST_SELECTE_PHOTO_CODE = 200;
    private final int REQUEST_SELECTE_VIDEO_CODE = 201;
    private final int REQUEST_GALLERY_CODE = 700;
    /**
     * publishFindOrLost turns MEDIA_TYPE_IMAGE into media code 1 and MEDIA_TYPE_VIDEO into 2;
     * MEDIA_TYPE_NO means nothing is attached.
     */
    private final int MEDIA_TYPE_NO = 0;
    private final int MEDIA_TYPE_IMAGE = 100;
    private final int MEDIA_TYPE_VIDEO = 101;
    private final int TYPE_LOST = 400;
    private final int TYPE_FIND = 401;
    private final int TYPE_ADOPTION = 402;
    /**
     * Caps the grid at nine tiles; the plus tile is shown only while fewer than nine images are
     * present, and the picker is asked for 9 minus the current count.
     */
    private final int MAX_IMAGE_SIZE = 9;
    private final int REQUEST_CODE_ADDRESS = 0x012C;
    /**
     * Holds uploaded image URLs added by uploadSuccess, or the list returned by the gallery
     * screen; its size drives clickPlus and the picker limit, and it is sent as-is for image
     * posts.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private CreateMomentImageAdapter createMomentImageAdapter;
    private int mediaType = MEDIA_TYPE_NO;
    private int type = TYPE_LOST;
    private MaterialDialog mediaSelectDialog1;
    private MaterialDialog mediaSelectDialog2;
    /**
     * Both stay 0 until formatLocationData runs; the publish handler reads a 0 as no location
     * picked.
     */
    private double longitude, latitude;
    private String province, city, cityCode, address, adName;
    /**
     * Receives the uploaded video URL and, from uploadVideoSuccess, the uploaded frame URL;
     * previewVideo reads index 0 and the whole list is sent for video posts.
     */
    private ArrayList<String> videoUrl = new ArrayList<>();
    private final int REQUEST_VIDEO_PREVIEW_CODE = 0X0CA;
    RelativeLayout rlPhotoContainer;
    RecyclerView rvPhotoSelected;
    /**
     * The plus tile; the same instance is appended as the last grid item whenever there is room.
     */
    private ImageEntity imageEntity;
    private AntiShake antiShake;
    private static final String TYPE_ADOPTION_OR_FIND_OR_LOST = "type_adoption_or_find_or_lost";
    private static final String TYPE_ADOPTION_IS_HOME_CLICK = "type_adoption_is_home_click";
    /**
     * Set from the intent in initShow; decides whether a successful publish opens
     * LocationActivity.
     */
    private boolean mIsHomeClick;

    @Override
    protected CreateAdoptionOrFindOrLostPresenter createPresenter() {
        return new CreateAdoptionOrFindOrLostPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_adoption_or_find_or_lost;
    }


    /**
     * initRecycler adds imageEntity to the grid, so initData must create it first; initShow can
     * run last because it only reads extras and sets labels.
     */
    @Override
    protected void init() {

        //防抖
        antiShake = new AntiShake();
        //状态栏文字变为深色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Lays the content under the status bar and switches the status bar to dark icons; the
            // light-status-bar flag exists only from API 23.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initData();
        initRecycler();
        initListener();
        initShow();
    }

    /**
     * Sets up a three-column vertical grid that starts with just the plus tile; a tap on an image
     * tile (301) opens the gallery, a tap on the plus tile (302) runs clickPlus.
     */
    private void initRecycler() {
        createMomentImageAdapter = new CreateMomentImageAdapter(new ArrayList<>());
        rvPhotoSelected.setLayoutManager(new GridLayoutManager(mActivity, 3, LinearLayoutManager.VERTICAL, false));
        rvPhotoSelected.setAdapter(createMomentImageAdapter);
        createMomentImageAdapter.addData(imageEntity);
        createMomentImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageEntity imageEntity = createMomentImageAdapter.getItem(position);
                switch (imageEntity.getItemType()) {
                    case 301:
                        //图片
                        turnToGallery(imageList, position);
                        break;
                    case 302:
                        //添加
                        clickPlus();
                        break;
                }
            }
        });
    }

    /**
     * With no images yet, the dialog offering video is shown; every non-zero size takes the second
     * branch and shows the image-only dialog, so video can be picked only before any image is
     * added.
     */
    private void clickPlus() {
        if (imageList.size() == 0) {
            showMediaSelect(false);
        } else if (!EmptyUtils.isEmpty(imageList) && imageList.size() > 0) {
            showMediaSelect(true);
        } else {
            MediaHelper.openPhoto(mActivity, MAX_IMAGE_SIZE - imageList.size(), REQUEST_SELECTE_PHOTO_CODE, MimeType.ofImage());
        }
    }

    /**
     * Each dialog is built once and cached in mediaSelectDialog1 or mediaSelectDialog2. The
     * callbacks read imageList.size() when tapped, so a reused dialog still passes the current
     * remaining count, e.g. with 3 images the picker allows 9 - 3 = 6.
     */
    private void showMediaSelect(boolean onlyImage) {
        if (!onlyImage) {
            if (mediaSelectDialog1 == null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(mActivity);
                List<String> items = new ArrayList<>();
                items.add("拍摄");
                items.add("从相册选择图片");
                items.add("从相册选择视频");
                builder.items(items);
                builder.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        LogUtils.e("position:" + position + ",text:" + text);
                        switch (position) {
                            case 0:
                                // The boolean is !onlyImage, so this dialog passes true and the
                                // image-only dialog passes false; the camera result returns under
                                // request code 224.
                                CameraActivity.goToPage(mActivity, !onlyImage, 224);
                                break;
                            case 1:
                                MediaHelper.openPhoto(mActivity, MAX_IMAGE_SIZE - imageList.size(), REQUEST_SELECTE_PHOTO_CODE, MimeType.ofImage());
                                break;
                            case 2:
                                // The video picker is limited to a single item and answers under
                                // REQUEST_SELECTE_VIDEO_CODE.
                                MediaHelper.openPhoto(mActivity, 1, REQUEST_SELECTE_VIDEO_CODE, MimeType.ofVideo());
                                break;
                        }
                    }
                });
                builder.cancelable(true);
                mediaSelectDialog1 = builder.build();
            }
            mediaSelectDialog1.show();
        } else {
            if (mediaSelectDialog2 == null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(mActivity);
                List<String> items = new ArrayList<>();
                items.add("拍摄");
                items.add("从相册选择图片");
                builder.items(items);
                builder.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        LogUtils.e("position:" + position + ",text:" + text);
                        switch (position) {
                            case 0:
                                // Here !onlyImage is false, the opposite of the flag passed from
                                // the first dialog.
                                CameraActivity.goToPage(mActivity, !onlyImage, 224);
                                break;
                            case 1:
                                MediaHelper.openPhoto(mActivity, MAX_IMAGE_SIZE - imageList.size(), REQUEST_SELECTE_PHOTO_CODE, MimeType.ofImage());
                                break;
                            case 2:
                                MediaHelper.openPhoto(mActivity, 1, REQUEST_SELECTE_VIDEO_CODE, MimeType.ofVideo());
                                break;
                        }
                    }
                });
                builder.cancelable(true);
                mediaSelectDialog2 = builder.build();
            }
            mediaSelectDialog2.show();

        }

    }


    /**
     * Reads both extras, then sets the address label and text hint for the post kind; any other
     * type value leaves the layout's defaults.
     */
    private void initShow() {
        this.type = getIntent().getIntExtra(TYPE_ADOPTION_OR_FIND_OR_LOST, 0);
        mIsHomeClick = getIntent().getBooleanExtra(TYPE_ADOPTION_IS_HOME_CLICK, false);


        tvRight.setText("发布");
        if (this.type == TYPE_LOST) {
            tvAddress.setText("丢失地点");
            etFindOrLostContent.setHint("输入宠物走丢的信息");
        } else if (this.type == TYPE_FIND) {
            tvAddress.setText("拾取地点");
            etFindOrLostContent.setHint("输入宠物拾得的信息");
        } else if (this.type == TYPE_ADOPTION) {
            tvAddress.setText("领养地点");
            etFindOrLostContent.setHint("输入领养宠物的信息");
        }


    }

    private void initListener() {
        tvRight.setOnClickListener(this);
        llSelectAddress.setOnClickListener(this);
    }

    /**
     * Starts with an empty image list and creates the plus tile from the add icon.
     */
    private void initData() {
        imageList = new ArrayList<>();
        imageEntity = new ImageEntity(R.mipmap.icon_meida_plus);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_test_btn:
                //拍摄
                turnToRecord();
                break;
            case R.id.tv_right:
                //发布
                if (EmptyUtils.isEmpty(etFindOrLostContent.getText().toString())) {
                    ToastUtil.showToast("文字内容不能为空!");
                    return;
                }
                // Adoption posts skip the media requirement.
                if (type == TYPE_LOST || type == TYPE_FIND) {
                    if (mediaType == MEDIA_TYPE_NO) {
                        ToastUtil.showToast("请选择图片或视频!");
                        return;
                    }
                }

                // A picked location is detected by both coordinates being non-zero; otherwise the
                // toast names the place for the current kind.
                if (latitude != 0 && longitude != 0) {
                    // AntiShake keyed by the button id turns away repeated publish taps before
                    // anything reaches the presenter.
                    if (antiShake.check(v.getId())) {
                        ToastUtil.showToast("请勿重复点击提交");
                        return;
                    }
                    publishFindOrLost(type, mediaType);
                } else {
                    if (type == TYPE_LOST) {
                        ToastUtil.showToast("请选择丢失地点");
                    } else if (type == TYPE_FIND) {
                        ToastUtil.showToast("请选择拾得地点");
                    } else if (type == TYPE_ADOPTION) {
                        ToastUtil.showToast("请选择领养地点");
                    }
                }
                break;
            case R.id.ll_select_address:
                //选择地址

                selectAddress();
                break;
        }
    }

    /**
     * Opens the preview for the video URL at index 0 with REQUEST_VIDEO_PREVIEW_CODE;
     * onActivityResult treats an empty returned URL as the video being removed.
     */
    private void previewVideo() {
        if (!EmptyUtils.isEmpty(videoUrl.get(0))) {
            VideoPreviewActivity.goToPage(mActivity, videoUrl.get(0), REQUEST_VIDEO_PREVIEW_CODE);
        }
    }

    /**
     * The search screen answers under REQUEST_CODE_ADDRESS with a LocationSearchResultEntity under
     * "KEY_RES_DATA".
     */
    private void selectAddress() {
        LocationSearchActivity.goToPageForResult(this,REQUEST_CODE_ADDRESS);
    }

    private void turnToRecord() {
        CameraActivity.goToPage(mActivity, true);
    }

    /**
     * Maps the post kind and media to presenter arguments: lost is kind 1 and found kind 2, images
     * are media 1 with imageList and video media 2 with videoUrl, while adoption goes to
     * publishAdoption without a kind. For example a found post with a video calls
     * publishFindOrLost(..., 2, 2, videoUrl, ...). The onClick handler requires media for lost and
     * found posts, so only adoption reaches the branches that pass mediaType 0 and a null list.
     */
    private void publishFindOrLost(int type, int mediaType) {

        String content = etFindOrLostContent.getEditableText().toString();
        if (EmptyUtils.isEmpty(content)) {
            content = "";
        }

        if (type == TYPE_LOST) {
            if (mediaType == MEDIA_TYPE_IMAGE) {
                mPresenter.publishFindOrLost(longitude, latitude, content, 1, 1, imageList, province, city, address, adName);
            } else if (mediaType == MEDIA_TYPE_VIDEO) {
                mPresenter.publishFindOrLost(longitude, latitude, content, 1, 2, videoUrl, province, city, address, adName);
            } else {
                mPresenter.publishFindOrLost(longitude, latitude, content, 1, mediaType, null, province, city, address, adName);
            }
        } else if (type == TYPE_FIND) {
            if (mediaType == MEDIA_TYPE_IMAGE) {
                mPresenter.publishFindOrLost(longitude, latitude, content, 2, 1, imageList, province, city, address, adName);
            } else if (mediaType == MEDIA_TYPE_VIDEO) {
                mPresenter.publishFindOrLost(longitude, latitude, content, 2, 2, videoUrl, province, city, address, adName);
            } else {
                mPresenter.publishFindOrLost(longitude, latitude, content, 1, mediaType, null, province, city, address, adName);
            }
        } else if (type == TYPE_ADOPTION) {
            if (mediaType == MEDIA_TYPE_IMAGE) {
                mPresenter.publishAdoption(longitude, latitude, content, 1, imageList, province, city, address, adName);
            } else if (mediaType == MEDIA_TYPE_VIDEO) {
                mPresenter.publishAdoption(longitude, latitude, content, 2, videoUrl, province, city, address, adName);
            } else {
                mPresenter.publishAdoption(longitude, latitude, content, mediaType, null, province, city, address, adName);
            }
        }
    }


    /**
     * Each block below matches one request code and acts only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera returns the file path and a media code under these keys: 201 for a photo, 202
        // for a video.
        if (requestCode == 224 && resultCode == RESULT_OK) {
            String mPath = data.getStringExtra("result_key_media_path");
            int mediaType = data.getIntExtra("result_key_media_type", 0);
            LogUtils.e("type:" + mediaType + "\npath:" + mPath);
            switch (mediaType) {
                case 201:
                    //拍照
                    this.mediaType = MEDIA_TYPE_IMAGE;
                    showLoading(R.string.uploading_str);
                    // A single photo uses batch end index 0, so its one success moves
                    // currentPosition from -1 to 0 and hides the loading dialog.
                    currentPosition = -1;
                    uploadImageFile(mPath, 0);
                    break;
                case 202:
                    //视频
                    this.mediaType = MEDIA_TYPE_VIDEO;
                    uploadMediaFile(mPath);

                    break;
            }
        }
        if (requestCode == REQUEST_GALLERY_CODE && resultCode == RESULT_OK) {
            // The gallery returns the possibly edited picture list, which replaces imageList
            // entirely; an empty list means no media is attached.
            ArrayList<String> userImageList = data.getStringArrayListExtra("pictures");
            if (EmptyUtils.isEmpty(userImageList)) {
                mediaType = MEDIA_TYPE_NO;
            } else {
                //设置显示图片
                mediaType = MEDIA_TYPE_IMAGE;
            }
            updateImages(userImageList);
        }
        // Every upload in the batch gets the same end index, size - 1. With 3 picks it is 2, and
        // uploadSuccess raises currentPosition from -1 to 0, 1, 2, hiding the loading dialog after
        // the third success.
        if (requestCode == REQUEST_SELECTE_PHOTO_CODE && resultCode == RESULT_OK) {
            List<String> mSelectedList = Matisse.obtainPathResult(data);
            if (mSelectedList.size() > 0) {
                showLoading(R.string.uploading_str);
                currentPosition = -1;
                for (int i = 0; i < mSelectedList.size(); i++) {
                    mediaType = MEDIA_TYPE_IMAGE;
                    uploadImageFile(mSelectedList.get(i), mSelectedList.size() - 1);
                }
            }
        }
        if (requestCode == REQUEST_SELECTE_VIDEO_CODE && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected.size() > 0) {
                for (String mPath : mSelected) {
                    mediaType = MEDIA_TYPE_VIDEO;
                    // getVideoThumbnail ignores the 100 x 100 arguments and passes only the path
                    // and MICRO_KIND; the frame is saved under a name made unique by the current
                    // time.
                    String bitmapPath = saveBitmap(getVideoThumbnail(mPath, 100, 100, MediaStore.Images.Thumbnails.MICRO_KIND), "Thumbnail" + System.currentTimeMillis() + ".jpg");
                    thumbnailPath = bitmapPath;
                    uploadMediaFile(mPath);
                }


            }

        }
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
            // formatLocationData stores the picked location and shows its title in place of the
            // address label.
            LocationSearchResultEntity baseReq = data.getParcelableExtra("KEY_RES_DATA");
            formatLocationData(baseReq);
        }

        // An empty URL coming back from the preview clears the video, swaps the cover and play
        // icon back for the image grid and resets the media type so publishing again asks for
        // media.
        if (requestCode == REQUEST_VIDEO_PREVIEW_CODE && resultCode == RESULT_OK) {
            if (EmptyUtils.isEmpty(data.getStringExtra("intent_key_video_url"))) {
                videoUrl.clear();
                ivVideo.setVisibility(View.GONE);
                ivPlayCenter.setVisibility(View.GONE);
                rvPhotoSelected.setVisibility(View.VISIBLE);
                mediaType = MEDIA_TYPE_NO;
            }
        }
    }

    /**
     * Copies the picked location into the fields sent on publish; the entity's title becomes
     * adName and replaces the kind-specific address label set in initShow.
     */
    private void formatLocationData(LocationSearchResultEntity baseReq) {
        this.latitude = baseReq.getLatitude();
        this.longitude = baseReq.getLongitude();
        this.province = baseReq.getProvince();
        this.city = baseReq.getCity();
        this.cityCode = baseReq.getCityCode();
        this.address = baseReq.getAddress();
        this.adName = baseReq.getTitle();
        tvAddress.setText(adName);

    }


    /**
     * Replaces imageList and rebuilds the grid from the same list: one tile per path, plus the add
     * tile only below nine. For example 4 paths give 5 tiles and 9 paths give 9 tiles with no
     * plus.
     */
    private void updateImages(ArrayList<String> userImageList) {
        imageList = userImageList;
        Observable.just(userImageList)
                .map(new Function<ArrayList<String>, List<ImageEntity>>() {
                    @Override
                    public List<ImageEntity> apply(ArrayList<String> list) throws Exception {
                        List<ImageEntity> imageEntities = new ArrayList<>();
                        for (String path : list) {
                            imageEntities.add(new ImageEntity(path));
                        }
                        if (imageEntities.size() < MAX_IMAGE_SIZE) {
                            imageEntities.add(imageEntity);
                        }
                        return imageEntities;
                    }
                })
                .compose(RxUtil.applySchedulers())
                .subscribe(new Consumer<List<ImageEntity>>() {
                    @Override
                    public void accept(List<ImageEntity> imageList) throws Exception {
                        createMomentImageAdapter.replaceData(imageList);
                    }
                });
    }

    /**
     * Uploads the video under a key built from the user id and path. On success MediaUtils
     * extracts a frame image, and uploadVideoSuccess then shows the cover and uploads that frame,
     * while the video URL itself is added to videoUrl here.
     */
    private void uploadMediaFile(String mPath) {

        showLoading(R.string.loading);
        String userId = UserDataUtils.getCurrentUser(mActivity);
        String fileKey = OssObjectKeyMananger.makeFindLostVideoKey(userId, mPath);
        OssManager.getInstance().uploadFile(this, userId, fileKey, mPath)
                .addProgressListener((currentSize, totalSize) -> {
                }).addUploadListener(new OssUploadListener() {
            @Override
            public void onStart(String fileName, OSSAsyncTask task) {
                LogUtils.d("OssManager onStart ");
                // The loading dialog is shown through an observable composed with
                // RxUtil.applySchedulers, the same route uploadSuccess uses for its view updates.
                Observable.just(1)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer currentTime) throws Exception {
                                showLoading(R.string.loading);
                            }
                        });
            }

            @Override
            public void onSuccess(String fileName, String Url) {
                LogUtils.d("OssManager onSuccess fileName= " + fileName + " FileUrl= " + Url);
                MediaUtils.getImageForVideo(mPath, new MediaUtils.OnLoadVideoImageListener() {
                    @Override
                    public void onLoadImage(File file) {
                        uploadVideoSuccess(userId, file.getAbsolutePath(), Url);
                    }
                });
                videoUrl.add(Url.toString());
                Observable.just(1)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer currentTime) throws Exception {

                            }
                        });

            }

            @Override
            public void onFailure(String fileName, Throwable e) {
                LogUtils.d("OssManager onFailure error= " + e.getMessage());
                // A failed video upload resets mediaType, because videoUrl gets no entry.
                mediaType = MEDIA_TYPE_NO;
                ToastUtil.showToast(mActivity, "上传失败");
                dismissLoading();
            }
        });
    }

    /**
     * Shows the uploaded video's cover in place of the image grid. The loading dialog is dismissed
     * when Glide delivers or fails to load the bitmap, or when the frame upload fails.
     */
    private void uploadVideoSuccess(String userId, String mPath, String Url) {
        // Glide is handed the uploaded video's URL rather than the local frame file.
        Glide.with(mActivity)
                .asBitmap()
                .load(Url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivVideo.setImageBitmap(resource);
                        dismissLoading();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        dismissLoading();
                    }
                });
        // Shows the cover and play icon in place of the image grid; uploadSuccess and the preview
        // result swap them back.
        ivVideo.setVisibility(View.VISIBLE);
        ivPlayCenter.setVisibility(View.VISIBLE);
        rvPhotoSelected.setVisibility(View.GONE);
        // The frame goes up under an image key, and its URL joins the video URL in videoUrl so
        // both are sent with the post.
        String fileKey = OssObjectKeyMananger.makeFindLostImageKey(userId);
        OssManager.getInstance().uploadFile(this, userId, fileKey, mPath)
                .addProgressListener((currentSize, totalSize) -> {
                }).addUploadListener(new OssUploadListener() {
            @Override
            public void onStart(String fileName, OSSAsyncTask task) {

            }

            @Override
            public void onSuccess(String fileName, String imageUrl) {
                videoUrl.add(imageUrl);
            }

            @Override
            public void onFailure(String fileName, Throwable e) {
                dismissLoading();
                ToastUtil.showToast(mActivity, "上传失败");
            }
        });
    }

    /**
     * Counts finished image uploads in the current batch, starting from -1; uploadSuccess compares
     * it with the batch end index and resets it.
     */
    private int currentPosition = -1;

    /**
     * Each call makes a fresh image key from the user id alone and hands the resulting URL and the
     * batch end index to uploadSuccess; a failure hides the loading dialog and shows a toast.
     */
    private void uploadImageFile(String mPath, int maxSize) {

        String userId = UserDataUtils.getCurrentUser(mActivity);
        String fileKey = OssObjectKeyMananger.makeFindLostImageKey(userId);
        OssManager.getInstance().uploadFile(this, userId, fileKey, mPath)
                .addProgressListener((currentSize, totalSize) -> {
                }).addUploadListener(new OssUploadListener() {
            @Override
            public void onStart(String fileName, OSSAsyncTask task) {
                LogUtils.d("OssManager onStart ");

            }

            @Override
            public void onSuccess(String fileName, String Url) {
                LogUtils.d("uploadImageFile OssManager onSuccess fileName= " + createMomentImageAdapter.getData().size() + "objkey" + fileName + " FileUrl= " + Url);
                uploadSuccess(Url, maxSize);
            }

            @Override
            public void onFailure(String fileName, Throwable e) {
                LogUtils.d("OssManager onFailure error= " + e.getMessage());
                dismissLoading();
                ToastUtil.showToast(mActivity, "上传失败");
            }
        });
    }

    /**
     * Inserts the uploaded image URL at index 1 of videoUrl; List.add(1, ...) throws
     * IndexOutOfBoundsException unless videoUrl already holds at least one entry.
     */
    private void uploadThumbnailFile(String mPath) {
        String userId = UserDataUtils.getCurrentUser(mActivity);
        String fileKey = OssObjectKeyMananger.makeFindLostImageKey(userId);
        OssManager.getInstance().uploadFile(this, userId, fileKey, mPath)
                .addProgressListener((currentSize, totalSize) -> {
                }).addUploadListener(new OssUploadListener() {
            @Override
            public void onStart(String fileName, OSSAsyncTask task) {
                LogUtils.d("OssManager onStart ");

            }

            @Override
            public void onSuccess(String fileName, String Url) {
                LogUtils.d("uploadImageFile OssManager onSuccess fileName= " + createMomentImageAdapter.getData().size() + "objkey" + fileName + " FileUrl= " + Url);
                videoUrl.add(1, Url.toString());
            }

            @Override
            public void onFailure(String fileName, Throwable e) {
                LogUtils.d("OssManager onFailure error= " + e.getMessage());
                ToastUtil.showToast(mActivity, "上传失败");
            }
        });
    }


    /**
     * Passes the current URL list and tapped index; the gallery's answer under
     * REQUEST_GALLERY_CODE is applied through updateImages.
     */
    private void turnToGallery(ArrayList<String> pictures, int position) {
        Intent intent = new Intent(mActivity, CreateMomentGalleryActivity.class);
        intent.putStringArrayListExtra("pictures", pictures);
        intent.putExtra("pictureIndex", position);
        mActivity.startActivityForResult(intent, REQUEST_GALLERY_CODE);
    }

    /**
     * For each finished upload: raises the batch counter, shows the grid instead of the video
     * views, appends the URL to imageList and inserts a tile. While the grid is below nine
     * entries, the new tile goes just before the plus tile, e.g. 2 images plus the add tile make 3
     * entries and the image goes in at index 2. At 8 images plus the add tile, 9 entries, the plus
     * tile at index 8 is removed and the image appended, leaving nine images.
     */
    private void uploadSuccess(String imageUrl, int maxSize) {
        Observable.just(imageUrl)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        currentPosition++;
                        if (ivVideo != null) {
                            ivVideo.setVisibility(View.GONE);
                            ivPlayCenter.setVisibility(View.GONE);
                        }
                        if (rvPhotoSelected != null) {
                            rvPhotoSelected.setVisibility(View.VISIBLE);

                        }
                        imageList.add(s);
                        int mCount = createMomentImageAdapter.getData().size();
                        if (createMomentImageAdapter.getData().size() < MAX_IMAGE_SIZE) {
                            createMomentImageAdapter.addData(createMomentImageAdapter.getData().size() - 1, new ImageEntity(s));
                        } else {
                            createMomentImageAdapter.remove(mCount - 1);
                            createMomentImageAdapter.addData(new ImageEntity(s));
                        }
                        // Once the counter reaches the batch end index every upload has reported,
                        // so loading is hidden and the counter reset for the next batch.
                        if (currentPosition == maxSize) {
                            dismissLoading();
                            currentPosition = -1;
                        }
                    }
                });


    }


    @Override
    public void CreateSuccess() {
        setResult(666, new Intent());
        ToastUtil.showToast("发布成功");
        finish();
    }

    @Override
    public void CreateSuccess(FindOrLostPublishResp resp) {
        if (mIsHomeClick) {
            Intent intentLive = new Intent(this, LocationActivity.class);
            intentLive.putExtra("longitude", longitude);
            intentLive.putExtra("latitude", latitude);
            intentLive.putExtra("sId", resp.getsId());
            startActivity(intentLive);
        }
        setResult(666, new Intent());
        ToastUtil.showToast("发布成功");
        finish();


    }

    /**
     * Only the path and kind reach ThumbnailUtils; the width and height are ignored, and
     * ThumbnailUtils returns null when no frame can be extracted.
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width,
                                           int height, int kind) {
        Bitmap bitmap = null;
        // 调用ThumbnailUtils类的静态方法createVideoThumbnail获取视频的截图；
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG into the cbVideoThumbnail folder under /sdcard, creating the
     * folder and file when missing; FileOutputStream overwrites any existing file of that name.
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        File dirFile = new File("/sdcard/", "cbVideoThumbnail");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(dirFile, name);
        BufferedOutputStream bos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Returning from finally hands back the path in every case, even when writing failed,
            // and discards any exception raised in the try block.
            return file.toString();
        }

    }

    private String thumbnailPath;

    /**
     * The cover and play-icon views are shown only while a video is attached, always opposite to
     * rvPhotoSelected.
     */
    ImageView ivVideo;
    FrameLayout flVideoPreview;
    ImageView ivPlayCenter;

    /**
     * Opens the video preview; previewVideo reads videoUrl at index 0, so a video must already
     * have been uploaded.
     */
    public void onViewClicked() {
        previewVideo();
    }
}
