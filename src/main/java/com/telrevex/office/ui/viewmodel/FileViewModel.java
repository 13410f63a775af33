/*
 * Lists the converted files on a background thread and posts them, newest first, for the file
 * screens to observe.
 */
package com.telrevex.office.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.telrevex.office.AppExecutors;
import com.telrevex.office.base.BaseViewModel;
import com.telrevex.office.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The converted files in the output folder.
 */
public class FileViewModel extends BaseViewModel {

    public MutableLiveData<List<File>> fileListLiveData = new MutableLiveData<>();

    /**
     * Lists the files of FileUtil.getCreatePath(), newest first.
     */
    public void loadFileList() {
        AppExecutors.runDbIO(() -> {
            // Only plain files are kept, so subfolders are left out; listFiles gives null when the
            // folder can't be read, and that becomes an empty list below.
            File[] files = new File(FileUtil.getCreatePath()).listFiles(File::isFile);
            List<File> list = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
            // Descending by modification time: for a at 100 and b at 200, compare(200, 100) is
            // positive, so b comes first.
            list.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            fileListLiveData.postValue(list);
        });
    }
}
