// Stand-in for com.luck.picture.lib.listener.OnResultCallbackListener (PictureSelector 2.x; Maven
// Central serves only 3.x, whose API differs): receives the picked items, or the cancel.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
