package io.melrafen.offerwall;

public final class R {

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903043;
        public static int com_google_android_gms_fonts_certs_dev = 2130903044;
        public static int com_google_android_gms_fonts_certs_prod = 2130903045;
        public static int preloaded_fonts = 2130903046;

        private array() {
        }
    }

    public static final class color {
        public static int background_color = 2131099682;
        public static int black = 2131099688;
        public static int blue = 2131099693;
        public static int extra_light_red = 2131099777;
        public static int font_gray = 2131099799;
        public static int light_text_color = 2131099813;
        public static int white = 2131100510;

        private color() {
        }
    }

    public static final class drawable {
        public static int adjumpofferwall = 2131230860;
        public static int background_rounded_corners = 2131230877;
        public static int background_small_rounded_corners = 2131230878;
        public static int ic_close = 2131231007;
        public static int ic_exit = 2131231023;
        public static int ic_permissions = 2131231061;

        private drawable() {
        }
    }

    public static final class font {
        public static int dm_sans = 2131296256;
        public static int dm_sans_black = 2131296257;
        public static int dm_sans_bold = 2131296258;
        public static int dm_sans_extrabold = 2131296259;
        public static int dm_sans_light = 2131296260;
        public static int dm_sans_medium = 2131296261;
        public static int dm_sans_semibold = 2131296262;

        private font() {
        }
    }

    public static final class id {
        public static int melrafenWebView = 2131361877;
        public static int appCompatImageView = 2131361892;
        public static int appLogoShimmer = 2131361893;
        public static int btnAllowPermissions = 2131361979;
        public static int btnClose = 2131361983;
        public static int btnNegative = 2131361994;
        public static int btnPositive = 2131361999;
        public static int btnView = 2131362004;
        public static int exitDialogCard = 2131362144;
        public static int ivApplicationLogo = 2131362230;
        public static int ivOfferImage = 2131362282;
        public static int llDetailsAmountCoins = 2131362491;
        public static int llDifficulty = 2131362492;
        public static int main = 2131362516;
        public static int shimmer = 2131362763;
        public static int shimmerMainLayout = 2131362764;
        public static int shimmerSortList = 2131362765;
        public static int topBar = 2131362855;
        public static int tvApplicationName = 2131362880;
        public static int tvTermsAndConditionsMessage = 2131362957;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_ad_jump_main = 2131558428;
        public static int adjumploading = 2131558445;
        public static int content_rv_loading = 2131558464;
        public static int dialog_exit = 2131558482;
        public static int dialog_usage_access = 2131558486;

        private layout() {
        }
    }

    public static final class string {
        public static int accountid = 2131886154;
        public static int activate_now = 2131886155;
        public static int activate_your_nrewards = 2131886156;
        public static int allow_permission = 2131886169;
        public static int allow_usage_access_for_app_name_in_nsettings = 2131886170;
        public static int and = 2131886171;
        public static int appId = 2131886173;
        public static int are_you_sure_you_want_to_exit_melrafen = 2131886202;
        public static int gaid = 2131886292;
        public static int privacy_policy = 2131886434;
        public static int terms_of_use = 2131886460;
        public static int usage_access_msg = 2131886469;
        public static int userid = 2131886470;
        public static int you_ll_miss_out_on_nrewards = 2131886472;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_melrafen = 2131951744;
        public static int FullScreenTheme = 2131951931;
        public static int RoundedCornersImageView = 2131951972;
        public static int ShapeAppearanceOverlay_App_CornerSize15Percent = 2131952033;
        public static int Theme_Melrafen = 2131952180;
        public static int Theme_Melrafen_AppBarOverlay = 2131952181;
        public static int Theme_Melrafen_NoActionBar = 2131952182;
        public static int Theme_Melrafen_PopupOverlay = 2131952183;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132082692;

        private xml() {
        }
    }
}
