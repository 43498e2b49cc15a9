/*
 * Builds and sends a pet event post made of an event tag, text, a location and either up to nine
 * images or one video with a cover image. Each picked or captured file is uploaded to OSS first.
 * The returned remote URLs are kept in imageList and videoUrl, and publishFindOrLost later hands
 * them to the presenter. The mediaType field decides which list goes out as the media and which
 * goes out as covers. Images upload one at a time, each success starting the next, while count and
 * currentPosition track progress through the batch. When the intent carries a
 * MyPostResp.ResultBean, the form is prefilled so an existing post can be edited.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.resp.FindOrLostPublishResp;
import com.norlarex.chongbao.biz.home.events.NewMomentEvent;
import com.norlarex.chongbao.biz.home.presenter.CreatePetEventPresenter;
import com.norlarex.chongbao.biz.home.view.ICreatePetEventView;
import com.norlarex.chongbao.biz.location.data.entity.LocationSearchResultEntity;
import com.norlarex.chongbao.biz.location.ui.activity.LocationSearchActivity;
import com.norlarex.chongbao.biz.organization.adapter.CreateMomentImageAdapter;
import com.norlarex.chongbao.biz.organization.data.entity.ImageEntity;
import com.norlarex.chongbao.biz.organization.ui.activity.CreateMomentGalleryActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.VideoPreviewActivity;
import com.norlarex.chongbao.biz.personal.data.resp.MyPostResp;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter reports back through ICreatePetEventView's two CreateSuccess callbacks, which
 * close the screen.
 */
public class CreatePetEventActivity extends BaseActivity<ICreatePetEventView, CreatePetEventPresenter>
        implements ICreatePetEventView, View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rg_event_tag)
    RadioGroup rgEventTag;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.et_find_or_lost_content)
    EditText etFindOrLostContent;
    @BindView(R.id.iv_video)
    RoundedImageView ivVideo;
    @BindView(R.id.iv_play_center)
    ImageView ivPlayCenter;
    @BindView(R.id.image_delete)
    ImageView imageDelete;
    @BindView(R.id.rv_photo_selected)
    RecyclerView rvPhotoSelected;
    @BindView(R.id.rb_event_tag_first)
    RadioButton rbEventTagFirst;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    private final int REQUEST_SELECTE_PHOTO_CODE = 200;
    private final int REQUEST_SELECTE_VIDEO_CODE = 201;
    private final int REQUEST_GALLERY_CODE = 700;
    private final int REQUEST_CROP_REVIEW_CODE = 701;
    /**
     * Values of mediaType; MEDIA_TYPE_NO means nothing is attached, and checkPublish then refuses
     * to publish.
     */
    private final int MEDIA_TYPE_NO = 0;
    private final int MEDIA_TYPE_IMAGE = 100;
    private final int MEDIA_TYPE_VIDEO = 101;
    /**
     * Caps the picker at nine minus the images already attached, and the up-fetch hook hides the
     * plus tile once the adapter holds this many.
     */
    private final int MAX_IMAGE_SIZE = 9;
    private final int REQUEST_CODE_ADDRESS = 300;
    /**
     * A latitude or longitude of exactly 0 is read by checkPublish as "no location chosen".
     */
    private double longitude;
    private double latitude;
    /**
     * Remote URLs of uploaded images, kept in the same order as the adapter's tiles by the drag
     * and delete handlers; in a video post it holds the uploaded cover URL instead.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Remote URL of the uploaded video; previewVideo and the publish call read it.
     */
    private ArrayList<String> videoUrl = new ArrayList<>();
    private String address;
    private CreateMomentImageAdapter createMomentImageAdapter;
    private int mediaType = MEDIA_TYPE_NO;
    private MaterialDialog mediaSelectDialog1;
    private MaterialDialog mediaSelectDialog2;
    private String province;
    private String city;
    private String cityCode;
    private String adName;
    private AntiShake antiShake;
    /**
     * The result code a camera result uses to mark a video (onActivityResult), and also the
     * request code for the preview screen.
     */
    private final int REQUEST_VIDEO_PREVIEW_CODE = 202;
    /**
     * The media type code read from the launching intent; 201 means the paths are images, and any
     * other value treats the first path as a video.
     */
    private int cameraType = 0;
    /**
     * Shared by every plus tile from initImageChooseView, so a double tap on any of them within
     * one second counts once.
     */
    private long mExitTime = 0;//上一次点击的时间（单位：毫秒）
    /**
     * Stays -1 until a tag is checked; initShow checks the first tag, which sets 4 through the
     * listener.
     */
    private int publishType = -1;
    private static final String PET_EVENT_INFO_RESP = "PetEventInfoResp";
    /**
     * Null for a new post; set from the ResultBean when editing, so the presenter can tell an
     * update from a create.
     */
    private String eventId;
    /**
     * Index into the current upload batch of the next file to send; reset to 0 when a batch ends.
     */
    private int count = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_pet_event;
    }

    @Override
    protected CreatePetEventPresenter createPresenter() {
        return new CreatePetEventPresenter();
    }

    @Override
    protected void init() {
        // Used by the publish and save buttons to reject quick repeated taps, keyed by view id.
        antiShake = new AntiShake();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The order matters: initListener attaches listeners to the adapter built by initRecycler.
        // initShow's default tag check reaches publishType only because the radio listener already
        // exists. initSomeData runs last so an edited post's tag and media override the defaults.
        initRecycler();
        initListener();
        initShow();
        initSomeData();
        // Lets the text box scroll its own content inside a scrolling parent. While it can scroll
        // either way, the parent is told not to intercept, and the block is lifted on ACTION_UP.
        // Returning false keeps normal EditText touch handling.
        etFindOrLostContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (etFindOrLostContent.canScrollVertically(1) || etFindOrLostContent.canScrollVertically(-1)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    @Override

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData(intent);
    }

    /**
     * With a ResultBean extra, fills every field for editing; without one, the intent is treated
     * as carrying media paths for initData.
     */
    private void initSomeData() {
        MyPostResp.ResultBean mResultBean = (MyPostResp.ResultBean) getIntent().getSerializableExtra(PET_EVENT_INFO_RESP);
        if (!EmptyUtils.isEmpty(mResultBean)) {
            //加载图片
            //视频类型
            if (mResultBean.getFileType() == 1 && !EmptyUtils.isEmpty(mResultBean.getImgArry())) {
                mediaType = MEDIA_TYPE_IMAGE;
                updateImages((ArrayList<String>) mResultBean.getImgArry());
            } else if (mResultBean.getFileType() == 2 && !EmptyUtils.isEmpty(mResultBean.getVideoArry())) {
                imageList = (ArrayList<String>) mResultBean.getImgArry();
                mediaType = MEDIA_TYPE_VIDEO;
                videoUrl.clear();
                videoUrl.add(mResultBean.getVideoArry().get(0));
                ivVideo.setVisibility(View.VISIBLE);
                ivPlayCenter.setVisibility(View.VISIBLE);
                imageDelete.setVisibility(View.VISIBLE);
                rvPhotoSelected.setVisibility(View.GONE);
                Glide.with(this).load(mResultBean.getVideoArry().get(0)).into(ivVideo);
            }
            //编辑框
            if (!EmptyUtils.isEmpty(mResultBean.getContent())) {
                etFindOrLostContent.setText(mResultBean.getContent());
            }
            //地址与经纬度
            if (!EmptyUtils.isEmpty(mResultBean.getAddress())) {
                latitude = mResultBean.getLatitude();
                longitude = mResultBean.getLongitude();
                city = mResultBean.getCity();
                address = mResultBean.getAddress();
                adName = mResultBean.getAddress();
                tvAddress.setText(mResultBean.getAddress());
            }
            // Mirrors the radio listener's mapping: type 4 is the first tag, 1 the second, 2 the
            // third and 3 the fourth. Any other value leaves the default first tag and publishType
            // 4 in place.
            switch (mResultBean.getType()) {
                case 1:
                    rgEventTag.check(R.id.rb_event_tag_second);
                    publishType = 1;
                    break;
                case 2:
                    rgEventTag.check(R.id.rb_event_tag_three);
                    publishType = 2;
                    break;
                case 3:
                    rgEventTag.check(R.id.rb_event_tag_four);
                    publishType = 3;
                    break;
                case 4:
                    rgEventTag.check(R.id.rb_event_tag_first);
                    publishType = 4;
                    break;
            }
            eventId = mResultBean.getId();
        } else {
            initData(getIntent());
        }
    }

    /**
     * Sets up a four-column grid of image tiles. The footer and the empty view each get their own
     * inflated plus tile, because one view can have only one parent. The footer flows as a grid
     * cell after the last image.
     */
    private void initRecycler() {
        createMomentImageAdapter = new CreateMomentImageAdapter(new ArrayList<>());
        createMomentImageAdapter.addFooterView(initImageChooseView());
        createMomentImageAdapter.setEmptyView(initImageChooseView());
        createMomentImageAdapter.setFooterViewAsFlow(true);
        createMomentImageAdapter.getFooterLayout().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        rvPhotoSelected.setLayoutManager(new GridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL,
                false));
        rvPhotoSelected.setAdapter(createMomentImageAdapter);
        createMomentImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item type 301 opens the gallery at that tile, and 302 opens the media picker.
                int itemType = createMomentImageAdapter.getItem(position).getItemType();
                switch (itemType) {
                    case 301:
                        turnToGallery(imageList, position);
                        break;
                    case 302:
                        clickPlus();
                        break;
                }
            }
        });
    }

    /**
     * Inflates a fresh plus tile each time it is called. A tap less than 1000 ms after the last
     * accepted one is ignored; for example, taps at 0, 600 and 1200 ms open the picker at 0 and at
     * 1200 only.
     */
    private View initImageChooseView() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_layout_grid_images_item_footer, null);
        ImageView ivImages = view.findViewById(R.id.iv_images);
        ivImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (System.currentTimeMillis() - mExitTime < 1000) {//如果间隔时间小于1秒，则不处理任何逻辑
                    return;
                }
                clickPlus();
                mExitTime = System.currentTimeMillis();        //更新时间
            }
        });
        return view;
    }

    /**
     * An empty image list offers the full menu with a video option; once images exist, only the
     * image-only menu is offered, so images and video are not mixed.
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
     * Each dialog is built once and cached, so the isOnlyImage value captured by its callback
     * never changes. The image count is read when an item is tapped, not when the dialog is built.
     * For example, with 3 images attached, "from album" allows 6 more. Camera results return under
     * request code 224.
     */
    private void showMediaSelect(boolean isOnlyImage) {
        if (!isOnlyImage) {
            if (mediaSelectDialog1 == null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(mActivity);
                List<String> items = new ArrayList<>();
                items.add("拍摄");
                items.add("从相册选择图片");
                items.add("从相册选择视频");
                builder.items(items);
                builder.itemsCallback((dialog, view, which, text) -> {
                    LogUtils.e("position:" + which + ",text:" + text);
                    switch (which) {
                        case 0:
                            CameraActivity.goToPage(mActivity, !isOnlyImage, 224);
                            break;
                        case 1:
                            MediaHelper.openPhoto(mActivity, MAX_IMAGE_SIZE - imageList.size(), REQUEST_SELECTE_PHOTO_CODE, MimeType.ofImage());
                            break;
                        case 2:
                            MediaHelper.openPhoto(mActivity, 1, REQUEST_SELECTE_VIDEO_CODE, MimeType.ofVideo());
                            break;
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
                builder.itemsCallback((dialog, view, which, text) -> {
                    LogUtils.e("position:" + which + ",text:" + text);
                    switch (which) {
                        case 0:
                            OnlyCameraActivity.goToPage(mActivity, !isOnlyImage, 224);
                            break;
                        case 1:
                            MediaHelper.openPhoto(mActivity, MAX_IMAGE_SIZE - imageList.size(), REQUEST_SELECTE_PHOTO_CODE, MimeType.ofImage());
                            break;
                        case 2:
                            MediaHelper.openPhoto(mActivity, 1, REQUEST_SELECTE_VIDEO_CODE, MimeType.ofVideo());
                            break;
                    }
                });
                builder.cancelable(true);
                mediaSelectDialog2 = builder.build();

            }
            mediaSelectDialog2.show();
        }
    }

    /**
     * Checking the first tag fires the listener set in initListener, giving publishType 4 as the
     * default.
     */
    private void initShow() {
        tvAddress.setText("添加地点");
        etFindOrLostContent.setHint("添加您的宠宝生活点滴~");
        tvPublish.setSelected(true);
        rbEventTagFirst.setChecked(true);

    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        llSelectAddress.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        imageDelete.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        // Maps tags to publish types: first to 4, second to 1, third to 2 and fourth to 3.
        // initSomeData uses the same mapping in reverse.
        rgEventTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_event_tag_first:
                        publishType = 4;
                        break;
                    case R.id.rb_event_tag_second:
                        publishType = 1;
                        break;
                    case R.id.rb_event_tag_three:
                        publishType = 2;
                        break;
                    case R.id.rb_event_tag_four:
                        publishType = 3;
                        break;
                }
            }
        });
        createMomentImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // image_delete removes that tile; iv_images opens the gallery at that position.
                if (view.getId() == R.id.image_delete) {
                    dialog(position);
                } else if (view.getId() == R.id.iv_images) {
                    turnToGallery(imageList, position);
                }
            }
        });
        // Used as a hook to show or hide the plus tile: with nine images the footer is removed,
        // and below nine it is added back. RecyclerView rejects adapter changes while it computes
        // a layout, so in that case the removal is posted to run afterwards.
        createMomentImageAdapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                if (createMomentImageAdapter.getData().size() == MAX_IMAGE_SIZE) {
                    if (createMomentImageAdapter.getFooterLayoutCount() != 0) {
                        if (rvPhotoSelected.isComputingLayout()) {
                            rvPhotoSelected.post(new Runnable() {
                                @Override
                                public void run() {
                                    createMomentImageAdapter.removeAllFooterView();
                                    createMomentImageAdapter.notifyItemChanged(0);
                                }
                            });
                        } else {
                            createMomentImageAdapter.removeAllFooterView();
                            createMomentImageAdapter.notifyItemChanged(0);
                        }
                    }
                } else if (createMomentImageAdapter.getFooterLayoutCount() == 0) {
                    createMomentImageAdapter.addFooterView(initImageChooseView());
                }
            }
        });
        createMomentImageAdapter.setUpFetchEnable(true);
        // Wires drag and drop of tiles through an ItemTouchHelper on the grid.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(createMomentImageAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvPhotoSelected);
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                // Makes the same move in imageList so the published order matches the grid. For
                // example, dragging from 0 to 2 on [a,b,c] removes a to get [b,c], then inserts it
                // at 2 to get [b,c,a].
                imageList.add(to, imageList.remove(from));
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Redraws every tile once the drag ends, after the per-step moves above.
                createMomentImageAdapter.notifyDataSetChanged();
            }
        };
        // A drag starts from a tile's iv_images view, the same view whose click opens the gallery.
        createMomentImageAdapter.enableDragItem(itemTouchHelper, R.id.iv_images, true);
        createMomentImageAdapter.setOnItemDragListener(onItemDragListener);
    }

    /**
     * Reads the extras set by the media-list goToPage or by a camera screen. With type 201, every
     * path is uploaded as an image in sequence. With any other type, only the first path is
     * uploaded as a video.
     */
    private void initData(Intent intent) {
        ArrayList<String> mediaList = intent.getStringArrayListExtra("result_key_media_path");
        cameraType = intent.getIntExtra("result_key_media_type", 0);
        // opened without captured media: nothing to upload
        if (mediaList == null || mediaList.isEmpty()) {
            return;
        }
        if (cameraType == REQUEST_SELECTE_VIDEO_CODE) {
            if (mediaList.size() > 0) {
                showLoading(R.string.uploading_str);
                mediaType = MEDIA_TYPE_IMAGE;
                count = 0;
                // Passes the last index as size, so with 3 paths size is 2, and uploadSuccess
                // dismisses the loading dialog when currentPosition reaches 2, on the third
                // success.
                uploadImageFile(mediaList.get(0), mediaList.size() - 1, mediaList);
            }
        } else {
            mediaType = MEDIA_TYPE_VIDEO;
            uploadMediaFile(mediaList.get(0));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_address:
                selectAddress();
                break;
            case R.id.tv_publish:
                if (antiShake.check(String.valueOf(v.getId()))) {
                    ToastUtil.showToast("请勿重复点击提交");
                } else {
                    if (checkPublish()) {
                        publishFindOrLost(mediaType, 1);
                    }
                }
                break;
            case R.id.image_delete:
                // Removing the video also clears imageList, which holds its cover, and shows the
                // empty picture grid again.
                videoUrl.clear();
                imageList.clear();
                ivVideo.setVisibility(View.GONE);
                ivPlayCenter.setVisibility(View.GONE);
                imageDelete.setVisibility(View.GONE);
                rvPhotoSelected.setVisibility(View.VISIBLE);
                mediaType = MEDIA_TYPE_NO;
                break;
            case R.id.tv_test_btn:
                turnToRecord();
                break;
            case R.id.tv_save:
                if (antiShake.check(String.valueOf(v.getId()))) {
                    ToastUtil.showToast("请勿重复点击提交");
                } else {
                    if (checkPublish()) {
                        publishFindOrLost(mediaType, 0);
                    }
                }

                break;
            default:
                break;
        }
    }


    /**
     * Checks in order that media is attached, the text is not blank after trimming, and a location
     * is set; the first failure shows a toast and returns false.
     */
    private boolean checkPublish() {
        if (mediaType == MEDIA_TYPE_NO) {
            ToastUtil.showToast("照片不能为空");
            return false;
        }
        String mContentStr = etFindOrLostContent.getText().toString();

        if (EmptyUtils.isEmpty(mContentStr) || EmptyUtils.isEmpty(mContentStr.trim())) {
            ToastUtil.showToast("动态内容不能为空");
            return false;
        }
        if (latitude == 0 || longitude == 0) {
            ToastUtil.showToast("地址不能为空");
            return false;
        }
        return true;
    }

    /**
     * The preview screen's result comes back under REQUEST_VIDEO_PREVIEW_CODE, and an empty URL
     * there clears the video.
     */
    private void previewVideo() {
        if (!EmptyUtils.isEmpty(videoUrl.get(0))) {
            VideoPreviewActivity.goToPage(mActivity, videoUrl.get(0), REQUEST_VIDEO_PREVIEW_CODE);
        }
    }

    private void selectAddress() {
        LocationSearchActivity.goToPageForResult(CreatePetEventActivity.this, REQUEST_CODE_ADDRESS);
    }

    private void turnToRecord() {
        OnlyCameraActivity.goToPage(mActivity, true);
    }

    /**
     * Image posts send imageList as the media with file type 1 and an empty cover list. Video
     * posts send videoUrl with file type 2 and imageList as the covers. MEDIA_TYPE_NO sends
     * nothing, which checkPublish has already ruled out.
     */
    private void publishFindOrLost(int contentType, int status) {
        String mFindLostStr = etFindOrLostContent.getEditableText().toString().trim();
        if (contentType == MEDIA_TYPE_IMAGE) {
            mPresenter.publishPetTrends(longitude, latitude, mFindLostStr, 1, imageList, province, city, address, adName, status, publishType, eventId, new ArrayList<>());
        } else if (contentType == MEDIA_TYPE_VIDEO) {
            mPresenter.publishPetTrends(longitude, latitude, mFindLostStr, 2, videoUrl, province, city, address, adName, status, publishType, eventId, imageList);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: type 201 is one photo and 202 a video. The local mediaType shadows the
        // field, so the field is written through this.
        if (requestCode == 224 && resultCode == RESULT_OK) {
            String mediaPath = data.getStringExtra("result_key_media_path");
            int mediaType = data.getIntExtra("result_key_media_type", 0);
            LogUtils.e("type:" + mediaType + "\npath:" + mediaPath);
            switch (mediaType) {
                case REQUEST_SELECTE_VIDEO_CODE:
                    this.mediaType = MEDIA_TYPE_IMAGE;
                    showLoading(R.string.uploading_str);
                    currentPosition = -1;
                    ArrayList<String> mList = new ArrayList<>();
                    mList.add(mediaPath);
                    count = 0;
                    // A single file is passed with size 0, so the loading dialog closes on its
                    // first success.
                    uploadImageFile(mediaPath, 0, mList);
                    break;
                case REQUEST_VIDEO_PREVIEW_CODE:
                    this.mediaType = MEDIA_TYPE_VIDEO;
                    uploadMediaFile(mediaPath);
                    break;
            }

        }


        // The gallery returns the pictures left after any edits there; an empty list returns the
        // form to no media.
        if (requestCode == REQUEST_GALLERY_CODE && resultCode == RESULT_OK) {
            ArrayList<String> selectedPictures = data.getStringArrayListExtra("pictures");
            if (EmptyUtils.isEmpty(selectedPictures)) {
                mediaType = MEDIA_TYPE_NO;
            } else {
                mediaType = MEDIA_TYPE_IMAGE;
            }
            updateImages(selectedPictures);
        }
        // Cropped pictures upload one after another, and each success is appended to the images
        // already attached.
        if (requestCode == REQUEST_CROP_REVIEW_CODE && resultCode == RESULT_OK) {
            ArrayList<String> selectedPictures = data.getStringArrayListExtra("pictures");
            if (EmptyUtils.isEmpty(selectedPictures)) {
                mediaType = MEDIA_TYPE_NO;
            } else {
                mediaType = MEDIA_TYPE_IMAGE;
            }

            if (selectedPictures.size() > 0) {
                showLoading(R.string.uploading_str);
                currentPosition = -1;
                count = 0;
                mediaType = MEDIA_TYPE_IMAGE;
                uploadImageFile(selectedPictures.get(0), selectedPictures.size() - 1, selectedPictures);
            }
        }
        // Picked photos go to the crop review screen first, and uploading starts only when that
        // screen returns.
        if (requestCode == REQUEST_SELECTE_PHOTO_CODE && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            Intent MyCrop = new Intent(mActivity, MyCropReViewActivity.class);
            MyCrop.putStringArrayListExtra("pictures", (ArrayList<String>) mSelected);
            MyCrop.putExtra("pictureIndex", 0);
            mActivity.startActivityForResult(MyCrop, REQUEST_CROP_REVIEW_CODE);
        }

        // Each picked video is uploaded, and its cover is uploaded once that succeeds.
        if (requestCode == REQUEST_SELECTE_VIDEO_CODE && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected.size() > 0) {
                for (String s : mSelected) {
                    mediaType = MEDIA_TYPE_VIDEO;
                    uploadMediaFile(s);
                }
            }
        }

        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
            LocationSearchResultEntity location = data.getParcelableExtra("KEY_RES_DATA");
            formatLocationData(location);
        }
        // A preview that returns no "intent_key_video_url" (the video was deleted there) clears the
        // video and shows the picture grid again.
        if (requestCode == REQUEST_VIDEO_PREVIEW_CODE && resultCode == RESULT_OK && EmptyUtils.isEmpty(data.getStringExtra("intent_key_video_url"))) {
            videoUrl.clear();
            imageList.clear();
            ivVideo.setVisibility(View.GONE);
            ivPlayCenter.setVisibility(View.GONE);
            imageDelete.setVisibility(View.GONE);
            rvPhotoSelected.setVisibility(View.VISIBLE);
            mediaType = MEDIA_TYPE_NO;
        }
    }

    /**
     * The title, not the full address, is shown on screen and sent as adName.
     */
    private void formatLocationData(LocationSearchResultEntity location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        province = location.getProvince();
        city = location.getCity();
        cityCode = location.getCityCode();
        address = location.getAddress();
        adName = location.getTitle();
        tvAddress.setText(adName);
    }

    /**
     * imageList is given the same list object that was passed in. The mapping to ImageEntity and
     * the adapter update run on the schedulers from RxUtil.applySchedulers.
     */
    private void updateImages(ArrayList<String> selectedPictures) {
        imageList = selectedPictures;

        Observable.just(selectedPictures)
                .map(new Function<ArrayList<String>, List<ImageEntity>>() {
                    @Override
                    public List<ImageEntity> apply(ArrayList<String> selected) throws Exception {
                        List<ImageEntity> entities = new ArrayList<ImageEntity>();
                        for (String url : selected) {
                            entities.add(new ImageEntity(url));
                        }
                        return entities;
                    }
                })
                .compose(RxUtil.<List<ImageEntity>>applySchedulers())
                .subscribe(new Consumer<List<ImageEntity>>() {
                    @Override
                    public void accept(List<ImageEntity> selected) throws Exception {
                        createMomentImageAdapter.replaceData(selected);
                    }
                });
    }

    /**
     * Uploads the video under a key built from the user id and path. On success it takes a frame
     * from the local file through MediaUtils and hands it to uploadVideoSuccess, which uploads the
     * cover. The loading dialog shown here is dismissed when the preview bitmap loads, or on a
     * failure.
     */
    private void uploadMediaFile(String uploadFilePath) {
        showLoading(R.string.loading);
        String userId = UserDataUtils.getCurrentUser(mActivity);
        OssManager.getInstance()
                .uploadFile(this, userId, OssObjectKeyMananger.makeFindLostVideoKey(userId, uploadFilePath), uploadFilePath)
                .addProgressListener((currentSize, totalSize) -> {
                })
                .addUploadListener(new OssUploadListener() {
                    @Override
                    public void onStart(String fileName, OSSAsyncTask ossAsyncTask) {
                        LogUtils.d("OssManager onStart ");
                        // The loading dialog is reshown through RxUtil.applySchedulers rather than
                        // directly from the upload callback.
                        Observable.just(1)
                                .compose(RxUtil.<Integer>applySchedulers())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        showLoading(R.string.loading);
                                    }
                                });
                    }

                    @Override
                    public void onSuccess(String fileName, String fileUrl) {
                        LogUtils.d("OssManager onSuccess fileName= " + fileName + " FileUrl= " + fileUrl);
                        MediaUtils.getImageForVideo(uploadFilePath, new MediaUtils.OnLoadVideoImageListener() {
                            @Override
                            public void onLoadImage(File file) {
                                uploadVideoSuccess(userId, file.getAbsolutePath(), fileUrl);
                            }
                        });

                        videoUrl.add(fileUrl.toString());
                        Observable.just(1)
                                .compose(RxUtil.<Integer>applySchedulers())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                    }
                                });
                    }

                    @Override
                    public void onFailure(String fileName, Throwable error) {
                        LogUtils.d("OssManager onFailure error= " + error.getMessage());
                        ToastUtil.showToast(mActivity, "上传失败");
                        dismissLoading();
                    }
                });
    }

    /**
     * The videoUrl parameter shadows the field of the same name. Glide loads a bitmap from the
     * remote video URL into ivVideo and dismisses the loading dialog when it is ready. The cover
     * upload then appends its URL to imageList, which publishFindOrLost sends as the cover list.
     */
    private void uploadVideoSuccess(String userId, String uploadThumbFilePath, String videoUrl) {
        Glide.with(mActivity)
                .asBitmap()
                .load(videoUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        ivVideo.setImageBitmap(bitmap);
                        dismissLoading();
                    }
                });
        ivVideo.setVisibility(View.VISIBLE);
        ivPlayCenter.setVisibility(View.VISIBLE);
        imageDelete.setVisibility(View.VISIBLE);
        rvPhotoSelected.setVisibility(View.GONE);

        OssManager.getInstance()
                .uploadFile(this, userId, OssObjectKeyMananger.makeFindLostImageKey(userId), uploadThumbFilePath)
                .addProgressListener((currentSize, totalSize) -> {
                })
                .addUploadListener(new OssUploadListener() {
                    @Override
                    public void onStart(String fileName, OSSAsyncTask ossAsyncTask) {
                    }

                    @Override
                    public void onSuccess(String fileName, String fileUrl) {
                        imageList.add(fileUrl);
                    }

                    @Override
                    public void onFailure(String fileName, Throwable error) {
                        dismissLoading();
                        ToastUtil.showToast(mActivity, "上传失败");
                    }
                });
    }

    /**
     * Uploads one file, and on each success records it and starts the next file at index count,
     * unchanged size passing through. A failure shows a toast, ends the chain and dismisses the
     * loading dialog. For [p0,p1,p2], count goes 1, 2, 3; at 3 it is no longer below the size, so
     * it resets to 0.
     */
    private void uploadImageFile(String uploadFilePath, int size, ArrayList<String> mediaList) {
        String userId = UserDataUtils.getCurrentUser(mActivity);
        OssManager.getInstance()
                .uploadFile(this, userId, OssObjectKeyMananger.makeFindLostImageKey(userId), uploadFilePath)
                .addProgressListener((currentSize, totalSize) -> {
                })
                .addUploadListener(new OssUploadListener() {
                    @Override
                    public void onStart(String fileName, OSSAsyncTask ossAsyncTask) {

                        LogUtils.d("OssManager onStart ");
                    }

                    @Override
                    public void onSuccess(String fileName, String fileUrl) {

                        LogUtils.d("uploadImageFile OssManager onSuccess fileName= " + createMomentImageAdapter.getData().size() + "objkey" + fileName + " FileUrl= " + fileUrl);
                        uploadSuccess(fileUrl, size);
                        count++;
                        if (mediaList.size() > count) {
                            uploadImageFile(mediaList.get(count), size, mediaList);
                        } else {
                            count = 0;
                        }
                    }

                    @Override
                    public void onFailure(String fileName, Throwable error) {
                        LogUtils.d("OssManager onFailure error= " + error.getMessage());
                        dismissLoading();
                        ToastUtil.showToast(mActivity, "上传失败");
                        count++;

                    }
                });
    }

    /**
     * Successes in the current batch minus one; -1 means no batch is in progress.
     */
    private int currentPosition = -1;

    /**
     * Opens the gallery at the tapped picture; the edited list comes back under
     * REQUEST_GALLERY_CODE.
     */
    private void turnToGallery(ArrayList<String> imageList, int position) {
        Intent myCrop = new Intent(mActivity, CreateMomentGalleryActivity.class);
        myCrop.putStringArrayListExtra("pictures", imageList);
        myCrop.putExtra("pictureIndex", position);
        mActivity.startActivityForResult(myCrop, REQUEST_GALLERY_CODE);
    }

    /**
     * Moves to image mode, guarding the views with null checks, and appends the URL to both
     * imageList and the adapter. Once currentPosition reaches size, the batch is done and the
     * loading dialog closes.
     */
    private void uploadSuccess(String fileUrl, int size) {
        Observable.just(fileUrl)
                .compose(RxUtil.<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        currentPosition++;
                        if (ivVideo != null) {
                            ivVideo.setVisibility(View.GONE);
                            ivPlayCenter.setVisibility(View.GONE);
                            imageDelete.setVisibility(View.GONE);
                        }
                        if (rvPhotoSelected != null) {
                            rvPhotoSelected.setVisibility(View.VISIBLE);
                        }
                        imageList.add(url);
                        createMomentImageAdapter.addData(new ImageEntity(url));
                        createMomentImageAdapter.notifyDataSetChanged();
                        if (currentPosition == size) {
                            dismissLoading();
                            currentPosition = -1;
                        }
                    }
                });
    }

    @Override
    public void CreateSuccess(int mode) {
        setResult(666, new Intent());
        Intent mIntent = new Intent(this, HomeActivity.class);
        mIntent.putExtra("CURRENT_POSITION", 0);
        startActivity(mIntent);
        if (mode == 1) {
            EventBus.getDefault().post(new NewMomentEvent());
            ToastUtil.showToast("发布成功");
        } else {
            ToastUtil.showToast("保存成功");
        }
        finish();
    }

    @Override
    public void CreateSuccess(FindOrLostPublishResp findOrLostPublishResp) {
        ToastUtil.showToast("发布成功");
        finish();
    }

    @OnClick(R.id.iv_play_center)
    public void onViewClicked() {
        previewVideo();
    }

    public static void goToPage(Context context) {
        Intent myIntent = new Intent(context, CreatePetEventActivity.class);
        context.startActivity(myIntent);
    }

    /**
     * mediaType is read by initData: 201 uploads every path as an image, and any other value
     * uploads the first path as a video.
     */
    public static void goToPage(Context context, int mediaType, ArrayList<String> mediaPathList) {
        Intent myIntent = new Intent(context, CreatePetEventActivity.class);
        myIntent.putExtra("result_key_media_type", mediaType);
        myIntent.putExtra("result_key_media_path", mediaPathList);
        context.startActivity(myIntent);
    }

    /**
     * The ResultBean must be Serializable; initSomeData reads it back to prefill the form for
     * editing.
     */
    public static void goToPage(Context context, MyPostResp.ResultBean mResultBean) {
        Intent myIntent = new Intent(context, CreatePetEventActivity.class);
        myIntent.putExtra(PET_EVENT_INFO_RESP, mResultBean);
        context.startActivity(myIntent);
    }

    /**
     * Removes the tile and the imageList entry at the same position, which stay aligned through
     * drag handling. It adds the plus tile back when below nine images, and sets mediaType from
     * whether any images remain.
     */
    private void dialog(int position) {
        if (createMomentImageAdapter.getData().size() > position) {
            createMomentImageAdapter.remove(position);
            imageList.remove(position);
            createMomentImageAdapter.notifyDataSetChanged();
            if (createMomentImageAdapter.getData().size() < MAX_IMAGE_SIZE && createMomentImageAdapter.getFooterLayoutCount() == 0) {
                createMomentImageAdapter.addFooterView(initImageChooseView());
            }

            if (!EmptyUtils.isEmpty(createMomentImageAdapter.getData()) && createMomentImageAdapter.getData().size() != 0) {
                mediaType = MEDIA_TYPE_IMAGE;
            } else {
                mediaType = MEDIA_TYPE_NO;
            }
        }
    }


}
