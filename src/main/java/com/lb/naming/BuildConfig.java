package com.lb.naming;

public final class BuildConfig
{
    public static final String APPLICATION_ID = "com.ukt7p.hzvl.azw";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "yingyongbao";
    public static final int VERSION_CODE = 8;
    public static final String VERSION_NAME = "2.11401.4";
    public static final String[] relyVersion = {"        if (line.contains('implementation')) {", "    implementation fileTree(include: ['*.jar', '*.aar'], dir: 'libs')", "    implementation 'com.yarolegovich:discrete-scrollview:1.4.9'", "    implementation 'jp.wasabeef:glide-transformations:4.0.1'", "    implementation 'com.github.bumptech.glide:glide:3.7.0'", "    implementation 'androidx.appcompat:appcompat:1.1.0'", "    implementation 'androidx.constraintlayout:constraintlayout:1.1.3'", "    implementation 'org.litepal.android:core:1.6.0'", "    implementation 'com.jakewharton:butterknife:10.1.0'", "    implementation 'com.trello:rxlifecycle-components:0.6.1'", "    implementation 'com.zhihu.android:matisse:0.5.2-beta2'", "    implementation 'me.imid.swipebacklayout.lib:library:1.1.0'", "    implementation 'com.yanzhenjie.recyclerview:support:1.3.2'", "    implementation project(':library')", "    implementation 'com.github.zyyoona7:wheelview:1.0.5'", "    implementation 'com.ms:Banner-androidx:2.3.17'", "    implementation 'com.github.goweii:AnyLayer:2.5.0'", "    implementation 'pl.droidsonroids.gif:android-gif-drawable:1.2.16'", "    implementation 'com.github.androidquery:androidquery:0.26.9'", "    implementation 'mobi.oneway.common:core:1.0.6'", "    implementation 'com.tencent.bugly:crashreport:4.0.4'", "    implementation 'com.gitee.dvoyages:Android_BafenyiSdk_cn:3.0.0'", "    implementation 'com.gitee.dvoyages:Android_BafenyiPay_cn:2.0.5'", "    implementation 'com.gitee.dvoyages:Android_BafenyiAd_cn:3.2.2'", "    implementation 'com.github.likaiyuan559:TouchEffects:0.4.0'"};
    public static final String app_icon = "@mipmap/ic_launcher_get";
    public static final String app_round_icon = "@mipmap/ic_launcher_round_get";
    public static final String bugly_key = "YOUR_BUGLY_KEY";
    public static final String secretkey = "YOUR_SECRET_KEY";
    public static final String gdtid = "YOUR_GDT_ID";
    public static final String appid = "YOUR_APP_ID";
}
