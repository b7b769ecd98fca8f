// Stand-in for the maker's SDK callback interfaces (not served).
package com.bafenyi.zh.bafenyilib;

import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;

public class BFYMethodListener {

    public interface GetUpdateResult {
        void onResult(ShowUpdateType type);
    }

    public interface ITenseCityCallback {
        void onShowResult(boolean isTenseCity, boolean isReCode, String orderNo, String orderId);
    }
}
