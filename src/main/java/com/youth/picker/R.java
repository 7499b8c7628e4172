package com.youth.picker;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int slide_in_from_bottom = 0x7f01002f;
        public static final int slide_out_to_bottom = 0x7f010030;
    }

    public static final class color {
        private color() {
        }

        public static final int picker_border_color = 0x7f0500b5;
        public static final int picker_select_text_color = 0x7f0500b6;
        public static final int picker_text_color = 0x7f0500b7;
        public static final int picker_title_text_color = 0x7f0500b8;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int picker_close = 0x7f0701b6;
        public static final int tab_indicator = 0x7f07025d;
        public static final int tab_indicator_selector = 0x7f07025e;
        public static final int text_selecter = 0x7f07026e;
        public static final int white_background = 0x7f0702ad;
    }

    public static final class id {
        private id() {
        }

        public static final int data_text = 0x7f0800e8;
        public static final int empty_data_hints = 0x7f080101;
        public static final int groupSelect = 0x7f080131;
        public static final int mTextFirst = 0x7f0801ba;
        public static final int mTextFourth = 0x7f0801bb;
        public static final int mTextSecond = 0x7f0801bc;
        public static final int mTextThird = 0x7f0801bd;
        public static final int pickerConfirm = 0x7f080203;
        public static final int pickerList = 0x7f080204;
        public static final int pickerTitleName = 0x7f080205;
        public static final int picker_list_empty_data = 0x7f080206;
    }

    public static final class layout {
        private layout() {
        }

        public static final int data_textview = 0x7f0b0059;
        public static final int picker_view = 0x7f0b0106;
    }

    public static final class string {
        private string() {
        }

        public static final int text_no_song = 0x7f0f0138;
    }

    public static final class style {
        private style() {
        }

        public static final int AnimBottom = 0x7f100003;
    }
}
