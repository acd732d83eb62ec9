/*
 * View contract for a home screen that receives banners, an advert and a file through three
 * separate callbacks.
 */
package com.melvetix.gameplay.impl

import com.dalvano.nest_tree.common_entiy.slipcase.home.AdvertEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.BannerEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView
import java.io.File

interface ShellHomeImpl : IBaseView {

    fun showBanners(bannerEntiy: List<BannerEntiy>)

    fun showAdvert(advertEntiy: AdvertEntiy)

    fun showFile(file: File)
}
