package androidx.recyclerview;

public final class R {

	private R() {}

	public static final class attr {

		public static int fastScrollEnabled = 2130969125;
		public static int fastScrollHorizontalThumbDrawable = 2130969126;
		public static int fastScrollHorizontalTrackDrawable = 2130969127;
		public static int fastScrollVerticalThumbDrawable = 2130969128;
		public static int fastScrollVerticalTrackDrawable = 2130969129;
		public static int layoutManager = 2130969290;
		public static int recyclerViewStyle = 2130969624;
		public static int reverseLayout = 2130969632;
		public static int spanCount = 2130969736;
		public static int stackFromEnd = 2130969748;

		private attr() {}
	}

	public static final class dimen {

		public static int fastscroll_default_thickness = 2131166099;
		public static int fastscroll_margin = 2131166100;
		public static int fastscroll_minimum_range = 2131166101;
		public static int item_touch_helper_max_drag_scroll_per_frame = 2131166184;
		public static int item_touch_helper_swipe_escape_max_velocity = 2131166185;
		public static int item_touch_helper_swipe_escape_velocity = 2131166186;

		private dimen() {}
	}

	public static final class id {

		public static int item_touch_helper_previous_elevation = 2131362583;

		private id() {}
	}

	public static final class styleable {

		public static int[] RecyclerView;
		public static int RecyclerView_android_clipToPadding = 1;
		public static int RecyclerView_android_descendantFocusability = 2;
		public static int RecyclerView_android_orientation = 0;
		public static int RecyclerView_fastScrollEnabled = 3;
		public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
		public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
		public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
		public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
		public static int RecyclerView_layoutManager = 8;
		public static int RecyclerView_reverseLayout = 9;
		public static int RecyclerView_spanCount = 10;
		public static int RecyclerView_stackFromEnd = 11;

		static {
			RecyclerView = new int[] {
				0x010100c4, 0x010100eb, 0x010100f1, 0x7f040225, 0x7f040226, 0x7f040227, 0x7f040228, 0x7f040229,
				0x7f0402ca, 0x7f040420, 0x7f040488, 0x7f040494
			};
		}

		private styleable() {}
	}
}
