/*
 * Lists the place names from the provinces string array, grouped under letter headers and indexed
 * by a side letter bar, and returns the tapped entry to the calling activity. initData turns each
 * name into a CityEntity through its pinyin and sorts by first letter. It then builds the
 * header-plus-city rows and records each header's row in headerPositionMap. initRecycler attaches
 * an empty adapter, which initShow then fills. The picked CityEntity goes back as a Parcelable
 * extra under KEY_RES_DATA with RESULT_OK.
 */
package com.norlarex.chongbao.biz.location.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.location.adapter.CityPickerAdapter;
import com.norlarex.chongbao.biz.location.data.entity.CityEntity;
import com.norlarex.chongbao.biz.location.data.entity.CityMultiEntity;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LanguageConvertUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.widget.LetterListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class CityPickerActivity extends BaseActivity{

    public static final String KEY_RES_DATA="KEY_RES_DATA";


    @BindView(R.id.cp_city_recyclerview)
    RecyclerView cpCityRecyclerview;
    @BindView(R.id.cp_overlay)
    TextView     cpOverlay;
    @BindView(R.id.cp_side_index_bar)
    LetterListView cpSideIndexBar;

    private List<String>     contactStrings;
    /**
     * Maps a first letter to the adapter position of its header row; dealCityMultiEntity fills it.
     */
    private HashMap<Character,Integer> headerPositionMap;
    private List<CityEntity>           cityEntities;
    private List<CityMultiEntity>      cityMultiEntities;

    private CityPickerAdapter     cityPickerAdapter;
    LinearLayoutManager   linearLayoutManager;

    /**
     * The result reaches the caller's onActivityResult with this requestCode.
     */
    public static void goToPageForResult(Activity activity,int requestCode){
        activity.startActivityForResult(new Intent(activity,CityPickerActivity.class),requestCode);
    }

    @Override
    protected int getLayoutId() {return R.layout.activity_city_picker;}

    @Override
    protected void init() {
        // initListener runs before initRecycler creates linearLayoutManager. This works because
        // the listener only uses it later, from a touch callback.
        initData();
        initListener();
        initRecycler();
        initShow();
    }

    private void initShow() {
        cityPickerAdapter.setNewData(cityMultiEntities);
        setBarTitle("选择城市");
    }

    private void initRecycler() {
        cityPickerAdapter = new CityPickerAdapter(new ArrayList<>());
        cpCityRecyclerview.setAdapter(cityPickerAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        cpCityRecyclerview.setLayoutManager(linearLayoutManager);
        cityPickerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter,View view,int position){
                // Header rows are ignored, so only a city row ends the picker.
                if (cityPickerAdapter.getItem(position).getItemType()==CityMultiEntity.ITEM_TYPE_ITEM) {
                    returnData(cityPickerAdapter.getItem(position).getCityEntity());
                }
            }
        });

    }

    private void initListener() {
        cpSideIndexBar.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                cpOverlay.setText(s);
                // A letter with no cities gets null from the map, and the EmptyUtils guard keeps
                // that from reaching the scroll call. The overlay still shows the letter.
                Integer position = headerPositionMap.get(s.charAt(0));
                if (!EmptyUtils.isEmpty(position)) {
                    linearLayoutManager.scrollToPositionWithOffset(position,0);
                }
            }

            @Override
            public void onTouch(MotionEvent event){
                // Only DOWN and UP change the overlay, so it stays visible through MOVE events
                // while the finger slides across letters.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        cpOverlay.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        cpOverlay.setVisibility(View.GONE);
                        break;
                }

            }
        });
    }

    private void initData() {
        headerPositionMap = new HashMap<>();
        contactStrings = Arrays.asList(getResources().getStringArray(R.array.provinces));
        cityEntities = dealCitysData(contactStrings);
        //按首字母排序
        Collections.sort(cityEntities,new Comparator<CityEntity>(){
            @Override
            public int compare(CityEntity o1,CityEntity o2){
                return o1.getCityFirstWord() - o2.getCityFirstWord();
            }
        });
        cityMultiEntities = dealCityMultiEntity(cityEntities);
    }

    /* 处理(添加标题) */
    private List<CityMultiEntity> dealCityMultiEntity(List<CityEntity> cityEntities) {
        // Expects input sorted by first letter, because each change of letter starts a new group.
        // An unsorted list would repeat headers, and the map would keep the last one.
        List<CityMultiEntity> cityMultiEntities = new ArrayList<>();
        // Starting from a space means the first city opens a header, unless its own first letter
        // is a space.
        char word = ' ';
        int i;
        for (CityEntity cityEntity : cityEntities) {
            if (word != cityEntity.getCityFirstWord()){
                CityMultiEntity headerCityMultiEntity = new CityMultiEntity(cityEntity.getCityFirstWord());
                cityMultiEntities.add(headerCityMultiEntity);
                word = cityEntity.getCityFirstWord();
                // CityMultiEntity does not override equals, so indexOf finds this header by
                // identity at its own position. For first letters A, A, B the rows are header A at
                // 0, two cities at 1 and 2, and header B at 3, giving A→0 and B→3.
                i = cityMultiEntities.indexOf(headerCityMultiEntity);
                LogUtils.e("lastWord:"+word+",i:"+i);
                if (i>=0) {
                    headerPositionMap.put(word,i);
                }
            }
            CityMultiEntity cityMultiEntity = new CityMultiEntity(cityEntity);
            cityMultiEntities.add(cityMultiEntity);
        }

        return cityMultiEntities;
    }

    /* 处理 */
    private List<CityEntity> dealCitysData(List<String> results) {
        List<CityEntity> data = new ArrayList<>();
        for (String result : results) {
            CityEntity entity = new CityEntity();
            String pinyin = LanguageConvertUtils.toPinyin(result);
            // Each name must convert to a non-empty pinyin string, since charAt(0) takes its first
            // character as the group letter.
            char firstName = pinyin.charAt(0);
            entity.setCityName(result);
            entity.setCityPinyin(pinyin);
            entity.setCityFirstWord(firstName);
            data.add(entity);
        }

        return data;
    }

    /* 处理为多类型实体（不含标题）*/
    private List<CityMultiEntity> dealMulitCitysData(List<String> results) {
        List<CityMultiEntity> cityMultiEntities = new ArrayList<>();
        for (String result : results) {
            CityEntity entity = new CityEntity();
            String     pinyin = LanguageConvertUtils.toPinyin(result);
            char       firstName = pinyin.charAt(0);
            entity.setCityName(result);
            entity.setCityPinyin(pinyin);
            entity.setCityFirstWord(firstName);
            cityMultiEntities.add(new CityMultiEntity(entity));
        }

        return cityMultiEntities;
    }

    private void returnData(CityEntity result){
        Intent intent = new Intent();
        // CityEntity is Parcelable, which is what lets it go into the result Intent.
        intent.putExtra(KEY_RES_DATA,result);
        setResult(RESULT_OK,intent);

        LogUtils.d("entity:"+result.toString());
        finish();
    }
}
