/*
 * Shows the "my pet" screen: it sets the title and the right-bar label, colors the start of two
 * resource strings with the primary color, and routes taps to the add-pet, bind-equipment and
 * equipment-information pages. init calls initUIView before initListener, so the text is styled
 * before any tap is handled. Adding a pet from the empty-state area and binding equipment are
 * started for a result, while the right-bar button and the equipment entry use plain
 * startActivity.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.ResUtils;
import com.norlarex.chongbao.tec.utils.SsbUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPetActivity extends BaseActivity implements View.OnClickListener {
    //=================UI=======================
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_no_pet)
    LinearLayout llNoPet;
    @BindView(R.id.iv_pet_avatar)
    CircleImageView ivPetAvatar;
    @BindView(R.id.tv_pet_name)
    TextView tvPetName;
    @BindView(R.id.rl_pet_information)
    RelativeLayout rlPetInformation;
    @BindView(R.id.iv_pet_locator_ring)
    ImageView ivPetLocatorRing;
    @BindView(R.id.tv_equipment)
    TextView tvEquipment;
    @BindView(R.id.tv_bind_equipment)
    TextView tvBindEquipment;
    @BindView(R.id.tv_add_pet_describe)
    TextView tvAddPetDescribe;
    @BindView(R.id.tv_limit_price)
    TextView tvLimitPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    //=================data=======================
    private int requestCode = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pet;
    }

    @Override
    protected void init() {
        initUIView();
        initListener();
    }

    private void initUIView() {
        setBarTitle("我的宠物");
        tvRight.setText("添加宠物");
        String originalPrice = ResUtils.getString(R.string.add_pet);
        // Colors the range 0 to 5 of the add_pet string with colorPrimary before putting it into
        // tvAddPetDescribe; the fixed indexes assume the string is at least that long.
        SsbUtils.getInstance().setSSB(originalPrice)
                .setForColorSpan(R.color.colorPrimary, 0, 5)
                .updateTextView(tvAddPetDescribe);
        // tvOriginalPrice gets the helper's delete span applied to its existing text.
        SsbUtils.getInstance().setDeleteSpan(tvOriginalPrice);
        String strBtn = ResUtils.getString(R.string.bind_localization_ring_content);
        // Same styling as above, over the range 0 to 6 of the bind-ring string, shown in
        // tvBindEquipment.
        SsbUtils.getInstance().setSSB(strBtn)
                .setForColorSpan(R.color.colorPrimary, 0, 6)
                .updateTextView(tvBindEquipment);
    }

    private void initListener() {
        tvRight.setOnClickListener(this);
        tvBindEquipment.setOnClickListener(this);
        llNoPet.setOnClickListener(this);
        tvEquipment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_no_pet:
                // The empty-state tap and the right-bar button both open AddPetActivity, but only
                // this path waits for a result.
                startActivityForResult(new Intent(this, AddPetActivity.class), requestCode);
                break;
            case R.id.tv_bind_equipment:
                startActivityForResult(new Intent(this, BindingEquipmentActivity.class), requestCode);
                break;
            case R.id.tv_equipment:
                startActivity(new Intent(this, EquipmentInformationActivity.class));
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, AddPetActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
