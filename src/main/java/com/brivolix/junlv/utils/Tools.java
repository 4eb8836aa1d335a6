/*
 * Collects small helpers used by screens: opening PictureSelector for multi-image picking, asking
 * for the camera and storage permissions, showing an image or a placeholder icon with Glide, and
 * starting the full-screen photo viewer with a list and a start position. Each method works on its
 * own, with no shared state apart from the permission list.
 */
package com.brivolix.junlv.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.PhotoViewActivity;
import com.brivolix.junlv.bean.ImageTextContentDetailsBean;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图、权限、图片显示等公共方法
 */
public class Tools {
    /**
     * These are the permissions requestPermissions checks and asks for.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 打开相册多选图片，结果回到 Activity 的 onActivityResult（PictureConfig.CHOOSE_REQUEST）
     */
    public static void galleryPictures(Activity activity, int maxNum, List<LocalMedia> selectList) {
        // Passing selectList marks the images already chosen so they show as selected.
        // isCamera(true) adds a camera entry to the grid. The picked items come back to the
        // activity under request code CHOOSE_REQUEST.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)
                .isCamera(true)
                .selectionData(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 申请相机、存储权限（未授予时）
     */
    public static void requestPermissions(Activity activity) {
        List<String> denied = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            // Only permissions that are not yet granted are collected, so the system dialog lists
            // just the missing ones.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty()) {
            // Request code 1 identifies this request in the activity's onRequestPermissionsResult.
            // When everything is already granted, no request is made.
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), 1);
        }
    }

    /**
     * 显示图片，路径为空时显示添加图标
     */
    public static void showGlide(Context context, ImageView imageView, String path) {
        if (TextUtils.isEmpty(path)) {
            // An empty or null path shows the add icon, which makes the view act as an empty slot
            // for a new picture.
            imageView.setImageResource(R.mipmap.icon_tianjia);
        } else {
            Glide.with(context).load(path).centerCrop().into(imageView);
        }
    }

    /**
     * 查看大图
     */
    public static void startPhotoViewActivity(Activity activity, ArrayList<ImageTextContentDetailsBean.appImageAnnexEntities> list, int position) {
        // The extra keys "appImageAnnexEntities" and "position" must match the ones
        // PhotoViewActivity reads. position is the index in the list to show first.
        activity.startActivity(new Intent(activity, PhotoViewActivity.class)
                .putExtra("appImageAnnexEntities", list)
                .putExtra("position", position));
    }
}
