package com.weldanor.libsendnoitem;

public final class R {
	private R() {
	}

	public static final class drawable {
		public static final int no_drug_edit_text_background = 2131230909;

		public static final int normy_icon = 2131230910;

		private drawable() {
		}
	}

	public static final class id {
		public static final int goToAppText = 2131362030;

		public static final int goToOtherAppButton = 2131362031;

		public static final int goToOtherAppLayout = 2131362032;

		public static final int goToSecondOtherAppButton = 2131362033;

		public static final int newDrugButton = 2131362180;

		public static final int newDrugEmail = 2131362181;

		public static final int newDrugName = 2131362182;

		private id() {
		}
	}

	public static final class layout {
		public static final int add_new_item = 2131558431;

		private layout() {
		}
	}

	public static final class string {
		public static final int app_name = 2131951680;

		private string() {
		}
	}
}
