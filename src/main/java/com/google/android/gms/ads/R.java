package com.google.android.gms.ads;

public final class R {

    public static final class styleable {

        public static final int[] AdsAttrs = {2130772130, 2130772131, 2130772132};

        public static final int[] LoadingImageView = {2130772370, 2130772371, 2130772372};

        public static final int[] SignInButton = {2130772406, 2130772407, 2130772408};


        public static final int AdsAttrs_adSize = 0;

        public static final int AdsAttrs_adSizes = 1;

        public static final int AdsAttrs_adUnitId = 2;

        public static final int LoadingImageView_circleCrop = 2;

        public static final int LoadingImageView_imageAspectRatio = 1;

        public static final int LoadingImageView_imageAspectRatioAdjust = 0;

        public static final int SignInButton_buttonSize = 0;

        public static final int SignInButton_colorScheme = 1;

        public static final int SignInButton_scopeUris = 2;

    }

    public static final class string {

        public static final int accept = 2131362095;

        public static final int auth_google_play_services_client_facebook_display_name = 2131362104;

        public static final int auth_google_play_services_client_google_display_name = 2131362105;

        public static final int common_google_play_services_api_unavailable_text = 2131361811;

        public static final int common_google_play_services_enable_button = 2131361812;

        public static final int common_google_play_services_enable_text = 2131361813;

        public static final int common_google_play_services_enable_title = 2131361814;

        public static final int common_google_play_services_install_button = 2131361815;

        public static final int common_google_play_services_install_text_phone = 2131361816;

        public static final int common_google_play_services_install_text_tablet = 2131361817;

        public static final int common_google_play_services_install_title = 2131361818;

        public static final int common_google_play_services_invalid_account_text = 2131361819;

        public static final int common_google_play_services_invalid_account_title = 2131361820;

        public static final int common_google_play_services_network_error_text = 2131361821;

        public static final int common_google_play_services_network_error_title = 2131361822;

        public static final int common_google_play_services_notification_ticker = 2131361823;

        public static final int common_google_play_services_restricted_profile_text = 2131361824;

        public static final int common_google_play_services_restricted_profile_title = 2131361825;

        public static final int common_google_play_services_sign_in_failed_text = 2131361826;

        public static final int common_google_play_services_sign_in_failed_title = 2131361827;

        public static final int common_google_play_services_unknown_issue = 2131361828;

        public static final int common_google_play_services_unsupported_text = 2131361829;

        public static final int common_google_play_services_unsupported_title = 2131361830;

        public static final int common_google_play_services_update_button = 2131361831;

        public static final int common_google_play_services_update_text = 2131361832;

        public static final int common_google_play_services_update_title = 2131361833;

        public static final int common_google_play_services_updating_text = 2131361834;

        public static final int common_google_play_services_updating_title = 2131361835;

        public static final int common_google_play_services_wear_update_text = 2131361836;

        public static final int common_open_on_phone = 2131361837;

        public static final int common_signin_button_text = 2131361838;

        public static final int common_signin_button_text_long = 2131361839;

        public static final int create_calendar_message = 2131362124;

        public static final int create_calendar_title = 2131362125;

        public static final int decline = 2131362126;

        public static final int store_picture_message = 2131362347;

        public static final int store_picture_title = 2131362348;

    }

    public static final class raw {
    }

    public static final class layout {
    }

    public static final class integer {

        public static final int google_play_services_version = 2131623967;

    }

    public static final class id {

        public static final int adjust_height = 2131886174;

        public static final int adjust_width = 2131886175;

        public static final int auto = 2131886184;

        public static final int dark = 2131886185;

        public static final int icon_only = 2131886181;

        public static final int light = 2131886186;

        public static final int none = 2131886136;

        public static final int normal = 2131886132;

        public static final int standard = 2131886182;

        public static final int wide = 2131886183;

        public static final int wrap_content = 2131886148;

    }

    public static final class drawable {

        public static final int common_full_open_on_phone = 2130837783;

        public static final int common_google_signin_btn_icon_dark = 2130837784;

        public static final int common_google_signin_btn_icon_dark_disabled = 2130837785;

        public static final int common_google_signin_btn_icon_dark_focused = 2130837786;

        public static final int common_google_signin_btn_icon_dark_normal = 2130837787;

        public static final int common_google_signin_btn_icon_dark_pressed = 2130837788;

        public static final int common_google_signin_btn_icon_light = 2130837789;

        public static final int common_google_signin_btn_icon_light_disabled = 2130837790;

        public static final int common_google_signin_btn_icon_light_focused = 2130837791;

        public static final int common_google_signin_btn_icon_light_normal = 2130837792;

        public static final int common_google_signin_btn_icon_light_pressed = 2130837793;

        public static final int common_google_signin_btn_text_dark = 2130837794;

        public static final int common_google_signin_btn_text_dark_disabled = 2130837795;

        public static final int common_google_signin_btn_text_dark_focused = 2130837796;

        public static final int common_google_signin_btn_text_dark_normal = 2130837797;

        public static final int common_google_signin_btn_text_dark_pressed = 2130837798;

        public static final int common_google_signin_btn_text_light = 2130837799;

        public static final int common_google_signin_btn_text_light_disabled = 2130837800;

        public static final int common_google_signin_btn_text_light_focused = 2130837801;

        public static final int common_google_signin_btn_text_light_normal = 2130837802;

        public static final int common_google_signin_btn_text_light_pressed = 2130837803;

        public static final int common_ic_googleplayservices = 2130837804;

        public static final int common_plus_signin_btn_icon_dark = 2130837805;

        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837806;

        public static final int common_plus_signin_btn_icon_dark_focused = 2130837807;

        public static final int common_plus_signin_btn_icon_dark_normal = 2130837808;

        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837809;

        public static final int common_plus_signin_btn_icon_light = 2130837810;

        public static final int common_plus_signin_btn_icon_light_disabled = 2130837811;

        public static final int common_plus_signin_btn_icon_light_focused = 2130837812;

        public static final int common_plus_signin_btn_icon_light_normal = 2130837813;

        public static final int common_plus_signin_btn_icon_light_pressed = 2130837814;

        public static final int common_plus_signin_btn_text_dark = 2130837815;

        public static final int common_plus_signin_btn_text_dark_disabled = 2130837816;

        public static final int common_plus_signin_btn_text_dark_focused = 2130837817;

        public static final int common_plus_signin_btn_text_dark_normal = 2130837818;

        public static final int common_plus_signin_btn_text_dark_pressed = 2130837819;

        public static final int common_plus_signin_btn_text_light = 2130837820;

        public static final int common_plus_signin_btn_text_light_disabled = 2130837821;

        public static final int common_plus_signin_btn_text_light_focused = 2130837822;

        public static final int common_plus_signin_btn_text_light_normal = 2130837823;

        public static final int common_plus_signin_btn_text_light_pressed = 2130837824;

    }

    public static final class dimen {
    }

    public static final class color {

        public static final int common_action_bar_splitter = 2131820637;

        public static final int common_google_signin_btn_text_dark = 2131820729;

        public static final int common_google_signin_btn_text_dark_default = 2131820639;

        public static final int common_google_signin_btn_text_dark_disabled = 2131820640;

        public static final int common_google_signin_btn_text_dark_focused = 2131820641;

        public static final int common_google_signin_btn_text_dark_pressed = 2131820642;

        public static final int common_google_signin_btn_text_light = 2131820730;

        public static final int common_google_signin_btn_text_light_default = 2131820643;

        public static final int common_google_signin_btn_text_light_disabled = 2131820644;

        public static final int common_google_signin_btn_text_light_focused = 2131820645;

        public static final int common_google_signin_btn_text_light_pressed = 2131820646;

        public static final int common_plus_signin_btn_text_dark = 2131820731;

        public static final int common_plus_signin_btn_text_dark_default = 2131820648;

        public static final int common_plus_signin_btn_text_dark_disabled = 2131820649;

        public static final int common_plus_signin_btn_text_dark_focused = 2131820650;

        public static final int common_plus_signin_btn_text_dark_pressed = 2131820651;

        public static final int common_plus_signin_btn_text_light = 2131820732;

        public static final int common_plus_signin_btn_text_light_default = 2131820652;

        public static final int common_plus_signin_btn_text_light_disabled = 2131820653;

        public static final int common_plus_signin_btn_text_light_focused = 2131820654;

        public static final int common_plus_signin_btn_text_light_pressed = 2131820655;

    }

    public static final class attr {

        public static final int adSize = 2130772130;

        public static final int adSizes = 2130772131;

        public static final int adUnitId = 2130772132;

        public static final int buttonSize = 2130772406;

        public static final int circleCrop = 2130772372;

        public static final int colorScheme = 2130772407;

        public static final int imageAspectRatio = 2130772371;

        public static final int imageAspectRatioAdjust = 2130772370;

        public static final int scopeUris = 2130772408;

    }

    public static final class style {

        public static final int Theme_IAPTheme = 2131558808;

    }

}
