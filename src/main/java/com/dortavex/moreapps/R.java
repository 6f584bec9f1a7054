package com.dortavex.moreapps;

/*
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class drawable {
        public static final int gradient_bg=0x7f0200d4;
        public static final int gradient_bg_hover=0x7f0200d5;
        public static final int image_bg=0x7f0200e5;
        public static final int install=0x7f0200e7;
        public static final int list_selector=0x7f0200ec;
        public static final int moreappsbackground=0x7f020119;
        public static final int smapps=0x7f020182;
    }
    public static final class id {
        public static final int artist=0x7f090041;
        public static final int button=0x7f0900be;
        public static final int close=0x7f090038;
        public static final int duration=0x7f090043;
        public static final int installbutton=0x7f090042;
        public static final int list=0x7f090075;
        public static final int list_image=0x7f09003f;
        public static final int thumbnail=0x7f09003e;
        public static final int title=0x7f090040;
        public static final int webView=0x7f0900bd;
    }
    public static final class layout {
        public static final int list_row=0x7f030012;
        public static final int moreapp_layout=0x7f030018;
        public static final int webview=0x7f030027;
    }
    public static final class string {
        public static final int app_name=0x7f070020;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060005;
        public static final int AppTheme=0x7f060006;
    }
}
