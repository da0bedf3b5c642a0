package com.valmenex;

public final class R {
    public static final class attr {
        private attr() {}

        public static int shimmer_auto_start = 2130969660;
        public static int shimmer_base_alpha = 2130969661;
        public static int shimmer_base_color = 2130969662;
        public static int shimmer_clip_to_children = 2130969663;
        public static int shimmer_colored = 2130969664;
        public static int shimmer_direction = 2130969665;
        public static int shimmer_dropoff = 2130969666;
        public static int shimmer_duration = 2130969667;
        public static int shimmer_fixed_height = 2130969668;
        public static int shimmer_fixed_width = 2130969669;
        public static int shimmer_height_ratio = 2130969670;
        public static int shimmer_highlight_alpha = 2130969671;
        public static int shimmer_highlight_color = 2130969672;
        public static int shimmer_intensity = 2130969673;
        public static int shimmer_repeat_count = 2130969674;
        public static int shimmer_repeat_delay = 2130969675;
        public static int shimmer_repeat_mode = 2130969676;
        public static int shimmer_shape = 2130969677;
        public static int shimmer_start_delay = 2130969678;
        public static int shimmer_tilt = 2130969679;
        public static int shimmer_width_ratio = 2130969680;
    }

    public static final class color {
        private color() {}

        public static int black = 2131099688;
        public static int black_transparent = 2131099690;
        public static int border_grey = 2131099695;
        public static int colorPrimary = 2131099715;
        public static int colorPrimaryDark = 2131099716;
        public static int purple_200 = 2131100483;
        public static int shimmerColor = 2131100493;
        public static int teal_200 = 2131100501;
        public static int teal_700 = 2131100502;
        public static int white = 2131100510;
    }

    public static final class dimen {
        private dimen() {}

        public static int applovin_banner_height = 2131165928;
        public static int design_bottom_navigation_height = 2131165954;
        public static int design_bottom_navigation_margin = 2131165959;
        public static int design_fab_image_size = 2131165967;
        public static int dim_0_5 = 2131166000;
        public static int dim_0_7 = 2131166001;
        public static int dim_1 = 2131166002;
        public static int dim_10 = 2131166003;
        public static int dim_100 = 2131166004;
        public static int dim_12 = 2131166007;
        public static int dim_120 = 2131166008;
        public static int dim_15 = 2131166015;
        public static int dim_150 = 2131166016;
        public static int dim_16 = 2131166017;
        public static int dim_170 = 2131166020;
        public static int dim_180 = 2131166022;
        public static int dim_1_5 = 2131166024;
        public static int dim_2 = 2131166025;
        public static int dim_20 = 2131166026;
        public static int dim_200 = 2131166027;
        public static int dim_24 = 2131166028;
        public static int dim_240 = 2131166029;
        public static int dim_25 = 2131166030;
        public static int dim_250 = 2131166031;
        public static int dim_3 = 2131166035;
        public static int dim_30 = 2131166036;
        public static int dim_300 = 2131166037;
        public static int dim_32 = 2131166039;
        public static int dim_34 = 2131166042;
        public static int dim_35 = 2131166043;
        public static int dim_40 = 2131166048;
        public static int dim_45 = 2131166050;
        public static int dim_5 = 2131166052;
        public static int dim_50 = 2131166053;
        public static int dim_54 = 2131166054;
        public static int dim_56 = 2131166056;
        public static int dim_6 = 2131166057;
        public static int dim_60 = 2131166058;
        public static int dim_65 = 2131166060;
        public static int dim_70 = 2131166062;
        public static int dim_8 = 2131166063;
        public static int dim_80 = 2131166064;
        public static int dim_90 = 2131166066;
        public static int header_height = 2131166073;
        public static int textSize_10 = 2131166729;
        public static int textSize_12 = 2131166731;
        public static int textSize_13 = 2131166732;
        public static int textSize_14 = 2131166733;
        public static int textSize_15 = 2131166734;
        public static int textSize_16 = 2131166735;
        public static int textSize_18 = 2131166737;
        public static int textSize_20 = 2131166738;
        public static int textSize_22 = 2131166739;
        public static int textSize_24 = 2131166740;
        public static int textSize_26 = 2131166741;
        public static int textSize_36 = 2131166743;
        public static int textSize_8 = 2131166746;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_btn = 2131230887;
        public static int bg_btn_points = 2131230888;
        public static int bg_round_rectangle_white = 2131230918;
        public static int buttontoggle = 2131230946;
        public static int playtime_ads_logo = 2131231185;
    }

    public static final class id {
        private id() {}

        public static int bottom_to_top = 2131361967;
        public static int btnCancel = 2131361980;
        public static int btnOk = 2131361997;
        public static int btncancel = 2131362009;
        public static int btnok = 2131362010;
        public static int card = 2131362017;
        public static int constraintLayout = 2131362069;
        public static int dialogLayout = 2131362100;
        public static int imageView = 2131362209;
        public static int ivLottieView = 2131362273;
        public static int iv_applicationIcon = 2131362302;
        public static int layoutNoInternet = 2131362395;
        public static int layout_close_dialog = 2131362453;
        public static int lblPoint = 2131362467;
        public static int left_to_right = 2131362481;
        public static int linear = 2131362487;
        public static int point = 2131362645;
        public static int points = 2131362648;
        public static int probrMain = 2131362662;
        public static int radial = 2131362673;
        public static int restart = 2131362694;
        public static int reverse = 2131362695;
        public static int right_to_left = 2131362702;
        public static int shimmer_layout = 2131362766;
        public static int top_to_bottom = 2131362857;
        public static int tv1 = 2131362870;
        public static int tvBack = 2131362881;
        public static int tvDesc = 2131362889;
        public static int tvMessage = 2131362908;
        public static int tvPoint = 2131362924;
        public static int tvTitle = 2131362961;
        public static int tv_applicationName = 2131362985;
        public static int user_icon = 2131363074;
        public static int user_name = 2131363075;
        public static int user_status = 2131363076;
        public static int webloader = 2131363108;
        public static int webviewPage = 2131363109;
    }

    public static final class layout {
        private layout() {}

        public static int activity_valmenex_offerwall = 2131558430;
        public static int dialog_valmenex_notify_ = 2131558483;
        public static int dialog_valmenex_progressbar = 2131558484;
        public static int dialog_valmenex_terms = 2131558485;
        public static int item_valmenex_shimmer_row = 2131558508;
        public static int layout_playtime_ads_notification_offers = 2131558514;
        public static int layout_valmenex_loadingbar = 2131558515;
        public static int layout_valmenex_permission = 2131558516;
    }

    public static final class raw {
        private raw() {}

        public static int no_internet = 2131820556;
        public static int vpn_detected = 2131820567;
    }

    public static final class string {
        private string() {}

        public static int sdk_app_name = 2131886447;
    }

    public static final class style {
        private style() {}

        public static int PlaytimeActivityTheme = 2131951968;
        public static int Progressbar_Green = 2131951970;
    }

    public static final class styleable {
        private styleable() {}

        public static int ShimmerFrameLayout_shimmer_auto_start = 0;
        public static int ShimmerFrameLayout_shimmer_base_alpha = 1;
        public static int ShimmerFrameLayout_shimmer_base_color = 2;
        public static int ShimmerFrameLayout_shimmer_clip_to_children = 3;
        public static int ShimmerFrameLayout_shimmer_colored = 4;
        public static int ShimmerFrameLayout_shimmer_direction = 5;
        public static int ShimmerFrameLayout_shimmer_dropoff = 6;
        public static int ShimmerFrameLayout_shimmer_duration = 7;
        public static int ShimmerFrameLayout_shimmer_fixed_height = 8;
        public static int ShimmerFrameLayout_shimmer_fixed_width = 9;
        public static int ShimmerFrameLayout_shimmer_height_ratio = 10;
        public static int ShimmerFrameLayout_shimmer_highlight_alpha = 11;
        public static int ShimmerFrameLayout_shimmer_highlight_color = 12;
        public static int ShimmerFrameLayout_shimmer_intensity = 13;
        public static int ShimmerFrameLayout_shimmer_repeat_count = 14;
        public static int ShimmerFrameLayout_shimmer_repeat_delay = 15;
        public static int ShimmerFrameLayout_shimmer_repeat_mode = 16;
        public static int ShimmerFrameLayout_shimmer_shape = 17;
        public static int ShimmerFrameLayout_shimmer_start_delay = 18;
        public static int ShimmerFrameLayout_shimmer_tilt = 19;
        public static int ShimmerFrameLayout_shimmer_width_ratio = 20;
        public static int[] ShimmerFrameLayout = {
            2130969660,
            2130969661,
            2130969662,
            2130969663,
            2130969664,
            2130969665,
            2130969666,
            2130969667,
            2130969668,
            2130969669,
            2130969670,
            2130969671,
            2130969672,
            2130969673,
            2130969674,
            2130969675,
            2130969676,
            2130969677,
            2130969678,
            2130969679,
            2130969680,
        };
    }
}
