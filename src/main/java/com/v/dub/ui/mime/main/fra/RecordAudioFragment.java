/*
 * Shows saved records of type "type_audio" whose files still exist on disk, reloading them on
 * every resume. showList queries the DAO and filters by file existence on an io thread, then on
 * the main thread refills the field list, passes it to the adapter and toggles the empty-state
 * text. initView must run first, because it creates the DAO, the list and the adapter that
 * showList uses.
 */
package com.v.dub.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lib.audioedit.dao.DatabaseManager;
import com.lib.audioedit.dao.RecordDao;
import com.lib.audioedit.entitys.RecordEntity;
import com.lib.audioedit.utils.FileUtils;
import com.v.dub.R;
import com.v.dub.databinding.FraTextToAudioBinding;
import com.v.dub.ui.adapter.AudioShowAdapter;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Reuses the text-to-audio layout binding, using only its recycler and warning text.
 */
public class RecordAudioFragment extends BaseFragment<FraTextToAudioBinding, BasePresenter> {
    private RecordDao dao;
    /**
     * Created in initView and refilled in place by showList, so the same instance is passed to the
     * adapter each time.
     */
    private List<RecordEntity> list;
    private AudioShowAdapter adapter;
    public static RecordAudioFragment newInstance() {
        RecordAudioFragment fragment = new RecordAudioFragment();
        return fragment;
    }


    @Override
    public void initView() {
        // Fetched once in initView; showList depends on this having run.
        dao = DatabaseManager.getInstance(mContext).getRecordDao();

        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        adapter = new AudioShowAdapter(mContext, list, R.layout.item_audio_edit);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here lets records added or removed while the fragment was hidden appear on
        // return.
        showList();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_text_to_audio;
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<RecordEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecordEntity>> emitter) throws Exception {
                // Runs on the io thread; this local list hides the field of the same name.
                List<RecordEntity> list = dao.queryType("type_audio");

                List<RecordEntity> list2 = new ArrayList<>();

                // Keep only records whose file still exists
                for (int i = 0; i < list.size(); i++) {
                    boolean pathExist = FileUtils.isPathExist(list.get(i).getPath());
                    if (pathExist){
                        list2.add(list.get(i));
                    }
                }

                // Emits one filtered list; an empty result still arrives and triggers the
                // empty-state text.
                emitter.onNext(list2);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RecordEntity>>() {
                    @Override
                    public void accept(List<RecordEntity> list) throws Exception {
                        hideLoadingDialog();
                        RecordAudioFragment.this.list.clear();
                        RecordAudioFragment.this.list.addAll(list);
                        // Passes the refilled field list to the adapter after the clear and addAll
                        // above.
                        adapter.addAllAndClear(RecordAudioFragment.this.list);
                        // INVISIBLE keeps the warning's space in the layout when records exist.
                        if (RecordAudioFragment.this.list.size() == 0){
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWarn.setVisibility(View.INVISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On failure only the dialog closes; the list keeps its previous contents.
                        hideLoadingDialog();
                    }
                });
    }
}
