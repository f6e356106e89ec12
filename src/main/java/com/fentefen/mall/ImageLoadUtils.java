package com.fentefen.mall;

/** ImageLoader2 under the name the goods detail screen uses. */
public class ImageLoadUtils extends ImageLoader2 {
}
