package androidx.browser;

public final class R {
  public static final class color {
    public static final int browser_actions_bg_grey = 2131099740;

    public static final int browser_actions_divider_color = 2131099741;

    public static final int browser_actions_text_color = 2131099742;

    public static final int browser_actions_title_color = 2131099743;
  }

  public static final class id {
    public static final int browser_actions_header_text = 2131362068;

    public static final int browser_actions_menu_item_icon = 2131362069;

    public static final int browser_actions_menu_item_text = 2131362070;

    public static final int browser_actions_menu_items = 2131362071;

    public static final int browser_actions_menu_view = 2131362072;
  }

  public static final class layout {
    public static final int browser_actions_context_menu_page = 2131558542;

    public static final int browser_actions_context_menu_row = 2131558543;
  }

  public static final class string {
    public static final int copy_toast_msg = 2131886583;

    public static final int fallback_menu_item_copy_link = 2131886704;

    public static final int fallback_menu_item_open_in_browser = 2131886705;

    public static final int fallback_menu_item_share_link = 2131886706;
  }
}
