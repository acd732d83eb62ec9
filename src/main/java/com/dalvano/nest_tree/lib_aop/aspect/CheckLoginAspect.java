/*
 * Around advice for every method annotated with CheckLogin. It asks KVUtils whether the user is
 * logged in, then either runs the method or opens the login route.
 */
package com.dalvano.nest_tree.lib_aop.aspect;

import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * {@link com.dalvano.nest_tree.lib_aop.annotation.CheckLogin}：已登录时执行方法，未登录时跳转登录页
 */
@Aspect
public class CheckLoginAspect {

    @Around("execution(@com.dalvano.nest_tree.lib_aop.annotation.CheckLogin * *(..))")
    public Object checkLogin(ProceedingJoinPoint joinPoint) throws Throwable {
        if (KVUtils.getInstance().isLoggedIn()) {
            return joinPoint.proceed();
        }
        NAV.INSTANCE.navigateToPath("/login/LoginActivity");
        // The method is skipped, so callers of a non-void annotated method get null while logged
        // out.
        return null;
    }
}
