package com.jalbebex;

public final class R {
    public static final class attr {
        public static final int layoutManager = 0x7f0101a2;
        public static final int reverseLayout = 0x7f0101a4;
        public static final int spanCount = 0x7f0101a3;
        public static final int stackFromEnd = 0x7f0101a5;
    }
    public static final class color {
        public static final int AccentColor = 0x7f110000;
        public static final int PrimaryColor = 0x7f110001;
        public static final int PrimaryDarkColor = 0x7f110002;
        public static final int TextPrimaryColor = 0x7f110003;
        public static final int WindowBackground = 0x7f110004;
        public static final int common_background = 0x7f11005e;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f0b0024;
        public static final int activity_vertical_margin = 0x7f0b006b;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0b00ec;
        public static final int selectable_row_height = 0x7f0b0023;
    }
    public static final class drawable {
        public static final int album_selected_overlay = 0x7f020067;
        public static final int dot_dot_dot = 0x7f020144;
        public static final int ic_tick_circle = 0x7f02015c;
        public static final int image_loading = 0x7f02017f;
    }
    public static final class id {
        public static final int img_album = 0x7f1201c0;
        public static final int selected_overlay = 0x7f1201b2;
        public static final int tvName = 0x7f1201c1;
        public static final int item_touch_helper_previous_elevation = 0x7f120021;
    }
    public static final class layout {
        public static final int ad_container_native_list = 0x7f04001f;
        public static final int row_gallery_albums = 0x7f04009d;
        public static final int row_show_gallery_images = 0x7f04009e;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
    }
    public static final class string {
        public static final int action_settings = 0x7f0a0131;
        public static final int hello_world = 0x7f0a0171;
    }
    public static final class styleable {
        public static final int RecyclerView_android_orientation = 0x00000000;
        public static final int RecyclerView_layoutManager = 0x00000001;
        public static final int RecyclerView_reverseLayout = 0x00000003;
        public static final int RecyclerView_spanCount = 0x00000002;
        public static final int RecyclerView_stackFromEnd = 0x00000004;
        public static final int[] RecyclerView = {
            0x010100c4, 0x7f0101a2, 0x7f0101a3, 0x7f0101a4,
            0x7f0101a5
        };
    }
}
