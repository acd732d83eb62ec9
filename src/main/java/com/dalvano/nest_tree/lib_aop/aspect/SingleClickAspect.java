/*
 * Around advice that drops repeated calls of SingleClick methods. It remembers the last target and
 * the time it ran, and skips a call when the same target fires again within the annotation's
 * interval. Under AspectJ's default singleton aspect, one lastTarget and one lastClickTime are
 * shared by every advised method, so a click on a different target starts a fresh window.
 */
package com.dalvano.nest_tree.lib_aop.aspect;

import android.os.SystemClock;
import android.view.View;

import com.dalvano.nest_tree.lib_aop.annotation.SingleClick;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

import java.util.Arrays;

/**
 * {@link SingleClick}：同一控件（无控件参数时为同一对象的同一方法）在间隔时间内的再次点击不执行
 */
@Aspect
public class SingleClickAspect {

    private Object lastTarget;
    private long lastClickTime;

    @Around("execution(@com.dalvano.nest_tree.lib_aop.annotation.SingleClick * *(..))")
    public Object singleClick(ProceedingJoinPoint joinPoint) throws Throwable {
        SingleClick singleClick = ((MethodSignature) joinPoint.getSignature()).getMethod()
                .getAnnotation(SingleClick.class);
        // The default key is a list of the receiving object and the full method signature, and
        // list equality makes it compare stably. The first View argument, if there is one,
        // replaces this key.
        Object target = Arrays.asList(joinPoint.getThis(), joinPoint.getSignature().toLongString());
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                target = arg;
                break;
            }
        }
        long now = SystemClock.elapsedRealtime();
        // With the default value of 1000, a second click on the same view after 600 ms is skipped
        // and one after 1200 ms runs. Skipped calls leave lastClickTime unchanged, so the window
        // counts from the last call that ran.
        if (target.equals(lastTarget) && now - lastClickTime < singleClick.value()) {
            return null;
        }
        lastTarget = target;
        lastClickTime = now;
        return joinPoint.proceed();
    }
}
