/*
 * Table of identifiers for style resources, all sl_-prefixed. They cover six font sizes, text
 * styles that combine a size and a weight with an optional inverted or blue variant, a dialog
 * style and a list-view style. As in the string table, the values follow assignment order, not
 * listing order.
 */
package com.IxraRex.game.DonutKungFu;

public final class R$style {
  /**
   * sl_dialog and sl_list_view hold the two highest values, though one is listed first and the
   * other near the end.
   */
  public static final int sl_dialog = 0x7f080018;

  /**
   * Font-size values rise with size, from small through normal, big, large and huge to giant,
   * while the listing is alphabetical.
   */
  public static final int sl_font_size_big = 0x7f080002;

  public static final int sl_font_size_giant = 0x7f080005;

  public static final int sl_font_size_huge = 0x7f080004;

  public static final int sl_font_size_large = 0x7f080003;

  public static final int sl_font_size_normal = 0x7f080001;

  public static final int sl_font_size_small = 0x7f080000;

  public static final int sl_list_view = 0x7f080017;

  /**
   * The text styles take values after the font sizes, starting with the small styles and ending
   * with giant.
   */
  public static final int sl_text_big_bold = 0x7f08000e;

  public static final int sl_text_big_bold_blue = 0x7f08000f;

  public static final int sl_text_big_bold_inverted = 0x7f080010;

  public static final int sl_text_giant_bold = 0x7f080016;

  public static final int sl_text_huge_bold = 0x7f080015;

  public static final int sl_text_large_bold = 0x7f080013;

  public static final int sl_text_large_bold_inverted = 0x7f080014;

  public static final int sl_text_large_normal = 0x7f080011;

  public static final int sl_text_large_normal_inverted = 0x7f080012;

  public static final int sl_text_normal_bold = 0x7f08000c;

  public static final int sl_text_normal_bold_inverted = 0x7f08000d;

  public static final int sl_text_normal_normal = 0x7f08000a;

  public static final int sl_text_normal_normal_inverted = 0x7f08000b;

  public static final int sl_text_small_bold = 0x7f080008;

  public static final int sl_text_small_bold_inverted = 0x7f080009;

  public static final int sl_text_small_normal = 0x7f080006;

  public static final int sl_text_small_normal_inverted = 0x7f080007;
}
