package com.fentedex.rasbin;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f070000;
        public static final int ga_debug=0x7f070002;
        public static final int ga_reportUncaughtExceptions=0x7f070001;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class string {
        public static final int ga_trackingId=0x7f060000;
        public static final int com_fentedex_rasbin_Main=0x7f060001;
    }
    public static final class style {
        public static final int Animations_PopDownMenu_Center=0x7f050004;
        public static final int Animations_PopDownMenu_Reflect=0x7f050005;
        public static final int Animations=0x7f050000;
        public static final int Animations_PopUpMenu_Center=0x7f050009;
        public static final int Animations_PopDownMenu_Right=0x7f050003;
        public static final int Animations_PopUpMenu_Reflect=0x7f05000a;
        public static final int Animations_PopDownMenu=0x7f050001;
        public static final int Animations_PopUpMenu_Left=0x7f050007;
        public static final int Animations_PopDownMenu_Left=0x7f050002;
        public static final int Animations_PopUpMenu=0x7f050006;
        public static final int Animations_PopUpMenu_Right=0x7f050008;
    }
    public static final class xml {
        public static final int res=0x7f040000;
    }
    public static final class anim {
        public static final int ahqa_rail=0x7f030009;
        public static final int ahqa_pump_top=0x7f030008;
        public static final int ahqa_shrink_from_bottomleft_to_topright=0x7f03000b;
        public static final int ahqa_shrink_from_top=0x7f03000d;
        public static final int ahqa_grow_from_topleft_to_bottomright=0x7f030005;
        public static final int ahqa_grow_from_bottom=0x7f030001;
        public static final int ahqa_grow_from_top=0x7f030004;
        public static final int ahqa_disappear=0x7f030000;
        public static final int ahqa_grow_from_bottomleft_to_topright=0x7f030002;
        public static final int ahqa_shrink_from_bottomright_to_topleft=0x7f03000c;
        public static final int right_left1=0x7f030013;
        public static final int ahqa_pump_bottom=0x7f030007;
        public static final int ahqa_grow_from_bottomright_to_topleft=0x7f030003;
        public static final int ahqa_shrink_from_bottom=0x7f03000a;
        public static final int ahqa_grow_from_topright_to_bottomleft=0x7f030006;
        public static final int ahqa_shrink_from_topright_to_bottomleft=0x7f03000f;
        public static final int zoom_enter=0x7f030014;
        public static final int left_right=0x7f030010;
        public static final int ahqa_shrink_from_topleft_to_bottomright=0x7f03000e;
        public static final int zoom_exit=0x7f030015;
        public static final int left_right1=0x7f030011;
        public static final int right_left=0x7f030012;
    }
}
