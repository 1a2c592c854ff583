/*
 * Lets the user pick a voice speaker and returns it to the calling screen. Four horizontal
 * category rows are built from one JSON asset, each starting with an "ALL" entry, and each row's
 * selected value lives in its adapter's key. Each key change reruns showList, which reparses a
 * second asset of speakers on an io thread, filters it by the four keys and a price threshold, and
 * replaces the vertical list on the main thread. Tapping a speaker asks for confirmation and
 * finishes with it as the result. The play icon previews a demo through one shared player, which
 * is stopped in onDestroy.
 */
package com.v.dub.ui.mime.create;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.v.dub.R;
import com.v.dub.databinding.ActivityInformantBinding;
import com.v.dub.entitys.InformantClassifyEntity;
import com.v.dub.entitys.InformantEntity;
import com.v.dub.ui.adapter.InformantAdapter;
import com.v.dub.ui.adapter.InformantClassifyAdapter;
import com.v.dub.utils.MediaPlayerUtil;
import com.v.dub.utils.VTBStringUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InformantActivity extends WrapperBaseActivity<ActivityInformantBinding, BasePresenter> implements BaseAdapterOnClick {

    /**
     * Each adapter's key is that row's selected value, and "ALL" means no filter on that category;
     * showList reads all four keys.
     */
    private InformantClassifyAdapter adapter1, adapter2, adapter3, adapter4;
    private InformantAdapter adapterZ;
    /**
     * These back adapter1 to adapter4 in the same order; the click handlers index them by adapter
     * position.
     */
    private List<InformantClassifyEntity> list1, list2, list3, list4;
    /**
     * Mirrors the speaker rows shown by adapterZ, so positions from row clicks and play clicks
     * index straight into it.
     */
    private List<InformantEntity> listZ;
    /**
     * One player shared by all demo previews on this screen.
     */
    private MediaPlayerUtil playerUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_informant);
    }

    @Override
    public void initView() {
        playerUtil = new MediaPlayerUtil(null);

        initToolBar("选择主播");
        getToolBar().setBackground(null);

        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        list4 = new ArrayList<>();
        // All four category arrays come from this one asset, each under its own key. Their order
        // matches the domainId, emotion, specificLanguage and gender checks in showList.
        String content = VTBStringUtils.getJson("zhubo/fenlei.json", mContext);
        try {
            JSONObject jsonObject = new JSONObject(content);
            List<InformantClassifyEntity> listDatas1 = get(jsonObject, "全部领域:domainId");
            List<InformantClassifyEntity> listDatas2 = get(jsonObject, "全部风格:emotion");
            List<InformantClassifyEntity> listDatas3 = get(jsonObject, "全部语言:specificLanguage");
            List<InformantClassifyEntity> listDatas4 = get(jsonObject, "全部性别:gender");

            list1.addAll(listDatas1);
            list2.addAll(listDatas2);
            list3.addAll(listDatas3);
            list4.addAll(listDatas4);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler01.setLayoutManager(linearLayoutManager1);
        binding.recycler01.addItemDecoration(new ItemDecorationPading(2));
        adapter1 = new InformantClassifyAdapter(mContext, list1, R.layout.item_informant_classify);
        // Starting each key at "ALL" matches the entry that get puts first, so the first showList
        // filters by price only.
        adapter1.setKey("ALL");
        binding.recycler01.setAdapter(adapter1);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler02.setLayoutManager(linearLayoutManager2);
        binding.recycler02.addItemDecoration(new ItemDecorationPading(2));
        adapter2 = new InformantClassifyAdapter(mContext, list2, R.layout.item_informant_classify);
        adapter2.setKey("ALL");
        binding.recycler02.setAdapter(adapter2);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler03.setLayoutManager(linearLayoutManager3);
        binding.recycler03.addItemDecoration(new ItemDecorationPading(2));
        adapter3 = new InformantClassifyAdapter(mContext, list3, R.layout.item_informant_classify);
        adapter3.setKey("ALL");
        binding.recycler03.setAdapter(adapter3);

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(mContext);
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler04.setLayoutManager(linearLayoutManager4);
        binding.recycler04.addItemDecoration(new ItemDecorationPading(2));
        adapter4 = new InformantClassifyAdapter(mContext, list4, R.layout.item_informant_classify);
        adapter4.setKey("ALL");
        binding.recycler04.setAdapter(adapter4);

        listZ = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerZhubo.setLayoutManager(linearLayoutManager);
        binding.recyclerZhubo.addItemDecoration(new ItemDecorationPading(2));
        adapterZ = new InformantAdapter(mContext, listZ, R.layout.item_informant, this);
        binding.recyclerZhubo.setAdapter(adapterZ);

        // The speaker list stays empty until this first background load delivers its result.
        showList();
    }

    @Override
    public void bindEvent() {

        adapter1.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // The list reloads only when the value changes, so tapping the entry that is
                // already selected does nothing. The same rule holds for the other three rows
                // below.
                if (!list1.get(position).getValue().equals(adapter1.getKey())) {
                    adapter1.setKey(list1.get(position).getValue());
                    showList();
                }
            }
        });
        adapter2.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                if (!list2.get(position).getValue().equals(adapter2.getKey())) {
                    adapter2.setKey(list2.get(position).getValue());
                    showList();
                }
            }
        });
        adapter3.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                if (!list3.get(position).getValue().equals(adapter3.getKey())) {
                    adapter3.setKey(list3.get(position).getValue());
                    showList();
                }
            }
        });
        adapter4.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                if (!list4.get(position).getValue().equals(adapter4.getKey())) {
                    adapter4.setKey(list4.get(position).getValue());
                    showList();
                }
            }
        });

        adapterZ.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // A speaker can be chosen only if its emotion list is non-null and non-empty;
                // otherwise a toast asks for another speaker and nothing is returned.
                if (listZ.get(position).getSpeakerEmotionCacheVOList() != null && listZ.get(position).getSpeakerEmotionCacheVOList().size() >= 1) {
                    DialogUtil.showConfirmRreceiptDialog(
                            mContext,
                            "",
                            "点击确定选择当前主播", new ConfirmDialog.OnDialogClickListener() {
                                @Override
                                public void confirm() {
                                    Intent intentNew = new Intent();
                                    // The chosen entity goes back to the caller under "informant"
                                    // with RESULT_OK; putExtra requires it to be Serializable or
                                    // Parcelable.
                                    intentNew.putExtra("informant", listZ.get(position));
                                    setResult(RESULT_OK, intentNew);
                                    finish();
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                } else {
                    ToastUtils.showShort("当前主播异常,请选择其他主播");
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }

    /**
     * Builds one category row: an entry with value "ALL" first, then one name/value entity per
     * array element. A missing key throws before the ALL entry is added and gives an empty list. A
     * bad element stops the loop and keeps the entries added before it.
     */
    private List<InformantClassifyEntity> get(JSONObject jsonObject, String key) {
        List<InformantClassifyEntity> listDatas = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray(key);

            InformantClassifyEntity allEntity = new InformantClassifyEntity();
            allEntity.setName("全部");
            allEntity.setValue("ALL");
            listDatas.add(allEntity);

            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject json = jsonArray.getJSONObject(index);
                InformantClassifyEntity entity = new InformantClassifyEntity();
                entity.setName(json.getString("name"));
                entity.setValue(json.getString("value"));
                listDatas.add(entity);
            }
        } catch (Exception e) {

        }
        return listDatas;
    }

    /**
     * Reparses the speaker asset on every call and keeps a speaker only if all four category
     * checks pass and its price is below the threshold. Example: keys ALL, X, ALL, Y keep a
     * speaker whose emotion set contains X, whose gender equals Y and whose price is below 0.0001.
     */
    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<InformantEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<InformantEntity>> emitter) throws Exception {
                List<InformantEntity> listNew = new ArrayList<>();
                try {
                    String content = VTBStringUtils.getJson("zhubo/fayingren.json", mContext);

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<InformantEntity>>() {
                    }.getType();
                    List<InformantEntity> informantEntities = gson.fromJson(content, type);
                    LogUtil.e("-----------------", informantEntities.size() + "总人数");

                    // The keys are read once per load, so every speaker in this pass is checked
                    // against the same selection.
                    String key1 = adapter1.getKey();
                    String key2 = adapter2.getKey();
                    String key3 = adapter3.getKey();
                    String key4 = adapter4.getKey();

                    for (int index = 0; index < informantEntities.size(); index++) {
                        boolean value1 = false;
                        if ("ALL".equals(key1) || informantEntities.get(index).getDomainIdSet().contains(key1)) {
                            value1 = true;
                        }
                        boolean value2 = false;
                        if ("ALL".equals(key2) || informantEntities.get(index).getEmotionSet().contains(key2)) {
                            value2 = true;
                        }
                        boolean value3 = false;
                        if ("ALL".equals(key3) || informantEntities.get(index).getSpecificLanguageSet().contains(key3)) {
                            value3 = true;
                        }
                        boolean value4 = false;
                        // Gender is a single value compared with equals, unlike the three
                        // set-based categories above.
                        if ("ALL".equals(key4) || informantEntities.get(index).getGender().equals(key4)) {
                            value4 = true;
                        }

                        LogUtil.e("-----------------", index + "==" + informantEntities.get(index).getPrice());
                        // speakers without a price are treated as above the threshold
                        BigDecimal bigDecimal1 = new BigDecimal(informantEntities.get(index).getPrice()==null?"0.0002":informantEntities.get(index).getPrice());
                        // compareTo below 0 means strictly less. A price of "0.00005" is kept,
                        // while "0.0001" equals the threshold and is dropped; so is a missing
                        // price, which is read as 0.0002.
                        BigDecimal bigDecimal2 = new BigDecimal("0.0001");
                        int result = bigDecimal1.compareTo(bigDecimal2);
                        if (value1 && value2 && value3 && value4 && result<0) {
                            listNew.add(informantEntities.get(index));
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as a price string that is not a number, ends the scan, but
                    // the speakers added before it are still emitted. A failure while reading or
                    // parsing the asset emits an empty list.
                    e.printStackTrace();
                }

                emitter.onNext(listNew);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<InformantEntity>>() {
                    @Override
                    public void accept(List<InformantEntity> list) throws Exception {
                        hideLoadingDialog();
                        LogUtil.e("-----------------", list.size() + "人");
                        // listZ is refilled before the adapter update so that click positions keep
                        // matching the rows shown.
                        listZ.clear();
                        listZ.addAll(list);
                        adapterZ.addAllAndClear(listZ);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // An error only hides the dialog, and the previous speaker list stays on
                        // screen.
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void baseOnClick(View view, int position, Object item) {
        if (view.getId() == R.id.iv_play) {
            try {
                // Plays the first emotion entry's demo URL. A missing or empty emotion list throws
                // here, the catch prints it, and the tap has no effect.
                startPlayer(listZ.get(position).getSpeakerEmotionCacheVOList().get(0).getDemoUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback so that a preview does not keep playing after the screen closes.
        playerUtil.stopMusic();
    }

    /**
     * When meaIsNull reports true, startMusic loads the URL and the prepared callback calls
     * rePlayMusic. Otherwise a playing track is paused first, and next switches the player to the
     * new URL.
     */
    private void startPlayer(String url) {
        if (playerUtil.meaIsNull()) {
            playerUtil.startMusic(url, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    playerUtil.rePlayMusic();
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mPlayer) {

                }
            });
        } else {
            if (playerUtil.isPlaying()) {
                playerUtil.pauseMusic();
            }
            playerUtil.next(url);
        }
    }

}
