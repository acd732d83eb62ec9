/*
 * Rewrites every img tag in an HTML string to span the full width with automatic height, so images
 * scale to the view.
 */
package com.dalvano.nest_tree.common.utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class HtmlFormat {
    // 方法用于处理HTML内容，将图片的宽度设置为100%，高度设置为auto
    public static String formatImages(String htmltext) {
        // 使用Jsoup解析HTML文本
        Element document = Jsoup.parse(htmltext);
        // 选择文档中所有的<img>元素
        Iterable<Element> images = document.select("img");
        // 遍历所有的<img>元素
        for (Element img : images) {
            // 设置图片的宽度为100%
            img.attr("width", "100%");
            // 设置图片的高度为auto
            img.attr("height", "auto");
        }
        // Jsoup.parse wraps a fragment in html, head and body, so the output is a full document
        // even for fragment input.
        return document.toString();
    }
}
