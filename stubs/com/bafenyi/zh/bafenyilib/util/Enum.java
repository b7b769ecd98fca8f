// Stand-in for the maker's SDK enums (not served): page kinds for openUrl and update check results.
package com.bafenyi.zh.bafenyilib.util;

public class Enum {

    public enum UrlType {
        UrlTypeUserAgreement, UrlTypePrivacy, UrlTypeMoreApp, UrlTypeFeedBack
    }

    public enum ShowUpdateType {
        ShowUpdateTypeNone, ShowUpdateTypeNormal
    }
}
