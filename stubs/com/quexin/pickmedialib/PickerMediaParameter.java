// Stand-in for pickmedialib (com.quexin.pickmedialib, not served): only the members this app calls.
package com.quexin.pickmedialib;

public class PickerMediaParameter {
    String type = "image/*";
    int requestCode;
    int max = 1;

    public PickerMediaParameter picture() {
        type = "image/*";
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }
}
