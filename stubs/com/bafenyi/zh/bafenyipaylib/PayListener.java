// Stand-in for the maker's billing SDK callback (not served).
package com.bafenyi.zh.bafenyipaylib;

public class PayListener {

    public interface GetPayResult {
        void onSuccess();
    }
}
