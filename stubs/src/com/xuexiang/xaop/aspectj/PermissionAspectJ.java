// Stand-in for XAOP's PermissionAspectJ: runs a @Permission method when its permissions are granted, otherwise requests them instead.
package com.xuexiang.xaop.aspectj;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.xuexiang.xaop.annotation.Permission;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

import java.util.ArrayList;
import java.util.List;

@Aspect
public class PermissionAspectJ {

    private static final int REQUEST_CODE = 0x5A0;

    @Around("execution(@com.xuexiang.xaop.annotation.Permission * *(..))")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Permission permission = ((MethodSignature) joinPoint.getSignature()).getMethod()
                .getAnnotation(Permission.class);
        Context context = hostContext(joinPoint.getThis());
        if (context == null) {
            return null;
        }
        List<String> missing = new ArrayList<>();
        for (String name : permission.value()) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            return joinPoint.proceed();
        }
        // Missing permissions are only requested here, and the method is not run after the user
        // grants them. XAOP instead calls the method once the grant comes back.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
        }
        return null;
    }

    private static Context hostContext(Object host) {
        if (host instanceof Context) {
            return (Context) host;
        }
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        if (host instanceof View) {
            return ((View) host).getContext();
        }
        return null;
    }
}
