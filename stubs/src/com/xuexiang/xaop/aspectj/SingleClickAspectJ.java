// Stand-in for XAOP's SingleClickAspectJ: drops a second click on the same view (or call of the same method) within the @SingleClick interval.
package com.xuexiang.xaop.aspectj;

import android.os.SystemClock;
import android.view.View;

import com.xuexiang.xaop.annotation.SingleClick;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class SingleClickAspectJ {

    private static final SingleClickAspectJ INSTANCE = new SingleClickAspectJ();

    private Object lastTarget;
    private long lastClickTime;

    public static SingleClickAspectJ aspectOf() {
        return INSTANCE;
    }

    /**
     * MessageDialog.Builder and LaunchCollageDialog.Builder already hold the woven call to
     * aroundJoinPoint (with its ajc$ fields and closures), so they are not woven a second time.
     */
    @Around("execution(@com.xuexiang.xaop.annotation.SingleClick * *(..))"
            + " && !within(com.dalvano.nest_tree.lib_dialog.MessageDialog.Builder)"
            + " && !within(com.dalvano.nest_tree.lib_dialog.LaunchCollageDialog.Builder)")
    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        SingleClick singleClick = ((MethodSignature) joinPoint.getSignature()).getMethod()
                .getAnnotation(SingleClick.class);
        return aroundJoinPoint(joinPoint, singleClick);
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        Object target = joinPoint.getSignature().toLongString();
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                target = arg;
                break;
            }
        }
        long now = SystemClock.elapsedRealtime();
        if (target.equals(lastTarget) && now - lastClickTime < singleClick.value()) {
            return null;
        }
        lastTarget = target;
        lastClickTime = now;
        return joinPoint.proceed();
    }
}
