/*
 * Lets the user compose a moment from text, a chosen address, and either up to nine images or one
 * video, then hands it to the presenter for publishing. Media from the camera, the Matisse picker,
 * the launch intent or the custom gallery is uploaded to object storage first, and only the
 * returned URLs are kept: imageList for images, videoUrl and thumbnail for video. mediaType
 * decides what the publish button sends, and it is mostly set by upload callbacks rather than by
 * the pick itself. init must run initData before initRecycler and initShow, because both read
 * imageList and the shared add tile imageEntity. A successful publish posts a MomentPublishEvent
 * and closes the screen.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import cn.jzvd.JzvdStd;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.location.data.entity.LocationSearchResultEntity;
import com.norlarex.chongbao.biz.location.ui.activity.LocationSearchActivity;
import com.norlarex.chongbao.biz.organization.adapter.CreateMomentImageAdapter;
import com.norlarex.chongbao.biz.organization.data.entity.ImageEntity;
import com.norlarex.chongbao.biz.organization.data.event.MomentPublishEvent;
import com.norlarex.chongbao.biz.organization.presenter.CreateMomentPresenter;
import com.norlarex.chongbao.biz.organization.view.ICreateMomentView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.camera.CameraActivity;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.oss.OssManager;
import com.norlarex.chongbao.tec.oss.OssObjectKeyMananger;
import com.norlarex.chongbao.tec.oss.OssUploadListener;
import com.norlarex.chongbao.tec.rx.RxUtil;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建时刻
 */
public class CreateMomentActivity extends BaseActivity<ICreateMomentView, CreateMomentPresenter> implements ICreateMomentView, View.OnClickListener {


    /**
     * Uploaded image URLs in grid order; created empty in initData, appended by uploadSuccess, and
     * replaced by the list the custom gallery returns.
     */
    private ArrayList<String> imageList;
    private String actId;
    private static final String INTENT_KEY_ACT_ID = "intent_key_act_id";
    private static final String INTENT_KEY_IMAGE_LIST = "intent_key_image_list";
    private static final String INTENT_KEY_MEDIA_TYPE = "intent_key_media_type";
    private static final String INTENT_KEY_VIDEO_PATH = "intent_key_video_path";
    /**
     * Values that goToPage writes under INTENT_KEY_MEDIA_TYPE; initShow reads that extra with
     * default 0, which matches neither, so a plain launch shows only the add tile.
     */
    private static final int INTENT_TYPE_IMAGE = 500;
    private static final int INTENT_TYPE_VIDEO = 501;
    /**
     * The single add tile, built in initData from the plus icon; updateImages re-appends this same
     * instance whenever fewer than nine pictures remain.
     */
    private ImageEntity imageEntity;
    /**
     * Request codes routed in onActivityResult; 201 and 202 are also compared against the media
     * type the camera screen returns.
     */
    private final int REQUEST_SELECTE_PHOTO_CODE = 200;
    private final int REQUEST_SELECTE_VIDEO_CODE = 201;
    private final int REQUEST_VIDEO_PREVIEW_CODE = 202;

    /**
     * 调用自定义图库
     */
    private final int REQUEST_GALLERY_CODE = 700;
    /**
     * Publish modes held in mediaType; publishMoment checks the literal 0 for the none case.
     */
    private final int MEDIA_TYPE_NO = 0;
    private final int MEDIA_TYPE_IMAGE = 100;
    private final int MEDIA_TYPE_VIDEO = 101;

    /**
     * 最多上传图片限制
     */
    private final int MAX_IMAGE_SIZE = 9;
    private final int REQUEST_CODE_ADDRESS = 300;
    private String videoUrl;
    FrameLayout barBack;
    TextView barTitle;
    TextView tvRight;
    Toolbar toolbar;
    ImageView ivBarBack;
    EditText etMomentContent;
    RecyclerView rvPhotoSelected;
    TextView tvTestBtn;
    FrameLayout flVideoPreview;
    ImageView ivVideo;
    LinearLayout llSelectAddress;
    TextView tvAddress;

    private CreateMomentImageAdapter createMomentImageAdapter;
    private double latitude;
    private double longitude;
    private String city;
    private String cityCode;
    private String address;
    /**
     * Starts as none, so publishMoment refuses to send until initShow or an upload callback sets
     * image or video.
     */
    private int mediaType = MEDIA_TYPE_NO;
    RelativeLayout rlPhotoContainer;
    /**
     * Built lazily and reused; the first dialog lists three options, the second only two because
     * its list never gets the video entry.
     */
    private MaterialDialog mediaSelectDialog1;
    private MaterialDialog mediaSelectDialog2;
    /**
     * URL of the uploaded video frame, set only when the frame upload in uploadVideoSuccess
     * succeeds.
     */
    private String thumbnail;


    /**
     * 创建时刻 无意图
     *
     * @param context
     * @param actId
     */
    public static void goToPage(Context context, String actId) {
        // No media type extra is written here, so initShow falls back to 0 and the screen opens
        // empty.
        Intent intent = new Intent(context, CreateMomentActivity.class);
        intent.putExtra(INTENT_KEY_ACT_ID, actId);
        context.startActivity(intent);
    }

    /**
     * 创建时刻 有图片意图
     *
     * @param context
     * @param actId
     */
    public static void goToPage(Context context, String actId, ArrayList<String> imagePaths) {
        Intent intent = new Intent(context, CreateMomentActivity.class);
        intent.putExtra(INTENT_KEY_ACT_ID, actId);
        intent.putExtra(INTENT_KEY_MEDIA_TYPE, INTENT_TYPE_IMAGE);
        // Paths are local files; initShow uploads each one and the grid fills as uploads finish.
        intent.putStringArrayListExtra(INTENT_KEY_IMAGE_LIST, imagePaths);
        context.startActivity(intent);
    }


    /**
     * 创建时刻 有视频意图
     */
    public static void goToPage(Context context, String actId, String videoPath) {
        Intent intent = new Intent(context, CreateMomentActivity.class);
        intent.putExtra(INTENT_KEY_ACT_ID, actId);
        intent.putExtra(INTENT_KEY_MEDIA_TYPE, INTENT_TYPE_VIDEO);
        intent.putExtra(INTENT_KEY_VIDEO_PATH, videoPath);
        context.startActivity(intent);
    }

    @Override
    protected CreateMomentPresenter createPresenter() {
        return new CreateMomentPresenter();
    }

    @Override
    protected void init() {
        // initData must come first: initRecycler adds imageEntity and initShow's uploads append to
        // imageList, both created there.
        initData();
        initRecycler();
        initListener();
        initShow();
    }

    private void initRecycler() {
        createMomentImageAdapter = new CreateMomentImageAdapter(new ArrayList<>());
        // Three-column vertical grid.
        rvPhotoSelected.setLayoutManager(new GridLayoutManager(mActivity, 3, LinearLayoutManager.VERTICAL, false));
        rvPhotoSelected.setAdapter(createMomentImageAdapter);
        // The grid starts with only the add tile; uploadSuccess inserts each picture before it so
        // it stays last.
        createMomentImageAdapter.addData(imageEntity);
        createMomentImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageEntity entity = (ImageEntity) createMomentImageAdapter.getItem(position);
                int itemType = entity.getItemType();
                // Types 301 and 302 are what ImageEntity.getItemType reports for picture tiles and
                // the add tile. Since picture tiles always precede the add tile, the adapter
                // position also indexes imageList, which is why it is passed to the gallery
                // unchanged.
                switch (itemType) {
                    // 图片项：进入预览
                    case 301:
                        turnToGallery(imageList, position);
                        break;
                    // 添加项
                    case 302:
                        clickPlus();
                        break;
                }
            }
        });
    }

    private void clickPlus() {
        // An empty list opens the dialog that offers video; once any image exists the other dialog
        // is used, so a video cannot be added to an image post.
        if (imageList.size() == 0) {
            showMediaSelect(false);
        } else if (!EmptyUtils.isEmpty(imageList) && imageList.size() > 0) {
            showMediaSelect(true);
        } else {
            MediaHelper.openPhoto(mActivity, MAX_IMAGE_SIZE - imageList.size(), REQUEST_SELECTE_PHOTO_CODE, MimeType.ofImage());
        }
    }

    private void showMediaSelect(boolean type) {
        if (!type) {
            if (mediaSelectDialog1 == null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(mActivity);
                List<String> txtList = new ArrayList<>();
                txtList.add("拍摄");
                txtList.add("从相册选择图片");
                if (!type) {
                    txtList.add("从相册选择视频");
                }
                builder.items(txtList);
                builder.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        switch (position) {
                            case 0:
                                // The boolean passed is the inverse of type, so it is true from
                                // this dialog and false from the second; 224 is the request code
                                // onActivityResult checks for the camera result.
                                CameraActivity.goToPage(mActivity, type ? false : true, 224);
                                break;
                            case 1:
                                // Remaining quota; in this dialog imageList is empty, so the
                                // picker allows 9.
                                MediaHelper.openPhoto(mActivity, MAX_IMAGE_SIZE - imageList.size(), REQUEST_SELECTE_PHOTO_CODE, MimeType.ofImage());
                                break;
                            case 2:
                                // Video picks are capped at one file.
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
                List<String> txtList = new ArrayList<>();
                txtList.add("拍摄");
                txtList.add("从相册选择图片");
                if (!type) {
                    txtList.add("从相册选择视频");
                }
                builder.items(txtList);
                builder.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        switch (position) {
                            case 0:
                                CameraActivity.goToPage(mActivity, type ? false : true, 224);
                                break;
                            case 1:
                                // Quota example: with 3 images uploaded the picker allows 9 - 3 =
                                // 6 more.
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

    private void initShow() {
        int type = getIntent().getIntExtra(INTENT_KEY_MEDIA_TYPE, MEDIA_TYPE_NO);
        if (type == INTENT_TYPE_IMAGE) {
            ArrayList<String> imagePaths = getIntent().getStringArrayListExtra(INTENT_KEY_IMAGE_LIST);
            if (!EmptyUtils.isEmpty(imagePaths)) {
                mediaType = MEDIA_TYPE_IMAGE;
                // Unlike the picker flow, the mode is set here before any upload has finished.
                uploadImageFiles(imagePaths);
            }
        } else if (type == INTENT_TYPE_VIDEO) {
            String videoPath = getIntent().getStringExtra(INTENT_KEY_VIDEO_PATH);
            if (!EmptyUtils.isEmpty(videoPath)) {
                mediaType = MEDIA_TYPE_VIDEO;
                uploadMediaFile(videoPath);
            }
        }
        tvRight.setText("发布");
        setBarTitle("发布动态");
    }

    private void initListener() {
        tvRight.setOnClickListener(this);
        tvTestBtn.setOnClickListener(this);
        llSelectAddress.setOnClickListener(this);
        // The test button opens the camera without the 224 request code.
        flVideoPreview.setOnClickListener(this);
    }

    private void initData() {
        actId = getIntent().getStringExtra(INTENT_KEY_ACT_ID);
        imageList = new ArrayList<>();
        imageEntity = new ImageEntity(R.mipmap.icon_meida_plus);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                publishMoment(mediaType);
                break;
            case R.id.ll_select_address:
                selectAddress();
                break;
            case R.id.tv_test_btn:
                turnToRecord();
                break;
            case R.id.fl_video_preview:
                previewVideo();
        }
    }

    private void previewVideo() {
        if (!EmptyUtils.isEmpty(videoUrl)) {
            // Opened for a result; an empty URL coming back clears the video in onActivityResult.
            VideoPreviewActivity.goToPage(mActivity, videoUrl, REQUEST_VIDEO_PREVIEW_CODE);
        }
    }

    private void selectAddress() {
        LocationSearchActivity.goToPageForResult(this, REQUEST_CODE_ADDRESS);
    }

    private void turnToRecord() {

        CameraActivity.goToPage(mActivity, true);
    }

    private void publishMoment(int type) {
        // Checks run in order text, address, media; the first failure shows a toast and stops.
        String content = etMomentContent.getEditableText().toString();

        if (EmptyUtils.isEmpty(content)) {
            ToastUtil.showToast("文字内容不能为空!");
            return;
        } else if (EmptyUtils.isEmpty(address)) {
            ToastUtil.showToast("请选择地址!");
            return;
        }

        if (type == 0) {
            ToastUtil.showToast("请选择图片或视频!");
            return;
        }

        if (type == MEDIA_TYPE_IMAGE) {
            // Images are sent as the URL list; video is sent as its URL plus the thumbnail URL.
            mPresenter.publishMoment(actId, imageList, longitude, latitude, content, address);
        } else if (type == MEDIA_TYPE_VIDEO) {
            mPresenter.publishMoment(actId, videoUrl, longitude, latitude, content, address, thumbnail);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each block below tests its own request code together with RESULT_OK, so results with any
        // other code are ignored.
        super.onActivityResult(requestCode, resultCode, data);

        //拍摄返回
        if (requestCode == 224 && resultCode == RESULT_OK) {
            String filePath = data.getStringExtra("result_key_media_path");
            // This local shadows the field, so the field is written as this.mediaType below.
            int mediaType = data.getIntExtra("result_key_media_type", 0);
            LogUtils.e("type:" + mediaType + "\npath:" + filePath);
            switch (mediaType) {
                // The camera's media type is compared with 201 and 202: 201 starts an image
                // upload, 202 a video upload, any other value does nothing.
                case REQUEST_SELECTE_VIDEO_CODE:
                    this.mediaType = MEDIA_TYPE_IMAGE;
                    uploadImageFile(filePath);
                    break;
                case REQUEST_VIDEO_PREVIEW_CODE:
                    this.mediaType = MEDIA_TYPE_VIDEO;
                    uploadMediaFile(filePath);
                    break;
            }
        }
        //图库返回
        if (requestCode == REQUEST_GALLERY_CODE && resultCode == RESULT_OK) {
            //更新
            ArrayList<String> strings = data.getStringArrayListExtra("pictures");
            // The gallery returns the edited list; an empty one means every picture was removed,
            // so the mode drops back to none before the grid is rebuilt.
            if (EmptyUtils.isEmpty(strings)) {
                mediaType = MEDIA_TYPE_NO;
            } else {
                mediaType = MEDIA_TYPE_IMAGE;
            }
            updateImages(strings);

        }

        //图片选择返回
        if (requestCode == REQUEST_SELECTE_PHOTO_CODE && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<String> photos = Matisse.obtainPathResult(data);
            // Each path of a non-empty pick is uploaded on its own. Image mode is set once an upload succeeds.
            if (photos.size() > 0) {
                uploadImageFiles(photos);

            }
        }
        //视频选择返回
        if (requestCode == REQUEST_SELECTE_VIDEO_CODE && resultCode == RESULT_OK) {
            List<String> videos = Matisse.obtainPathResult(data);
            if (videos.size() > 0) {
                // The picker was opened with a limit of 1. Each returned path starts its own
                // upload, and video mode is set once it succeeds.
                for (String video : videos) {
                    uploadMediaFile(video);
                }
            }
        }
        //地址选择返回
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
            // The address screen returns its pick under KEY_RES_DATA; formatLocationData copies it
            // into the location fields.
            LocationSearchResultEntity data1 = data.getParcelableExtra("KEY_RES_DATA");
            formatLocationData(data1);

        }

        if (requestCode == REQUEST_VIDEO_PREVIEW_CODE && resultCode == RESULT_OK) {
            // The preview screen returns the URL it kept; only an empty value changes state,
            // swapping the grid back in and clearing the mode.
            videoUrl = data.getStringExtra("intent_key_video_url");

            if (EmptyUtils.isEmpty(videoUrl)) {
                flVideoPreview.setVisibility(View.GONE);
                rvPhotoSelected.setVisibility(View.VISIBLE);
                mediaType = MEDIA_TYPE_NO;
            }
        }
    }

    private void formatLocationData(LocationSearchResultEntity data) {
        latitude = data.getLatitude();
        longitude = data.getLongitude();
        city = data.getCity();
        cityCode = data.getCityCode();
        // The result's title is both shown and sent to the presenter as the address.
        address = data.getTitle();
        tvAddress.setText(address);
    }

    /**
     * 更新图片
     * <p>
     * * diffuse logic :
     * * [1, 2, 3, 4, 5]
     * * [5, 6, 7, add]
     * * ==>
     * * [5, 6, 7, add]
     */
    private void updateImages(ArrayList<String> list) {
        // Rebuilds the whole grid from the URL list: e.g. 3 URLs give 3 tiles plus the add tile,
        // while 9 URLs give 9 tiles and no add tile.
        imageList = list;
        // The mapping and replaceData run on the schedulers applied by RxUtil.applySchedulers.
        Observable.just(list).map(new Function<ArrayList<String>, List<ImageEntity>>() {
            @Override
            public List<ImageEntity> apply(ArrayList<String> s) throws Exception {
                List<ImageEntity> temp = new ArrayList<>();
                for (String i : s) {
                    temp.add(new ImageEntity(i));
                }
                if (temp.size() < MAX_IMAGE_SIZE) {
                    temp.add(imageEntity);
                }
                return temp;
            }
        }).compose(RxUtil.applySchedulers()).subscribe(new Consumer<List<ImageEntity>>() {
            @Override
            public void accept(List<ImageEntity> s) throws Exception {
                createMomentImageAdapter.replaceData(s);
            }
        });
    }


    /**
     * Shows loading, uploads the video under a key from the user id and path, and on success
     * stores videoUrl, extracts a frame with MediaUtils and hands the frame to uploadVideoSuccess.
     */
    private void uploadMediaFile(String videoPath) {
        showLoading(R.string.loading);
        String userId = UserDataUtils.getCurrentUser(mActivity);
        String objectKey = OssObjectKeyMananger.makeMomentVideoKey(userId, videoPath);
        OssManager.getInstance()
                .uploadFile(this, userId, objectKey, videoPath)
                .addProgressListener((nowOffset, totalBytes) -> {

                })
                .addUploadListener(new OssUploadListener() {
                    @Override
                    public void onStart(String objectKey, OSSAsyncTask ossAsyncTask) {
                        LogUtils.d("uploadMediaFile onStart ");
                    }

                    @Override
                    public void onSuccess(String fileName, String fileUrl) {
                        LogUtils.d("uploadMediaFile onSuccess fileName= " + fileName + " FileUrl= " + fileUrl);

                        // Set before the frame is extracted, so previewVideo works even while the
                        // thumbnail is still uploading.
                        videoUrl = fileUrl;
                        MediaUtils.getImageForVideo(videoPath, new MediaUtils.OnLoadVideoImageListener() {
                            @Override
                            public void onLoadImage(File file) {
                                uploadVideoSuccess(userId, file.getAbsolutePath(), fileUrl);
                            }
                        });
                        // Loading is dismissed right after the frame is requested; the Glide
                        // callback in uploadVideoSuccess dismisses it again when the preview
                        // bitmap arrives.
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(String error, Throwable throwable) {
                        LogUtils.d("uploadMediaFile onFailure error= " + throwable.getMessage());
                        // On failure mediaType and videoUrl keep their previous values.
                        ToastUtil.showToast(mActivity, "上传失败");
                        dismissLoading();
                    }

                });

    }

    /**
     * Switches to video mode, loads a preview bitmap from the uploaded URL into ivVideo, uploads
     * the extracted frame, and swaps the preview in for the grid without waiting for either
     * request.
     */
    private void uploadVideoSuccess(String userId, String absolutePath, String fileUrl) {
        mediaType = MEDIA_TYPE_VIDEO;
        Glide.with(mActivity).asBitmap().load(fileUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ivVideo.setImageBitmap(resource);
                dismissLoading();
            }
        });

        // The frame's key is built by makeFindLostImageKey from the user id alone.
        String thumbnailKey = OssObjectKeyMananger.makeFindLostImageKey(userId);
        OssManager.getInstance()
                .uploadFile(this, userId, thumbnailKey, absolutePath)
                .addProgressListener((nowOffset, totalBytes) -> {

                })
                .addUploadListener(new OssUploadListener() {
                    @Override
                    public void onStart(String objectKey, OSSAsyncTask ossAsyncTask) {

                    }

                    @Override
                    public void onSuccess(String fileName, String fileUrl) {
                        // This fileUrl parameter shadows the method's fileUrl; it is the frame's
                        // URL, not the video's.
                        thumbnail = fileUrl;
                    }

                    @Override
                    public void onFailure(String error, Throwable throwable) {
                        dismissLoading();
                        ToastUtil.showToast(mActivity, "上传失败");
                    }

                });
        flVideoPreview.setVisibility(View.VISIBLE);
        rvPhotoSelected.setVisibility(View.GONE);
    }

    private void uploadImageFiles(List<String> list) {
        // Each path uploads independently, and tiles are added in the order the success callbacks
        // arrive.
        for (String image : list) {
            uploadImageFile(image);

        }
    }

    private void uploadImageFile(String imagePath) {
        String userId = UserDataUtils.getCurrentUser(mActivity);
        // The key is built from the user id only; the local path is not part of it.
        String object = OssObjectKeyMananger.makeMomentImageKey(userId);
        OssManager.getInstance()
                .uploadFile(this, userId, object, imagePath)
                .addProgressListener((nowOffset, totalBytes) -> {
                })
                .addUploadListener(new OssUploadListener() {
                    @Override
                    public void onStart(String fileKey, OSSAsyncTask ossAsyncTask) {
                        LogUtils.d("OssManager onStart ");
                    }

                    @Override
                    public void onSuccess(String fileKey, String fileUrl) {
                        LogUtils.d("uploadImageFile OssManager onSuccess fileName= " + createMomentImageAdapter.getData().size()
                                + "objkey" + fileKey + " FileUrl= " + fileUrl);

                        uploadSuccess(fileUrl);
                    }

                    @Override
                    public void onFailure(String fileKey, Throwable throwable) {
                        LogUtils.d("OssManager onFailure error= " + throwable.getMessage());

                        // A failed upload adds nothing to imageList or the grid.
                        ToastUtil.showToast(mActivity, "上传失败,请重试!");
                    }

                });
    }

    /**
     * 调用自定义相册
     *
     * @param list     图片列表
     * @param position 起始位置
     */
    private void turnToGallery(ArrayList<String> list, int position) {
        Intent intent = new Intent(mActivity, CreateMomentGalleryActivity.class);
        // The gallery receives the URLs under "pictures" and the start index under "pictureIndex";
        // it answers under "pictures", read in onActivityResult.
        intent.putStringArrayListExtra("pictures", list);
        intent.putExtra("pictureIndex", position);
        // Started through mActivity with REQUEST_GALLERY_CODE so the edited list comes back to
        // onActivityResult here.
        mActivity.startActivityForResult(intent, REQUEST_GALLERY_CODE);
    }

    private void uploadSuccess(String fileUrl) {
        // Called from the upload callback; the view and adapter changes run on the schedulers
        // applied by RxUtil.applySchedulers.
        Observable.just(fileUrl).compose(RxUtil.applySchedulers()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

                // Any image upload switches to image mode and hides the video preview, so a stored
                // videoUrl is no longer what gets published.
                mediaType = MEDIA_TYPE_IMAGE;

                flVideoPreview.setVisibility(View.GONE);
                rvPhotoSelected.setVisibility(View.VISIBLE);
                //集合中添加当前项
                imageList.add(s);
                // Full case: 8 pictures plus the add tile give size 9, so the add tile at index 8
                // is removed and the picture appended, ending with 9 pictures and no add tile.
                // Otherwise, e.g. 2 pictures plus add give size 3, and the picture is inserted at
                // index 2 ahead of the add tile.
                if (createMomentImageAdapter.getData().size() >= MAX_IMAGE_SIZE) {
                    int position = createMomentImageAdapter.getData().size() - 1;
                    //只留下9张图片
                    createMomentImageAdapter.remove(position);
                    createMomentImageAdapter.addData(new ImageEntity(s));
                } else {
                    //按顺序添加图片，确保每次添加到最后一个item项上
                    createMomentImageAdapter.addData(createMomentImageAdapter.getData().size() - 1,
                            new ImageEntity(s));
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // A playing fullscreen video consumes the back press before the activity does.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any player on leaving the screen.
        JzvdStd.releaseAllVideos();
    }


    @Override
    protected void onDestroy() {
        // Pending uploads are cancelled through the presenter before the activity is torn down.
        mPresenter.cancelUpload();
        super.onDestroy();
    }

    @Override
    public void publishMomentSuccess() {
        // The event is posted before finish so listeners can refresh their moment lists.
        EventBus.getDefault().post(new MomentPublishEvent());
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_moment;
    }

}
