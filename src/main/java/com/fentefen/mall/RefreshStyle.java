/*
 * Holds one process-wide style for the refresh header and load-more views: a static instance
 * starts with built-in defaults, static getters read from whichever instance is current, and
 * setInstance swaps in one made by Builder. Builder repeats the same defaults, so building with no
 * setter calls yields the same values as the initial instance.
 */
package com.fentefen.mall;

import android.graphics.drawable.Drawable;

public class RefreshStyle {
  // refresh view
  private static RefreshStyle instance = new RefreshStyle();
  /**
   * Defaults for the pull-to-refresh arrow; the same numbers are repeated in Builder, so changing
   * a default in only one place would make the initial instance and a fresh Builder differ.
   */
  private int arrowWidth = 108; // 刷新的箭头宽度
  private int arrowHeight = 108; // 刷新的箭头高度
  private int arrowColor = 0xFFFF0000; // 刷新的箭头颜色
  private int arrowPadding = 0; // 箭头的内边距

  private int bgWidth = 308;
  private int bgHeight = 308; // 背景的高度

  private int titleSize = 15; // 第一行文本的字号
  private int subTitleSize = 14; // 第二行文本的字号
  private int titleColor = 0xFF000000; // 第一行文本的颜色
  private int subTitleColor = 0xFF000000; // 第二行文本的颜色

  private int bgPadding = 0;

  // load more view
  private int imageWidth = 308;
  /**
   * The load-more image defaults to the same 308 by 308 as the refresh background.
   */
  private int imageHeight = 308;
  private int imagePadding = 15;
  private int textMargin = 14;
  private int textColor = 0xFF000000;
  private int bgColor = 0xFF000000;
  private int iconColor = 0xFF000000;
  /**
   * iconSize defaults to -1 rather than a positive size, and getIconSize returns it unchanged.
   */
  private int iconSize = -1;
  private int iconPadding = 0;
  /**
   * Has no default and stays null until a Builder with setPlaceholderDrawable supplies one.
   */
  private Drawable placeholderDrawable;


  /**
   * Private, so outside code gets instances only through Builder; this no-argument form creates
   * the initial style from the field defaults.
   */
  private RefreshStyle() {
  }

  /**
   * Copies every value in the order build() passes them; all arguments are ints except the final
   * Drawable, so reordering parameters here or in build() would swap values without a compile
   * error.
   */
  private RefreshStyle(int arrowWidth, int arrowHeight, int arrowColor, int arrowPadding,
                       int bgWidth, int bgHeight, int titleSize, int subTitleSize,
                       int titleColor, int subTitleColor, int bgPadding, int imageWidth,
                       int imageHeight, int imagePadding, int textMargin, int textColor,
                       int bgColor, int iconColor, int iconSize, int iconPadding,
                       Drawable placeholderDrawable) {
    this.arrowWidth = arrowWidth;
    this.arrowHeight = arrowHeight;
    this.arrowColor = arrowColor;
    this.arrowPadding = arrowPadding;
    this.bgWidth = bgWidth;
    this.bgHeight = bgHeight;
    this.titleSize = titleSize;
    this.subTitleSize = subTitleSize;
    this.titleColor = titleColor;
    this.subTitleColor = subTitleColor;
    this.bgPadding = bgPadding;
    this.imageWidth = imageWidth;
    this.imageHeight = imageHeight;
    this.imagePadding = imagePadding;
    this.textMargin = textMargin;
    this.textColor = textColor;
    this.bgColor = bgColor;
    this.iconColor = iconColor;
    this.iconSize = iconSize;
    this.iconPadding = iconPadding;
    this.placeholderDrawable = placeholderDrawable;
  }

  /**
   * A null argument is ignored and the current style stays in place; a non-null one replaces the
   * style for all later getter calls.
   */
  public static void setInstance(RefreshStyle instance) {
    if (instance != null) {
      RefreshStyle.instance = instance;
    }
  }

  /**
   * Each getter reads the instance current at call time, so values fetched before setInstance keep
   * the old style.
   */
  public static int getArrowWidth() {
    return instance.arrowWidth;
  }

  public static int getArrowHeight() {
    return instance.arrowHeight;
  }

  public static int getArrowColor() {
    return instance.arrowColor;
  }

  public static int getArrowPadding() {
    return instance.arrowPadding;
  }

  public static int getBgWidth() {
    return instance.bgWidth;
  }

  public static int getBgHeight() {
    return instance.bgHeight;
  }

  public static int getTitleSize() {
    return instance.titleSize;
  }

  public static int getSubTitleSize() {
    return instance.subTitleSize;
  }

  public static int getTitleColor() {
    return instance.titleColor;
  }

  public static int getSubTitleColor() {
    return instance.subTitleColor;
  }

  public static int getBgPadding() {
    return instance.bgPadding;
  }

  public static int getImageWidth() {
    return instance.imageWidth;
  }

  public static int getImageHeight() {
    return instance.imageHeight;
  }

  public static int getImagePadding() {
    return instance.imagePadding;
  }

  public static int getTextMargin() {
    return instance.textMargin;
  }

  public static int getTextColor() {
    return instance.textColor;
  }

  public static int getBgColor() {
    return instance.bgColor;
  }

  public static int getIconColor() {
    return instance.iconColor;
  }

  public static int getIconSize() {
    return instance.iconSize;
  }

  public static int getIconPadding() {
    return instance.iconPadding;
  }

  /**
   * Returns null unless the current style was built with a placeholder drawable.
   */
  public static Drawable getPlaceholderDrawable() {
    return instance.placeholderDrawable;
  }

  /**
   * Fluent builder: each setter stores one value and returns this so calls chain, e.g. new
   * Builder().setArrowColor(c).setBgHeight(200).build(), which keeps every other value at its
   * default.
   */
  public static class Builder {

    private int arrowWidth = 108;
    private int arrowHeight = 108;
    private int arrowColor = 0xFFFF0000;
    private int arrowPadding = 0;

    private int bgWidth = 308;
    private int bgHeight = 308;

    private int titleSize = 15;
    private int subTitleSize = 14;
    private int titleColor = 0xFF000000;
    private int subTitleColor = 0xFF000000;

    private int bgPadding = 0;

    // load more view
    private int imageWidth = 308;
    private int imageHeight = 308;
    private int imagePadding = 15;
    private int textMargin = 14;
    private int textColor = 0xFF000000;
    private int bgColor = 0xFF000000;
    private int iconColor = 0xFF000000;
    private int iconSize = -1;
    private int iconPadding = 0;

    private Drawable placeholderDrawable;


    public Builder() {
    }

    /**
     * Each call creates a new RefreshStyle from the current builder values; the builder stays
     * usable, and the result takes effect only once passed to setInstance.
     */
    public RefreshStyle build() {
      return new RefreshStyle(arrowWidth, arrowHeight, arrowColor, arrowPadding, bgWidth, bgHeight,
          titleSize, subTitleSize, titleColor, subTitleColor, bgPadding, imageWidth, imageHeight,
          imagePadding, textMargin, textColor, bgColor, iconColor, iconSize, iconPadding,
          placeholderDrawable);
    }

    public Builder setBgPadding(int bgPadding) {
      this.bgPadding = bgPadding;
      return this;
    }

    public Builder setSubTitleColor(int subTitleColor) {
      this.subTitleColor = subTitleColor;
      return this;
    }

    public Builder setTitleColor(int titleColor) {
      this.titleColor = titleColor;
      return this;
    }

    public Builder setIconPadding(int iconPadding) {
      this.iconPadding = iconPadding;
      return this;
    }

    public Builder setIconSize(int iconSize) {
      this.iconSize = iconSize;
      return this;
    }

    public Builder setIconColor(int iconColor) {
      this.iconColor = iconColor;
      return this;
    }

    public Builder setBgColor(int bgColor) {
      this.bgColor = bgColor;
      return this;
    }

    public Builder setImageHeight(int imageHeight) {
      this.imageHeight = imageHeight;
      return this;
    }

    public Builder setImageWidth(int imageWidth) {
      this.imageWidth = imageWidth;
      return this;
    }

    public Builder setTextColor(int textColor) {
      this.textColor = textColor;
      return this;
    }

    public Builder setArrowPadding(int arrowPadding) {
      this.arrowPadding = arrowPadding;
      return this;
    }

    public Builder setArrowColor(int arrowColor) {
      this.arrowColor = arrowColor;
      return this;
    }

    public Builder setBgWidth(int bgWidth) {
      this.bgWidth = bgWidth;
      return this;
    }

    public Builder setBgHeight(int bgHeight) {
      this.bgHeight = bgHeight;
      return this;
    }

    public Builder setPlaceholderDrawable(Drawable placeholderDrawable) {
      this.placeholderDrawable = placeholderDrawable;
      return this;
    }
  }
}
