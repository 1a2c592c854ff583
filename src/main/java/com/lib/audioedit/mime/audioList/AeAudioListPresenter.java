/*
 * Downloads a sound effect for the picker. The response body is written to the file that getSeFile
 * names, and the view then gets either that file's path or an empty string, together with the row
 * index. The fragment's existence check uses the same getSeFile, so both agree on where a download
 * lives.
 */
package com.lib.audioedit.mime.audioList;

import android.content.Context;

import com.lib.audioedit.utils.VTBStringUtils;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class AeAudioListPresenter extends BaseCommonPresenter<AeAudioListContract.View> implements AeAudioListContract.Presenter {

    public AeAudioListPresenter(AeAudioListContract.View view) {
        super(view);
    }

    /** Where a sound effect is kept once downloaded: the app's "se" folder, by title. */
    public static File getSeFile(Context context, String url, String title) {
        // The file name is the title plus the format that VTBStringUtils.getFormat derives from
        // the URL.
        return new File(context.getExternalFilesDir("se"), title + VTBStringUtils.getFormat(url));
    }

    @Override
    public void downMusic(Context mContext, String path, String title, int po) {
        view.showLoadingDialog();
        File file = getSeFile(mContext, path, title);
        newMyConsumer(mApiWrapper.commonRequest_get_responseBody(path).map(body -> {
            try (OutputStream out = new FileOutputStream(file)) {
                // The whole body is read into memory with bytes() and written in one call.
                out.write(body.bytes());
            }
            return file.getAbsolutePath();
        }), new SimpleMyCallBack<String>() {
            @Override
            public void onNext(String s) {
                view.downMusicSuccess(s, po);
            }

            @Override
            public void onError(APIException e) {
                // A failed request removes any partial file, so the fragment's exists() check will
                // not count it as downloaded; the view is still called back, with an empty path.
                file.delete();
                view.downMusicSuccess("", po);
            }
        });
    }
}
