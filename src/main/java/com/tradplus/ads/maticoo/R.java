package com.tradplus.ads.maticoo;

/**
 * Resource identifiers of this module.
 */
public final class R {

    public static final class anim {

        public static int zmaticoo_slide_in_left = 2130772027;
        public static int zmaticoo_slide_out_right = 2130772028;

        private anim() {}
    }

    public static final class bool {
        public static int exported_flag = 2131034118;

        private bool() {}
    }

    public static final class color {
        public static int zmaticoo_native_text_color = 2131100586;
        public static int zmaticoo_native_text_color_2 = 2131100587;

        private color() {}
    }

    public static final class drawable {
        public static int core_icon_close = 2131231437;
        public static int core_loading = 2131231438;
        public static int tp_icon = 2131232054;
        public static int zmaticoo_bg_ad_skip = 2131232092;
        public static int zmaticoo_ic_arrow_left = 2131232093;
        public static int zmaticoo_ic_close = 2131232094;
        public static int zmaticoo_ic_close_countdown = 2131232095;
        public static int zmaticoo_ic_close_small = 2131232096;
        public static int zmaticoo_ic_logo = 2131232097;
        public static int zmaticoo_ic_logo_small = 2131232098;
        public static int zmaticoo_ic_native_close = 2131232099;
        public static int zmaticoo_native_action_btn_background = 2131232100;
        public static int zmaticoo_text_bg_native_close_reason = 2131232101;

        private drawable() {}
    }

    public static final class layout {
        public static int tp_layout_adinfo = 2131559140;
        public static int tp_layout_consent = 2131559141;
        public static int tp_layout_drap = 2131559142;
        public static int tp_privace_policy_layout = 2131559149;
        public static int zmaticoo_activity_ads = 2131559163;
        public static int zmaticoo_activity_interstitial_banner = 2131559164;
        public static int zmaticoo_activity_splash_banner = 2131559165;
        public static int zmaticoo_layout_close_reason = 2131559166;
        public static int zmaticoo_layout_close_reason_small = 2131559167;
        public static int zmaticoo_layout_closed = 2131559168;
        public static int zmaticoo_layout_closed_small = 2131559169;
        public static int zmaticoo_layout_native_medium = 2131559170;

        private layout() {}
    }

    public static final class raw {
        public static int omsdk_v1 = 2131820567;

        private raw() {}
    }

    public static final class string {
        public static int zmaticoo_ad_close_reason_inappropriate = 2131887371;
        public static int zmaticoo_ad_close_reason_not_interested = 2131887372;
        public static int zmaticoo_ad_close_reason_not_interested_short = 2131887373;
        public static int zmaticoo_ad_close_reason_title = 2131887374;
        public static int zmaticoo_ad_closed_tip = 2131887375;
        public static int zmaticoo_ad_closed_title = 2131887376;
        public static int zmaticoo_ad_skip = 2131887377;
        public static int zmaticoo_ad_skip_after = 2131887378;
        public static int zmaticoo_native_ad_close_reason_repeat = 2131887379;

        private string() {}
    }

    public static final class xml {
        public static int tp_network_security_config = 2132082698;
        public static int zm_network_security_config = 2132082700;

        private xml() {}
    }

    public static final class id {
        public static int btn_ad_action = 2131362406;
        public static int btn_close = 2131362411;
        public static int iv_ad_close = 2131362922;
        public static int iv_ad_icon = 2131362923;
        public static int iv_ad_skip = 2131362924;
        public static int iv_ad_skip_countdown = 2131362925;
        public static int iv_close_reason_back = 2131362939;
        public static int layout_ad_close = 2131363013;
        public static int layout_ad_root = 2131363015;
        public static int layout_close_reason_title = 2131363016;
        public static int layout_video_container = 2131363020;
        public static int layout_webview_container = 2131363021;
        public static int tp_drag_buttom = 2131363473;
        public static int tp_layout_info = 2131363525;
        public static int tp_policy_agree_view = 2131363544;
        public static int tp_policy_content_view = 2131363545;
        public static int tp_policy_loading_view = 2131363546;
        public static int tp_policy_reject_view = 2131363547;
        public static int tp_policy_webview_area = 2131363548;
        public static int tp_tips = 2131363553;
        public static int tp_tx_appname = 2131363560;
        public static int tv_ad_body = 2131363577;
        public static int tv_ad_close_countdown = 2131363578;
        public static int tv_ad_headline = 2131363579;
        public static int tv_close_inappropriate = 2131363591;
        public static int tv_close_not_interested = 2131363592;
        public static int tv_close_repeat = 2131363593;
        public static int tv_close_title = 2131363594;
        public static int tv_native_close_title = 2131363637;
        public static int view_media = 2131363731;

        private id() {}
    }

    private R() {}
}
