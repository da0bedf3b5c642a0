package com.fentavio.appsprize;

public final class R {

    public static final class array {

        public static int apt_campaign_item = 2130903042;

        private array() {
        }
    }

    public static final class color {

        public static int apt_campaign_item_end = 2131099677;
        public static int apt_campaign_item_start = 2131099678;
        public static int apt_nav_active_color = 2131099679;
        public static int apt_nav_inactive_color = 2131099680;

        private color() {
        }
    }

    public static final class dimen {

        public static int apt_item_bg_corner_radius = 2131165930;
        public static int apt_item_icon_corner_radius = 2131165931;
        public static int apt_item_margin = 2131165932;

        private dimen() {
        }
    }

    public static final class drawable {

        public static int apt_close_icon = 2131230863;
        public static int apt_coins_icon = 2131230864;
        public static int apt_default_bg = 2131230865;
        public static int apt_dialog_accept_button = 2131230866;
        public static int apt_dialog_background = 2131230867;
        public static int apt_dialog_reject_button = 2131230868;
        public static int apt_games_icon = 2131230869;
        public static int apt_install_cta_bg = 2131230870;
        public static int apt_offers_icon = 2131230871;
        public static int apt_right_arrow_icon = 2131230872;
        public static int apt_right_button_icon = 2131230873;
        public static int apt_round_progress_bar = 2131230874;

        private drawable() {
        }
    }

    public static final class id {

        public static int apt_accept_button = 2131361895;
        public static int apt_active_apps_recycler_view = 2131361896;
        public static int apt_active_bar_view = 2131361897;
        public static int apt_app_name_text = 2131361898;
        public static int apt_apps_empty_text = 2131361899;
        public static int apt_apps_view_holder = 2131361900;
        public static int apt_bottom_navigation = 2131361901;
        public static int apt_center_holder = 2131361902;
        public static int apt_close_button = 2131361903;
        public static int apt_consent_text = 2131361904;
        public static int apt_content_view = 2131361905;
        public static int apt_current_reward_info = 2131361906;
        public static int apt_details_text = 2131361907;
        public static int apt_discover_empty_text = 2131361908;
        public static int apt_discover_view_holder = 2131361909;
        public static int apt_enable_usage_stats_access_button = 2131361910;
        public static int apt_icon_image = 2131361911;
        public static int apt_info_holder = 2131361912;
        public static int apt_initial_reward = 2131361913;
        public static int apt_initial_reward_time = 2131361914;
        public static int apt_install_cta = 2131361915;
        public static int apt_level_status = 2131361916;
        public static int apt_level_time_text = 2131361917;
        public static int apt_level_view = 2131361918;
        public static int apt_more_content_text = 2131361919;
        public static int apt_nav_games = 2131361920;
        public static int apt_nav_icon = 2131361921;
        public static int apt_nav_item_holder = 2131361922;
        public static int apt_nav_offers = 2131361923;
        public static int apt_nav_text = 2131361924;
        public static int apt_offer_apps_recycler_view = 2131361925;
        public static int apt_play_arrow = 2131361926;
        public static int apt_play_button = 2131361927;
        public static int apt_progress_bar = 2131361928;
        public static int apt_progress_holder = 2131361929;
        public static int apt_progress_text = 2131361930;
        public static int apt_reject_button = 2131361931;
        public static int apt_subtitle_text = 2131361932;
        public static int apt_title_text = 2131361933;
        public static int apt_total_reward_info = 2131361934;
        public static int apt_usage_stats_permission_view = 2131361935;
        public static int layoutWrapper = 2131362449;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_apps_prize = 2131558429;
        public static int apt_active_app_detail_view = 2131558446;
        public static int apt_active_app_item_view = 2131558447;
        public static int apt_consent_form_view = 2131558448;
        public static int apt_dialog_view = 2131558449;
        public static int apt_level_status = 2131558450;
        public static int apt_nav_container_view = 2131558451;
        public static int apt_nav_item_view = 2131558452;
        public static int apt_offer_app_item_view = 2131558453;
        public static int apt_usage_stats_permission = 2131558454;

        private layout() {
        }
    }

    public static final class string {

        public static int apt_active_app_detail_text = 2131886180;
        public static int apt_alert_body = 2131886181;
        public static int apt_alert_close = 2131886182;
        public static int apt_alert_enable = 2131886183;
        public static int apt_alert_title = 2131886184;
        public static int apt_apps_empty = 2131886185;
        public static int apt_button_play = 2131886186;
        public static int apt_consent_form = 2131886187;
        public static int apt_current_reward_info = 2131886188;
        public static int apt_dialog_accept = 2131886189;
        public static int apt_dialog_reject = 2131886190;
        public static int apt_initial_reward_info = 2131886191;
        public static int apt_initial_reward_time = 2131886192;
        public static int apt_level_status_point = 2131886193;
        public static int apt_level_status_time = 2131886194;
        public static int apt_nav_apps = 2131886195;
        public static int apt_nav_offers = 2131886196;
        public static int apt_offers_empty = 2131886197;
        public static int apt_permission_view_subtitle_text = 2131886198;
        public static int apt_permission_view_title_text = 2131886199;
        public static int apt_reward_progress = 2131886200;
        public static int apt_usage_stats_permission_subtitle_text = 2131886201;

        private string() {
        }
    }

    public static final class style {

        public static int AppsPrize = 2131951628;

        private style() {
        }
    }
}
