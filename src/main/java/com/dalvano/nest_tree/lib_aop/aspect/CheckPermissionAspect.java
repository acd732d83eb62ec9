/*
 * Around advice for methods annotated with CheckPermission. It finds a Context from the object the
 * method runs on and collects the listed permissions that are not yet granted. The method runs
 * only when none are missing. Otherwise the missing ones are requested from an Activity and null
 * is returned, and this advice does not call the method again after the user answers.
 */
package com.dalvano.nest_tree.lib_aop.aspect;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link CheckPermission}：权限都已授予时执行方法，否则申请缺少的权限，方法不执行
 */
@Aspect
public class CheckPermissionAspect {

    /**
     * Request code passed to requestPermissions, so a host's onRequestPermissionsResult can match
     * on it.
     */
    private static final int REQUEST_CODE = 0x5A1;

    @Around("execution(@com.dalvano.nest_tree.lib_aop.annotation.CheckPermission * *(..))")
    public Object checkPermission(ProceedingJoinPoint joinPoint) throws Throwable {
        CheckPermission checkPermission = ((MethodSignature) joinPoint.getSignature()).getMethod()
                .getAnnotation(CheckPermission.class);
        Object host = joinPoint.getThis();
        // A Context host serves directly, a Fragment gives its Activity (null when detached), and
        // a View gives its own Context. A static method has no this object, so it falls through to
        // null.
        Context context = host instanceof Context ? (Context) host
                : host instanceof Fragment ? ((Fragment) host).getActivity()
                : host instanceof View ? ((View) host).getContext() : null;
        if (context == null) {
            return null;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : checkPermission.permissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permissions array leaves missing empty, so the method runs without any check.
        if (missing.isEmpty()) {
            return joinPoint.proceed();
        }
        // When the context is not an Activity, nothing is requested and the method still does not
        // run.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
        }
        return null;
    }
}
