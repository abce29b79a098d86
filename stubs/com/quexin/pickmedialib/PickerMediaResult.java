// Stand-in for pickmedialib (com.quexin.pickmedialib, not served): only the members this app calls.
package com.quexin.pickmedialib;

import android.app.Activity;

import java.util.List;

public class PickerMediaResult {
    private final int requestCode;
    private final int resultCode;
    private final List<MediaModel> resultData;

    public PickerMediaResult(int requestCode, int resultCode, List<MediaModel> resultData) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.resultData = resultData;
    }

    public boolean isPicker() {
        return resultCode == Activity.RESULT_OK && !resultData.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaModel> getResultData() {
        return resultData;
    }
}
