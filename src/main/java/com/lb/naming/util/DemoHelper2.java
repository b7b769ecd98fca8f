package com.lb.naming.util;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Device id (OAID) lookup. No id provider is present in this build, so every lookup reports
 * failure through OnFaild.
 */
public class DemoHelper2 {
    public AppIdsUpdater _listener;

    public DemoHelper2(AppIdsUpdater callback) {
        _listener = callback;
    }

    public void getDeviceIds(Context cxt) {
        _listener.OnFaild("no id provider");
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids);

        void OnFaild(@NonNull String errorMessage);
    }
}
