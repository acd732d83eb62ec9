/*
 * One guide page, given by a drawable resource id, a title and an image URL.
 */
package com.dalvano.nest_tree.common_entiy.shell.common

class GuideBean {
    //guide图片
    var imageRes //资源id
            = 0
    var title: String? = null
    var imgUrl: String? = null
}
