/*
 * Builds and launches the third-party picture selector for images, cropped images or videos,
 * opening either the gallery or the camera. The public entry points differ only in which host they
 * pass, which media type they request, whether cropping is on and how long a recording may last.
 * All of them funnel into startSelector, which picks a Fragment or Activity host, applies one
 * fixed configuration and calls forResult with the caller's request code. The selected media
 * therefore come back to that host under the given request code.
 */
package com.dalvano.nest_tree.common.utils.camera;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common.impl.GlideEngine;
import com.dalvano.nest_tree.lib_base.provider.ContextProvider;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.List;

public class PictureSelectorUtils implements OnResultCallbackListener<LocalMedia> {

    /**
     * Returns a path under the external storage root ending in "/shell/image/". mkdirs returns
     * false both when the folder already exists and when it cannot be created, so the same path
     * string is returned in every case.
     */
    public static String getShellImageDir() {
        String dir = Environment.getExternalStorageDirectory() + "/shell/image/";
        File file = new File(dir);
        if (file.mkdirs()) {
        }
        return dir;
    }

    /**
     * Media type codes taken from the library; typeImage holds the same value that selectImage
     * gets by calling PictureMimeType.ofImage() directly.
     */
    public final static int typeAll = PictureMimeType.ofAll();
    public final static int typeImage = PictureMimeType.ofImage();
    public final static int typeVideo = PictureMimeType.ofVideo();
    public final static int typeAudio = PictureMimeType.ofAudio();

    private final static int defaultCompressSize = 200;
    private final static int defaultRecordVideoSecond = 15;

    /**
     * Always uses the Activity as host, because the fragment argument is null, and always opens
     * the gallery with cropping off; recordVideoSecond is 0 because only images are requested.
     */
    public static void selectImage(Activity mActivity, int requestCode, int maxNum, List<LocalMedia> selectList) {
        startSelector(null, mActivity, PictureMimeType.ofImage(), requestCode, false,
                false, maxNum, 0, 0, getShellImageDir(), defaultCompressSize, 0, 0, 0, selectList, false);
    }

    /**
     * The only entry point that turns on cropping, and it always pairs it with a circular crop
     * layer. The crop ratio is fixed at 1:1 inside startSelector, and a null fragment makes the
     * Activity the host.
     */
    public static void selectCroppedImage(Activity mActivity, Fragment mFragment, int requestCode, int maxNum
            , List<LocalMedia> selectList, boolean isCallCameralSingle) {
        startSelector(mFragment, mActivity, typeImage, requestCode, true,
                true, maxNum, 0, 0, getShellImageDir(), defaultCompressSize, 0, 0, 0, selectList, isCallCameralSingle);
    }

    /**
     * @param maxNum      最大选择图片数量
     */
    public static void selectImageFromFragment(Activity mActivity, Fragment mFragment, int requestCode, int maxNum, List<LocalMedia> selectList,
                                               boolean isCallCameralSingle) {
        // Same settings as selectImage, except that the fragment becomes the host when it is
        // non-null and the caller can open the camera instead of the gallery.
        startSelector(mFragment, mActivity, PictureMimeType.ofImage(), requestCode, false, false,
                maxNum, 0, 0, getShellImageDir(), defaultCompressSize, 0, 0,
                0, selectList, isCallCameralSingle);
    }

    public static void selectVideo(Activity mActivity, Fragment mFragment, int requestCode, int maxNum, int recordVideoSecond, List<LocalMedia> selectList,
                                   boolean isCallCameralSingle) {
        // recordVideoSecond is handed to the library as the recording length limit, for example 15
        // for a 15-second cap; cropping stays off for video.
        startSelector(mFragment, mActivity, typeVideo, requestCode, false, false,
                maxNum, 0, 0, getShellImageDir(), defaultCompressSize, recordVideoSecond, 0, 0, selectList, isCallCameralSingle);
    }

    /**
     * Chooses the host, then camera or gallery, then applies the option chain below, and launches
     * only after that. The host gets the result back under requestCode.
     */
    private static void startSelector(Fragment mFragment, Activity mActivity, int type, int requestCode, boolean isCanCrop,
                                      boolean isCircleCrop, int maxNum, int aspectX, int aspectY,
                                      String compressPath,
                                      int compressSize,
                                      int recordVideoSecond,
                                      int cropWidth,
                                      int cropHeight, List<LocalMedia> selectList, boolean isCallCameralSingle) {
        PictureSelector pictureSelector;
        // A non-null fragment takes priority, so the result is delivered to the fragment rather
        // than to its activity.
        if (mFragment == null) {
            pictureSelector = PictureSelector.create(mActivity);
        } else {
            pictureSelector = PictureSelector.create(mFragment);
        }
        PictureSelectionModel model;
        // Camera mode captures the requested type, so selectVideo with
        // isCallCameralSingle true opens the video recorder.
        if (isCallCameralSingle) {
            model = pictureSelector.openCamera(type);
        } else {
            model = pictureSelector.openGallery(type);
        }
        // Selection is multiple with at least 1 and at most maxNum items, and compression is
        // always on at quality 80. The 1:1 aspect ratio and the circle settings only take effect
        // when cropping is enabled. The border colour is read through ContextProvider, so that
        // provider must hold a context before any selector is opened.
        model.rotateEnabled(false) // 旋转图片
                .imageEngine(GlideEngine.getInstance()) //图片加载方式
                .isUseCustomCamera(false) // 是否使用自定义相机
                .isWithVideoImage(false)//是否可选择视频同时选择图片，支持图片和视频同时选择
                .maxSelectNum(maxNum) //配置最大选择图片数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 配置最大选择视频数量
                .recordVideoSecond(recordVideoSecond) // 视频录制最大秒数
                .imageSpanCount(4) // 每行显示几个图片？
                .isReturnEmpty(false) // 未选择项目时的点击确定按钮，是否返回空数据
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                .isOriginalImageControl(false) //是否显示原图控制，如果设置为true用户可以自由选择是否是原图。如果设置false用户则不会看到原图按钮。
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(false) //  是否选择单图直接返回
                .isPreviewImage(true) //是否预览图片
                .isPreviewVideo(false) //是否预览视频
                .isEnablePreviewAudio(false) //是否预览音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .setCameraImageFormat(".png")
                .setCameraVideoFormat(".mp4")
                .setCameraAudioFormat(".amr")
                .isEnableCrop(isCanCrop)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(1, 1)//裁剪比例
                .hideBottomControls(true)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .freeStyleCropMode(0)// 裁剪框拖动模式
                .isCropDragSmoothToCenter(false)// 圆形裁剪时图片是否自动垂直居中
                .circleDimmedLayer(isCircleCrop) // 是否圆形裁剪
                .setCircleDimmedBorderColor(ContextCompat.getColor(ContextProvider.getInstance().getContext(), R.color.ucrop_color_blaze_orange)) // 设置圆形裁剪边框色
                .setCircleStrokeWidth(3)//设置圆形裁剪边框粗细
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(true)// 拍照是否开启声音
                .isPreviewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100);// 小于100kb的图片不压缩
        // Must be the last call: it starts the selector screen with every option set above.
        model.forResult(requestCode);
    }

    @Override
    public void onResult(List<LocalMedia> result) {

    }

    @Override
    public void onCancel() {
    }
}
